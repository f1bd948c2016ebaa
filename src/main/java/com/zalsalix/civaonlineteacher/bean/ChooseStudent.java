// Bean of the app (written from its callers and the server's JSON names).
package com.zalsalix.civaonlineteacher.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One letter group of students: nameInitial is its header text in ChooseStudentAdapter and items
 * its student rows, which that adapter skips when null.
 */
public class ChooseStudent implements Serializable {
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
        /**
         * id is what ChooseStudentAdapter.getCheckedStudentIds collects and name what
         * getCheckedStudentNames collects, in the same order.
         */
        private String id;
        private String name;
        /**
         * headKey is not read by ChooseStudentAdapter.
         */
        private String headKey;
        /**
         * ChooseStudentAdapter treats exactly 1 as ticked; the default 0 and any other value, say
         * 2, count as not ticked.
         */
        private int check;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getHeadKey() {
            return headKey;
        }

        public void setHeadKey(String headKey) {
            this.headKey = headKey;
        }

        public int getCheck() {
            return check;
        }

        public void setCheck(int check) {
            this.check = check;
        }
    }
}
