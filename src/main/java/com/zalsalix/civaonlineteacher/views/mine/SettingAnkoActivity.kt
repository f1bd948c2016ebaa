/*
 * Builds a settings screen in code with Anko and sends each tap to another screen or action.
 * initView takes the launching intent's extras as mBundle, registers with EventBus, and hands that
 * same Bundle object to SettingActivityUI. SettingActivityUI lays out a title bar, six tappable
 * rows, a logout button and an agreement label. Because the UI and the activity share the one
 * Bundle, a "sex" value written by onMessageEvent is what the personal settings row forwards on
 * its next tap. The security row is opened for a result with code 100, and onActivityResult moves
 * to login when that result comes back OK.
 */
package com.zalsalix.civaonlineteacher.views.mine

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

import com.zalsalix.cclib.utils.IntentUtils
import com.zalsalix.cclib.utils.SharedPreferencesUtils
import com.zalsalix.civaonlineteacher.App
import com.zalsalix.civaonlineteacher.MainActivity
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.base.BaseActivity
import com.zalsalix.civaonlineteacher.bean.MessageEvent
import com.zalsalix.civaonlineteacher.utils.SPUtils
import com.zalsalix.civaonlineteacher.utils.VersionUpdateUtils
import com.zalsalix.civaonlineteacher.views.login.LoginActivity
import com.zalsalix.civaonlineteacher.widget.AuthorUnRegisterActivity
import com.zalsalix.civaonlineteacher.widget.CommonTileView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.AnkoComponent
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.alert
import org.jetbrains.anko.alignParentLeft
import org.jetbrains.anko.alignParentRight
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.button
import org.jetbrains.anko.centerVertically
import org.jetbrains.anko.custom.ankoView
import org.jetbrains.anko.dip
import org.jetbrains.anko.imageView
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.matchParent
import org.jetbrains.anko.relativeLayout
import org.jetbrains.anko.setContentView
import org.jetbrains.anko.textColor
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textView
import org.jetbrains.anko.toast
import org.jetbrains.anko.verticalLayout
import org.jetbrains.anko.wrapContent

class SettingAnkoActivity : BaseActivity() {
    /**
     * View ids assigned in code; ID_title is set only on the personal settings label.
     */
    private object IDS {
        const val ID_title = 1
    }

    /**
     * Shared by reference with SettingActivityUI, so writes here and in its click handlers act on
     * one object; lateinit, so it must be set in initView before anything reads it.
     */
    private lateinit var mBundle: Bundle
    /**
     * Holds the last value taken from a what == 2 event; it is written here and not read elsewhere
     * in this class.
     */
    private lateinit var sex: String

    /**
     * The Bundle is assigned before registering with EventBus, so an event delivered after
     * registration always finds mBundle initialized.
     */
    override fun initView() {
        mBundle = intent.extras
        EventBus.getDefault().register(this)
        SettingActivityUI(this, mBundle).setContentView(this)
    }

    override fun loadData() {

    }

    /**
     * No layout resource is used; the view tree comes from SettingActivityUI.setContentView in
     * initView.
     */
    override fun getLayoutId(): Int = -1

