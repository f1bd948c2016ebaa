// Bean of the app (written from its callers and the server's JSON names).
package com.zalsalix.civaonlineteacher.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A week index plus a list of materials, where each material carries its own list of class-name
 * wrappers.
 */
public class TeachingLibrary implements Serializable {
    /**
     * The outer weekIndex and each MaterialListBean.weekIndex are independent ints that default to
     * 0, and nothing keeps them equal.
     */
    private int weekIndex;
    private List<MaterialListBean> materialList;

    public int getWeekIndex() {
        return weekIndex;
    }

    public void setWeekIndex(int weekIndex) {
        this.weekIndex = weekIndex;
    }

    public List<MaterialListBean> getMaterialList() {
        return materialList;
    }

    public void setMaterialList(List<MaterialListBean> materialList) {
        this.materialList = materialList;
    }

    public static class MaterialListBean implements Serializable {
        private String materialId;
        /**
         * type and times are ints that default to 0; the bean checks no range for either.
         */
        private int type;
        private String createDate;
        private int times;
        /**
         * book_name uses an underscore, unlike its neighbors, so its accessors are getBook_name
         * and setBook_name.
         */
        private String book_name;
        private int weekIndex;
        /**
         * Holds wrapper objects rather than plain strings. Getting the names means calling
         * getClassName on each element, which returns null for any element never set.
         */
        private List<ClassNamesBean> classNames;
        /**
         * isChecked and isShow default to false. Their accessors make the JavaBeans properties
         * "checked" and "show".
         */
        private boolean isChecked;
        private boolean isShow;

        public String getMaterialId() {
            return materialId;
        }

        public void setMaterialId(String materialId) {
            this.materialId = materialId;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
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

        public String getBook_name() {
            return book_name;
        }

        public void setBook_name(String book_name) {
            this.book_name = book_name;
        }

        public int getWeekIndex() {
            return weekIndex;
        }

        public void setWeekIndex(int weekIndex) {
            this.weekIndex = weekIndex;
        }

        public List<ClassNamesBean> getClassNames() {
            return classNames;
        }

        public void setClassNames(List<ClassNamesBean> classNames) {
            this.classNames = classNames;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean isChecked) {
            this.isChecked = isChecked;
        }

        public boolean isShow() {
            return isShow;
        }

        public void setShow(boolean isShow) {
            this.isShow = isShow;
        }

        /**
         * Nested two levels deep, so outside code names it
         * TeachingLibrary.MaterialListBean.ClassNamesBean; it is Serializable so it serializes
         * with its parent.
         */
        public static class ClassNamesBean implements Serializable {
            private String className;

            public String getClassName() {
                return className;
            }

            public void setClassName(String className) {
                this.className = className;
            }
        }
    }
}
