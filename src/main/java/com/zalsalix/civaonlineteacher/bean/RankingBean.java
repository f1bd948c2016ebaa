// Bean of the app (written from its callers and the server's JSON names).
package com.zalsalix.civaonlineteacher.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Holds two independent lists, one of per-student rows and one of per-group rows. Nothing links an
 * entry in one list to an entry in the other, or keeps either list sorted by rangking.
 */
public class RankingBean implements Serializable {
    /**
     * Null until set, and stored by reference. A caller that sorts the list it passed in also
     * reorders what getPerList returns.
     */
    private List<PerListBean> perList;
    private List<GroupListBean> groupList;

    public List<PerListBean> getPerList() {
        return perList;
    }

    public void setPerList(List<PerListBean> perList) {
        this.perList = perList;
    }

    public List<GroupListBean> getGroupList() {
        return groupList;
    }

    public void setGroupList(List<GroupListBean> groupList) {
        this.groupList = groupList;
    }

    /**
     * Every counter in a row is an int defaulting to 0, so a row whose medals were never set shows
     * 0 for each kind rather than null.
     */
    public static class PerListBean implements Serializable {
        private String stuId;
        private String stuName;
        private String headKey;
        /**
         * The field and both of its accessors use the spelling rangking, so a rename must change
         * all three together to keep the getter/setter pattern intact.
         */
        private int rangking;
        /**
         * weekScore and totalScore are stored separately. Nothing here derives one from the other
         * or checks that totalScore is at least weekScore.
         */
        private int weekScore;
        private int totalScore;
        /**
         * The four medal counters are independent ints, and the bean never adds them up. For
         * example, gold 2, silver 1, bronze 0 and progress 1 give a total of 4 only if a caller
         * computes it.
         */
        private int goldMedalNum;
        private int silverMedalNum;
        private int bronzeMedalNum;
        private int progressMedalNum;

        public String getStuId() {
            return stuId;
        }

        public void setStuId(String stuId) {
            this.stuId = stuId;
        }

        public String getStuName() {
            return stuName;
        }

        public void setStuName(String stuName) {
            this.stuName = stuName;
        }

        public String getHeadKey() {
            return headKey;
        }

        public void setHeadKey(String headKey) {
            this.headKey = headKey;
        }

        public int getRangking() {
            return rangking;
        }

        public void setRangking(int rangking) {
            this.rangking = rangking;
        }

        public int getWeekScore() {
            return weekScore;
        }

        public void setWeekScore(int weekScore) {
            this.weekScore = weekScore;
        }

        public int getTotalScore() {
            return totalScore;
        }

        public void setTotalScore(int totalScore) {
            this.totalScore = totalScore;
        }

        public int getGoldMedalNum() {
            return goldMedalNum;
        }

        public void setGoldMedalNum(int goldMedalNum) {
            this.goldMedalNum = goldMedalNum;
        }

        public int getSilverMedalNum() {
            return silverMedalNum;
        }

        public void setSilverMedalNum(int silverMedalNum) {
            this.silverMedalNum = silverMedalNum;
        }

        public int getBronzeMedalNum() {
            return bronzeMedalNum;
        }

        public void setBronzeMedalNum(int bronzeMedalNum) {
            this.bronzeMedalNum = bronzeMedalNum;
        }

        public int getProgressMedalNum() {
            return progressMedalNum;
        }

        public void setProgressMedalNum(int progressMedalNum) {
            this.progressMedalNum = progressMedalNum;
        }
    }

    /**
     * Repeats rangking, weekScore and totalScore with the same int types, but shares no supertype
     * with PerListBean. Code that treats student rows and group rows alike must therefore handle
     * each class on its own.
     */
    public static class GroupListBean implements Serializable {
        private String groupId;
        private String groupName;
        /**
         * Stored as given. The bean does not check whether the text is present or empty.
         */
        private String groupLogo;
        /**
         * Defaults to 0 when unset, which is indistinguishable from a rank that was explicitly set
         * to 0.
         */
        private int rangking;
        private int weekScore;
        private int totalScore;

        public String getGroupId() {
            return groupId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public String getGroupLogo() {
            return groupLogo;
        }

        public void setGroupLogo(String groupLogo) {
            this.groupLogo = groupLogo;
        }

        public int getRangking() {
            return rangking;
        }

        public void setRangking(int rangking) {
            this.rangking = rangking;
        }

        public int getWeekScore() {
            return weekScore;
        }

        public void setWeekScore(int weekScore) {
            this.weekScore = weekScore;
        }

        public int getTotalScore() {
            return totalScore;
        }

        public void setTotalScore(int totalScore) {
            this.totalScore = totalScore;
        }
    }
}
