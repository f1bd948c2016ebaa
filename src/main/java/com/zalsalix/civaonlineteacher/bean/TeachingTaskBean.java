// Bean of the app (written from its callers and the server's JSON names).
package com.zalsalix.civaonlineteacher.bean;

import java.io.Serializable;

/**
 * Implements Serializable, so an instance can be carried in an Intent extra or a Bundle.
 */
public class TeachingTaskBean implements Serializable {
    /**
     * Null until set, and no setter checks the value it stores.
     */
    private String taskId;
    private String taskName;
    /**
     * Because this is an int, a missing value reads as 0 and cannot be told apart from a real 0;
     * position behaves the same way.
     */
    private int seqNo;
    private int position;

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

    public int getSeqNo() {
        return seqNo;
    }

    public void setSeqNo(int seqNo) {
        this.seqNo = seqNo;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
