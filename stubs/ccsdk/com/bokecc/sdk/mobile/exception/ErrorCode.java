// Stand-in for the CC video SDK's com.bokecc.sdk.mobile.exception.ErrorCode (vendor jar, served by
// no registry): the code a player reports when it gets no play info for a video ("Invalid Request",
// the tree's PrivateErrorCode.REQUEST_FAIL).
package com.bokecc.sdk.mobile.exception;

public enum ErrorCode {
    INVALID_REQUEST(PrivateErrorCode.REQUEST_FAIL.Value());

    private final int code;

    ErrorCode(int code) {
        this.code = code;
    }

    public int Value() {
        return code;
    }
}
