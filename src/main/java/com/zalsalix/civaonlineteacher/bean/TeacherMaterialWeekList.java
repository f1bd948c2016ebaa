/*
 * Gson-bound response holding two lists. Month date entries each hold a time quantum and a date
 * string. Lesson preparation entries each hold a week id, class, book, week index and finish flag.
 * objectFromData at each level parses JSON with a new Gson. None of these classes is Serializable,
 * and nothing links the two lists.
 */
package com.zalsalix.civaonlineteacher.bean;

import com.google.gson.Gson;

import java.util.List;

public class TeacherMaterialWeekList {

    private List<MonthDateListBean> monthDateList;
    private List<PrepareLessonListBean> prepareLessonList;

    /**
     * Both lists stay null when their keys are absent, so callers must null-check before
     * iterating. Null or empty input returns null, and malformed JSON throws JsonSyntaxException.
     */
    public static TeacherMaterialWeekList objectFromData(String str) {

        return new Gson().fromJson(str, TeacherMaterialWeekList.class);
    }

    public List<MonthDateListBean> getMonthDateList() {
        return monthDateList;
    }

    public void setMonthDateList(List<MonthDateListBean> monthDateList) {
        this.monthDateList = monthDateList;
    }

    public List<PrepareLessonListBean> getPrepareLessonList() {
        return prepareLessonList;
    }

    public void setPrepareLessonList(List<PrepareLessonListBean> prepareLessonList) {
        this.prepareLessonList = prepareLessonList;
    }

    public static class MonthDateListBean {

        private String timeQuantum;
        /**
         * Kept as raw text; no date parsing or format check happens here.
         */
        private String monthPrepareLessonDate;

        public static MonthDateListBean objectFromData(String str) {

            return new Gson().fromJson(str, MonthDateListBean.class);
        }

        public String getTimeQuantum() {
            return timeQuantum;
        }

        public void setTimeQuantum(String timeQuantum) {
            this.timeQuantum = timeQuantum;
        }

        public String getMonthPrepareLessonDate() {
            return monthPrepareLessonDate;
        }

        public void setMonthPrepareLessonDate(String monthPrepareLessonDate) {
            this.monthPrepareLessonDate = monthPrepareLessonDate;
        }
    }

    /**
     * Its seven fields match TimeTable's first seven in name and type, so the same JSON object
     * parses into either class. Nothing here converts between the two.
     */
    public static class PrepareLessonListBean {

        private String teaMatWeekId;
        private String timeQuantum;
        private String className;
        private String bookId;
        private String bookName;
        /**
         * An absent weekIndex reads 0, while isFinish is a String and reads null when absent.
         */
        private int weekIndex;
        private String isFinish;

        public static PrepareLessonListBean objectFromData(String str) {

            return new Gson().fromJson(str, PrepareLessonListBean.class);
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

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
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
    }
}
