// Bean of the app (written from its callers): an EventBus message, a code plus a bundle and an optional text.
package com.zalsalix.civaonlineteacher.bean;

import android.os.Bundle;

public class MessageEvent {
    public int what;
    public Bundle bundle;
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
