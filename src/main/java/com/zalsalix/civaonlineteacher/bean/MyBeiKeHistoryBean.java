// Bean of the app (written from its callers and the server's JSON names).
package com.zalsalix.civaonlineteacher.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Wraps a single list of nested entries and adds no other state. Serializing it also serializes
 * every element, so each element must be serializable at run time, or writing the object throws
 * NotSerializableException.
 */
public class MyBeiKeHistoryBean implements Serializable {
    /**
     * Null until set. setMatWeekList stores the caller's list reference without copying it, so
     * later additions or removals on that list show through getMatWeekList, and the reverse also
     * holds.
     */
    private List<MatWeekListBean> matWeekList;

    public List<MatWeekListBean> getMatWeekList() {
        return matWeekList;
    }

    public void setMatWeekList(List<MatWeekListBean> matWeekList) {
        this.matWeekList = matWeekList;
    }

    /**
     * Static, so an entry keeps no hidden reference to an outer instance. Serializable, so entries
     * serialize together with the outer bean. From other classes it is named
     * MyBeiKeHistoryBean.MatWeekListBean.
     */
    public static class MatWeekListBean implements Serializable {
        private String className;
        private String classId;
        private String bookId;
        private String bookName;
        /**
         * weekIndex is an int here and reads as 0 when absent, whereas TaskBean.TaskListBean keeps
         * its weekIndex as a String.
         */
        private int weekIndex;
        /**
         * isFinish is a String, not a boolean, so callers must compare its text with equals; the
         * bean accepts any text, including null.
         */
        private String isFinish;
        private String type;
        private String materialId;
        private String materialClassId;
        private String teaMatWeekId;
        private String timeQuantum;
        /**
         * colorTag defaults to 0. Nothing in the bean derives it from the other fields; only
         * setColorTag changes it.
         */
        private int colorTag;

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public String getClassId() {
            return classId;
        }

        public void setClassId(String classId) {
            this.classId = classId;
        }

        public String getBookId() {
            return bookId;
        }

        public void setBookId(String bookId) {
            this.bookId = bookId;
        }

        public String getBookName() {
            return bookName;
        }

        public void setBookName(String bookName) {
            this.bookName = bookName;
        }

        public int getWeekIndex() {
            return weekIndex;
        }

        public void setWeekIndex(int weekIndex) {
            this.weekIndex = weekIndex;
        }

        public String getIsFinish() {
            return isFinish;
        }

        public void setIsFinish(String isFinish) {
            this.isFinish = isFinish;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getMaterialId() {
            return materialId;
        }

        public void setMaterialId(String materialId) {
            this.materialId = materialId;
        }

        public String getMaterialClassId() {
            return materialClassId;
        }

        public void setMaterialClassId(String materialClassId) {
            this.materialClassId = materialClassId;
        }

        public String getTeaMatWeekId() {
            return teaMatWeekId;
        }

        public void setTeaMatWeekId(String teaMatWeekId) {
            this.teaMatWeekId = teaMatWeekId;
        }

        public String getTimeQuantum() {
            return timeQuantum;
        }

        public void setTimeQuantum(String timeQuantum) {
            this.timeQuantum = timeQuantum;
        }

        public int getColorTag() {
            return colorTag;
        }

        public void setColorTag(int colorTag) {
            this.colorTag = colorTag;
        }
    }
}
