// Bean of the app (written from its callers and the server's JSON names).
package com.zalsalix.civaonlineteacher.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Combines page-level totals with a list of Bean items. Totals and items are set separately, so
 * nothing here keeps scorePositiveSum or scoreNegativeSum equal to any sum over the items.
 */
public class HistoryCommontBean implements Serializable {
    /**
     * Defaults to 0 when unset, which cannot be told apart from a received 0.
     */
    private int totalPageCount;
    /**
     * Both percentages are Strings, so comparing or summing them needs parsing. Double.parseDouble
     * throws NumberFormatException on non-numeric text and NullPointerException on null.
     */
    private String positivePercentage;
    private String negativePercentage;
    /**
     * Plain ints defaulting to 0. Nothing here constrains the sign of either sum.
     */
    private int scorePositiveSum;
    private int scoreNegativeSum;
    private List<Bean> items;

    public int getTotalPageCount() {
        return totalPageCount;
    }

    public void setTotalPageCount(int totalPageCount) {
        this.totalPageCount = totalPageCount;
    }

    public String getPositivePercentage() {
        return positivePercentage;
    }

    public void setPositivePercentage(String positivePercentage) {
        this.positivePercentage = positivePercentage;
    }

    public String getNegativePercentage() {
        return negativePercentage;
    }

    public void setNegativePercentage(String negativePercentage) {
        this.negativePercentage = negativePercentage;
    }

    public int getScorePositiveSum() {
        return scorePositiveSum;
    }

    public void setScorePositiveSum(int scorePositiveSum) {
        this.scorePositiveSum = scorePositiveSum;
    }

    public int getScoreNegativeSum() {
        return scoreNegativeSum;
    }

    public void setScoreNegativeSum(int scoreNegativeSum) {
        this.scoreNegativeSum = scoreNegativeSum;
    }

    public List<Bean> getItems() {
        return items;
    }

    public void setItems(List<Bean> items) {
        this.items = items;
    }

    /**
     * One history item. The nested name Bean is generic, so code outside this class is clearer
     * writing HistoryCommontBean.Bean, which avoids clashing with other types.
     */
    public static class Bean implements Serializable {
        private String description;
        private String createDate;
        private String teacherName;
        private String userName;
        /**
         * score and hiddenScore are separate ints that both default to 0, and no link is kept
         * between them.
         */
        private int score;
        private int hiddenScore;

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

        public String getTeacherName() {
            return teacherName;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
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
