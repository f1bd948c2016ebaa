/*
 * Wraps one lazily created Gson instance to turn objects into JSON, parse JSON into a class, and
 * parse a JSON array into a list of that class.
 */
package com.zalsalix.cclib.utils;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class GsonUtils {

    private static Gson gson;

    /**
     * Created on first use and reused by every later call.
     */
    private static Gson getInstance() {
        if (gson == null)
            gson = new Gson();
        return gson;
    }

    public static String toJson(Object object) {
        return getInstance().toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> cls) {
        // Parse failures are logged under the tag jsonError and return null.
        try {
            return getInstance().fromJson(json, cls);
        } catch (Exception e) {
            Log.e("jsonError", e.toString());
            return null;
        }
    }

    /**
     * 将json array 转为 List
     *
     * @param json
     * @param cls
     * @param <T>
     * @return
     */
    public static <T> List<T> toList(String json, Class<T> cls) {
        // Parses the array into JsonObject elements first, then converts each one with cls,
        // because the element class is known only at runtime; a null parse result gives null, and
        // unlike fromJson, parse errors are not caught.
        Type type = new TypeToken<ArrayList<JsonObject>>() {
        }.getType();
        List<JsonObject> jsonObjects = getInstance().fromJson(json, type);
        if (jsonObjects == null) {
            return null;
        }
        List<T> arrayList = new ArrayList<>();
        for (JsonObject jsonObject : jsonObjects) {
            arrayList.add(getInstance().fromJson(jsonObject, cls));
        }
        return arrayList;
    }

}
