/*
 * Application-wide hook built on Tinker's application-like wrapper: when the base context is
 * attached it installs MultiDex and Bugly's Tinker support, then onCreate stores this instance in
 * a static field and registers the wrapped Application with AppManager. Other code reaches it
 * through getInstances, which returns null until onCreate has run.
 */
package com.zalsalix.cclib;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.support.multidex.MultiDex;

import com.zalsalix.cclib.utils.AppManager;
import com.tencent.bugly.beta.Beta;
import com.tencent.tinker.entry.DefaultApplicationLike;

public abstract class AppLibApplication extends DefaultApplicationLike {
    private static AppLibApplication application;

    public AppLibApplication(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag, long applicationStartElapsedTime, long applicationStartMillisTime, Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        AppManager.getInstance().register(getApplication());
    }
    public static AppLibApplication getInstances(){
        return application;
    }




    @Override
    public void onBaseContextAttached(Context base) {
        super.onBaseContextAttached(base);
        MultiDex.install(base);
        Beta.installTinker(this);

    }

    /**
     * Called by CommonsSubscriber when a reply or error carries the HTTP_EXIT code.
     */
    public abstract void exitLogin();

}
