// Bean of the app (written from its callers): an EventBus message, a code plus a bundle, an optional
// text and, for the practice applicants, the chosen teachers.
package com.zalsalix.civaonlineteacher.bean;

import android.os.Bundle;

import com.zalsalix.civaonlineteacher.bean.practice.TeacherBean;

import java.util.ArrayList;

public class MessageEvent {
    public int what;
    public Bundle bundle;
    public ArrayList<TeacherBean> teacherBeans;
    private String data;

    public MessageEvent(int what, Bundle bundle) {
        this.what = what;
        this.bundle = bundle;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
