/*
 * Serializable wrapper for a type string and a list of WeekNumBean. Each WeekNumBean holds a week
 * index string, a week name and an int type. Only the week name getter defaults: null or empty
 * becomes "".
 */
package com.zalsalix.civaonlineteacher.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class WeekNum implements Serializable{
    private List<WeekNumBean> weekNum;
    private String type;


    public List<WeekNumBean> getWeekNum() {
        return weekNum;
    }

    public void setWeekNum(List<WeekNumBean> weekNum) {
        this.weekNum = weekNum;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public static class WeekNumBean implements Serializable {
        private String weekIndex; //周次
        private String weekName; //周次
        private int type;
        public String getWeekName() {
            // TextUtils.isEmpty is true for both null and zero-length text, so getWeekName never
            // returns null. getWeekIndex has no such guard and can return null.
            if (TextUtils.isEmpty(weekName)) {
                return "";
            }
            return weekName;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setWeekName(String weekName) {
            this.weekName = weekName;
        }

        public String getWeekIndex() {
            return weekIndex;
        }

        public void setWeekIndex(String weekIndex) {

            this.weekIndex = weekIndex;
        }

    }
}
