// Bean of the app (written from its callers and the server's JSON names).
package com.zalsalix.civaonlineteacher.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Pairs a createDate string with a list of MaterialListBean entries. The nested class is
 * Serializable too, which the outer object needs whenever the list holds entries.
 */
public class ClassSchedule implements Serializable {
    private String createDate;
    /**
     * getMaterialList returns this same list object, not a copy. Changes a caller makes to it
     * therefore show up in this bean.
     */
    private List<MaterialListBean> materialList;

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public List<MaterialListBean> getMaterialList() {
        return materialList;
    }

    public void setMaterialList(List<MaterialListBean> materialList) {
        this.materialList = materialList;
    }

    /**
     * One schedule entry. statue, type and weekIndex are ints defaulting to 0; the other fields
     * are Strings defaulting to null.
     */
    public static class MaterialListBean implements Serializable {
        private int statue;
        private String bookId;
        private String bookName;
        private String materialId;
        private String materialClassId;
        private int type;
        private int weekIndex;
        /**
         * timeQuan is held as raw text, and nothing here parses or checks it.
         */
        private String timeQuan;

        /**
         * Kept explicitly because declaring the one-argument constructor below removes Java's
         * implicit no-argument constructor. Without this one, any code that creates instances with
         * no arguments would stop compiling or working.
         */
        public MaterialListBean() {
        }

        /**
         * Sets only statue; every other field keeps its default. For example, new
         * MaterialListBean(2) has type 0, weekIndex 0 and null strings.
         */
        public MaterialListBean(int statue) {
            this.statue = statue;
        }

        public int getStatue() {
            return statue;
        }

        public void setStatue(int statue) {
            this.statue = statue;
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

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getWeekIndex() {
            return weekIndex;
        }

        public void setWeekIndex(int weekIndex) {
            this.weekIndex = weekIndex;
        }

        public String getTimeQuan() {
            return timeQuan;
        }

        public void setTimeQuan(String timeQuan) {
            this.timeQuan = timeQuan;
        }
    }
}
