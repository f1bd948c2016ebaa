/*
 * Shared base for screens. onCreate takes the App singleton and its two Api objects, registers the
 * activity with App, picks a layout, binds views, styles the status bar and creates the loading
 * dialog, then calls the subclass's initView and loadData in that order. A subclass either
 * supplies its own layout through getLayoutId, or returns -1 there and supplies a child layout
 * that is placed inside a base frame with title, empty and error views; showEmpty, showError and
 * showDataLayout switch between those views only in the second case. A screenshot listener is
 * created in onCreate, started in onResume, stopped in onPause, and reports captures through
 * onShot. onDestroy unregisters the activity from App and disposes the one held subscription.
 */
package com.zalsalix.civaonlineteacher.base

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout

import butterknife.ButterKnife

import com.zalsalix.cclib.utils.ToastUtils
import com.zalsalix.cclib.widget.CommonEmptyView
import com.zalsalix.cclib.widget.CommonErrorView
import com.zalsalix.cclib.widget.loadmoreview.CustomLoadMoreView
import com.zalsalix.civaonlineteacher.App
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.net.Api
import com.zalsalix.civaonlineteacher.utils.ScreenShotListenManager
import com.zalsalix.civaonlineteacher.utils.statusbar.BaseStatusBarColorUtils
import com.zalsalix.civaonlineteacher.views.login.LoginActivity
import com.zalsalix.civaonlineteacher.widget.CommonTileView
import com.zalsalix.civaonlineteacher.widget.LoadingDialog
import com.zalsalix.civaonlineteacher.widget.ScreenshotsDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.umeng.analytics.MobclickAgent

import io.reactivex.disposables.Disposable

abstract class BaseActivity : AppCompatActivity(), ScreenShotListenManager.OnScreenShotListener {
    lateinit var mApp: App
    lateinit var api: Api
    lateinit var newApi: Api
    /**
     * Holds the bundle given to onCreate so subclasses can read it later; it is null on a fresh
     * start and non-null when the activity is being recreated.
     */
    var savedInstanceState: Bundle? = null
    protected val saveInstanceState: Bundle?
        get() = savedInstanceState
    /**
     * Set in onCreate; the non-null assertions in onCreate, onResume and onPause depend on
     * onCreate running first.
     */
    private var mScreenShotListenManager: ScreenShotListenManager? = null

    //错误布局
    open var baseErrorLayout: CommonErrorView? = null
    //空布局
    open var baseEmptyLayout: CommonEmptyView? = null
    //内容
    open var layoutBaseContainer: FrameLayout? = null
    //标题
    open var mTitleView: CommonTileView? = null

    /**
     * onDestroy disposes whatever Disposable is stored here at that moment; a subscription that
     * was stored and later overwritten is not reached by that call.
     */
    open var mDisposable: Disposable? = null

    protected abstract fun loadData()

    protected abstract fun initView()

    /**
     * Return -1 to use the base frame described by getChildContentLayoutId; any other value goes
     * straight to setContentView.
     */
    abstract fun getLayoutId(): Int

    /**
     * The default 0, or -1, means there is no child layout; if getLayoutId also returns -1,
     * neither branch in onCreate sets any content.
     */
    open fun getChildContentLayoutId(): Int = 0

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mScreenShotListenManager = ScreenShotListenManager.newInstance(applicationContext)
        mApp = App.getInstance()
        api = mApp.api
        newApi = mApp.newApi
        this.savedInstanceState = savedInstanceState
        // Paired with removeActivity in onDestroy, so App only holds activities that have not been
        // destroyed.
        mApp.addActivity(this)
        if (getLayoutId() != -1) {
            setContentView(getLayoutId())
        } else if (getChildContentLayoutId() != 0 && getChildContentLayoutId() != -1) {
            setContentView(R.layout.activty_base)
            mTitleView = findViewById(R.id.baseTitle)
            baseEmptyLayout = findViewById(R.id.base_empty_layout)
            baseErrorLayout = findViewById(R.id.base_error_layout)
            layoutBaseContainer = findViewById(R.id.layout_base_container)
            // The container is cleared before the child layout is added. Because the child is
            // inflated with a null parent, the layout_ attributes on its root are not resolved
            // against the container.
            layoutBaseContainer?.removeAllViews()
            layoutBaseContainer?.addView(layoutInflater.inflate(getChildContentLayoutId(), null))
        }
        // Binding runs after setContentView so that views annotated in either layout path can be
        // found; initView relies on this.
        ButterKnife.bind(this)
        setWhiteStatusBar(true)
        changeStatusColor()
        // With the window background removed, nothing is drawn behind the content, so each layout
        // must supply its own background.
        window.setBackgroundDrawable(null)
        // Created before initView and loadData so that both can call showLoading.
        loadingDialog = LoadingDialog.newInstance()
        initView()
        loadData()

