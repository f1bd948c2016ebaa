/*
 * Serializable holder for a step id, task id, target type, description, book type, list position
 * and one TaskResourceRecent. Its string getters and its TaskResourceRecent getter replace null
 * with a default, so those calls never return null.
 */
package com.zalsalix.civaonlineteacher.bean;

import java.io.Serializable;

public class ReceiveTaskListBean implements Serializable {
    /**
     * Public string key; nothing in this class reads it.
     */
    public static final String EXTRA_TASKLISTBEAN = "extra_taskBean";

    private String stepId;
    private String taskId;
    private String targetType;
    private String description;
    private int bookType;
    private int position;
    private TaskResourceRecent taskResourceRecent;

    public String getTaskId() {
        return taskId == null ? "" : taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId == null ? "" : taskId;
    }

    public String getTargetType() {
        // A targetType that was never assigned reads as "-1". After setTargetType(null) the field
        // holds "", so it reads "" and not "-1", and code checking for "-1" sees only the first
        // case.
        return targetType == null ? "-1" : targetType;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType == null ? "" : targetType;
    }

    public String getDescription() {
        return description == null ? "" : description;
    }

    public void setDescription(String description) {
        this.description = description == null ? "" : description;
    }

    public int getBookType() {
        return bookType;
    }

    public void setBookType(int bookType) {
        this.bookType = bookType;
    }

    public String getStepId() {
        return stepId == null ? "" : stepId;
    }

    public void setStepId(String stepId) {
        this.stepId = stepId == null ? "" : stepId;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public TaskResourceRecent getTaskResourceRecent() {
        // When unset, each call builds a new empty TaskResourceRecent and does not store it, so
        // changes to the returned object are lost unless setTaskResourceRecent is called.
        return taskResourceRecent == null ? new TaskResourceRecent() : taskResourceRecent;
    }

    public void setTaskResourceRecent(TaskResourceRecent taskResourceRecent) {
        this.taskResourceRecent = taskResourceRecent;
    }
}
