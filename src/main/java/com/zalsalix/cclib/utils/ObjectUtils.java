package com.zalsalix.cclib.utils;

public class ObjectUtils {
    /**
     * Throwing here stops instantiation even through reflection, since the class only has static
     * methods.
     */
    private ObjectUtils() {
        throw new AssertionError();
    }

    /**
     * both objects null, return true
     *
     * @param first
     * @param second
     * @return
     */
    public static boolean isEquals(final Object first, final Object second) {
        // Null-safe equality: two nulls are equal, and null never equals a non-null value.
        return (first == second) || (first == null ? second == null : first.equals(second));
    }

    /**
     * obj 为 null，返回 ""
     *
     * @param obj
     * @return
     */
    public static String nullStrToEmpty(Object obj) {

        // Strings are returned as they are, and any other object goes through toString().
        return obj == null ? "" : (obj instanceof String ? (String) obj : obj.toString());
    }

    /**
     * long array to Long array
     *
     * @param longArray
     * @return
     */
    public static Long[] transformLongArray(long[] longArray) {
        // A null array throws NullPointerException. An empty array gives an empty result.
        Long[] results = new Long[longArray.length];
        for (int i = 0; i < longArray.length; i++) {
            results[i] = longArray[i];
        }
        return results;
    }

    /**
     * Long array to long array
     *
     * @param longArray
     * @return
     */
    public static long[] transformLongArray(Long[] longArray) {
        long[] results = new long[longArray.length];
        for (int i = 0; i < longArray.length; i++) {
            // Auto-unboxing throws NullPointerException if any element is null. The same holds for
            // the Integer[] overload.
            results[i] = longArray[i];
        }
        return results;
    }

    /**
     * int array to Integer array
     *
     * @param intArray
     * @return
     */
    public static Integer[] transformIntArray(int[] intArray) {
        Integer[] results = new Integer[intArray.length];
        for (int i = 0; i < intArray.length; i++) {
            results[i] = intArray[i];
        }
        return results;
    }

    /**
     * Integer array to int array
     *
     * @param intArray
     * @return
     */
    public static int[] transformIntArray(Integer[] intArray) {
        int[] results = new int[intArray.length];
        for (int i = 0; i < intArray.length; i++) {
            results[i] = intArray[i];
        }
        return results;
    }

    /**
     * a > b return a positive value
     * a == b return 0
     * a < b return a negative value
     *
     * @param newObj
     * @param oldObj
     * @return
     */
    public static <V> int compare(V newObj, V oldObj) {
        // Null sorts before any non-null value. For example, compare(null, 5) is -1 and compare(5,
        // null) is 1.
        if (newObj == null) {
            return oldObj == null ? 0 : -1; // newObj is null and oldObj is also
            // null, then equal, else newObj < oldObj
        }
        // newObj must implement Comparable against oldObj's type, otherwise the cast or compareTo
        // throws ClassCastException.
        return oldObj == null ? 1 : ((Comparable) newObj).compareTo(oldObj);
    }
}
