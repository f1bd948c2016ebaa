// Bean of the app (written from its callers and the server's JSON names).
package com.zalsalix.civaonlineteacher.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Combines a header (type, two names, an update time and two int flags) with a task list and three
 * separate lists, all of element type ResourceBean.
 */
public class PrepareLessonBean implements Serializable {
    private String type;
    private String teachingName;
    private String teacherName;
    /**
     * Kept as a String with no parsing, so its format is whatever the setter received, and sorting
     * it compares text rather than time.
     */
    private String last_update_time;
    /**
     * statue and showHistory are ints that default to 0; the bean attaches no meaning to any
     * value.
     */
    private int statue;
    private int showHistory;
    /**
     * Null until setTaskList runs, so callers must check for null before iterating.
     */
    private List<TeachingTaskBean> taskList;
    /**
     * The three ResourceBean lists are independent references. Setting one leaves the others
     * unchanged, and each setter stores its list without copying it.
     */
    private List<ResourceBean> keqianList;
    private List<ResourceBean> kezhongList;
    private List<ResourceBean> kehouList;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTeachingName() {
        return teachingName;
    }

    public void setTeachingName(String teachingName) {
        this.teachingName = teachingName;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getLast_update_time() {
        return last_update_time;
    }

    public void setLast_update_time(String last_update_time) {
        this.last_update_time = last_update_time;
    }

    public int getStatue() {
        return statue;
    }

    public void setStatue(int statue) {
        this.statue = statue;
    }

    public int getShowHistory() {
        return showHistory;
    }

    public void setShowHistory(int showHistory) {
        this.showHistory = showHistory;
    }

    public List<TeachingTaskBean> getTaskList() {
        return taskList;
    }

    public void setTaskList(List<TeachingTaskBean> taskList) {
        this.taskList = taskList;
    }

    /**
     * Returns the stored list itself, or null. Any add or remove on the returned list changes the
     * content this bean holds.
     */
    public List<ResourceBean> getKeqianList() {
        return keqianList;
    }

    public void setKeqianList(List<ResourceBean> keqianList) {
        this.keqianList = keqianList;
    }

    public List<ResourceBean> getKezhongList() {
        return kezhongList;
    }

    public void setKezhongList(List<ResourceBean> kezhongList) {
        this.kezhongList = kezhongList;
    }

    public List<ResourceBean> getKehouList() {
        return kehouList;
    }

    public void setKehouList(List<ResourceBean> kehouList) {
        this.kehouList = kehouList;
    }
}
