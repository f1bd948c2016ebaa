// Bean of the app (written from its callers and the server's JSON names).
package com.zalsalix.civaonlineteacher.bean;

import java.io.Serializable;

/**
 * Serializable, and every field is a String that stays null until set.
 */
public class VerifyRequest implements Serializable {
    private String type;
    private String terminalType;
    private String mobile;
    private String verifySendType;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTerminalType() {
        return terminalType;
    }

    public void setTerminalType(String terminalType) {
        this.terminalType = terminalType;
    }

    public String getMobile() {
        return mobile;
    }

    /**
     * Stores the value exactly as given, with no trimming or format check, so any check on the
     * number must happen before this call.
     */
    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getVerifySendType() {
        return verifySendType;
    }

    public void setVerifySendType(String verifySendType) {
        this.verifySendType = verifySendType;
    }
}
