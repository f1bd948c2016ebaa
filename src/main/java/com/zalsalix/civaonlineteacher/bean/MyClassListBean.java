// Bean of the app (written from its callers and the server's JSON names).
package com.zalsalix.civaonlineteacher.bean;

import java.io.Serializable;

/**
 * Four String fields, each null until its setter runs. The setters store the value exactly as
 * given, with no trimming or validation.
 */
public class MyClassListBean implements Serializable {
    private String token;
    private String CCUserId;
    private String schoolId;
    private String schoolName;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Because the first two letters of CCUserId are capitals, JavaBeans decapitalization leaves
     * the property name as "CCUserId" rather than lowering its first letter.
     */
    public String getCCUserId() {
        return CCUserId;
    }

    public void setCCUserId(String CCUserId) {
        this.CCUserId = CCUserId;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }
}
