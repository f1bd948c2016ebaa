// Bean of the app (written from its callers and the server's JSON names).
package com.zalsalix.civaonlineteacher.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A type string plus a list of TaskListBean entries. The list is stored by reference and is null
 * until set.
 */
public class TaskBean implements Serializable {
    private String type;
    private List<TaskListBean> taskList;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<TaskListBean> getTaskList() {
        return taskList;
    }

    public void setTaskList(List<TaskListBean> taskList) {
        this.taskList = taskList;
    }

    public static class TaskListBean implements Serializable {
        private String taskId;
        private String taskName;
        private String targetType;
        /**
         * weekIndex is a String here but an int in TeachingLibrary and
         * MyBeiKeHistoryBean.MatWeekListBean. Comparing "3" with 3 therefore needs an explicit
         * conversion, and parsing fails on null or non-numeric text.
         */
        private String weekIndex;
        /**
         * Defaults to 0, and nothing here ties it to the other fields.
         */
        private int number;
        /**
         * Defaults to false. Its accessors isSelect and setSelect make the JavaBeans property name
         * "select".
         */
        private boolean isSelect;

        public String getTaskId() {
            return taskId;
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
        }

        public String getTaskName() {
            return taskName;
        }

        public void setTaskName(String taskName) {
            this.taskName = taskName;
        }

        public String getTargetType() {
            return targetType;
        }

        public void setTargetType(String targetType) {
            this.targetType = targetType;
        }

        public String getWeekIndex() {
            return weekIndex;
        }

        public void setWeekIndex(String weekIndex) {
            this.weekIndex = weekIndex;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean isSelect) {
            this.isSelect = isSelect;
        }
    }
}
