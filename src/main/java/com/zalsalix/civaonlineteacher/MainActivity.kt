/*
 * Hosts the main screen: five tab fragments share one container and are switched by hide/show in
 * selectFragment, with tab buttons and fragments kept in parallel arrays indexed by the INDEX_
 * values. initView runs start-up work (online-time tracking, video key fetch, version and
 * notification checks, push binding), creates a private LifecycleRegistry and only then builds the
 * fragments, because initFragment registers the Mine fragment as an observer of that registry. The
 * registry is driven to RESUMED when the activity resumes with the Mine tab current, and on each
 * Mine tab click, so that fragment can react to both. The current tab index is saved across
 * recreation, fragments are recovered by their class-name tags, and back presses ask for
 * confirmation through a snackbar.
 */
package com.zalsalix.civaonlineteacher

import android.annotation.SuppressLint
import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleObserver
import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.LifecycleRegistry
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.support.annotation.RequiresApi
import android.support.design.widget.Snackbar
import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.support.v7.app.AlertDialog
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.RadioButton
import android.widget.RadioGroup

import butterknife.BindView
import com.zalsalix.cclib.net.CommonsSubscriber
import com.zalsalix.cclib.request.RequestUtils
import com.zalsalix.cclib.utils.SharedPreferencesUtils
import com.zalsalix.cclog.page.AppFrontBackHelper
import com.zalsalix.cclog.page.TimeOnlineBean
import com.zalsalix.cclog.page.TimeOnlineModel
import com.zalsalix.civaonlineteacher.base.BaseActivity
import com.zalsalix.civaonlineteacher.bean.message.MsgData
import com.zalsalix.civaonlineteacher.bean.practice.CCKeyBean
import com.zalsalix.civaonlineteacher.doubleteacher.ui.doubleteacher.DoubleTeacherFragment
import com.zalsalix.civaonlineteacher.doubleteacher.ui.net.MsgResRepository
import com.zalsalix.civaonlineteacher.helper.MobClickUpDateHelper
import com.zalsalix.civaonlineteacher.net.RequestBody
import com.zalsalix.civaonlineteacher.pop.PrivacyPermissionPopUpWindow
import com.zalsalix.civaonlineteacher.utils.NotificationUtils
import com.zalsalix.civaonlineteacher.utils.SPUtils
import com.zalsalix.civaonlineteacher.utils.VersionUpdateUtils
import com.zalsalix.civaonlineteacher.views.clazz.ClassFragment
import com.zalsalix.civaonlineteacher.views.login.LoginActivity
import com.zalsalix.civaonlineteacher.views.mine.MineFragment
import com.zalsalix.civaonlineteacher.views.teachingresource.TeacherGrowthFragment
import com.zalsalix.civaonlineteacher.views.xunke.XunKeFragment
import com.tencent.android.tpush.XGPushManager

class MainActivity : BaseActivity(), LifecycleOwner {
    
    @BindView(R.id.content)
    lateinit var mContent: FrameLayout
    @BindView(R.id.tablayout)
    lateinit var mTablayout: TabLayout

    /**
     * Exit confirmation built in initView; onBackPressed dereferences it with !!, so it must exist
     * before the first back press.
     */
    private var mSnackbar: Snackbar? = null
    /**
     * Set only when the privacy popup is shown from onAttachedToWindow; while it is showing, back
     * presses are swallowed.
     */
    private var permissionPop: PrivacyPermissionPopUpWindow? = null

    //---------------底部导航栏的Fragment--------
    private var INDEX_MAIN: Int = 0
    private val INDEX_SOURCES = 1
    private val INDEX_DOUBLE_TEACHER = 2
    private val INDEX_XUNKE = 3
    private val INDEX_MINE = 4
    private val TAB_INDEX = "tab_index"
    private var mClassFragment: ClassFragment? = null

    /**
     * Index into mFragments and mTabs of the tab now shown; restored from TAB_INDEX in
     * initFragment after recreation.
     */
    private var mCurrentIndex = INDEX_MAIN; //当前tab下标
    /**
     * Five slots, one per INDEX_ value (0 to 4), filled in initFragment.
     */
    private val mFragments = arrayOfNulls<Fragment>(5)

    /**
     * Tab buttons in the same index order as mFragments, so selectFragment can toggle the matching
     * button's selected state.
     */
    private val mTabs = arrayOfNulls<RadioButton>(5)

