/*
 * Application object that wires the app together: onCreate starts two local DRM servers, installs
 * a global RxJava error logger, runs the main-process SDK setup and registers DRM key storage.
 * Other code reaches it through getInstance and getContext, which depend on onCreate having
 * assigned the static mApp. Network interfaces come from RequestUtils, built once against base
 * URLs chosen by a stored environment flag. A list of open activities, filled through addActivity,
 * lets exit finish them, unbind push, clear user data and reopen the login screen.
 */
package com.zalsalix.civaonlineteacher;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.bokecc.sdk.mobile.drm.DRMServer;
import com.bokecc.sdk.mobile.drm.PrivateDRMServer;
import com.bokecc.sdk.mobile.util.PrivateDWSdkStorage;
import com.bokecc.sdk.mobile.util.PrivateDWStorageUtil;
import com.zalsalix.cclib.AppLibApplication;
import com.zalsalix.cclib.net.CommonsSubscriber;
import com.zalsalix.cclib.request.RequestUtils;
import com.zalsalix.cclib.utils.SharedPreferencesUtils;
import com.zalsalix.cclog.CcLog;
import com.zalsalix.cclog.datalog.SendModel;
import com.zalsalix.cclog.page.AppFrontBackHelper;
import com.zalsalix.civaonlineteacher.bean.ClassListBean;
import com.zalsalix.civaonlineteacher.net.Api;
import com.zalsalix.civaonlineteacher.net.RequestBody;
import com.zalsalix.civaonlineteacher.services.InitializeService;
import com.zalsalix.civaonlineteacher.services.MediaServiceUtils;
import com.zalsalix.civaonlineteacher.services.SingeMusicService;
import com.zalsalix.civaonlineteacher.utils.SPUtils;
import com.zalsalix.civaonlineteacher.utils.ThirdPartyUtils;
import com.zalsalix.civaonlineteacher.views.login.LoginActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;

import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.List;

public class App extends AppLibApplication {
    /**
     * Assigned in onCreate; until then getInstance returns null and getContext throws.
     */
    private static App mApp;
    private static Application mContext;
    private Api mApi;
    private Api mNewApi;
    /**
     * Each RequestUtils holder is only checked for null and built once, so the first base URL used
     * stays in effect for the life of the process.
     */
    private RequestUtils requestUtils,requestUtilsNew;
    private SharedPreferencesUtils sp;

    private static final String SPNAME = "drarovik_teacher";
    public List<ClassListBean> classList = new ArrayList<>();


    /**
     * Initial value only; getUrlModel reassigns it on every call.
     */
    private String urlModel = "https://legacy.example/";

    private String urlNewModel = "https://center.example/";

    /**
     * The value set here lasts only until the next getUrlModel call, which overwrites it from the
     * flag.
     */
    public void setUrlModel(String urlModel) {
        this.urlModel = urlModel;
    }

    public String getUrlModel() {
        // Maps the stored key_url_flag to a legacy base URL; 5 reads a user-set URL with a local
        // fallback, and unknown flags use the production URL. Flag 6 has no case here, so it gives
        // the production legacy URL while getUrlNewModel uses its user-set one.
        int urlFlag = SPUtils.getInt(getContext(), "key_url_flag");
        switch (urlFlag) {
            case 0:
                urlModel = "http://192.168.0.201:8094/"; //本地测试
                break;
            case 1:
                urlModel = "http://legacy-pre.example/";
                break;
            case 2:
                urlModel = "https://legacy.example/" ;
                break;
            case 3:
                urlModel = "http://203.0.113.8:8094/";
                break;
            case 4:
                urlModel = "http://192.168.0.200:8094/";
                break;
            case 5:
                urlModel = SPUtils.getString(getContext(), "key_url_old_self_set", "http://192.168.0.200:8094/");
                break;
            default:
                urlModel = "https://legacy.example/";
                break;
        }

        return urlModel;
    }

