/*
 * Holds the string status codes that the network layer compares with a reply's returnNo or an
 * error code.
 */
package com.zalsalix.cclib;

public class LibConstant {

    public static final String HASNT_LOGIIN = "0031";
    public static final String SYSTEM_ERROR_CODE = "-9999";
    public static final String HTTP_SUCCESS = "0000";
    public static final String HTTP_TOKEN_ERROR = "0079";
    public static final String HTTP_EXIT = "0909";

}
