// Bean of the app (written from its callers and the server's JSON names).
package com.zalsalix.civaonlineteacher.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Holds weekIndex and a list of items; items stays null until set, so readers must check it before
 * looping.
 */
public class AssignmentBean implements Serializable {
    private String weekIndex;
    private List<ItemsBean> items;

    public AssignmentBean() {
    }

    /**
     * Fills only weekIndex and leaves items null.
     */
    public AssignmentBean(String weekIndex) {
        this.weekIndex = weekIndex;
    }

    public String getWeekIndex() {
        return weekIndex;
    }

    public void setWeekIndex(String weekIndex) {
        this.weekIndex = weekIndex;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * Nested and static, so an item can be built without an outer bean; it is Serializable so that
     * an AssignmentBean holding items can still be serialized.
     */
    public static class ItemsBean implements Serializable {
        private String taskId;
        private String number;

        public String getTaskId() {
            return taskId;
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }
    }
}
