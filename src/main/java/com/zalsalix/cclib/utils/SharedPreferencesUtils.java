package com.zalsalix.cclib.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One SharedPreferences file for the app: init(context, name) opens it (the Application does so
 * at start), init(context) returns the one already opened, or the file named after the package
 * when none is.
 */
public class SharedPreferencesUtils {

    private static SharedPreferencesUtils instance;

    private final SharedPreferences sp;

    private SharedPreferencesUtils(SharedPreferences sp) {
        this.sp = sp;
    }

    public static synchronized SharedPreferencesUtils init(Context context, String name) {
        instance = new SharedPreferencesUtils(context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE));
        return instance;
    }

    public static synchronized SharedPreferencesUtils init(Context context) {
        if (instance == null) {
            return init(context, context.getPackageName());
        }
        return instance;
    }

    SharedPreferences getPreferences() {
        return sp;
    }

    /**
     * Stores a String, Boolean, Integer, Long or Float under its own type; anything else as its
     * toString().
     */
    public void put(String key, Object value) {
        SharedPreferences.Editor editor = sp.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }

    public void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public void putLong(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }

    /**
     * "" when the key is not stored.
     */
    public String getString(String key) {
        return sp.getString(key, "");
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }
}
