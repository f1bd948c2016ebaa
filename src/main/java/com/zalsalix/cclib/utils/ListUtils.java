package com.zalsalix.cclib.utils;

import java.util.Collection;

public class ListUtils {

    /**
     * True for null and for a list without items.
     */
    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }
}
