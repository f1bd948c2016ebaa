/*
 * Reads and writes key-value settings in two SharedPreferences files: "user" through sp and
 * "user_info" through spUserInfo. Both handles are cached in static fields on first use. Methods
 * for "user" take a Context to open the file, and the user-info methods open theirs through the
 * App's application. clearOtherInfo writes through the App's own helper rather than either field.
 */
package com.zalsalix.civaonlineteacher.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalsalix.civaonlineteacher.App;

/**
 * SharedPreference 存储
 */
public class SPUtils {
    /**
     * getSharedPreferences returns one shared instance per file name within a process, so caching
     * it here only saves the lookup.
     */
    public static SharedPreferences sp;
    public static SharedPreferences spUserInfo;
    public static final String SP_NAME = "user";
    public static final String SP_USER_INFO = "user_info";

    /**
     * Unlike every other writer here, this uses commit, which writes synchronously before
     * returning. The others use apply, which updates memory at once and writes to disk in the
     * background.
     */
    public static void saveBoolean(Context ctx, String key, boolean b) {
        if (sp == null) {
            sp = ctx.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        }
        SharedPreferences.Editor edit = sp.edit();
        edit.putBoolean(key, b).commit();

    }

    public static boolean getBoolean(Context ctx, String key, boolean defaultValue) {
        if (sp == null) {
            sp = ctx.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        }
        return sp.getBoolean(key, defaultValue);

    }

    public static void saveString(Context ctx, String key, String s) {
        if (sp == null) {
            sp = ctx.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        }
        SharedPreferences.Editor edit = sp.edit();
        edit.putString(key, s).apply();

    }

    public static String getString(Context ctx, String key, String defaultValue) {
        if (sp == null) {
            sp = ctx.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        }
        boolean isNull = sp == null;
        System.out.println("" + isNull);
        return sp.getString(key, defaultValue);
    }

    public static void saveInt(Context ctx, String key, int value) {
        if (sp == null) {
            sp = ctx.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        }
        SharedPreferences.Editor edit = sp.edit();
        edit.putInt(key, value).apply();

    }

    /**
     * Despite its name, this overload reads an int. Java picks it over the String version by the
     * int default value.
     */
    public static int getString(Context ctx, String key, int defaultValue) {
        if (sp == null) {
            sp = ctx.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        }
        boolean isNull = sp == null;
        System.out.println("" + isNull);
        return sp.getInt(key, defaultValue);
    }


    /**
     * Returns -2 when the key is absent. getUserInt returns 0 instead.
     */
    public static int getInt(Context ctx, String key) {
        if (sp == null) {
            sp = ctx.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        }
        return sp.getInt(key, -2);
    }

    /**
     * Opens the file through the given context rather than sp. Because it is the same "user" file,
     * the cached sp sees the cleared data too.
     */
    public static void clear(Context ctx) {
        ctx.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().clear().apply();
    }

    public static void remove(Context ctx, String key) {
        SharedPreferences.Editor edit = ctx.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit();
        edit.remove(key);
        edit.apply();
    }

    /**
     * 清除用户信息缓存数据
     *
     */
    public static void clearOtherInfo() {
        // Each key is set to an empty string, not removed, through a store other than the two
        // files held here.
        App.getInstance().getSpUtils().putString("token", "");
        App.getInstance().getSpUtils().putString("ccuserid", "");
        App.getInstance().getSpUtils().putString("schoolid", "");
        App.getInstance().getSpUtils().putString("schoolname", "");

    }

    public static void clearUserInfo() {
        // Reassigns spUserInfo before clearing, which also sets the cache if it was empty.
        spUserInfo = App.getInstance().getApplication().getSharedPreferences(SP_USER_INFO, Context.MODE_PRIVATE);
        spUserInfo.edit().clear().apply();
    }


    public static void saveUserBoolean(String key, boolean b) {
        if (spUserInfo == null) {
            spUserInfo = App.getInstance().getApplication().getSharedPreferences(SP_USER_INFO, Context.MODE_PRIVATE);
        }
        spUserInfo.edit().putBoolean(key, b).apply();
    }

    public static boolean getUserBoolean(String key, boolean defaultValue) {
        if (spUserInfo == null) {
            spUserInfo = App.getInstance().getApplication().getSharedPreferences(SP_USER_INFO, Context.MODE_PRIVATE);
        }
        return spUserInfo.getBoolean(key, defaultValue);
    }

    public static void saveUserString(String key, String s) {
        if (spUserInfo == null) {
            spUserInfo = App.getInstance().getApplication().getSharedPreferences(SP_USER_INFO, Context.MODE_PRIVATE);
        }
        spUserInfo.edit().putString(key, s).apply();
    }

    public static String getUserString(String key, String defaultValue) {
        if (spUserInfo == null) {
            spUserInfo = App.getInstance().getApplication().getSharedPreferences(SP_USER_INFO, Context.MODE_PRIVATE);
        }
        boolean isNull = spUserInfo == null;
        System.out.println("" + isNull);
        return spUserInfo.getString(key, defaultValue);
    }

    public static void saveUserInt(String key, int i) {
        if (spUserInfo == null) {
            spUserInfo = App.getInstance().getApplication().getSharedPreferences(SP_USER_INFO, Context.MODE_PRIVATE);
        }
        spUserInfo.edit().putInt(key, i).apply();
    }

    public static int getUserInt(String key) {
        if (spUserInfo == null) {
            spUserInfo = App.getInstance().getApplication().getSharedPreferences(SP_USER_INFO, Context.MODE_PRIVATE);
        }
        return spUserInfo.getInt(key, 0);
    }
     /**
      * Writes to the same "user_info" file as saveUserString, so clearUserInfo also erases these
      * entries.
      */
     public static void saveHistoryLive(String key, String s) {
        if (spUserInfo == null) {
            spUserInfo = App.getInstance().getApplication().getSharedPreferences(SP_USER_INFO, Context.MODE_PRIVATE);
        }
        spUserInfo.edit().putString(key, s).apply();
    }
    public static String getHistoryLive(String key, String defaultValue) {
        if (spUserInfo == null) {
            spUserInfo = App.getInstance().getApplication().getSharedPreferences(SP_USER_INFO, Context.MODE_PRIVATE);
        }
        boolean isNull = spUserInfo == null;
        System.out.println("" + isNull);
        return spUserInfo.getString(key, defaultValue);
    }
}
