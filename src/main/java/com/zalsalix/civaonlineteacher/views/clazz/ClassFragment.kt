/*
 * Shows the signed-in teacher's classes in a pull-to-refresh list and opens the screen for each
 * per-class action tapped on a row. initData shows the refresh indicator and, one second later,
 * calls getClassList. That call replaces myClassListBeen, copies unread message counts onto
 * matching classes, mirrors the list into App's shared classList and re-runs the list's entry
 * animation. The title's left button asks for the camera permission and then starts a QR scan, and
 * the scan text goes either to a login request or to a reward confirmation. The fragment is
 * registered on EventBus from onCreateView until onDestroyView, so it can receive MessageEvent
 * posts that scroll the list to a class.
 */
package com.zalsalix.civaonlineteacher.views.clazz

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.v4.app.ActivityCompat
import android.support.v4.content.ContextCompat
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.DefaultItemAnimator
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils

import cn.bertsir.zbar.QrManager

import com.afollestad.materialdialogs.MaterialDialog
import com.zalsalix.cclib.net.CommonsSubscriber
import com.zalsalix.cclib.net.Response
import com.zalsalix.cclib.request.RequestUtils
import com.zalsalix.cclib.utils.EncryptUtils
import com.zalsalix.cclib.utils.GsonUtils
import com.zalsalix.cclib.utils.IntentUtils
import com.zalsalix.cclib.utils.MateriaDialogUtils
import com.zalsalix.civaonlineteacher.App
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.adapter.ClassListAdapter
import com.zalsalix.civaonlineteacher.base.BaseFragment
import com.zalsalix.civaonlineteacher.base.IRecycleViewItemClickListener
import com.zalsalix.civaonlineteacher.bean.ClassListBean
import com.zalsalix.civaonlineteacher.bean.ClassMessagesUnreadBean
import com.zalsalix.civaonlineteacher.bean.MessageEvent
import com.zalsalix.civaonlineteacher.bean.ScanQrcodeBean
import com.zalsalix.civaonlineteacher.bean.ZxingBonusReceiveBean
import com.zalsalix.civaonlineteacher.bean.ZxingResultBean
import com.zalsalix.civaonlineteacher.doubleteacher.ui.classes.ClassStudentAndGroupActivity
import com.zalsalix.civaonlineteacher.helper.MobClickUpDateHelper
import com.zalsalix.civaonlineteacher.net.RequestBody
import com.zalsalix.civaonlineteacher.utils.ZbarUtils
import com.zalsalix.civaonlineteacher.views.clazz.comment.ClassCommentsActivity
import com.zalsalix.civaonlineteacher.views.clazz.material.ClassTeachingMaterialsActivity
import com.zalsalix.civaonlineteacher.views.clazz.preparelesson.MyPrepareLessonActivity
import com.zalsalix.civaonlineteacher.views.clazz.work.JobNewManagerActivity
import com.zalsalix.civaonlineteacher.widget.CommonTileView
import com.zalsalix.civaonlineteacher.widget.ScrollChildSwipeRefreshLayout
import com.umeng.analytics.MobclickAgent

import java.net.ConnectException
import java.net.SocketTimeoutException

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Acts as the adapter's item click listener, so row actions arrive in onItemClick as an Int action
 * code plus the row position.
 */
class ClassFragment : BaseFragment(), IRecycleViewItemClickListener<Any>,ActivityCompat.OnRequestPermissionsResultCallback {

    /**
     * Backing list shared with mClassListAdapter; it is cleared and refilled in place so the
     * adapter keeps the same list instance.
     */
    private lateinit var myClassListBeen: MutableList<ClassListBean>
    private lateinit var mClassListAdapter: ClassListAdapter
    /**
     * Per-class unread counts merged into each loaded class; every reload path clears it before
     * fetching.
     */
    lateinit var mClassMessagesUnreadBeans: MutableList<ClassMessagesUnreadBean>
    private val REQUEST_CODE_SCAN = 111
    private val REQUEST_SCAN_PERMISSION = 110
    /**
     * Last row acted on, set by onItemClick and by a scroll-to-class event.
     */
    private var curentPos: Int = 0


