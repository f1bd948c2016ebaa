/*
 * Generic envelope for a server reply: returnNo holds the status code that CommonsSubscriber
 * compares with LibConstant values, returnInfo the message, and content the typed payload.
 */
package com.zalsalix.cclib.net;

import com.zalsalix.cclib.LibConstant;

public class Response<T> {

    /**
     * 错误码
     */
    private String returnNo;

    /**
     * 服务器返回的字符串!错误时返回错误信息
     */
    private String returnInfo;

    /**
     * 内容 加密标识
     */
    private String secure;

    /** 内容 */
    private T content;

    public T getContent() {
        return content;
    }

    public void setContent(T content) {
        this.content = content;
    }

    public String getReturnInfo() {
        return returnInfo;
    }

    public void setReturnInfo(String returnInfo) {
        this.returnInfo = returnInfo;
    }

    public String getReturnNo() {
        return returnNo;
    }

    public void setReturnNo(String returnNo) {
        this.returnNo = returnNo;
    }

    public String getSecure () {
        return secure;
    }

    public void setSecure (String secure) {
        this.secure = secure;
    }

    /**
     * True only when returnNo equals HTTP_SUCCESS; a null returnNo makes this throw a
     * NullPointerException.
     */
    public boolean isSuccess(){
        return getReturnNo().equals(LibConstant.HTTP_SUCCESS);
    }
}
