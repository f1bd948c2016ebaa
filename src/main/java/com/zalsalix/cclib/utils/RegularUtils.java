/*
 * Checks text against an email pattern after trimming; null or empty text is never an email.
 */
package com.zalsalix.cclib.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class RegularUtils {

    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");

    public static boolean isEmail(String text) {
        return !TextUtils.isEmpty(text) && EMAIL.matcher(text.trim()).matches();
    }
}