    companion object {
        fun newInstance(): ClassFragment {
            return ClassFragment()
        }
    }

    /**
     * Registers on EventBus here and unregisters in onDestroyView, so events are delivered only
     * while the view exists.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        EventBus.getDefault().register(this)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onItemClick(t: Any, position: Int) {
        // Casts t to Int so the when below can compare it with the action codes 1 to 5; any other
        // code does nothing.
        t as Int
        curentPos = position
        val classId = myClassListBeen[position].classId
        // A null or empty classId stops here, before any analytics call or navigation.
        if (classId.isNullOrEmpty()) return
        when (t) {
            1 -> {//评价
                MobClickUpDateHelper.setMobUpDate(context, MobClickUpDateHelper.EXTRA_100009)
                val bundle = Bundle()
                // The bundle key's spelling differs per target screen ("classId", "classid",
                // "CLASSID"), and each must match what that activity reads.
                bundle.putString("classId", classId)
                IntentUtils.startActivity(activity as Activity?, ClassCommentsActivity::class.java, bundle)
            }
            2 -> {//作业
                MobClickUpDateHelper.setMobUpDate(context, MobClickUpDateHelper.EXTRA_100027)
                MobClickUpDateHelper.setMobUpDate(activity, MobClickUpDateHelper.EXTRA_70100010)
                JobNewManagerActivity.start(activity, myClassListBeen[position].teacherId, classId,
                        myClassListBeen[position].className, myClassListBeen[position].schoolName,
                        myClassListBeen[position].schoolLogo, myClassListBeen[position].appId)
            }
            3 -> {//教材
                MobClickUpDateHelper.setMobUpDate(activity, MobClickUpDateHelper.EXTRA_100019)
                MobClickUpDateHelper.setMobUpDate(activity, MobClickUpDateHelper.EXTRA_70100009)
                val bundle = Bundle()
                bundle.putString("classid", classId)
                bundle.putString("range", myClassListBeen[position].appId)
                IntentUtils.startActivity(activity as Activity?, ClassTeachingMaterialsActivity::class.java, bundle)
            }
            4 -> {//学生
                // Only this branch checks for a detached fragment, because
                // ClassStudentAndGroupActivity.start takes a non-null Activity.
                if (activity != null) {
                    ClassStudentAndGroupActivity.start(activity as Activity, classId)
                }
            }
            5 -> {//备课
                MobClickUpDateHelper.setMobUpDate(activity, MobClickUpDateHelper.EXTRA_100002)
                MobClickUpDateHelper.setMobUpDate(activity, MobClickUpDateHelper.EXTRA_70100005)
                val bundle = Bundle()
                bundle.putString("CLASSID", classId)
                bundle.putString("className", myClassListBeen[position].className)
                bundle.putString("classAppId", myClassListBeen[position].appId)
                IntentUtils.startActivity(activity as Activity?, MyPrepareLessonActivity::class.java, bundle)
            }

        }
    }

    /**
     * Also used as the retry action for the tips layout and after onActivityResult, so each reload
     * turns the indicator on before the delayed fetch.
     */
    override fun initData() {

        contentView.findViewById<ScrollChildSwipeRefreshLayout>(R.id.scrollChildSwipeRefreshLayout).isRefreshing = true
        // The fetch runs one second after the indicator appears, posted on contentView, so it runs
        // on the main thread.
        contentView.postDelayed({
            getClassList()//获取班级列表
        }, 1000)
    }

