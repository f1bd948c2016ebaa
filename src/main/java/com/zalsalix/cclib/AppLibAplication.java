/*
 * Keeps the running application in a static field, set in onCreate, for static access; subclasses
 * must implement exitLogin.
 */
package com.zalsalix.cclib;

import android.app.Application;

public abstract class AppLibAplication extends Application {

    private static AppLibAplication application;

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;

    }

    public static AppLibAplication getInstances() {
        return application;
    }


    public abstract void exitLogin();
}
