// Bean of the app (written from its callers and the server's JSON names).
package com.zalsalix.civaonlineteacher.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Groups teacher entries under a nameInitial, with the entries in a nested ItemsBean list.
 */
public class TeacherBean implements Serializable {
    /**
     * The outer nameInitial and each item's nameInitial are separate fields. Nothing keeps them
     * equal, so a group "A" can hold an item whose own initial is "B".
     */
    private String nameInitial;
    private List<ItemsBean> items;

    public String getNameInitial() {
        return nameInitial;
    }

    public void setNameInitial(String nameInitial) {
        this.nameInitial = nameInitial;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public static class ItemsBean implements Serializable {
        private String teachId;
        private String teachName;
        /**
         * Stored as given, with no format check.
         */
        private String teachMobile;
        /**
         * An int that defaults to 0 when unset.
         */
        private int teachType;
        /**
         * The field and its accessors getTeacHeadKey and setTeacHeadKey all use this spelling, so
         * a rename must change all three together.
         */
        private String teacHeadKey;
        private String nameInitial;

        public String getTeachId() {
            return teachId;
        }

        public void setTeachId(String teachId) {
            this.teachId = teachId;
        }

        public String getTeachName() {
            return teachName;
        }

        public void setTeachName(String teachName) {
            this.teachName = teachName;
        }

        public String getTeachMobile() {
            return teachMobile;
        }

        public void setTeachMobile(String teachMobile) {
            this.teachMobile = teachMobile;
        }

        public int getTeachType() {
            return teachType;
        }

        public void setTeachType(int teachType) {
            this.teachType = teachType;
        }

        public String getTeacHeadKey() {
            return teacHeadKey;
        }

        public void setTeacHeadKey(String teacHeadKey) {
            this.teacHeadKey = teacHeadKey;
        }

        public String getNameInitial() {
            return nameInitial;
        }

        public void setNameInitial(String nameInitial) {
            this.nameInitial = nameInitial;
        }
    }
}
