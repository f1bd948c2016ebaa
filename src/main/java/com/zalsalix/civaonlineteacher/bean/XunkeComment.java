// Bean of the app (written from its callers and the server's JSON names).
package com.zalsalix.civaonlineteacher.bean;

import java.io.Serializable;

/**
 * Serializable, and all six fields are Strings that stay null until set.
 */
public class XunkeComment implements Serializable {
    /**
     * Kept as text and never parsed here, so any date ordering or format check is left to the code
     * reading the bean.
     */
    private String createDate;
    private String content;
    /**
     * observerId and observerName, like receiveId and receiveName, are set separately. Nothing
     * keeps the id and the name of one person in step.
     */
    private String observerId;
    private String observerName;
    private String receiveId;
    private String receiveName;

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getObserverId() {
        return observerId;
    }

    public void setObserverId(String observerId) {
        this.observerId = observerId;
    }

    public String getObserverName() {
        return observerName;
    }

    public void setObserverName(String observerName) {
        this.observerName = observerName;
    }

    public String getReceiveId() {
        return receiveId;
    }

    public void setReceiveId(String receiveId) {
        this.receiveId = receiveId;
    }

    public String getReceiveName() {
        return receiveName;
    }

    public void setReceiveName(String receiveName) {
        this.receiveName = receiveName;
    }
}
