package com.zalsalix.cclib.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Typed reads and writes on the app's SharedPreferences file (the one of SharedPreferencesUtils),
 * so values stored through either class are read through the other.
 */
public class PreferenceUtils {

    private static SharedPreferences prefs(Context context) {
        return SharedPreferencesUtils.init(context).getPreferences();
    }

    public static String getPrefString(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static long getPrefLong(Context context, String key, long defValue) {
        return prefs(context).getLong(key, defValue);
    }

    public static float getPrefFloat(Context context, String key, float defValue) {
        return prefs(context).getFloat(key, defValue);
    }

    public static void setSettingLong(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }
}
