/*
 * Hosts two BonusFragment pages stacked in one container and switched by hide/show, and steers
 * their filtering by posting EventBus MessageEvents rather than calling them. loadData builds the
 * class-name and class-id lists from App.getInstance().classList, then creates or recovers the
 * fragments. showFragment switches pages and then calls reSetData, which selects every class id
 * again and clears the pickers. The class and time pickers post their choice as events 5 and 6.
 * Once camera permission is granted, a scanner opens; its text is first tried as a JSON login code
 * with qrcodeId, and otherwise decrypted into a bonus that is confirmed after a dialog.
 */
package com.zalsalix.civaonlineteacher.views.mine.bonus

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.support.annotation.RequiresApi
import android.support.v4.app.Fragment
import android.support.v4.content.ContextCompat
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import cn.bertsir.zbar.QrManager

import com.afollestad.materialdialogs.MaterialDialog
import com.zalsalix.cclib.net.CommonsSubscriber
import com.zalsalix.cclib.request.RequestUtils
import com.zalsalix.cclib.utils.EncryptUtils
import com.zalsalix.cclib.utils.GsonUtils
import com.zalsalix.cclib.utils.ListUtils
import com.zalsalix.cclib.utils.MateriaDialogUtils
import com.zalsalix.cclib.utils.PickViewUtils
import com.zalsalix.cclib.utils.ToastUtils
import com.zalsalix.civaonlineteacher.App
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.base.BaseActivity
import com.zalsalix.civaonlineteacher.bean.MessageEvent
import com.zalsalix.civaonlineteacher.bean.ZxingBonusReceiveBean
import com.zalsalix.civaonlineteacher.bean.ZxingResultBean
import com.zalsalix.civaonlineteacher.helper.MobClickUpDateHelper
import com.zalsalix.civaonlineteacher.net.RequestBody
import com.zalsalix.civaonlineteacher.utils.ZbarUtils

import java.util.Calendar