    /**
     * Requires initView to have run first, because it uses the lateinit lists, which would throw
     * if still unset.
     */
    fun getClassList() {
        api.getClassesByUserId(RequestBody())
                .compose(RequestUtils.handleResult())
                .subscribe(object : CommonsSubscriber<List<ClassListBean>>() {
                    override fun onSuccess(t: List<ClassListBean>?) {
                        // A null result leaves the current list and the shared class list as they
                        // were. The refresh indicator is stopped and the tips layout hidden.
                        if (t != null) {
                            // The old list is cleared only after a non-null result arrives, so a
                            // failed request leaves the rows on screen.
                            myClassListBeen.clear()
                            if (mClassMessagesUnreadBeans.size > 0) {
                                // For each unread entry, the first class with the same classId
                                // gets that entry's sum as messageCount, and the inner loop stops
                                // at that class. For example, an entry with classId "A" and sum 3
                                // sets messageCount to 3 on class "A" only. Classes with no entry
                                // keep the count the server sent.
                                for (mClassMessagesUnreadBean: ClassMessagesUnreadBean in mClassMessagesUnreadBeans) {
                                    for (item: ClassListBean in t) {
                                        if (mClassMessagesUnreadBean.classId == item.classId) {
                                            item.messageCount = mClassMessagesUnreadBean.sum
                                            break
                                        }
                                    }
                                }
                            }
                            // The merge happens on the server items before they are copied, so the
                            // counts reach both this list and App's shared list.
                            myClassListBeen.addAll(t)
                            // The shared App list is cleared and refilled so other screens see the
                            // same classes in the same order.
                            App.getInstance().classList.clear()
                            App.getInstance().classList.addAll(myClassListBeen)
                            // This also calls notifyDataSetChanged, which is how the adapter
                            // learns of the new rows.
                            runLayoutAnimation(contentView.findViewById(R.id.recyclerView))
                        }
                        contentView.findViewById<ScrollChildSwipeRefreshLayout>(R.id.scrollChildSwipeRefreshLayout).isRefreshing = false
                        contentView.findViewById<ConstraintLayout>(R.id.tips_layout).visibility = View.GONE
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        // Only timeout and connection failures show the tips layout. Every error
                        // stops the indicator.
                        if (e is SocketTimeoutException || e is ConnectException) {
                            contentView.findViewById<ConstraintLayout>(R.id.tips_layout).visibility = View.VISIBLE
                        }
                        contentView.findViewById<ScrollChildSwipeRefreshLayout>(R.id.scrollChildSwipeRefreshLayout).isRefreshing = false
                    }
                })
    }