        mScreenShotListenManager!!.setListener(this)
    }

    /**
     * Every screen except LoginActivity, and any subclass of it, shows the capture in a dialog.
     */
    override fun onShot(imagePath: String) {
        if(this !is LoginActivity){
            ScreenshotsDialog(this, imagePath).show()
        }
    }

    private var loadingDialog: LoadingDialog? = null
    /**
     * Returns without effect while the activity is finishing. The isAdded check means two
     * overlapping requests that both call showLoading produce only one dialog. Exceptions thrown
     * by show, for example after state has been saved, are printed and swallowed.
     */
    fun showLoading() {
        if (this.isFinishing) {
            return
        }
        try {
            if (loadingDialog != null) {
                if (!loadingDialog!!.isAdded) {
                    loadingDialog!!.show(supportFragmentManager, "loadingDialog")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A single call closes the dialog no matter how many times showLoading ran.
     * dismissAllowingStateLoss lets it close even after the activity state has been saved.
     */
    fun dismissLoading() {
        try {
            if (loadingDialog != null&&loadingDialog!!.isAdded) {
                loadingDialog!!.dismissAllowingStateLoss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Passing true asks for dark status bar icons, which stay readable on the white bar set by
     * changeStatusColor.
     */
    fun setWhiteStatusBar(isWhite: Boolean) {
        BaseStatusBarColorUtils.setStatusBarDarkIcon(this.window, isWhite)
    }

    /**
     * 设置状态栏的颜色，未指定时为白色
     *
     * @param color 颜色资源id
     */
    fun changeStatusColor(color: Int? = null) {
        // Below API 21 this does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (color == null) {
                window.statusBarColor = ContextCompat.getColor(this, R.color.white)
            } else {
                // color is looked up as a resource id, so a raw ARGB value such as Color.RED
                // passed here would be treated as an id.
                window.statusBarColor = ContextCompat.getColor(this, color)
            }
        }
    }

    /**
     * 全屏显示，沉浸式
     *
     * @param activity
     */
    fun fullScreen(activity: Activity) {
        // Below API 19 nothing changes. API 19–20 get a translucent status bar, and 21+ lay
        // content under a transparent bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) { //19
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { //21
                val window = activity.window
                val decorView = window.decorView
                //两个 flag 要结合使用，表示让应用的主体内容占用系统状态栏的空间
                val option = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
                decorView.systemUiVisibility = option
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                //设置状态栏颜色为透明
                window.statusBarColor = Color.TRANSPARENT
            } else { //19
                val window = activity.window
                val localLayoutParams = window.attributes
                // OR-ing keeps every flag already set on the window.
                localLayoutParams.flags = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or localLayoutParams.flags
                window.attributes = localLayoutParams
            }
        }
    }

    fun showMsg(msg: String) {
        ToastUtils.showShort(this, msg)
    }

    /**
     * Only the child-layout path fills in these views, so for other layouts the method returns
     * early. Together with showError and showDataLayout, it leaves exactly one of content, error
     * or empty visible.
     */
    open fun showEmpty() {
        if (this.isFinishing) {
            return
        }
        if (getChildContentLayoutId() == 0 || getChildContentLayoutId() == -1) {
            return
        }
        if (layoutBaseContainer != null) {
            layoutBaseContainer!!.visibility = View.GONE
        }
        if (baseErrorLayout != null) {
            baseErrorLayout!!.visibility = View.GONE
        }
        if (baseEmptyLayout != null) {
            baseEmptyLayout!!.visibility = View.VISIBLE
        }
    }

    open fun showError() {
        if (this.isFinishing) {
            return
        }
        if (getChildContentLayoutId() == 0 || getChildContentLayoutId() == -1) {
            return
        }
        if (layoutBaseContainer != null) {
            layoutBaseContainer!!.visibility = View.GONE
        }
        if (baseErrorLayout != null) {
            baseErrorLayout!!.visibility = View.VISIBLE
        }
        if (baseEmptyLayout != null) {
            baseEmptyLayout!!.visibility = View.GONE
        }
    }

    open fun showDataLayout() {
        if (this.isFinishing) {
            return
        }
        if (getChildContentLayoutId() == 0 || getChildContentLayoutId() == -1) {
            return
        }
        if (layoutBaseContainer != null) {
            layoutBaseContainer!!.visibility = View.VISIBLE
        }
        if (baseErrorLayout != null) {
            baseErrorLayout!!.visibility = View.GONE
        }
        if (baseEmptyLayout != null) {
            baseEmptyLayout!!.visibility = View.GONE
        }
    }

    /**
     * Sets up the given list with the accent-coloured refresh spinner and a vertical linear
     * layout.
     */
    open fun initRefresh(swipeLayout: SwipeRefreshLayout, rlList: RecyclerView, refreshListener: SwipeRefreshLayout.OnRefreshListener) {
        swipeLayout.setOnRefreshListener(refreshListener)
        swipeLayout.setColorSchemeColors(ContextCompat.getColor(baseContext!!, R.color.colorAccent))
        rlList.layoutManager = LinearLayoutManager(baseContext)
    }

    /**
     * A null adapter turns every call into a no-op; load-more is attached to the given
     * RecyclerView.
     */
    open fun initAdapter(adapter: BaseQuickAdapter<*, *>?, rlList: RecyclerView, moreListener: BaseQuickAdapter.RequestLoadMoreListener, onItemClick: BaseQuickAdapter.OnItemClickListener) {
        adapter?.setEnableLoadMore(true) //显示更多加载布局
        adapter?.openLoadAnimation(BaseQuickAdapter.SLIDEIN_BOTTOM) //开启动画
        adapter?.setOnLoadMoreListener(moreListener, rlList) //加载更多
        adapter?.setLoadMoreView(CustomLoadMoreView()) //加载更多动画
        adapter?.setOnItemClickListener(onItemClick) //item点击事件
    }

    /**
     * Listening starts on each resume and stops on each pause, so captures are only reported while
     * the screen is in the foreground.
     */
    override fun onResume() {
        super.onResume()
        //友盟统计
        MobclickAgent.onResume(this)
        //在此处开启监听
        mScreenShotListenManager!!.startListen()
    }

    override fun onPause() {
        super.onPause()
        //友盟统计
        MobclickAgent.onPause(this)
        //停止监听
        mScreenShotListenManager!!.stopListen()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        mApp.removeActivity(this)
        // Disposes only if the subscription has not already been disposed.
        mDisposable?.run {
            if (!isDisposed) {
                dispose()
            }
        }
    }
}
