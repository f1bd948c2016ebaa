/*
 * Holds one reward-receipt record as a Serializable value object: who received it, which reward,
 * how many and an enable flag. Every String getter and setter turns null into an empty string, so
 * a caller reading any String field never gets null, even if it was never set. The int and boolean
 * fields start at 0 and false.
 */
package com.zalsalix.civaonlineteacher.bean;

import java.io.Serializable;

public class ZxingBonusReceiveBean implements Serializable {
    private String userId;
    private boolean enableFlag;
    private String userName;
    /**
     * A plain int, so a count that was never set reads as 0 rather than as absent.
     */
    private int rewardNum;
    private String rewardName;
    private String userRewardId;
    private String rewardId;

    public String getUserId() {
        return userId == null ? "" : userId;
    }

    public void setUserId(String userId) {
        // Null is turned into "" on write as well as on read, so the stored field and the getter
        // agree once a setter has run.
        this.userId = userId == null ? "" : userId;
    }

    public boolean isEnableFlag() {
        return enableFlag;
    }

    public void setEnableFlag(boolean enableFlag) {
        this.enableFlag = enableFlag;
    }

    public String getUserName() {
        return userName == null ? "" : userName;
    }

    public void setUserName(String userName) {
        this.userName = userName == null ? "" : userName;
    }

    public int getRewardNum() {
        return rewardNum;
    }

    public void setRewardNum(int rewardNum) {
        this.rewardNum = rewardNum;
    }

    public String getRewardName() {
        return rewardName == null ? "" : rewardName;
    }

    public void setRewardName(String rewardName) {
        this.rewardName = rewardName == null ? "" : rewardName;
    }

    public String getUserRewardId() {
        return userRewardId == null ? "" : userRewardId;
    }

    public void setUserRewardId(String userRewardId) {
        this.userRewardId = userRewardId == null ? "" : userRewardId;
    }

    public String getRewardId() {
        return rewardId == null ? "" : rewardId;
    }

    public void setRewardId(String rewardId) {
        this.rewardId = rewardId == null ? "" : rewardId;
    }
}