    public String getUrlNewModel() {

        // Same flag as getUrlModel but a different table: 6 selects the user-set URL here, while 5
        // falls to the default production URL.
        int urlFlag = SPUtils.getInt(getContext(), "key_url_flag");
        switch (urlFlag) {
            case 0:
                urlNewModel = "http://192.168.0.202:8097/"; //本地测试
                break;
            case 1:
                urlNewModel = "https://center-pre.example/";
                break;
            case 2:
                urlNewModel = "https://center.example/";
                break;
            case 3:
                urlNewModel = "https://center-test.example";
                break;
            case 4:
                urlNewModel = "http://192.168.0.200:8097/";
                break;
            case 6:
                urlNewModel = SPUtils.getString(getContext(), "key_url_self_set", "http://192.168.0.117:8097/");
                break;
            default:
                urlNewModel = "https://center.example/";
                break;
        }

        return  urlNewModel;

    }

    /**
     * Like setUrlModel, overwritten by the next getUrlNewModel call.
     */
    public void setUrlNewModel(String urlNewModel) {
        this.urlNewModel = urlNewModel;
    }

    private DRMServer drmServer;

    /**
     * Static, so one private server and its port are shared by every App instance and reused
     * across onCreate calls.
     */
    private static PrivateDRMServer privateDRMServer;
    private static int drmPrivateServerPort;

    private int drmServerPort;

    static {
        //设置默认的刷新头部
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        //设置默认的刷新脚步
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }

