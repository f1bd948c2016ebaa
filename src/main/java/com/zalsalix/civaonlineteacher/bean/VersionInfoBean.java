// Bean of the app (written from its callers and the server's JSON names).
package com.zalsalix.civaonlineteacher.bean;

import java.io.Serializable;

public class VersionInfoBean implements Serializable {
    /**
     * Kept as a String, so comparing it with a numeric version first needs parsing, and the caller
     * must handle null or non-numeric text.
     */
    private String outterversionCode;
    private String url;
    /**
     * A String rather than a boolean; this class leaves it to the caller to decide which text
     * means a forced update.
     */
    private String isForceUpdate;
    private String remarks;

    public String getOutterversionCode() {
        return outterversionCode;
    }

    public void setOutterversionCode(String outterversionCode) {
        this.outterversionCode = outterversionCode;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getIsForceUpdate() {
        return isForceUpdate;
    }

    public void setIsForceUpdate(String isForceUpdate) {
        this.isForceUpdate = isForceUpdate;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