    override fun initView() {
        // Both lists are created here, before the adapter is built, so the adapter holds the same
        // instance that getClassList refills.
        myClassListBeen = mutableListOf()
        mClassMessagesUnreadBeans = mutableListOf()
        // The fragment passes itself as the click listener, which routes row taps to onItemClick.
        mClassListAdapter = ClassListAdapter(myClassListBeen, this, activity)
        contentView.findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(activity)
        contentView.findViewById<RecyclerView>(R.id.recyclerView).adapter = mClassListAdapter
        // This anonymous decoration overrides nothing, so it adds no offsets or drawing.
        contentView.findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(object : RecyclerView.ItemDecoration() {})
        (contentView.findViewById<RecyclerView>(R.id.recyclerView).itemAnimator as DefaultItemAnimator).setSupportsChangeAnimations(false)
        // activity!! throws if the fragment is not attached when views are set up.
        contentView.findViewById<ScrollChildSwipeRefreshLayout>(R.id.scrollChildSwipeRefreshLayout).setColorSchemeColors(ContextCompat.getColor(activity!!, R.color.colorAccent))
        //适配可滑动，item很少时，需要适配下
        contentView.findViewById<ScrollChildSwipeRefreshLayout>(R.id.scrollChildSwipeRefreshLayout).setScrollUpChild(contentView.findViewById(R.id.recyclerView))
        contentView.findViewById<ScrollChildSwipeRefreshLayout>(R.id.scrollChildSwipeRefreshLayout).setOnRefreshListener(object :
                SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                // While the network error tips are showing, a pull does nothing and the indicator
                // is stopped at once, so tapping the tips layout is the retry path.
                if (contentView.findViewById<ConstraintLayout>(R.id.tips_layout).visibility == View.VISIBLE) {
                    contentView.findViewById<ScrollChildSwipeRefreshLayout>(R.id.scrollChildSwipeRefreshLayout).isRefreshing = false
                    return
                }
                // Unread counts are dropped on a manual refresh, so the reloaded classes keep the
                // counts the server sent until entries are added again.
                mClassMessagesUnreadBeans.clear()
                contentView.findViewById<ScrollChildSwipeRefreshLayout>(R.id.scrollChildSwipeRefreshLayout).isRefreshing = true
                getClassList()
            }
        })
        initClick()
    }

    /**
     * Wires the scan entry point and the network retry tap.
     */
    private fun initClick() {
        contentView.findViewById<CommonTileView>(R.id.titleView).setLeftClick(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The scan starts only from onRequestPermissionsResult, whether the permission is
                // newly granted or was already held.
                requestPermissions(arrayOf(Manifest.permission.CAMERA), REQUEST_SCAN_PERMISSION)
            }
        })
        contentView.findViewById<ConstraintLayout>(R.id.tips_layout).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Retries with the same delayed load. The tips layout is hidden again only when a
                // later fetch succeeds.
                initData()
            }
        })
    }

    /**
     * Reloads the list with the fall-down layout animation.
     */
    private fun runLayoutAnimation(recyclerView: RecyclerView) {
        val context = recyclerView.context
        val controller = AnimationUtils.loadLayoutAnimation(context, com.zalsalix.civaonlineteacher.R.anim.layout_animation_fall_down)

        recyclerView.layoutAnimation = controller
        // Notifying after the animation is set lets the rebind use the new controller, and
        // scheduleLayoutAnimation runs it on the next layout pass.
        recyclerView.adapter?.notifyDataSetChanged()
        recyclerView.scheduleLayoutAnimation()
    }

    /**
     * Handles only REQUEST_SCAN_PERMISSION; other request codes just go to the superclass.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_SCAN_PERMISSION) {
            // An empty grantResults array, which can come from a cancelled request, counts as a
            // denial and shows the permission hint.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                ZbarUtils.getScanResult(activity!!, "扫一扫", "只支持扫描教师中心网页版和机顶盒版的二维码登录和发放学生奖励", object : QrManager.OnScanResultCallback {
                    override fun onScanSuccess(result: String?) {
                        // The scan result is asserted non-null here, so a null result throws.
                        setScanResult(result!!)
                    }
                })
            } else {
                showMsg("请检查是否打开相机权限")
            }
        }
    }

    /**
     * Reads a scanned string in two passes: first as plain JSON for a login, then as encrypted
     * reward data if the login parse did not succeed.
     */
    private fun setScanResult(resultJson: String) {
        if (resultJson.isNotEmpty()) {
            var isOk = false
            try {
                // Only JSONException is caught in this first pass; a null bean, or a caught
                // exception, leaves isOk false and moves on to the reward pass.
                val scanQrcodeBean = GsonUtils.fromJson(resultJson, ScanQrcodeBean::class.java)
                if (scanQrcodeBean != null) {
                    MobClickUpDateHelper.setMobUpDate(context, MobClickUpDateHelper.EXTRA_000003)
                    MobclickAgent.onEvent(activity as Context?, "000003")
                    // A null qrcodeId is sent as an empty string, and isForce is null on this
                    // first attempt.
                    requestLogin(scanQrcodeBean.qrcodeId ?: "", scanQrcodeBean.scanQrcodeappId, scanQrcodeBean.type, null)
                    isOk = true
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }


            // This pass is reached only when no login request was sent, so a scan never produces
            // both a login request and a reward dialog.
            if (!isOk) {
                MobClickUpDateHelper.setMobUpDate(context, MobClickUpDateHelper.EXTRA_000004)
                try {
                    Log.i("zxing=====", resultJson)

                    // The raw text is decrypted before it is parsed. Any exception here, from
                    // decryption or parsing, ends in the same failure message.
                    val zXingBonus = GsonUtils.fromJson(EncryptUtils.decryptObject(resultJson), ZxingBonusReceiveBean::class.java)
                    if (zXingBonus != null) {
                        // The reward is confirmed only from the dialog's button callback, which
                        // calls questConfirm and then dismisses the dialog.
                        MateriaDialogUtils.showDialog(activity, "是否为 ${zXingBonus.userName} 发放 ${zXingBonus.rewardName} 奖励?",
                                MaterialDialog.SingleButtonCallback { dialog, _ ->
                                    questConfirm(zXingBonus)
                                    dialog.dismiss()
                                })
                    } else {
                        showMsg("扫描失败")
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    showMsg("扫描失败")
                }

            }
        } else {
            showMsg("扫描失败")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 200 triggers a reload, and the reload ignores resultCode and data.
        if (requestCode == 200) {
            mClassMessagesUnreadBeans.clear()
            initData()//刷新
        }
    }

    /**
     * 发送登录请求
     */
    private fun requestLogin(qRCodeId: String, scanQrcodeappId: String?, scanQrcodeType: String?, isForce: String?) {
        // The loading dialog opened here is closed by every outcome except the forced retry, which
        // keeps it open for the next call.
        showLoading()
        val body = RequestBody()
        body.appId = 70
        body.qrcodeId = qRCodeId
        body.scanQrcodeappId = "70"
        body.scanQrcodeType = scanQrcodeType
        body.isForce = isForce
        // Runs the request on the IO scheduler and delivers the result on the main thread, so the
        // callbacks can touch views.
        api.scanQrcode(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : CommonsSubscriber<Response<*>>() {

                    // A response that is not a success shows the server's returnInfo. The string
                    // concatenation turns a null returnInfo into the text "null".
                    override fun onSuccess(response: Response<*>) {
                        dismissLoading()
                        if (response.isSuccess) {
                            showMsg("登录成功")
                        } else {
                            showMsg("" + response.returnInfo)
                        }
                    }

                    override fun onFail(errorCode: String?, errorMessage: String?) {
                        // Error code "0094" resends the same login with isForce set to "1", and
                        // the loading dialog stays up for it. Every other code goes to the base
                        // handler.
                        if (errorCode == "0094") {
                            requestLogin(qRCodeId, scanQrcodeappId, scanQrcodeType, "1")
                        } else {
                            dismissLoading()
                            super.onFail(errorCode, errorMessage)
                        }
                    }

                    // Like onFail, this passes errors to the base subscriber's error handling.
                    override fun onError(e: Throwable?) {
                        super.onError(e)
                        // The loading dialog is closed after the base handler has run.
                        dismissLoading()
                    }
                })
    }


    /**
     * 发送二维码确认
     */
    private fun questConfirm(zXingBonus: ZxingBonusReceiveBean) {
        // Sends the confirmation for a scanned reward; the loading dialog is closed in all three
        // callbacks.
        showLoading()
        val body = RequestBody()
        // Identifies the reward by the userRewardId taken from the decrypted scan.
        body.userRewardId = zXingBonus.userRewardId
        // The checking user is taken from the request body's own getUserId.
        body.checkUserId = body.getUserId()
        body.content = body
        newApi.teacherConfirm(body)
                .compose(RequestUtils.handleResult())
                .subscribe(object : CommonsSubscriber<ZxingResultBean>() {

                    override fun onSuccess(t: ZxingResultBean?) {
                        dismissLoading()
                        // A null result passes null to showMsg.
                        showMsg(t?.description)
                    }

                    override fun onFail(errorCode: String?, errorMessage: String?) {
                        super.onFail(errorCode, errorMessage)
                        dismissLoading()
                    }

                    override fun onError(e: Throwable?) {
                        super.onError(e)
                        dismissLoading()
                    }
                })
    }

    @SuppressLint("SetTextI18n")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(msg: MessageEvent) {
        // Only what == 22 is handled; other MessageEvents are ignored.
        when (msg.what) {
            22 -> {
                val bundle = msg.bundle
                val classId = bundle.getString("classId")
                if (classId != null && !TextUtils.isEmpty(classId)) {
                    // The loop does not stop at the first match, so if several rows share the
                    // classId, curentPos and the final scroll use the last one.
                    myClassListBeen.forEachIndexed { index, classListBean ->
                        if (classId == classListBean.classId) {
                            curentPos = index
                            contentView.findViewById<RecyclerView>(R.id.recyclerView).scrollToPosition(curentPos)
                        }
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        // Unregisters before super.onDestroyView, matching the registration in onCreateView.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    /**
     * Every view looked up through contentView in this class (recyclerView,
     * scrollChildSwipeRefreshLayout, tips_layout, titleView) must be in this layout.
     */
    override fun getLayoutId(): Int = R.layout.fragment_class

}
