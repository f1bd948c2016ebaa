/*
 * Plain mutable holder for an offline homework request. It carries an end time, the teacher and
 * class ids, the written, preview and back work texts, and a remark. It also carries lists of
 * uploaded pictures and voices, and a video described by key, info, image and image info. Each
 * getter returns the stored reference and each setter replaces it with no checks, so any field
 * never set reads as null.
 */
package com.zalsalix.civaonlineteacher.views.clazz.jobmanage.optation.bean;

import java.util.List;

public class OfflineHomeWorkRequestBean {
    private String endTime;
    private String teacherId;
    private String classId;
    private String writtenWork;
    private String previewWork;
    private String backWork;
    private String remark;
    /**
     * Stored as given, so changes to the passed list later show through getPictures.
     */
    private List<UploadBean> pictures;
    private List<UploadBean> voices;
    /**
     * The video is held as four separate strings rather than as an UploadBean.
     */
    private String videoKey;
    private String videoInfo;
    private String videoImage;
    private String videoImgInfo;

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getWrittenWork() {
        return writtenWork;
    }

    public void setWrittenWork(String writtenWork) {
        this.writtenWork = writtenWork;
    }

    public String getPreviewWork() {
        return previewWork;
    }

    public void setPreviewWork(String previewWork) {
        this.previewWork = previewWork;
    }

    public String getBackWork() {
        return backWork;
    }

    public void setBackWork(String backWork) {
        this.backWork = backWork;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Returns null until setPictures has been called.
     */
    public List<UploadBean> getPictures() {
        return pictures;
    }

    public void setPictures(List<UploadBean> pictures) {
        this.pictures = pictures;
    }

    /**
     * Returns null until setVoices has been called.
     */
    public List<UploadBean> getVoices() {
        return voices;
    }

    public void setVoices(List<UploadBean> voices) {
        this.voices = voices;
    }

    public String getVideoKey() {
        return videoKey;
    }

    public void setVideoKey(String videoKey) {
        this.videoKey = videoKey;
    }

    public String getVideoInfo() {
        return videoInfo;
    }

    public void setVideoInfo(String videoInfo) {
        this.videoInfo = videoInfo;
    }

    public String getVideoImage() {
        return videoImage;
    }

    public void setVideoImage(String videoImage) {
        this.videoImage = videoImage;
    }

    public String getVideoImgInfo() {
        return videoImgInfo;
    }

    public void setVideoImgInfo(String videoImgInfo) {
        this.videoImgInfo = videoImgInfo;
    }
}
