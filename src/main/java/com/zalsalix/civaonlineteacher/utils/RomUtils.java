/*
 * Tells the phone maker by looking for a lowercase name inside Build.MANUFACTURER or Build.BRAND.
 * A substring match in either field counts, and a null field is read as empty. isHuawei also
 * accepts "honor", and isXiaomi also accepts "redmi".
 */
package com.zalsalix.civaonlineteacher.utils;

import android.os.Build;

/**
 * The phone maker, from Build.MANUFACTURER and Build.BRAND.
 */
public class RomUtils {

    private static boolean is(String name) {
        String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
        String brand = Build.BRAND == null ? "" : Build.BRAND.toLowerCase();
        return manufacturer.contains(name) || brand.contains(name);
    }

    public static boolean isHuawei() {
        return is("huawei") || is("honor");
    }

    public static boolean isXiaomi() {
        return is("xiaomi") || is("redmi");
    }

    public static boolean isMeizu() {
        return is("meizu");
    }

    public static boolean isSamsung() {
        return is("samsung");
    }

    public static boolean isVivo() {
        return is("vivo");
    }

    public static boolean isHtc() {
        return is("htc");
    }
}