    /**
     * Receives the hosting activity for navigation and resources, and the activity's own Bundle,
     * which its row handlers read and mutate.
     */
    class SettingActivityUI(private val activity: BaseActivity, private val mBundle: Bundle) : AnkoComponent<SettingAnkoActivity> {
        override fun createView(ui: AnkoContext<SettingAnkoActivity>): View = with(ui) {
            verticalLayout {
                backgroundResource = R.color.bg_color
                // This params object is used only by the title view; each row below sets its own
                // params through lparams.
                val lp = LinearLayout.LayoutParams(matchParent, wrapContent)
                // The title view is built by the factory lambda, and its left click finishes the
                // hosting activity, closing the screen.
                ankoView({ CommonTileView(it) }, theme = 0) {
                    setLeftBackgroundResource(R.drawable.ic_return)
                    setTitle("设置")
                    setLeftClick {
                        activity.finish()
                    }
                }.layoutParams = lp
                //个人设置
                relativeLayout {
                    backgroundResource = R.color.white
                    // Each row loads its own icon and draws it to the left of its label.
                    val drawable = activity.resources.getDrawable(R.drawable.geren_icon)
                    // setCompoundDrawables draws nothing useful without explicit bounds; both
                    // sides use minimumWidth, so a 48x40 icon is drawn as 48x48.
                    drawable!!.setBounds(0, 0, drawable.minimumWidth, drawable.minimumWidth)
                    textView {
                        id = IDS.ID_title
                        text = "个人设置"
                        textColorResource = R.color.c_333333
                        textSize = 15f
                        setCompoundDrawables(drawable, null, null, null)
                        // The padding is in raw pixels, not dip, unlike the margins around it.
                        compoundDrawablePadding = 16
                    }.lparams(wrapContent, wrapContent) {
                        centerVertically()
                        alignParentLeft()
                        setMargins(dip(16), 0, 0, 0)
                    }
                    imageView {
                        setImageResource(R.drawable.jiantou_you)
                    }.lparams(wrapContent, wrapContent) {
                        alignParentRight()
                        centerVertically()
                        setMargins(0, 0, dip(16), 0)
                    }
                }.lparams {
                    height = dip(50)
                    width = matchParent
                }.setOnClickListener {
                    // If the Bundle has no "sex" entry, a single space is stored, so
                    // UserSettingActivity always finds the key; this writes into the activity's
                    // mBundle as well.
                    mBundle.putString("sex", mBundle.getString("sex") ?: " ")
                    IntentUtils.startActivity(activity, UserSettingActivity::class.java, mBundle)
                }
                //意见反馈
                relativeLayout {
                    backgroundResource = R.color.white
                    val drawable = activity.resources.getDrawable(R.drawable.yijian_icon)
                    drawable!!.setBounds(0, 0, drawable.minimumWidth, drawable.minimumWidth)
                    textView {
                        text = "意见反馈"
                        textColorResource = R.color.c_333333
                        textSize = 15f
                        setCompoundDrawables(drawable, null, null, null)
                        compoundDrawablePadding = 16
                    }.lparams(wrapContent, wrapContent) {
                        centerVertically()
                        alignParentLeft()
                        setMargins(dip(16), 0, 0, 0)
                    }
                    imageView {
                        setImageResource(R.drawable.jiantou_you)
                    }.lparams(wrapContent, wrapContent) {
                        alignParentRight()
                        centerVertically()
                        setMargins(0, 0, dip(16), 0)
                    }
                }.lparams {
                    height = dip(50)
                    width = matchParent
                }.setOnClickListener {
                    // Feedback and help open without passing the Bundle.
                    IntentUtils.startActivity(activity, FeedbackActivity::class.java)
                }
                //帮助中心
                relativeLayout {
                    backgroundResource = R.color.white
                    val drawable = activity.resources.getDrawable(R.drawable.help_icon)
                    drawable!!.setBounds(0, 0, drawable.minimumWidth, drawable.minimumWidth)
                    textView {
                        text = "帮助中心"
                        textColorResource = R.color.c_333333
                        textSize = 15f
                        setCompoundDrawables(drawable, null, null, null)
                        compoundDrawablePadding = 16
                    }.lparams(wrapContent, wrapContent) {
                        centerVertically()
                        alignParentLeft()
                        setMargins(dip(16), 0, 0, 0)
                    }
                    imageView {
                        setImageResource(R.drawable.jiantou_you)
                    }.lparams(wrapContent, wrapContent) {
                        alignParentRight()
                        centerVertically()
                        setMargins(0, 0, dip(16), 0)
                    }
                }.lparams {
                    height = dip(50)
                    width = matchParent
                }.setOnClickListener {
                    IntentUtils.startActivity(activity, HelpActivity::class.java)
                }
                //安全中心
                relativeLayout {
                    backgroundResource = R.color.white
                    val drawable = activity.resources.getDrawable(R.drawable.anquan_icon)
                    drawable!!.setBounds(0, 0, drawable.minimumWidth, drawable.minimumWidth)
                    textView {
                        text = "安全中心"
                        textColorResource = R.color.c_333333
                        textSize = 15f
                        setCompoundDrawables(drawable, null, null, null)
                        compoundDrawablePadding = 16
                    }.lparams(wrapContent, wrapContent) {
                        centerVertically()
                        alignParentLeft()
                        setMargins(dip(16), 0, 0, 0)
                    }
                    imageView {
                        setImageResource(R.drawable.jiantou_you)
                    }.lparams(wrapContent, wrapContent) {
                        alignParentRight()
                        centerVertically()
                        setMargins(0, 0, dip(16), 0)
                    }
                }.lparams {
                    height = dip(50)
                    width = matchParent
                }.setOnClickListener {
                    // Request code 100 is the value onActivityResult checks; the shared Bundle
                    // goes along with the request.
                    IntentUtils.startActivityForResult(activity, SecurityCenterActivity::class.java, mBundle, 100)
                }
                //账户注销
                relativeLayout {
                    backgroundResource = R.color.white
                    val drawable = activity.resources.getDrawable(R.mipmap.icon_author_unregist)
                    drawable!!.setBounds(0, 0, drawable.minimumWidth, drawable.minimumWidth)
                    textView {
                        text = "账户注销"
                        textColorResource = R.color.c_333333
                        textSize = 15f
                        setCompoundDrawables(drawable, null, null, null)
                        compoundDrawablePadding = 16
                    }.lparams(wrapContent, wrapContent) {
                        centerVertically()
                        alignParentLeft()
                        setMargins(dip(16), 0, 0, 0)
                    }
                    imageView {
                        setImageResource(R.drawable.jiantou_you)
                    }.lparams(wrapContent, wrapContent) {
                        alignParentRight()
                        centerVertically()
                        setMargins(0, 0, dip(16), 0)
                    }
                }.lparams {
                    height = dip(50)
                    width = matchParent
                   // The 16dp top margin here and on the version row separates these two rows from
                   // the group above.
                   topMargin = dip(16)
                }.setOnClickListener {
                    IntentUtils.startActivity(activity, AuthorUnRegisterActivity::class.java)
                }
                //当前版本
                relativeLayout {
                    backgroundResource = R.color.white
                    val drawable = activity.resources.getDrawable(R.drawable.aboutme_icon)
                    drawable!!.setBounds(0, 0, drawable.minimumWidth, drawable.minimumWidth)
                    textView {
                        text = "当前版本"
                        textColorResource = R.color.c_333333
                        textSize = 15f
                        setCompoundDrawables(drawable, null, null, null)
                        compoundDrawablePadding = 16
                    }.lparams(wrapContent, wrapContent) {
                        centerVertically()
                        alignParentLeft()
                        setMargins(dip(16), 0, 0, 0)
                    }
                    textView {
                        // The version label is a fixed literal in the layout, shown on the right
                        // side of the row.
                        text = "v.3.5.6"
                        textColor = Color.parseColor("#999999")
                        textSize = 14f
                    }.lparams(wrapContent, wrapContent) {
                        alignParentRight()
                        centerVertically()
                        setMargins(0, 0, dip(16), 0)
                    }
                }.lparams {
                    height = dip(50)
                    width = matchParent
                   topMargin = dip(16)
                }.setOnClickListener {
                    // The toast is shown first, then the check starts, with the activity's support
                    // fragment manager and the argument "1" passed unchanged.
                    toast("正在检测，请稍后")
                    VersionUpdateUtils.newInstance().latestVersionIndex(activity, activity.supportFragmentManager, "1")
                }
                //退出当前账号
                button {
                    backgroundResource = R.drawable.shape_btn_bg
                    text = "退出当前账号"
                    textColorResource = R.color.white
                }.lparams(dip(300), wrapContent) {
                    topMargin = dip(30)
                    gravity = Gravity.CENTER
                }.setOnClickListener { showDialog() }
                //用户协议
                relativeLayout {
                    textView {
                        text = "《用户协议》"
                        textColor = ContextCompat.getColor(context, R.color.c_A1512E)
                        textSize = 14f
                    }.lparams(wrapContent, wrapContent) {
                        alignParentRight()
                        centerVertically()
                        setMargins(0, 0, dip(16), 0)
                    }
                }.lparams {
                  setMargins(0, 0, dip(16), 0)
                    width = matchParent
                }
            }
        }


