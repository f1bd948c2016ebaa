/*
 * Serializable holder for one resource record. It has a url, target, task and user ids, module,
 * duration, scenes, result text, a sequence number and a list of StepList entries, and each entry
 * carries its own target, flags and ResourceListBean list. Only the url accessors replace null
 * with "". Every other getter returns the stored value, which may be null for strings and lists
 * and 0 for ints.
 */
package com.zalsalix.civaonlineteacher.bean;

import java.io.Serializable;
import java.util.List;

public class ResourceBean implements Serializable {

    /**
     * url stays non-null once set: setUrl(null) stores "", and getUrl turns a never-set null into
     * "".
     */
    private String url;
    private String targetId;
    private String offlineResource;
    private String taskId;
    private String module;
    private int duration;
    private String taskUserId;
    private String clueId;
    private int scenes;
    private String resultDescription;
    private int seqNo;
    /**
     * getStepList and setStepList pass the list reference itself, so edits through either one
     * change this bean's list.
     */
    private List<StepList> stepList;

    public String getUrl() {
        return url == null ? "" : url;
    }

    public void setUrl(String url) {
        this.url = url == null ? "" : url;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getOfflineResource() { return offlineResource; }

    public void setOfflineResource(String offlineResource) { this.offlineResource = offlineResource; }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getTaskUserId() {
        return taskUserId;
    }

    public void setTaskUserId(String taskUserId) {
        this.taskUserId = taskUserId;
    }

    public String getClueId() {
        return clueId;
    }

    public void setClueId(String clueId) {
        this.clueId = clueId;
    }

    public int getScenes() {
        return scenes;
    }

    public void setScenes(int scenes) {
        this.scenes = scenes;
    }

    public String getResultDescription() {
        return resultDescription;
    }

    public void setResultDescription(String resultDescription) {
        this.resultDescription = resultDescription;
    }

    public int getSeqNo() {
        return seqNo;
    }

    public void setSeqNo(int seqNo) {
        this.seqNo = seqNo;
    }

    public List<StepList> getStepList() {
        return stepList;
    }

    public void setStepList(List<StepList> stepList) {
        this.stepList = stepList;
    }

    /**
     * Static nested, so a StepList holds no reference to an enclosing ResourceBean and can be
     * built or serialized on its own. Java serialization of it still needs every element of
     * resourceList to be Serializable at run time.
     */
    public static class StepList implements Serializable {

        private String subscript;
        private String check_mode;
        private String talks;
        private String targetType;
        private String stepId;
        /**
         * status and seqNo are ints, so an unset value reads 0 rather than null.
         */
        private int status;
        /**
         * isHide is a String, not a boolean, so callers compare text. Its getter returns null when
         * unset.
         */
        private String isHide;
        private int seqNo;
        private String targetId;
        private List<ResourceListBean> resourceList;
        private String usePurpose;
        /**
         * Only stored and returned, starting at 0; nothing here keeps it in step with the entry's
         * index in stepList.
         */
        private int position;

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public List<ResourceListBean> getResourceList() {
            return resourceList;
        }

        public String getTargetId() {
            return targetId;
        }

        public void setTargetId(String targetId) {
            this.targetId = targetId;
        }

        public String getUsePurpose() {
            return usePurpose;
        }

        public void setUsePurpose(String usePurpose) {
            this.usePurpose = usePurpose;
        }

        public void setResourceList(List<ResourceListBean> resourceList) {
            this.resourceList = resourceList;

        }


        public String getIsHide() {
            return isHide;
        }

        public void setIsHide(String isHide) {
            this.isHide = isHide;
        }

        public String getStepId() {
            return stepId;
        }

        public void setStepId(String stepId) {
            this.stepId = stepId;
        }


        public String getTalks() {
            return talks;
        }

        public void setTalks(String talks) {
            this.talks = talks;
        }

        public String getTargetType() {
            return targetType;
        }

        public void setTargetType(String targetType) {
            this.targetType = targetType;
        }

        public String getSubscript() {
            return subscript;
        }

        public void setSubscript(String subscript) {
            this.subscript = subscript;
        }

        public String getCheck_mode() {
            return check_mode;
        }

        public void setCheck_mode(String check_mode) {
            this.check_mode = check_mode;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getSeqNo() {
            return seqNo;
        }

        public void setSeqNo(int seqNo) {
            this.seqNo = seqNo;
        }
    }
}
