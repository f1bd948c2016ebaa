package com.drarovik.commonutil.commonutils;

import android.os.Build;

public class DeviceUtils {

    /**
     * True on Meizu's Flyme system, whose recorder writes AAC ADTS instead of MPEG-4.
     */
    public static boolean isFlyme() {
        String display = Build.DISPLAY;
        return display != null && display.toLowerCase().contains("flyme");
    }
}
