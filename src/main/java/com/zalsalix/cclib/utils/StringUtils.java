package com.zalsalix.cclib.utils;

import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

public class StringUtils {

    /**
     * The text itself, or "" for null.
     */
    public static String isStringEmpty(String text) {
        return text == null ? "" : text;
    }

    public static String null2Empty(String text) {
        return text == null ? "" : text;
    }

    public static boolean isNullOrEmpty(String text) {
        return TextUtils.isEmpty(text);
    }

    /**
     * text followed by mark in the given colour (e.g. a required-field "*").
     */
    public static Spanned setHtmlText(String color, String text, String mark) {
        return setHtmlText(color, text, mark, "", false);
    }

    /**
     * prefix, then colored in the given colour (bold when asked), then suffix. Null parts are left
     * out.
     */
    public static Spanned setHtmlText(String color, String prefix, String colored, String suffix, boolean bold) {
        String middle = TextUtils.htmlEncode(null2Empty(colored));
        if (bold) {
            middle = "<b>" + middle + "</b>";
        }
        String html = TextUtils.htmlEncode(null2Empty(prefix))
                + "<font color=\"" + color + "\">" + middle + "</font>"
                + TextUtils.htmlEncode(null2Empty(suffix));
        return Html.fromHtml(html);
    }
}
