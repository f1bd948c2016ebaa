/*
 * Checked exception that carries a PrivateErrorCode, an optional detail text and a message joined
 * from any number of parts.
 */
package com.bokecc.sdk.mobile.exception;

public class PrivateDreamwinException extends Exception {


    /**
     * 错误码
     */
    private PrivateErrorCode errorCode;

    public PrivateErrorCode getErrorCode() {
        return errorCode;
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

    public PrivateDreamwinException(PrivateErrorCode errorCode, String detailMessage, String... message) {
        super();
        this.errorCode = errorCode;
        if (detailMessage != null) {
            this.detailMessage = detailMessage;
        }
        // Each part is followed by a space, so ("a", "b") gives "a b "; with no parts the message
        // stays null and getMessage() returns null.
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
