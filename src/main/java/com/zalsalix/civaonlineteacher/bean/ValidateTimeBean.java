/*
 * Holds a system time as a long, a user status flag, a validity end date string and a frozen flag.
 * The end date is kept as text and never parsed here.
 */
package com.zalsalix.civaonlineteacher.bean;

public class ValidateTimeBean {

    private long sysDateTime;
    /**
     * Public, so code can read or set it without going through isUserStatus or setUserStatus.
     */
    public boolean userStatus;
    private String validityEndDate;
    private boolean isForzen;

    public long getSysDateTime() {
        return sysDateTime;
    }

    public void setSysDateTime(long sysDateTime) {
        this.sysDateTime = sysDateTime;
    }

    public boolean isUserStatus() {
        return userStatus;
    }

    public void setUserStatus(boolean userStatus) {
        this.userStatus = userStatus;
    }

    public String getValidityEndDate() {
        return validityEndDate;
    }

    public void setValidityEndDate(String validityEndDate) {
        this.validityEndDate = validityEndDate;
    }

    public boolean isForzen() {
        return isForzen;
    }

    public void setForzen(boolean forzen) {
        isForzen = forzen;
    }
}
