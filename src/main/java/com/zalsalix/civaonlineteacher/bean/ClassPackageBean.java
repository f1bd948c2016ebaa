// Bean of the app (written from its callers and the server's JSON names).
package com.zalsalix.civaonlineteacher.bean;

import java.io.Serializable;

/**
 * Flat record of one class package with no nested types. No serialVersionUID is declared, so the
 * JVM derives one from the class shape; adding, removing or retyping a field makes earlier
 * serialized copies unreadable.
 */
public class ClassPackageBean implements Serializable {
    private String classPackageId;
    private String classTaskId;
    private String classId;
    private String className;
    private String bookId;
    private String title;
    private String createDate;
    private String endTime;
    /**
     * The only boxed number in the class, so it stays null when unset. Unboxing that null, as in
     * int t = bean.getPackageType(), throws NullPointerException.
     */
    private Integer packageType;
    /**
     * Unlike packageType, this int defaults to 0, so an unset value cannot be told apart from an
     * explicit 0. The accessors carry the same currentPostion name as the field.
     */
    private int currentPostion;
    /**
     * preNum and aftNum are kept as Strings, so any arithmetic on them needs parsing first.
     * Integer.parseInt throws NumberFormatException on null or non-numeric text.
     */
    private String preNum;
    private String aftNum;
    /**
     * haveFinishedCount and sumCount are independent ints that both default to 0. Nothing here
     * keeps haveFinishedCount at or below sumCount.
     */
    private int haveFinishedCount;
    private int sumCount;

    public String getClassPackageId() {
        return classPackageId;
    }

    public void setClassPackageId(String classPackageId) {
        this.classPackageId = classPackageId;
    }

    public String getClassTaskId() {
        return classTaskId;
    }

    public void setClassTaskId(String classTaskId) {
        this.classTaskId = classTaskId;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public Integer getPackageType() {
        return packageType;
    }

    public void setPackageType(Integer packageType) {
        this.packageType = packageType;
    }

    public int getCurrentPostion() {
        return currentPostion;
    }

    public void setCurrentPostion(int currentPostion) {
        this.currentPostion = currentPostion;
    }

    public String getPreNum() {
        return preNum;
    }

    public void setPreNum(String preNum) {
        this.preNum = preNum;
    }

    public String getAftNum() {
        return aftNum;
    }

    public void setAftNum(String aftNum) {
        this.aftNum = aftNum;
    }

    public int getHaveFinishedCount() {
        return haveFinishedCount;
    }

    public void setHaveFinishedCount(int haveFinishedCount) {
        this.haveFinishedCount = haveFinishedCount;
    }

    public int getSumCount() {
        return sumCount;
    }

    public void setSumCount(int sumCount) {
        this.sumCount = sumCount;
    }
}