        //展示退出提示框
        private fun AnkoContext<SettingAnkoActivity>.showDialog() {
            ctx.alert("确定要退出登录吗", null) {
                title = "退出"
                positiveButton(android.R.string.yes) {
                    Log.e("APP", "logout: ", null)
                    SharedPreferencesUtils.init(App.getInstance().application).getString("ccuserid")
                    SPUtils.clearOtherInfo()
                    // The intent carries "flag" = "exit". CLEAR_TOP makes an existing MainActivity
                    // in the task drop the screens above it and receive this intent, and the
                    // settings screen then finishes itself.
                    val intent = activity.intentFor<MainActivity>("flag" to "exit")
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    activity.startActivity(intent)
                    activity.finish()
                }
                // An empty handler, so "no" only closes the dialog.
                negativeButton(android.R.string.no) {

                }
            }.show()
        }

    }

    /**
     * Delivered on the main thread, so the Bundle write happens on the same thread as the row
     * click handlers that read it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(msg: MessageEvent) {
        // Only what == 2 is handled; any other event is ignored.
        if (msg.what == 2) {
            sex = msg.bundle.getString("sex")
            mBundle.putString("sex", sex)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This matches the register call in initView, so EventBus stops holding and calling this
        // activity once it is destroyed.
        EventBus.getDefault().unregister(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both the request code and RESULT_OK must match; a cancelled or other result leaves this
        // screen open.
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            IntentUtils.startActivity(this, LoginActivity::class.java)
            finish()
        }

    }

}