    public App(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag, long applicationStartElapsedTime, long applicationStartMillisTime, Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent);
    }

    @Override
    public void onCreate() {
        // Runs before super.onCreate and before mApp is set, so startDRMServer can only use
        // getApplication, not the static accessors.
        startDRMServer();
        super.onCreate();
        mApp = this;
        // mContext is the static Application used later by DRM storage, the private-server error
        // toast and push unbinding.
        mContext = getInstances().getApplication();
        sp = SharedPreferencesUtils.init(mApp.getApplication(), SPNAME);

        // May be null when the process lookup fails; that case is treated like the main process
        // below.
        String proc = getProcessName(mApp.getApplication()); //获取进程名
        //设置 RxJava 全局错误处理
        RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Logging instead of rethrowing means errors RxJava cannot deliver, such as ones
                // from already disposed streams, no longer crash the app.
                Log.d("rxjava", "onRxJavaErrorHandler ---->: " + throwable, throwable);
            }
        });
        // Third-party setup and the foreground listener run only in the process named after the
        // package, or when the name is unknown; other processes skip them.
        if (proc != null) {
            if ("com.zalsalix.civaonlineteacher".equals(proc)) {  //判断这个是否为主进程
                InitializeService.Companion.startInitMain(mApp.getApplication());  //第一次进来做函数执行的初始化
                ThirdPartyUtils.Companion.newInstance().registBugly(mApp.getApplication());
                //初始化友盟
                ThirdPartyUtils.Companion.newInstance().registUMeng(mApp.getApplication());
                /*监听前后台*/
                initTimeOnline();
            }
        } else {
            InitializeService.Companion.startInitMain(mApp.getApplication());  //第一次进来做函数执行的初始化
            ThirdPartyUtils.Companion.newInstance().registBugly(mApp.getApplication());
            //初始化友盟
            ThirdPartyUtils.Companion.newInstance().registUMeng(mApp.getApplication());
            /*监听前后台*/
            initTimeOnline();
        }
        // Runs in every process, unlike the block above; DRM storage is registered before the
        // private server is started.
        initServer();
    }

    private void initServer() {
        initDWStorage();
        startPrivateDRMServer();

    }

    private void initDWStorage() {
        //DRM SDK 存储初始化
        PrivateDWStorageUtil.setDWSdkStorage(new PrivateDWSdkStorage() {
            // Backs the DRM SDK's key-value storage with the mystorage preferences file; get
            // returns an empty string for a missing key, and put uses commit, a synchronous disk
            // write.
            private SharedPreferences sp = mContext.getSharedPreferences("mystorage", Context.MODE_PRIVATE);

            @Override
            public void put(String key, String value) {
                SharedPreferences.Editor editor = sp.edit();
                editor.putString(key, value);
                editor.commit();
            }

            @Override
            public String get(String key) {
                return sp.getString(key, "");
            }
        });
    }

    /**
     * 启动DRM离线播放服务器
     */
    private void startPrivateDRMServer() {
        // The server object is created once and kept; start is attempted on every call, with 20
        // request retries.
        if (privateDRMServer == null) {
            privateDRMServer = new PrivateDRMServer();
            privateDRMServer.setRequestRetryCount(20);
        }
        try {
            privateDRMServer.start();
            setPrivateDrmServerPort(privateDRMServer.getPort());
        } catch (Exception e) {
            // On failure only a toast is shown and the port keeps its old value, 0 if no start
            // ever succeeded.
            Toast.makeText(mContext
                    , "启动解密服务失败，请检查网络限制情况:" + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Returns 0 until startPrivateDRMServer has started the server once.
     */
    public static int getPrivateDrmServerPort() {
        return drmPrivateServerPort;
    }

    /**
     * Instance method that writes the static port field read by getPrivateDrmServerPort.
     */
    public void setPrivateDrmServerPort(int drmServerPort) {
        drmPrivateServerPort = drmServerPort;
    }

    public static PrivateDRMServer getPrivateDRMServer() {
        return privateDRMServer;
    }

    private void initTimeOnline() {
        AppFrontBackHelper.Companion.getInstance().register(mContext, new AppFrontBackHelper.OnAppStatusListener() {
            @Override
            public void onBack() {
                //退到后台
            }

            @Override
            public void onFront() {
                //回到前台
            }
        });
    }


    @Override
    public void exitLogin() {
        //退到登录界面
        Log.e("APP", "exit: ", null);
        // Overrides the superclass hook and simply delegates to exit.
        exit();
    }

    public void startDRMServer() {
        // Same pattern as startPrivateDRMServer with 10 retries; the port field changes only when
        // start succeeds.
        if (drmServer == null) {
            drmServer = new DRMServer();
            drmServer.setRequestRetryCount(10);
        }
        try {
            drmServer.start();
            setDrmServerPort(drmServer.getPort());
        } catch (Exception e) {
            // 此方法在 mApp 赋值之前调用，这里直接使用当前 Application
            Toast.makeText(getApplication()
                    , "启动解密服务失败，请检查网络限制情况", Toast.LENGTH_LONG).show();
        }
    }

    public SingeMusicService getSingMusicService() {
        return MediaServiceUtils.getInstance().getSingeMusicService();
    }

    public void unBindSingMusicService() {
        MediaServiceUtils.unBindService(mApp.getApplication());
    }

    public void bindSingMusicService() {
        MediaServiceUtils.binService(mApp.getApplication());
    }

    public void setDrmServerPort(int drmServerPort) {
        this.drmServerPort = drmServerPort;
    }

    public int getDrmServerPort() {
        return drmServerPort;
    }

    public DRMServer getDRMServer() {
        return drmServer;
    }

    public static App getInstance() {
        return mApp;
    }

    public static Context getContext() {
        return mApp.getApplication();
    }

    /**
     * Builds the holder once against the flag-selected legacy URL, but the Api comes from the
     * static RequestUtils.createApi, so a later flag change does not rebuild the holder; mApi is
     * replaced on every call.
     */
    public Api getApi() {
        Log.i("App","getApi: -----------------");
        if (requestUtilsNew == null) {
            requestUtilsNew = new RequestUtils.Builder()
                    .build(getUrlModel());
        }
        mApi = RequestUtils.createApi(Api.class);
        return mApi;
    }


    private RequestUtils separationRequestUtilsNew;

    public Api getNewApi() {
        // Same once-only build as getApi, using Builder1 and the URL from getUrlNewModel.
        if (separationRequestUtilsNew == null) {
            separationRequestUtilsNew = new RequestUtils.Builder1()
                    .build1(getUrlNewModel());
        }
        mNewApi = RequestUtils.createNewApi(Api.class);
        return mNewApi;
    }


    /**
     * 实例化SharedPreferences
     */
    public SharedPreferencesUtils getSpUtils() {
        return sp;
    }


    public <T> T createApi(Class clazz) {
        return createApi(clazz, "");
    }

    /**
     * url only matters on the first call that builds requestUtils; null or empty falls back to the
     * production legacy URL, and later urls are ignored.
     */
    public <T> T createApi(final Class clazz, final String url) {

        if (requestUtils == null) {

            String urlTemp = TextUtils.isEmpty(url) ? "https://legacy.example/" : url;

            requestUtils = new RequestUtils.Builder().build(urlTemp);
        }
        return RequestUtils.createApi(clazz);
    }


    private RequestUtils separationRequestUtils;

    public <T> T createNewApi(Class clazz) {
        return createNewApi(clazz, "");
    }

    public <T> T createNewApi(final Class clazz, final String url) {

        // Same rule as createApi, with the center URL as fallback.
        if (separationRequestUtils == null) {
            String urlTemp = TextUtils.isEmpty(url) ? "https://center.example/" : url;

            separationRequestUtils = new RequestUtils.Builder1()
                    .build1(urlTemp);
        }
        return RequestUtils.createNewApi(clazz);
    }

    @Override
    public void onBaseContextAttached(Context base) {
        super.onBaseContextAttached(base);
        // 配置 CClog 日志插桩
        CcLog.INSTANCE.init(BuildConfig.class, getApplication(), false, SendModel.Offline);
    }

    @Override
    public void onTerminate() {
        // Each server is stopped only if it was ever created.
        if (drmServer != null) {
            drmServer.stop();
        }
        if (privateDRMServer != null) {
            privateDRMServer.stop();
        }
        super.onTerminate();
    }

    /**
     * Matches this process's pid against the running processes; returns null when none matches or
     * the lookup throws, e.g. when the process list is null.
     */
    private String getProcessName(Context cxt) {
        try {
            int pid = android.os.Process.myPid();
            ActivityManager mActivityManager = (ActivityManager) cxt.getSystemService(Context.ACTIVITY_SERVICE);
            for (ActivityManager.RunningAppProcessInfo procInfo : mActivityManager.getRunningAppProcesses()) {
                if (procInfo.pid == pid && procInfo.processName != null) {
                    return procInfo.processName;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Null until the first non-login activity is added; clearActivity and both finishActivity
     * overloads assume it exists.
     */
    private List<Activity> activityList;

    /**
     * LoginActivity instances are never tracked, so exit and finishActivity(Class) leave them
     * open.
     */
    public void addActivity(Activity activity) {
        //登录页不加入集合
        if (!(activity instanceof LoginActivity)) {
            if (activityList == null) {
                activityList = new ArrayList<Activity>();
            }
            // No duplicate check: adding the same activity twice stores it twice, and
            // removeActivity removes one copy per call.
            activityList.add(activity);
        }

    }

    //集合大小
    public int getListSize() {
        if (activityList != null) {
            return activityList.size();
        }
        return 0;
    }

    public void removeActivity(Activity activity) {
        if (activityList != null && activityList.contains(activity)) {
            activityList.remove(activity);
        }
    }

    public void clearActivity() {
        activityList.clear();
    }

    /**
     * 退出登录并回到登录页
     */
    public void exit() {
        Log.d("exit","exit");
        // Captured now and passed by value, so the asynchronous push unbinding still sends it
        // after clearOtherInfo runs below.
        String ccuserid = SharedPreferencesUtils.init(getInstance().getApplication()).getString("ccuserid");
        unbindPush(ccuserid);
        if (activityList != null) {
            // Finishes every tracked activity not already finishing, then empties the list so it
            // holds no references to them.
            for (Activity activity : activityList) {
                if (!activity.isFinishing())
                    activity.finish();
            }
            clearActivity();
        }
        SPUtils.clearOtherInfo();
        Intent intent = new Intent(mApp.getApplication(), LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);  //从Application启动需要新任务
        mApp.getApplication().startActivity(intent);

    }


    /**
     * 解绑信鸽推送
     */
    private void unbindPush(String ccuserid) {
        // The token is read before the accounts are deleted and captured by the callback below.
        String xgToken = XGPushConfig.getToken(mContext);
        XGPushManager.delAllAccount(mContext, new XGIOperateCallback() {
            // The server is told about the unbinding only after the push SDK reports success;
            // failures at either step are just logged.
            @Override
            public void onSuccess(Object data, int flag) {
                // 注销成功
                Log.d("PushInfo", "delAllAccount:解绑账户成功");
                //接口  用户id和信鸽的xgToken 注销
                Api api = App.getInstance().createNewApi(Api.class);
                RequestBody requestbody = new RequestBody();
                requestbody.setPlatformType(1);
                requestbody.setXgToken(xgToken);
                requestbody.setUserId(ccuserid);
                api.unBindDevice(requestbody)
                        .compose(RequestUtils.handleResult())
                        .subscribe(new CommonsSubscriber<Object>() {

                            @Override
                            protected void onSuccess(Object o) {
                                Log.d("PushInfo", "推送中心：接口unBindDevice调用成功");
                            }

                            @Override
                            public void onFail(String code, String msg) {
                                super.onFail(code, msg);
                                Log.d("PushInfo", "推送中心：接口unBindDevice调用失败:" + msg);
                            }
                        });
            }

            @Override
            public void onFail(Object data, int errCode, String msg) {
                Log.d("PushInfo", "delAllAccount:解绑账户失败");
            }

        });
    }

    /**
     * 删除指定的activity
     */
    public void finishActivity(Activity activity) {

        // Removes from the tracking list first, then finishes; a null activity is ignored.
        if (activity != null) {
            activityList.remove(activity);
            activity.finish();

        }

    }

    /**
     * 删除指定的activity
     *
     * @param clazz Activity的class
     */
    public void finishActivity(Class<?> clazz) {
        // Matching uses equals on getClass, so subclasses of clazz are not finished. Example: with
        // list [X1, Y, X2] and clazz X, i=0 removes X1, steps back to -1, resumes at 0 on Y, then
        // removes X2 at 1, leaving [Y].
        for (int i = 0; i < activityList.size(); i++) {
            if (activityList.get(i).getClass().equals(clazz)) {
                finishActivity(activityList.get(i));
                // 元素已从集合中移除，下标回退一位
                i--;
            }
        }

    }




    /**
     * 请求焦点并显示软键盘
     */
    public void showSoft(final View et) {
        // Posting with zero delay still defers the work until the current message on this thread's
        // Looper has finished; new Handler() needs the calling thread to have a Looper.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) et.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputManager != null) {
                    et.requestFocus();
                    inputManager.showSoftInput(et, 0);

                }
            }
        }, 0);
    }

    /**
     * 隐藏软键盘
     */
    public void hideSoft(final View et) {
        // Deferred the same way as showSoft; the window token is read when the runnable runs, not
        // when it is posted.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputMethodManager = (InputMethodManager) et.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(et.getWindowToken(), 0);
                }

            }
        }, 0);
    }


    @Override
    public void onTrimMemory(int level) {
        // Only logs before passing the level on to the superclass.
        Log.e("APP", "onTrimMemory: ", null);
        super.onTrimMemory(level);
    }

}
