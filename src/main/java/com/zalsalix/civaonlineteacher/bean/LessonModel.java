// Bean of the app (written from its callers and the server's JSON names).
package com.zalsalix.civaonlineteacher.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Holds a totalCount and a list of RecordListBean records. As with the other count fields here,
 * totalCount is set on its own and never checked against recordList.size().
 */
public class LessonModel implements Serializable {
    private int totalCount;
    private List<RecordListBean> recordList;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List<RecordListBean> getRecordList() {
        return recordList;
    }

    public void setRecordList(List<RecordListBean> recordList) {
        this.recordList = recordList;
    }

    /**
     * One record. Its isChecked flag starts false and changes only through setChecked.
     */
    public static class RecordListBean implements Serializable {
        private String materialId;
        private String bookName;
        private String teacherName;
        private String createDate;
        private int times;
        private int weekIndex;
        /**
         * The accessors are isChecked() and setChecked(), so JavaBeans tools see a property named
         * checked, while anything mapping by field name sees isChecked. Renaming either side can
         * split the two.
         */
        private boolean isChecked;

        public String getMaterialId() {
            return materialId;
        }

        public void setMaterialId(String materialId) {
            this.materialId = materialId;
        }

        public String getBookName() {
            return bookName;
        }

        public void setBookName(String bookName) {
            this.bookName = bookName;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public int getTimes() {
            return times;
        }

        public void setTimes(int times) {
            this.times = times;
        }

        public int getWeekIndex() {
            return weekIndex;
        }

        public void setWeekIndex(int weekIndex) {
            this.weekIndex = weekIndex;
        }

        public boolean isChecked() {
            return isChecked;
        }

        /**
         * The parameter shadows the field, so this.isChecked is required. Without it, the
         * assignment would only rewrite the parameter and the field would stay unchanged.
         */
        public void setChecked(boolean isChecked) {
            this.isChecked = isChecked;
        }
    }
}
