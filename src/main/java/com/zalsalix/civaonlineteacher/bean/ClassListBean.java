/*
 * Holds one class as plain fields with accessors; ClassListAdapter reads className, schoolName and
 * messageCount from it for each row.
 */
package com.zalsalix.civaonlineteacher.bean;

import java.io.Serializable;

/**
 * One class of the teacher (Api.getClassesByUserId), also kept in App.classList.
 */
public class ClassListBean implements Serializable {

    /**
     * All ids are strings and compare as text, not as numbers.
     */
    private String classId;
    private String className;
    private String teacherId;
    private String schoolId;
    private String schoolName;
    private String schoolLogo;
    private String appId;
    /**
     * ClassListAdapter shows this number only above 0: 5 shows "5", and 0 hides the badge.
     */
    private int messageCount;

    /**
     * Leaves every string null and messageCount 0, to be filled in through the setters.
     */
    public ClassListBean() {
    }

    /**
     * An entry that stands for a whole school: its name is shown where a class name would be.
     */
    public ClassListBean(String className, String schoolId) {
        // Only these two are set, so classId, schoolName and the rest stay null and messageCount
        // stays 0; in ClassListAdapter such an entry shows an empty school line and no count
        // badge.
        this.className = className;
        this.schoolId = schoolId;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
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

    public String getSchoolLogo() {
        return schoolLogo;
    }

    public void setSchoolLogo(String schoolLogo) {
        this.schoolLogo = schoolLogo;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public int getMessageCount() {
        return messageCount;
    }

    public void setMessageCount(int messageCount) {
        this.messageCount = messageCount;
    }
}
