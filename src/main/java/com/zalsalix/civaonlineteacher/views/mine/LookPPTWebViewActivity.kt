/*
 * Opens a URL in a web page screen built on BaseWebViewActivity, with its own back button and
 * error view. start wraps the URL in a BaseWebViewBean and passes it as a Serializable extra.
 * initView reads the bean back into mwebViewReceiveEntity before calling super.initView. onCreate
 * hides the base title bar and adjusts status bar icons. showWebDataLayout and showWebError toggle
 * the content frame against the error view, whose button reruns initData.
 */
package com.zalsalix.civaonlineteacher.views.mine

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.support.annotation.RequiresApi
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.zalsalix.cclib.widget.CommonErrorView
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.base.BaseWebViewActivity
import com.zalsalix.civaonlineteacher.bean.BaseWebViewBean
import com.zalsalix.civaonlineteacher.utils.RomUtils
import com.zalsalix.civaonlineteacher.utils.StatusBarUtils
import com.zalsalix.civaonlineteacher.utils.statusbar.BaseStatusBarColorUtils
import com.drarovik.commonutil.commonutils.videoview.util.LogUtil
import com.jaeger.library.StatusBarUtil
import java.io.Serializable

class LookPPTWebViewActivity : BaseWebViewActivity() {

    private var webViewReceiveEntity: BaseWebViewBean? = null

    companion object {
        val EXTRA_BUNDLE = "extra_bundle"
        private val EXTRA_ENTITY = "extra_entity"

        fun start(context: Context, url: String) {
            val intent = Intent(context, LookPPTWebViewActivity::class.java)
            val baseWebViewBean = BaseWebViewBean()
            baseWebViewBean.url = url
            LogUtil.e(url)
            // The cast selects the Serializable putExtra overload; the key is private, so start is
            // the only way shown to supply the URL.
            intent.putExtra(EXTRA_ENTITY, baseWebViewBean as Serializable)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId() = R.layout.activity_look_ppt_webview


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBarNew(true,this)
        // On Meizu and Xiaomi ROMs a library light-mode call is used; elsewhere dark icons are set
        // only from API 23 (M).
        if (RomUtils.isMeizu() || RomUtils.isXiaomi()) {
            //魅族或MIUI 设置状态栏为暗色
            StatusBarUtil.setLightMode(this)
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                BaseStatusBarColorUtils.setStatusBarDarkIcon(window, true)
            }
        }

        // The base title bar is hidden; the layout's img_left image acts as the back button and
        // just finishes.
        mTitleView?.visibility = View.GONE

        findViewById<ImageView>(R.id.img_left)?.run {
            setOnClickListener {
                finish()
            }
        }
    }

    /**
     * 控件初始化
     */
    override fun initView() {
        //初始化接收值
        initReceive()
        // Order matters: initReceive runs first so mwebViewReceiveEntity is already filled when
        // the base initView runs.
        super.initView()
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    override fun loadData() {
        super.loadData()
    }

    private fun initReceive() {
        // Without the extra, the nullable cast gives null instead of throwing.
        webViewReceiveEntity = intent.getSerializableExtra(EXTRA_ENTITY) as BaseWebViewBean?
        mwebViewReceiveEntity = webViewReceiveEntity
    }

    override fun showWebDataLayout() {
        findViewById<FrameLayout>(R.id.rl_content).visibility = View.VISIBLE
        findViewById<CommonErrorView>(R.id.base_webView_error_layout).visibility = View.GONE
    }

    override fun showWebError() {
        findViewById<FrameLayout>(R.id.rl_content).visibility = View.GONE
        findViewById<CommonErrorView>(R.id.base_webView_error_layout).visibility = View.VISIBLE
        // The error view shows a PPT-specific image, and its button calls initData to retry the
        // load.
        findViewById<CommonErrorView>(R.id.base_webView_error_layout).setImgDrawable(resources.getDrawable(R.mipmap.icon_ppt_error))
        findViewById<CommonErrorView>(R.id.base_webView_error_layout).setBtnClickListener {
            initData()
        }
    }

    override fun getChildContentLayoutId(): Int {
        return -1
    }

}
