/*
 * Serializable record of one redeemed reward: a count, the reward name, redeem info and date, and
 * class, teacher and user details. Every string getter and setter turns null into an empty string,
 * so callers can show or compare these fields without null checks. redeemNumber is a plain int
 * that starts at 0.
 */
package com.zalsalix.civaonlineteacher.bean;

import java.io.Serializable;

public class BonusRecordBean implements Serializable{
    private int redeemNumber;

    public int getRedeemNumber() {
        return redeemNumber;
    }

    public void setRedeemNumber(int redeemNumber) {
        // Any int is stored as given, including zero and negative values, so no null handling
        // applies.
        this.redeemNumber = redeemNumber;
    }

    private String rewardName;

    public String getRewardName() {
        // Java deserialization restores fields without calling setters, so the getter repeats the
        // null check.
        return rewardName == null ? "" : rewardName;
    }

    public void setRewardName(String rewardName) {
        this.rewardName = rewardName == null ? "" : rewardName;
    }

    private String redeemInfo;

    public String getRedeemInfo() {
        return redeemInfo == null ? "" : redeemInfo;
    }

    public void setRedeemInfo(String redeemInfo) {
        this.redeemInfo = redeemInfo == null ? "" : redeemInfo;
    }

    private String redeemDate;

    public String getRedeemDate() {
        return redeemDate == null ? "" : redeemDate;
    }

    public void setRedeemDate(String redeemDate) {
        this.redeemDate = redeemDate == null ? "" : redeemDate;
    }

    private String classId;

    public String getClassId() {
        return classId == null ? "" : classId;
    }

    public void setClassId(String classId) {
        this.classId = classId == null ? "" : classId;
    }

    private String teacherId;

    public String getTeacherId() {
        return teacherId == null ? "" : teacherId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId == null ? "" : teacherId;
    }

    private String usreImg;

    public String getUsreImg() {
        return usreImg == null ? "" : usreImg;
    }

    public void setUsreImg(String usreImg) {
        this.usreImg = usreImg == null ? "" : usreImg;
    }

    private String className;

    public String getClassName() {
        return className == null ? "" : className;
    }

    public void setClassName(String className) {
        this.className = className == null ? "" : className;
    }

    private String userName;

    public String getUserName() {
        return userName == null ? "" : userName;
    }

    public void setUserName(String userName) {
        this.userName = userName == null ? "" : userName;
    }

    private String userId;

    public String getUserId() {
        return userId == null ? "" : userId;
    }

    /**
     * As with the other fields, setUserId(null) followed by getUserId() returns "" rather than
     * null.
     */
    public void setUserId(String userId) {
        this.userId = userId == null ? "" : userId;
    }


}
