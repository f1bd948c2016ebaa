/*
 * Root of the GetPlayFileInfoResponse XML. It wraps one required GetPlayFileInfoResult element,
 * parsed into GetPlayFileInfoResultBean, and ignores other elements because strict is false.
 */
package com.zalsalix.civaonlineteacher.bean;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false,name="GetPlayFileInfoResponse")
public class GetPlayFileInfoResponseBean {
    @Element(name="GetPlayFileInfoResult")
    private GetPlayFileInfoResultBean GetPlayFileInfoResult;

    //getter and setter methods


    public GetPlayFileInfoResultBean getGetPlayFileInfoResult() {
        return GetPlayFileInfoResult;
    }

    public void setGetPlayFileInfoResult(GetPlayFileInfoResultBean getPlayFileInfoResult) {
        this.GetPlayFileInfoResult = getPlayFileInfoResult;
    }
}
