/*
 * Request body for submitting scores. When an instance is built, it reads its token and user id
 * from shared preferences and copies that user id into userId, id and teacherId. It also carries a
 * class id and lists of groups and students, which callers set.
 */
package com.zalsalix.civaonlineteacher.bean;

import com.zalsalix.cclib.utils.SharedPreferencesUtils;
import com.zalsalix.civaonlineteacher.App;

import java.util.List;

public class AddScoreBody {

    private int appId = 70;
    /**
     * Read again on each construction, through the App singleton's application.
     */
    private String token = SharedPreferencesUtils.init(App.getInstance().getApplication()).getString("token");
    private String uId = SharedPreferencesUtils.init(App.getInstance().getApplication()).getString("ccuserid");
    /**
     * Field initializers run in declaration order, so uId is already set when it is copied here.
     */
    private String userId = uId;
    public String commentTime;
    public String userconfirm;
    private String id = userId;
    private String teacherId = userId;
    private String classId;
    private String sysVersion = "33";

    private List<GroupsBean> groups;

    private List<StudentDianPBean> stus;

    public List<GroupsBean> getGroups() {
        return groups;
    }

    public void setGroups(List<GroupsBean> groups) {
        this.groups = groups;
    }


    public List<StudentDianPBean> getStus() {
        return stus;
    }

    public void setStus(List<StudentDianPBean> stus) {
        this.stus = stus;
    }


    public AddScoreBody() {
        teacherId = userId;
        id = userId;
    }


    public String getClassId() {
        return classId;
    }


    public void setClassId(String classId) {
        this.classId = classId;
    }


}
