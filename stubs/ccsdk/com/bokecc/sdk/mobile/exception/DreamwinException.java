// Stand-in for the CC video SDK's com.bokecc.sdk.mobile.exception.DreamwinException (vendor jar,
// served by no registry): the error an upload reports, the tree's PrivateDreamwinException.
package com.bokecc.sdk.mobile.exception;

public class DreamwinException extends PrivateDreamwinException {

    public DreamwinException(PrivateErrorCode errorCode, String detailMessage, String... message) {
        super(errorCode, detailMessage, message);
    }
}
