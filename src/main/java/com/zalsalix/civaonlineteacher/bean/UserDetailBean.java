// Bean of the app (written from its callers and the server's JSON names).
package com.zalsalix.civaonlineteacher.bean;

import java.io.Serializable;

/**
 * StatisticsBean is Serializable too, and it has to be: Java serialization also writes the
 * statistics field, and it throws NotSerializableException when that field holds a non-null object
 * that is not Serializable.
 */
public class UserDetailBean implements Serializable {
    private String userName;
    private String picUrl;
    private String sex;
    private String nativeSchoolName;
    /**
     * Null until set, so a caller must check it before reading any count.
     */
    private StatisticsBean statistics;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getNativeSchoolName() {
        return nativeSchoolName;
    }

    public void setNativeSchoolName(String nativeSchoolName) {
        this.nativeSchoolName = nativeSchoolName;
    }

    /**
     * Returns the stored object itself rather than a copy, so changing its counts changes this
     * bean.
     */
    public StatisticsBean getStatistics() {
        return statistics;
    }

    public void setStatistics(StatisticsBean statistics) {
        this.statistics = statistics;
    }

    /**
     * Because the class is static, it can be created without an outer UserDetailBean.
     */
    public static class StatisticsBean implements Serializable {
        /**
         * All four counts are ints, so a count that was never set reads as 0, the same as a real
         * zero.
         */
        private int assignmentCount;
        private int attendanceCountCount;
        private int integralStatementCountCount;
        private int teacherMaterialWeekCount;

        public int getAssignmentCount() {
            return assignmentCount;
        }

        public void setAssignmentCount(int assignmentCount) {
            this.assignmentCount = assignmentCount;
        }

        public int getAttendanceCountCount() {
            return attendanceCountCount;
        }

        public void setAttendanceCountCount(int attendanceCountCount) {
            this.attendanceCountCount = attendanceCountCount;
        }

        public int getIntegralStatementCountCount() {
            return integralStatementCountCount;
        }

        public void setIntegralStatementCountCount(int integralStatementCountCount) {
            this.integralStatementCountCount = integralStatementCountCount;
        }

        public int getTeacherMaterialWeekCount() {
            return teacherMaterialWeekCount;
        }

        public void setTeacherMaterialWeekCount(int teacherMaterialWeekCount) {
            this.teacherMaterialWeekCount = teacherMaterialWeekCount;
        }
    }
}
