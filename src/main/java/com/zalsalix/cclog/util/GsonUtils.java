/*
 * Wraps one lazily created, shared Gson for parsing and serializing; fromJson logs any parse
 * failure under the jsonError tag and returns null.
 */
package com.zalsalix.cclog.util;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class GsonUtils {
    private static Gson gson;

    private static Gson getInstance() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }


    /**
     * 解析单个实体类
     */
    public static <T> T fromJson(String body, Class<T> c){
        try{
         return getInstance().fromJson(body, c);
        }
        catch (Exception e){
            Log.e("jsonError",e.toString());
        }
        return null;
    }


    /**
     * 将对象序列化为JSON字符串
     */
    public static  String toJson(Object object) {
        return getInstance().toJson(object);
    }


    /**
     * 解析集合类，beginBean为JSONArray格式，逐个元素解析为实体类
     */
    public static <T> List<T> toList(String beginBean, Class<T> c){
        // The array is read as generic JsonObject elements first, so each one can then be mapped
        // to c on its own; null or empty input gives null instead of a list.
        Type type=new TypeToken<ArrayList<JsonObject>>(){}.getType();
        List<JsonObject> jsonObjects=(List<JsonObject>) getInstance().fromJson(beginBean,type);
        if (jsonObjects == null){
            return null;
        }
        List<T> result=new ArrayList<>();
        // Errors here are not caught, unlike in fromJson, so an element that cannot be mapped to c
        // makes toList throw.
        for (JsonObject jsonObject : jsonObjects) {
            result.add(getInstance().fromJson(jsonObject,c));
        }
        return result;
    }

}
