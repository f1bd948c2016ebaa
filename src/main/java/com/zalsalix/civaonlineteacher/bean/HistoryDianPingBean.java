// Bean of the app (written from its callers and the server's JSON names).
package com.zalsalix.civaonlineteacher.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Wraps a single list of IntegralListBean entries. Unlike HistoryCommontBean it carries no totals,
 * so any count has to come from the list itself.
 */
public class HistoryDianPingBean implements Serializable {
    /**
     * Null until set. getIntegralList hands back this same list, not a copy.
     */
    private List<IntegralListBean> integralList;

    public List<IntegralListBean> getIntegralList() {
        return integralList;
    }

    public void setIntegralList(List<IntegralListBean> integralList) {
        this.integralList = integralList;
    }

    /**
     * One entry with className and userName as text. score and hiddenScore default to 0, and
     * nothing links them. The class stays Serializable so the outer bean can be serialized with
     * entries.
     */
    public static class IntegralListBean implements Serializable {
        private String className;
        private String userName;
        private String description;
        /**
         * createDate is stored as text, so sorting entries by date needs parsing unless the text
         * happens to sort correctly as a plain string.
         */
        private String createDate;
        private int score;
        private int hiddenScore;

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public int getHiddenScore() {
            return hiddenScore;
        }

        public void setHiddenScore(int hiddenScore) {
            this.hiddenScore = hiddenScore;
        }
    }
}