    /**
     * Separate from the activity's own lifecycle; the Mine fragment observes it, and this class
     * moves it between CREATED, STARTED and RESUMED by hand.
     */
    private var mLifecycleRegistry: LifecycleRegistry? = null

    override fun onResume() {
        super.onResume()
        // Only the Mine tab gets a resume signal here, so returning to the app on another tab does
        // not drive that fragment's refresh.
        if (mCurrentIndex == INDEX_MINE) {
            mLifecycleRegistry!!.markState(Lifecycle.State.RESUMED)
        }
        getMsgData()
    }

    override fun onPause() {
        super.onPause()
        // Moving down from RESUMED to STARTED lets the next markState(RESUMED) dispatch a fresh
        // resume event to the Mine fragment.
        mLifecycleRegistry?.markState(Lifecycle.State.STARTED)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Read back in initFragment so the recreated activity reopens the same tab.
        outState.putInt(TAB_INDEX, mCurrentIndex)
    }

    /**
     * Refreshes the unread red dot on each resume. Example: preparingMessageCount 2 and
     * classTaskMessageCount 0 give 2, so the dot is visible; 0 and 0 hide it. A null result leaves
     * the dot as it was.
     */
    private fun getMsgData() {
        MsgResRepository.getInstance().getMsgData().subscribe(
                object : CommonsSubscriber<MsgData?>() {
                    override fun onSuccess(t: MsgData?) {
                        if (t != null) {
                            findViewById<View>(R.id.redView).visibility =
                                    if (t.preparingMessageCount + t.classTaskMessageCount == 0) View.INVISIBLE else View.VISIBLE
                        }
                    }
                })
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_main2
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    override fun initView() {
        // Start-up order matters: the registry must be created before initFragment, and the
        // snackbar before any back press can arrive.
        setMyDataOnline()
        questVideoKey()
        mLifecycleRegistry = LifecycleRegistry(this)
        mLifecycleRegistry!!.markState(Lifecycle.State.CREATED)
        VersionUpdateUtils.newInstance()
                .latestVersionIndex(this@MainActivity, supportFragmentManager, "")
        MobClickUpDateHelper.setMobUpDate(this@MainActivity, MobClickUpDateHelper.EXTRA_70100002)
        initFragment()
        initClick()
        // The action finishes the activity, so leaving takes a back press followed by a tap on the
        // action.
        mSnackbar = Snackbar.make(findViewById<RadioGroup>(R.id.rg_group), "确定要退出吗？", Snackbar.LENGTH_LONG)
        mSnackbar!!.setAction("确定") {
            Log.e("APP", "exit_back: ", null)
            finish()
        }
        checkNotification()
        // Push binding failures are caught so the rest of start-up has already run and the screen
        // still works without push.
        try {
            initPush()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private fun checkNotification() {
        if (!NotificationUtils.isNotificationEnabled(this@MainActivity)) {
            AlertDialog.Builder(this@MainActivity)
                    .setPositiveButton("好的") { di, _ ->
                        di.dismiss()
                        NotificationUtils.jumptoSetting(this@MainActivity)
                    }.setNegativeButton("拒绝") { di, i ->
                        di.dismiss()
                    }.setCancelable(false)
                    .setMessage("为了更好的使用体验，请打开允许通知权限")
                    .show()
        }
    }

    /**
     * Binds the push account to the user id stored under "ccuserid" in the application's shared
     * preferences.
     */
    private fun initPush() {
        val application = App.getInstance().application
        val spUtils = SharedPreferencesUtils.init(application)
        val ccuserid = spUtils.getString("ccuserid")
        XGPushManager.bindAccount(this, ccuserid)
    }


    private fun initClick() {
        findViewById<View>(R.id.rd_work).setOnClickListener {
            //主页
            MobClickUpDateHelper.setMobUpDate(this@MainActivity, MobClickUpDateHelper.EXTRA_70100002)
            selectFragment(INDEX_MAIN)
        }
        findViewById<View>(R.id.rd_source).setOnClickListener {
            //资源
            MobClickUpDateHelper.setMobUpDate(this@MainActivity, MobClickUpDateHelper.EXTRA_70100012)
            selectFragment(INDEX_SOURCES)
        }
        // The middle image opens the same tab as rd_mid and checks that radio button by hand,
        // since a click on the image does not change the group's checked state.
        findViewById<View>(R.id.img_mid).setOnClickListener {
            //双师
            MobClickUpDateHelper.setMobUpDate(this@MainActivity, MobClickUpDateHelper.EXTRA_70100013)
            selectFragment(INDEX_DOUBLE_TEACHER)
            findViewById<RadioGroup>(R.id.rg_group).check(R.id.rd_mid)
        }
        findViewById<View>(R.id.rd_mid).setOnClickListener {
            //双师
            MobClickUpDateHelper.setMobUpDate(this@MainActivity, MobClickUpDateHelper.EXTRA_70100013)
            selectFragment(INDEX_DOUBLE_TEACHER)
        }
        findViewById<View>(R.id.rd_xunke).setOnClickListener {
            //训课
            MobClickUpDateHelper.setMobUpDate(this@MainActivity, MobClickUpDateHelper.EXTRA_70100021)
            selectFragment(INDEX_XUNKE)
        }
        findViewById<View>(R.id.rd_mine).setOnClickListener {
            //我的
            MobClickUpDateHelper.setMobUpDate(this@MainActivity, MobClickUpDateHelper.EXTRA_70100023)
            selectFragment(INDEX_MINE)
            // Stepping through STARTED then RESUMED delivers a resume event to the Mine fragment
            // on each click, including repeat clicks while it is already shown.
            mLifecycleRegistry!!.markState(Lifecycle.State.STARTED)
            mLifecycleRegistry!!.markState(Lifecycle.State.RESUMED)
        }
    }

    @SuppressLint("CheckResult")
    private fun setMyDataOnline() {
        val timeOnlineBean = TimeOnlineBean()
        timeOnlineBean.userId = mApp.spUtils.getString("ccuserid") //用户加自己的userId
        timeOnlineBean.appId = RequestBody().appId.toString()
        timeOnlineBean.appVersion = "3.5.6"
        timeOnlineBean.terminalType = "1"
        var modelRelease: TimeOnlineModel = TimeOnlineModel.DEBUG
        val model = "3"
        modelRelease = if (model == "3") TimeOnlineModel.RELEASE else TimeOnlineModel.DEBUG
        AppFrontBackHelper.getInstance().setTimeOnlineData(timeOnlineBean, modelRelease, this@MainActivity)
    }

    /**
     * Fetches the video key and stores apiKey and userId under user-scoped keys, each only when
     * non-empty; errors and failures are ignored, so values saved earlier stay in place.
     */
    private fun questVideoKey() {
        mApp.api.getCCVideoKey(RequestBody())
                .compose(RequestUtils.handleResult()).subscribe(object : CommonsSubscriber<CCKeyBean>() {
                    override fun onSuccess(ccKeyBean: CCKeyBean?) {
                        if (ccKeyBean != null) {
                            try {
                                if (!TextUtils.isEmpty(ccKeyBean.apiKey)) {
                                    SPUtils.saveUserString("video_key", ccKeyBean.apiKey)
                                }
                                if (!TextUtils.isEmpty(ccKeyBean.userId)) {
                                    SPUtils.saveUserString("video_userId", ccKeyBean.userId)
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }

                    override fun onError(e: Throwable) {}
                    override fun onFail(errorCode: String, message: String) {}
                })
    }


    override fun onBackPressed() {
        if (permissionPop != null && permissionPop!!.isShowing) {
            return  //隐私弹窗
        }
        // Dismissing first and then showing again keeps the snackbar up for a fresh period on
        // repeated back presses.
        if (mSnackbar!!.isShown) {
            mSnackbar!!.dismiss()
        }
        mSnackbar!!.show()
    }

    private fun initFragment() {
        mTabs[INDEX_MAIN] = findViewById(R.id.rd_work)
        mTabs[INDEX_SOURCES] = findViewById(R.id.rd_source)
        mTabs[INDEX_DOUBLE_TEACHER] = findViewById(R.id.rd_mid)
        mTabs[INDEX_XUNKE] = findViewById(R.id.rd_xunke)
        mTabs[INDEX_MINE] = findViewById(R.id.rd_mine)

        //检查是否有缓存，有则直接取
        if (savedInstanceState == null) {
            mFragments[INDEX_MAIN] = ClassFragment.newInstance()
            mFragments[INDEX_SOURCES] = TeacherGrowthFragment.newInstance()
            mFragments[INDEX_DOUBLE_TEACHER] = DoubleTeacherFragment.newInstance()
            mFragments[INDEX_XUNKE] = XunKeFragment.newInstance()
            mFragments[INDEX_MINE] = MineFragment.newInstance()
        } else {
            val fragmentManager = supportFragmentManager
            mFragments[INDEX_MAIN] = fragmentManager.findFragmentByTag(ClassFragment::class.java.name) ?: ClassFragment.newInstance()
            mFragments[INDEX_SOURCES] = fragmentManager.findFragmentByTag(TeacherGrowthFragment::class.java.name) ?: TeacherGrowthFragment.newInstance()
            mFragments[INDEX_DOUBLE_TEACHER] = fragmentManager.findFragmentByTag(DoubleTeacherFragment::class.java.name) ?: DoubleTeacherFragment.newInstance()
            mFragments[INDEX_XUNKE] = fragmentManager.findFragmentByTag(XunKeFragment::class.java.name) ?: XunKeFragment.newInstance()
            mFragments[INDEX_MINE] = fragmentManager.findFragmentByTag(MineFragment::class.java.name) ?: MineFragment.newInstance()
            mCurrentIndex = if (savedInstanceState == null) INDEX_MAIN else savedInstanceState!!.getInt(TAB_INDEX, INDEX_MAIN)
        }
        // Kept so onActivityResult can forward results to it.
        mClassFragment = mFragments[INDEX_MAIN] as? ClassFragment
        // MineFragment refreshes the user's details on this registry's ON_RESUME.
        (mFragments[INDEX_MINE] as? LifecycleObserver)?.let { mLifecycleRegistry!!.addObserver(it) }
        // On first entry the current and selected indices are equal, so the same fragment is
        // added, then hidden and shown in one transaction, leaving it visible.
        selectFragment(mCurrentIndex)
    }

    /**
     * 选择fragment
     *
     * @param selectedIndex
     */
    private fun selectFragment(selectedIndex: Int) {
        // 更换状态栏的颜色
        if (selectedIndex == INDEX_MINE) {
            // Mine uses an orange status bar with light icons; every other tab uses white with
            // dark icons.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.statusBarColor = ContextCompat.getColor(this, R.color.c_FF9563)
                setWhiteStatusBar(false)
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.statusBarColor = ContextCompat.getColor(this, R.color.white)
                setWhiteStatusBar(true)
            }
        }
        val fragmentManager = supportFragmentManager
        // Adds the fragment under its class name as tag, the same tag initFragment searches after
        // recreation.
        if (!fragmentManager.fragments.contains(mFragments[selectedIndex])) {
            //添加之前检查如果存在该fragment则不add
            mFragments[selectedIndex]?.let {
                supportFragmentManager.beginTransaction().add(com.drarovik.push.R.id.content, it, it.javaClass.name)
                    .commitAllowingStateLoss()
            }
        }
        mFragments[selectedIndex]?.let {
            // Hides the fragment at the old mCurrentIndex, which is why mCurrentIndex is updated
            // only at the end. State loss is allowed so a switch after onSaveInstanceState does
            // not throw.
            supportFragmentManager.beginTransaction().hide(mFragments[mCurrentIndex]!!).show(it)
            .commitAllowingStateLoss()
        }
        mTabs[mCurrentIndex]?.run {
            isSelected = false
        }
        mTabs[selectedIndex]?.run {
            isSelected = true
        }
        mCurrentIndex = selectedIndex
    }

    protected override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // An incoming intent whose "flag" extra equals "exit" clears the task, opens LoginActivity
        // and closes this screen; a missing flag compares unequal and does nothing.
        if (null != intent && null != intent.extras) {
            val extra = intent.extras!!
            if ("exit".equals(extra.getString("flag"))) {
                //退出当前Activity
                val intent = Intent(this, LoginActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
                finish()
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The popup keeps appearing until the user taps its button, which stores agree_permission
        // as true so later launches skip it.
        if (!App.getInstance().spUtils.getBoolean("agree_permission", false)) {
            permissionPop = PrivacyPermissionPopUpWindow(this, "", false)
            permissionPop?.showAtCenter2(window.decorView)
            permissionPop?.setBtnClick {
                App.getInstance().spUtils.put("agree_permission", true)
                permissionPop?.dismiss()
            }
        }
    }

    override fun loadData() {}

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the Main tab's ClassFragment receives forwarded results, and only when data is
        // present; the superclass still gets every result afterwards.
        if (mCurrentIndex == INDEX_MAIN && data != null) {
            mClassFragment?.onActivityResult(requestCode, resultCode, data)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }
}
