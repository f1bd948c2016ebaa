// Bean of the app (written from its callers and the server's JSON names).
package com.zalsalix.civaonlineteacher.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Holds three independent lists: members by initial, groups, and teachers. Each is null until set,
 * and nothing here links a member in memberList to a group in groupList.
 */
public class ClassMembersAndGroupBean implements Serializable {
    private List<MemberListBean> memberList;
    private List<GroupListBean> groupList;
    /**
     * The element type TeacherBean sits outside this class; teachList is the name used by the
     * field and by both accessors.
     */
    private List<TeacherBean> teachList;

    public List<MemberListBean> getMemberList() {
        return memberList;
    }

    public void setMemberList(List<MemberListBean> memberList) {
        this.memberList = memberList;
    }

    public List<GroupListBean> getGroupList() {
        return groupList;
    }

    public void setGroupList(List<GroupListBean> groupList) {
        this.groupList = groupList;
    }

    public List<TeacherBean> getTeachList() {
        return teachList;
    }

    public void setTeachList(List<TeacherBean> teachList) {
        this.teachList = teachList;
    }

    /**
     * Same shape as ChooseStudent, an initial plus its members, but a separate type, so a list of
     * one cannot be passed where the other is expected.
     */
    public static class MemberListBean implements Serializable {
        private String nameInitial;
        private List<ItemsBean> items;

        public String getNameInitial() {
            return nameInitial;
        }

        public void setNameInitial(String nameInitial) {
            this.nameInitial = nameInitial;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        public static class ItemsBean implements Serializable {
            private String id;
            private String name;
            /**
             * Each member carries its own nameInitial besides the group's; the two are set
             * separately, and nothing here checks that they agree.
             */
            private String nameInitial;
            private String headKey;
            private String userMobile;
            /**
             * userType and score are ints, so both read 0 until set, and 0 cannot be told apart
             * from an unset value.
             */
            private int userType;
            private int score;
            /**
             * integralCategoryBean and mediaListBean share the element type IntegralCategoryBean
             * but are separate lists; changing one leaves the other unchanged.
             */
            private List<IntegralCategoryBean> integralCategoryBean;
            private List<IntegralCategoryBean> mediaListBean;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getNameInitial() {
                return nameInitial;
            }

            public void setNameInitial(String nameInitial) {
                this.nameInitial = nameInitial;
            }

            public String getHeadKey() {
                return headKey;
            }

            public void setHeadKey(String headKey) {
                this.headKey = headKey;
            }

            public String getUserMobile() {
                return userMobile;
            }

            public void setUserMobile(String userMobile) {
                this.userMobile = userMobile;
            }

            public int getUserType() {
                return userType;
            }

            public void setUserType(int userType) {
                this.userType = userType;
            }

            public int getScore() {
                return score;
            }

            public void setScore(int score) {
                this.score = score;
            }

            public List<IntegralCategoryBean> getIntegralCategoryBean() {
                return integralCategoryBean;
            }

            public void setIntegralCategoryBean(List<IntegralCategoryBean> integralCategoryBean) {
                this.integralCategoryBean = integralCategoryBean;
            }

            public List<IntegralCategoryBean> getMediaListBean() {
                return mediaListBean;
            }

            public void setMediaListBean(List<IntegralCategoryBean> mediaListBean) {
                this.mediaListBean = mediaListBean;
            }
        }
    }

    /**
     * Holds a group's id and name strings, a leader bean, one more string, two ints, a selection
     * flag and a list of categories, all set through plain accessors.
     */
    public static class GroupListBean implements Serializable {
        private String groupId;
        private String groupName;
        private GroupLeaderBean groupLeader;
        /**
         * Kept as one string, not a list, so any splitting is left to its reader.
         */
        private String groupStuString;
        /**
         * count is stored on its own; nothing here derives it from groupStuString or from any
         * list, so it can differ from them.
         */
        private int count;
        /**
         * A group score separate from the members' scores; nothing here sums member scores into
         * it.
         */
        private int score;
        /**
         * Defaults to false; the accessors follow the JavaBean boolean pattern isSelect() and
         * setSelect(boolean), so the getter carries the field's name.
         */
        private boolean isSelect;
        private List<IntegralCategoryBean> integralCategoryBean;

        public String getGroupId() {
            return groupId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        /**
         * Null until set, so reading getGroupLeader().getStuName() needs a check on the leader
         * first.
         */
        public GroupLeaderBean getGroupLeader() {
            return groupLeader;
        }

        public void setGroupLeader(GroupLeaderBean groupLeader) {
            this.groupLeader = groupLeader;
        }

        public String getGroupStuString() {
            return groupStuString;
        }

        public void setGroupStuString(String groupStuString) {
            this.groupStuString = groupStuString;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean isSelect) {
            this.isSelect = isSelect;
        }

        public List<IntegralCategoryBean> getIntegralCategoryBean() {
            return integralCategoryBean;
        }

        public void setIntegralCategoryBean(List<IntegralCategoryBean> integralCategoryBean) {
            this.integralCategoryBean = integralCategoryBean;
        }

        /**
         * The leader as stuId, stuName and url strings, with no link to an entry of memberList.
         */
        public static class GroupLeaderBean implements Serializable {
            private String stuId;
            private String stuName;
            private String url;

            public String getStuId() {
                return stuId;
            }

            public void setStuId(String stuId) {
                this.stuId = stuId;
            }

            public String getStuName() {
                return stuName;
            }

            public void setStuName(String stuName) {
                this.stuName = stuName;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
