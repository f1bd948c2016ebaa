/*
 * Checked exception holding a PrivateErrorCode, an optional detail text and a message joined from
 * string parts. It can also report the code as a plain integer for callers that compare numbers.
 */
package com.bokecc.sdk.mobile.exception;

public class PrivateHuodeException extends Exception {

    public PrivateErrorCode getErrorCode() {
        return errorCode;
    }

    /**
     * 错误码
     */
    private PrivateErrorCode errorCode;

    /**
     * Returns -1 when the exception was built with a null code; otherwise it returns the enum's
     * number, for example 102 for VIDEO_COPY_IS_NULL.
     */
    public int getIntErrorCode() {
        if (errorCode != null) {
            return errorCode.Value();
        }
        return -1;
    }

    private String message;

    @Override
    public String getMessage() {
        return message;
    }

    private String detailMessage;

    public String getDetailMessage() {
        return detailMessage;
    }

    public PrivateHuodeException(PrivateErrorCode errorCode, String detailMessage, String... message) {
        super();
        this.errorCode = errorCode;
        if (detailMessage != null) {
            this.detailMessage = detailMessage;
        }
        // Parts are joined with a trailing space after each, so ("x") yields "x "; with no parts
        // getMessage() returns null.
        if (message != null && message.length > 0) {
            StringBuffer sb = new StringBuffer();
            for (String string : message) {
                sb.append(string);
                sb.append(" ");
            }
            this.message = sb.toString();
        }
    }
}
