// Bean of the app (written from its callers and the server's JSON names).
package com.zalsalix.civaonlineteacher.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Carries two lists of the same GroupStuListBean type. Nothing here keeps listNowGroupStuList and
 * notInGroupStuList disjoint, so the same id could appear in both.
 */
public class EditGroupAlertBean implements Serializable {
    private List<GroupStuListBean> listNowGroupStuList;
    private List<GroupStuListBean> notInGroupStuList;

    /**
     * Returns the stored list itself, so adding to or removing from it changes this bean directly.
     */
    public List<GroupStuListBean> getListNowGroupStuList() {
        return listNowGroupStuList;
    }

    public void setListNowGroupStuList(List<GroupStuListBean> listNowGroupStuList) {
        this.listNowGroupStuList = listNowGroupStuList;
    }

    public List<GroupStuListBean> getNotInGroupStuList() {
        return notInGroupStuList;
    }

    public void setNotInGroupStuList(List<GroupStuListBean> notInGroupStuList) {
        this.notInGroupStuList = notInGroupStuList;
    }

    /**
     * One student entry. status is a String, not a number or boolean, and every field is null
     * until set. The class must stay Serializable for the outer bean to serialize with entries.
     */
    public static class GroupStuListBean implements Serializable {
        private String id;
        private String userName;
        private String headImg;
        private String status;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
