/*
 * Serializable timetable entry. It holds the week material fields shared with
 * PrepareLessonListBean, plus class, type, material, unit and display fields, a status int and a
 * nested WeekNum. objectFromData parses one entry from JSON. getWeekNum and getMaterialClassId
 * never return null, so callers can chain on them.
 */
package com.zalsalix.civaonlineteacher.bean;

import com.google.gson.Gson;

import java.io.Serializable;

public class TimeTable implements Serializable {
    private String teaMatWeekId;
    private String timeQuantum;
    private String className;
    private String bookId;
    private String bookName;
    private int weekIndex;
    private String isFinish;
    private String classId;
    private String type;
    private String materialId;
    private int where;
    private String materialClassId;
    private int colorTag;//字体颜色标示
    private String unitId;
    private WeekNum weekNum;

    /**
     * These accessors use statue, which is declared just below them; Java allows methods to refer
     * to a field declared later.
     */
    public int getStatue() {
        return statue;
    }

    public void setStatue(int statue) {
        this.statue = statue;
    }

    /**
     * Starts at 1, so new instances read 1 rather than 0. Gson results lacking the key also read
     * 1, because Gson uses the no-argument constructor.
     */
    private int statue=1;


    public WeekNum getWeekNum() {
        // When unset, each call returns a new empty WeekNum that is not stored, so changes to it
        // are lost until setWeekNum is called. setWeekNum(null) brings this fallback back.
        return weekNum == null ? new WeekNum() : weekNum;
    }

    public void setWeekNum(WeekNum weekNum) {
        this.weekNum = weekNum;
    }

    public String getMaterialClassId() {
        // Gson writes the field directly and bypasses the setter, so the field itself can still be
        // null. This getter still turns that null into "".
        return materialClassId == null?"":materialClassId;
    }

    public void setMaterialClassId(String materialClassId) {
        this.materialClassId = materialClassId == null?"":materialClassId;
    }

    public int getWhere() {
        return where;
    }

    public void setWhere(int where) {
        this.where = where;
    }

    public String getMaterialId() {
        return materialId;
    }

    public void setMaterialId(String materialId) {
        this.materialId = materialId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public int getColorTag() {
        return colorTag;
    }

    public void setColorTag(int colorTag) {
        this.colorTag = colorTag;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    /**
     * A new Gson is created on each call. Null or empty input returns null, and malformed JSON
     * throws JsonSyntaxException.
     */
    public static TimeTable objectFromData(String str) {

        return new Gson().fromJson(str, TimeTable.class);
    }

    public String getTeaMatWeekId() {
        return teaMatWeekId;
    }

    public void setTeaMatWeekId(String teaMatWeekId) {
        this.teaMatWeekId = teaMatWeekId;
    }

    public String getTimeQuantum() {
        return timeQuantum;
    }

    public void setTimeQuantum(String timeQuantum) {
        this.timeQuantum = timeQuantum;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public int getWeekIndex() {
        return weekIndex;
    }

    public void setWeekIndex(int weekIndex) {
        this.weekIndex = weekIndex;
    }

    public String getIsFinish() {
        return isFinish;
    }

    public void setIsFinish(String isFinish) {
        this.isFinish = isFinish;
    }
}
