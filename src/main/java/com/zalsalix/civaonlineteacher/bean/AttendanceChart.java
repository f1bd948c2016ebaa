// Bean of the app (written from its callers and the server's JSON names).
package com.zalsalix.civaonlineteacher.bean;

import java.io.Serializable;
import java.util.List;

/**
 * totalCount and items are set independently; nothing here makes totalCount equal to the size of
 * items, and totalCount stays 0 until set.
 */
public class AttendanceChart implements Serializable {
    private int totalCount;
    private List<ItemsBean> items;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * Serializable like the outer class, since Java serialization of an AttendanceChart also
     * writes each entry of items.
     */
    public static class ItemsBean implements Serializable {
        private String cl1;
        /**
         * id is a String, so ids compare as text: "7" and "07" are different values.
         */
        private String id;
        /**
         * A list of keys rather than one key; it is null until set, and a null list and an empty
         * list are distinct states here.
         */
        private List<String> cckey;
        /**
         * des and description are separate fields with their own accessors; setting one leaves the
         * other unchanged.
         */
        private String des;
        private String description;
        /**
         * className and userName are plain strings with no link to ClassListBean or any other
         * bean; nothing here checks a name against a class list.
         */
        private String className;
        private String userName;
        private String headKey;
        /**
         * createDate, screenShot and videoDuration are held as raw strings; nothing here parses or
         * checks their format, so any date or number handling belongs to the reader.
         */
        private String createDate;
        private String screenShot;
        private String videoDuration;
        /**
         * Null until set, like every list field of this entry, so a loop over it needs a null
         * check first.
         */
        private List<StusBean> stus;

        public String getCl1() {
            return cl1;
        }

        public void setCl1(String cl1) {
            this.cl1 = cl1;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public List<String> getCckey() {
            return cckey;
        }

        public void setCckey(List<String> cckey) {
            this.cckey = cckey;
        }

        public String getDes() {
            return des;
        }

        public void setDes(String des) {
            this.des = des;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getHeadKey() {
            return headKey;
        }

        public void setHeadKey(String headKey) {
            this.headKey = headKey;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getScreenShot() {
            return screenShot;
        }

        public void setScreenShot(String screenShot) {
            this.screenShot = screenShot;
        }

        public String getVideoDuration() {
            return videoDuration;
        }

        public void setVideoDuration(String videoDuration) {
            this.videoDuration = videoDuration;
        }

        public List<StusBean> getStus() {
            return stus;
        }

        public void setStus(List<StusBean> stus) {
            this.stus = stus;
        }
    }
}