import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class BonusPoolActivity : BaseActivity(), View.OnClickListener {
    companion object {
        val EXTRA_BUNDLE ="extra_bundle"
        /**
         * Wraps the caller's Bundle as one extra under EXTRA_BUNDLE and launches the activity from
         * the given context.
         */
        fun start(context: Context,bundle:Bundle){
            val intent =Intent(context,BonusPoolActivity::class.java)
            intent.putExtra(EXTRA_BUNDLE,bundle)
            context.startActivity(intent)
        }
    }

    /**
     * Key used both for the saved-instance Bundle and for the onNewIntent extra that holds a page
     * index.
     */
    private val SELECT_INDEX = "select_index"
    /**
     * The page indices are also positions in the fragments array, and through toString they are
     * the fragment manager tags "0" and "1".
     */
    private var INDEX_BONUS_NO_USE = 0
    private val INDEX_BONUS_USED = 1

    /**
     * Index of the page now shown; showFragment compares against it to skip a switch to the same
     * page.
     */
    private var mCurrentIndex = 0

    /**
     * Indexed by the page constants and filled in initFragment before any showFragment call, which
     * force-unwraps both entries.
     */
    private val fragments =  arrayOfNulls<Fragment>(2)

    private var mBonusNoUseFragment: BonusFragment? = null
    private var mBonusUsedFragment: BonusFragment? = null

    /**
     * Picker labels; position 0 is the "全部" entry, so picker position p > 0 maps to App class list
     * entry p-1.
     */
    private var classList = ArrayList<String>()
    /**
     * Class ids applied as the current filter; handed to both fragments at creation and posted
     * again on each change.
     */
    private var selectClassIdList = ArrayList<String>()

    /**
     * All class ids, used to refill the selection when the picker's first entry is chosen.
     */
    private var classIdList = ArrayList<String>()

    private var bonusTypeList = ArrayList<String>()

    /**
     * Last chosen picker position, passed back so the picker opens on the previous choice;
     * reSetData sets it back to 0.
     */
    private var classSelectPos = 0
    /**
     * Internal so BonusTypeSelectListener can store the chosen type position here.
     */
    internal var bonusTypeSelectPos = 0

    /**
     * Date chosen in the time picker and used as that picker's starting date; null means nothing
     * is picked.
     */
    private var selectCalendar : Calendar? = null

    override fun getChildContentLayoutId(): Int = -1

    /**
     * Switches to the page index carried by the new intent, falling back to the unused page when
     * the extra is absent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        showFragment(intent.getIntExtra(SELECT_INDEX, INDEX_BONUS_NO_USE))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Persists the shown page so initFragment can restore it after recreation.
        outState.putInt(SELECT_INDEX, mCurrentIndex)

    }

    override fun getLayoutId(): Int  = R.layout.activity_bonus_pool

    override fun initView() {
        findViewById<TextView>(R.id.tv_bonus_class).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_bonus_time).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_bonus_type).setOnClickListener(this)
        findViewById<RadioButton>(R.id.group_frag_not_use).setOnClickListener(this)
        findViewById<RadioButton>(R.id.group_frag_used).setOnClickListener(this)
        findViewById<ImageView>(R.id.left_drawable).setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {
                this@BonusPoolActivity.finish()
            }
        })
        findViewById<ImageView>(R.id.img_scan).setOnClickListener(this)
    }

    /**
     * Order matters: initList fills selectClassIdList before initFragment passes that list into
     * the fragments.
     */
    override fun loadData() {
        initReceive()
        initList()
        initFragment()
    }

    private fun initList() {

        bonusTypeList.clear()
        bonusTypeList.add("全部")
        bonusTypeList.add("实体奖励")
        bonusTypeList.add("虚拟奖励")

        // Names and ids are appended in the same order, so index i in classIdList matches index
        // i+1 in classList once "全部" is inserted.
        classList.clear()
        classIdList.clear()
        if (!ListUtils.isEmpty(App.getInstance().classList)){
            val size = App.getInstance().classList.size
            for (i in 0 until size){
                classList.add(App.getInstance().classList[i].className)
                selectClassIdList.add(App.getInstance().classList[i].classId)
                classIdList.add(App.getInstance().classList[i].classId)
            }
        }
        // Inserted at the front after the loop, so it is present even when the app has no classes.
        classList.add(0, "全部")
    }

    private fun initFragment() {
        //save instance saved,find exist fragments.
        if (saveInstanceState == null) {
            mBonusNoUseFragment = BonusFragment.newInstance(INDEX_BONUS_NO_USE,selectClassIdList)
            fragments[INDEX_BONUS_NO_USE] = mBonusNoUseFragment!!
            mBonusUsedFragment = BonusFragment.newInstance(INDEX_BONUS_USED,selectClassIdList)
            fragments[INDEX_BONUS_USED] = mBonusUsedFragment!!

            supportFragmentManager.beginTransaction()
                    .add(R.id.fl_bonus_content, fragments[INDEX_BONUS_NO_USE]!!, INDEX_BONUS_NO_USE.toString())
                    .add(R.id.fl_bonus_content, fragments[INDEX_BONUS_USED]!!, INDEX_BONUS_USED.toString())
                    .hide(fragments[INDEX_BONUS_USED]!!)
                    .show(fragments[INDEX_BONUS_NO_USE]!!)
                    .commitAllowingStateLoss()
        } else {
            // After recreation the fragment manager re-attaches the tagged fragments, so they are
            // looked up instead of rebuilt; the !! requires both tags to be found.
            mBonusNoUseFragment = supportFragmentManager.findFragmentByTag(INDEX_BONUS_NO_USE.toString()) as BonusFragment?
            fragments[INDEX_BONUS_NO_USE] = mBonusNoUseFragment!!
            mBonusUsedFragment = supportFragmentManager.findFragmentByTag(INDEX_BONUS_USED.toString()) as BonusFragment?
            fragments[INDEX_BONUS_USED] = mBonusUsedFragment!!
            mCurrentIndex = saveInstanceState?.getInt(SELECT_INDEX, INDEX_BONUS_NO_USE)!!
        }

        // On first creation mCurrentIndex is 0, so this call returns at once, because the
        // transaction above already set the visible page.
        showFragment(mCurrentIndex)

    }

    /**
     * Example: going from 0 to 1 hides fragments[0], shows fragments[1], sets mCurrentIndex to 1
     * and calls reSetData, while asking for the current index does nothing and keeps the filters.
     */
    private fun showFragment(currentIndex: Int) {

        if (mCurrentIndex == currentIndex) return

        supportFragmentManager.beginTransaction()
                .hide(fragments[mCurrentIndex]!!)
                .show(fragments[currentIndex]!!)
                .commitAllowingStateLoss()

        mCurrentIndex = currentIndex

        reSetData()

    }

    @SuppressLint("SetTextI18n")
    @RequiresApi(Build.VERSION_CODES.M)
    override fun onClick(v: View?) {
        when(v?.id){
            R.id.tv_bonus_class ->{

                if(ListUtils.isEmpty(classList)){
                    ToastUtils.showShort(baseContext,"暂无数据")
                    return
                }

                // Opens a one-wheel picker over classList, preselected at classSelectPos.
                PickViewUtils.singleBottomWheelOption(this,classList,"", object:PickViewUtils.onSingleWheelSelect{
                    override fun onselect(v: View?, options1: Int, options1Items: String?) {

                        selectClassIdList.clear()
                        // Position 0 ("全部") selects every class; any other position p selects App
                        // class p-1, so p = 2 picks the second class.
                        if (options1 == 0){
                            selectClassIdList.addAll(classIdList)
                        }else{
                            selectClassIdList.add(App.getInstance().classList[options1-1].classId)
                        }
                        val bundle = Bundle()
                        bundle.putStringArrayList("classId",selectClassIdList)
                        // Event 5 carries the new class ids under "classId".
                        EventBus.getDefault().post(MessageEvent(5,bundle))

                        findViewById<TextView>(R.id.tv_bonus_class).setText(options1Items)
                        this@BonusPoolActivity.setSelectText(findViewById<TextView>(R.id.tv_bonus_class))

                        classSelectPos = options1

                    }
                },classSelectPos)
            }
            R.id.tv_bonus_time -> {

                PickViewUtils.alertTimeDayWheelOption(this, object :PickViewUtils.TimerPickerCallBack{
                    // startTime is used as the year and endTime as a 1-based month, so endTime 5
                    // becomes Calendar month 4 below.
                    override fun onTimeSelect(date: String?, startTime: Int, endTime: Int, startDay: Int) {
                        val bundle = Bundle()
                        bundle.putString("time","$startTime-$endTime")
                        EventBus.getDefault().post(MessageEvent(6,bundle))

                        selectCalendar = Calendar.getInstance()
                        // clear() drops the current time fields so the calendar holds only the
                        // picked year, month and day.
                        selectCalendar?.clear()
                        selectCalendar?.set(startTime, endTime-1, startDay)
                        findViewById<TextView>(R.id.tv_bonus_time).setText("$startTime-$endTime")
                        this@BonusPoolActivity.setSelectText(findViewById<TextView>(R.id.tv_bonus_time))

                    }
                },null,1, selectCalendar)
            }
            R.id.tv_bonus_type -> {
                return
            }
            R.id.group_frag_not_use -> {
                this.showFragment(INDEX_BONUS_NO_USE)
                // The radio group is checked explicitly so its visible selection matches the page
                // shown.
                findViewById<RadioGroup>(R.id.group_layout).check(R.id.group_frag_not_use)
            }
            R.id.group_frag_used -> {
                this.showFragment(INDEX_BONUS_USED)
                findViewById<RadioGroup>(R.id.group_layout).check(R.id.group_frag_used)
            }
            R.id.img_scan->{
                // Scanning starts only in onRequestPermissionsResult, after camera access is
                // granted.
                requestPermissions(arrayOf("android.permission.CAMERA"),REQUEST_SCAN_PERMISSION)
            }
        }
    }

    /**
     * Marks a filter label as active by recoloring it; reSetData restores the grey color.
     */
    internal fun setSelectText(textView: TextView){
        textView.setTextColor(ContextCompat.getColor(baseContext,R.color.c_a6512c))
    }

    /**
     * Restores the default filters: all class ids selected, no picked date, class picker at
     * position 0 and grey "时间"/"班级" labels; the ids are posted as event 13 under "mClassId".
     */
    fun reSetData() {

        selectClassIdList.clear()
        if (!ListUtils.isEmpty(App.getInstance().classList)) {
            val size = App.getInstance().classList.size
            for (i in 0 until size) {
                selectClassIdList.add(App.getInstance().classList[i].classId)
            }
        }

        classSelectPos = 0
        selectCalendar = null

        val bundle = Bundle()
        bundle.putStringArrayList("mClassId", selectClassIdList)
        EventBus.getDefault().post(MessageEvent(13, bundle))

        findViewById<TextView>(R.id.tv_bonus_time).setTextColor(ContextCompat.getColor(baseContext, R.color.c_FF666666))
        findViewById<TextView>(R.id.tv_bonus_time).setText("时间")

        findViewById<TextView>(R.id.tv_bonus_class).setTextColor(ContextCompat.getColor(baseContext, R.color.c_FF666666))
        findViewById<TextView>(R.id.tv_bonus_class).setText("班级")
    }

    /**
     * Request code matched in onRequestPermissionsResult to recognize the camera request.
     */
    private val REQUEST_SCAN_PERMISSION = 110

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_SCAN_PERMISSION) {
            // Only the first result is checked, since a single permission is requested.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                ZbarUtils.getScanResult(this, "扫一扫", "只支持扫描教师中心网页版和机顶盒版的二维码登录和发放学生奖励", QrManager.OnScanResultCallback { result -> setScanResult(result) })
            }else{
                showMsg("请检查是否打开相机权限")
            }
        }

    }
    /*
    * 处理扫一扫
    * */
    private fun setScanResult(resultJson: String) {
        // Empty scan text is reported as a failed scan.
        if (resultJson.isNotEmpty()) {
            // Set once the text is handled as a login code, so it is not also decoded as a bonus.
            var isBoothTop = false
            //先解析json看是否是登录二维码，是的话就登录，不是就继续发放奖励
            try {
                val jsonobj = JSONObject(resultJson)
                // getString throws JSONException when the text is not JSON or lacks qrcodeId; that
                // is caught below and the text falls through to the bonus path.
                val qrcodeId = jsonobj.getString("qrcodeId")
                //说明是登录二维码
                if (qrcodeId != null && !qrcodeId.isEmpty()) {
                    requestLogin(qrcodeId)
                    isBoothTop = true
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            if (!isBoothTop) {
                try {
                    MobClickUpDateHelper.setMobUpDate(this, MobClickUpDateHelper.EXTRA_400018)
                    Log.i("zxing=====", resultJson)
                    // Text that is not a login code is decrypted and parsed into the bonus; any
                    // exception on this path shows the failure message.
                    val zXingBonus = GsonUtils.fromJson(EncryptUtils.decryptObject(resultJson), ZxingBonusReceiveBean::class.java)
                    if (zXingBonus != null) {
                        // Confirmation from the dialog sends the bonus request and then closes the
                        // dialog.
                        MateriaDialogUtils.showDialog(this, "是否为 ${zXingBonus.userName} 发放 ${zXingBonus.rewardName} 奖励?", MaterialDialog.SingleButtonCallback { dialog, which ->
                            questConfirm(zXingBonus)
                            dialog.dismiss()
                        })
                    } else {
                        showMsg("扫描失败")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    showMsg("扫描失败")
                }

            }
        } else {
            showMsg("扫描失败")
        }
    }
    //登录
    private fun requestLogin(qrCodeId: String) {
        showLoading()
        val body = RequestBody()
        body.appId = 70
        body.qrcodeId = qrCodeId
        // Runs on the io scheduler and handles the reply on the main thread; success, failure and
        // error each dismiss the loading indicator.
        api.scanQrcode(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : CommonsSubscriber<com.zalsalix.cclib.net.Response<*>>() {
                    override fun onSuccess(response: com.zalsalix.cclib.net.Response<*>) {
                        dismissLoading()
                        if (response.isSuccess) {
                            showMsg("登录成功")
                        } else {
                            // A rejected login shows the server's returnInfo text.
                            showMsg("" + response.returnInfo)
                        }
                    }

                    override fun onFail(errorCode: String?, message: String?) {
                        super.onFail(errorCode, message)
                        dismissLoading()
                    }

                    override fun onError(e: Throwable?) {
                        super.onError(e)
                        dismissLoading()
                    }
                })
    }

    //点击确认发放奖励
    private fun questConfirm(zXingBonus: ZxingBonusReceiveBean) {
        showLoading()
        val body = RequestBody()
        body.userRewardId = zXingBonus.userRewardId
        body.checkUserId = body.userId
        body.setContent(body)

        // Sends the scanned userRewardId through the handleResult transformer; each outcome
        // dismisses the loading indicator.
        newApi.teacherConfirm(body)
                .compose(RequestUtils.handleResult())
                .subscribe(object : CommonsSubscriber<ZxingResultBean>() {
                    override fun onSuccess(t: ZxingResultBean?) {
                        dismissLoading()
                        // The message and event 12 are posted only when the reply has a non-empty
                        // description.
                        if (!TextUtils.isEmpty(t?.description)) {
                            showMsg(t?.description!!)
                            EventBus.getDefault().post(MessageEvent(12, Bundle()))
                        }
                    }

                    override fun onFail(errorCode: String?, message: String?) {
                        super.onFail(errorCode, message)
                        dismissLoading()
                    }

                    override fun onError(e: Throwable?) {
                        super.onError(e)
                        dismissLoading()
                    }
                })
    }


    private fun initReceive() {
    }


}
