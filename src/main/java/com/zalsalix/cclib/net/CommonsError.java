package com.zalsalix.cclib.net;

/**
 * A server answer whose returnNo is not the success code, carried through onError with its code
 * and message.
 */
public class CommonsError extends Exception {

    private final String code;
    private final String msg;

    public CommonsError(String code, String msg) {
        super(msg);
        this.code = code;
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
