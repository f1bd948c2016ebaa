// Bean of the app (written from its callers and the server's JSON names).
package com.zalsalix.civaonlineteacher.bean;

import java.io.Serializable;

/**
 * Holds one entry's text fields plus a flag. No serialVersionUID is declared, so Java
 * serialization computes one from the class shape. Adding, removing or retyping a field therefore
 * makes instances serialized before the change fail to deserialize with InvalidClassException.
 */
public class MaterialDetail implements Serializable {
    private String week_id;
    private int week_index;
    private String week_name;
    private String seqNo;
    private String content;
    private String key_points;
    private String teaching_goal;
    private String teaching_difficult;
    /**
     * Defaults to false, so every new instance starts with the flag off until setExpand(true)
     * runs; no other member reads or changes it.
     */
    private boolean isExpand;

    public String getWeek_id() {
        return week_id;
    }

    public void setWeek_id(String week_id) {
        this.week_id = week_id;
    }

    /**
     * week_index is an int, so a value that was never set reads as 0 rather than null, while the
     * String fields around it read as null.
     */
    public int getWeek_index() {
        return week_index;
    }

    public void setWeek_index(int week_index) {
        this.week_index = week_index;
    }

    public String getWeek_name() {
        return week_name;
    }

    public void setWeek_name(String week_name) {
        this.week_name = week_name;
    }

    public String getSeqNo() {
        return seqNo;
    }

    public void setSeqNo(String seqNo) {
        this.seqNo = seqNo;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getKey_points() {
        return key_points;
    }

    public void setKey_points(String key_points) {
        this.key_points = key_points;
    }

    public String getTeaching_goal() {
        return teaching_goal;
    }

    public void setTeaching_goal(String teaching_goal) {
        this.teaching_goal = teaching_goal;
    }

    public String getTeaching_difficult() {
        return teaching_difficult;
    }

    public void setTeaching_difficult(String teaching_difficult) {
        this.teaching_difficult = teaching_difficult;
    }

    /**
     * Because the accessors are named isExpand and setExpand, JavaBeans introspection sees a
     * property called "expand", while the field itself stays isExpand.
     */
    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean isExpand) {
        this.isExpand = isExpand;
    }
}
