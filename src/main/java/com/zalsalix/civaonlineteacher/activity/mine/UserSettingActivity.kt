/*
 * Shows the name, sex and avatar passed in the launching Intent, and lets the user change the sex
 * or the avatar. A sex chosen in the dialog is sent to the server, and only on success is the
 * label updated, user info flagged as changed and a MessageEvent posted. For the avatar, the
 * gallery is opened straight away, but the camera waits for the result of the camera permission
 * request with code 100. Every activity result is handed to PhotosUtils, and any string it returns
 * is uploaded. On Android M and later, storage, audio and camera permissions are requested when
 * the view is built.
 */
package com.zalsalix.civaonlineteacher.activity.mine

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.support.v4.app.ActivityCompat
import android.support.v4.content.ContextCompat
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.zalsalix.cclib.net.CommonsSubscriber
import com.zalsalix.cclib.net.Response
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.base.BaseActivity
import com.zalsalix.civaonlineteacher.bean.MessageEvent
import com.zalsalix.civaonlineteacher.net.RequestBody
import com.zalsalix.civaonlineteacher.utils.PhotosUtils
import com.zalsalix.civaonlineteacher.utils.Utils

import org.greenrobot.eventbus.EventBus
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers

class UserSettingActivity : BaseActivity(), ActivityCompat.OnRequestPermissionsResultCallback {
    var picUtils: PhotosUtils? = null
    /**
     * Request code for the startup permission batch, kept apart from the literal 100 used for the
     * camera-only request so the two results can be told apart.
     */
    private val GET_PERMISSION_REQUEST = 101
    /**
     * The index the user taps in the sex dialog picks from this array, and that exact string is
     * both sent to the server and shown on the label.
     */
    val data = arrayOf("男", "女")
    /**
     * Set by getPermissions: false if the startup check finds a permission missing, true
     * otherwise. Below Android M it keeps its initial true.
     */
    private var granted = true

    override val layoutId: Int
        get() = R.layout.activity_user_setting

    override fun loadData() {

    }

    override fun initView() {
        getPermissions()
        val userName = getIntent().getStringExtra("userName")
        val picUrl = getIntent().getStringExtra("picUrl")
        val sex = getIntent().getStringExtra("sex")
        // Must be assigned here, before any dialog click or onActivityResult reaches the `!!`
        // dereferences of picUtils.
        picUtils = PhotosUtils()

        val txtvSex = findViewById<TextView>(R.id.txtv_sex)
        txtvSex.text = sex
        val txtvUserName = findViewById<TextView>(R.id.txtv_userName)
        txtvUserName.text = userName
        val imgHead = findViewById<ImageView>(R.id.img_head)
        Glide.with(this).load(picUrl).centerCrop().into(imgHead)

        // Built once and reused for every tap on the sex row.
        val dialog1 = AlertDialog.Builder(this).setTitle("请选择你的性别").setItems(data) { di, i ->
            val txtvSex = findViewById<TextView>(R.id.txtv_sex)
            // The label changes once the server accepts the choice.
            switchSex(data[i])
            di.dismiss()
        }.create()

        val rlayoutSex = findViewById<RelativeLayout>(R.id.rlayout_sex)
        rlayoutSex.setOnClickListener { dialog1.show() }

        val rlayoutChangeHead = findViewById<RelativeLayout>(R.id.rlayout_changeHead)
        rlayoutChangeHead.setOnClickListener {
            val items = arrayOf("相册", "拍照")
            val dialog = AlertDialog.Builder(this).setItems(items) { di, id ->
                when (id) {
                    // The gallery path asks for no runtime permission here; the chosen image comes
                    // back through onActivityResult.
                    0 -> picUtils!!.photosForGrally(this@UserSettingActivity)
                    // The photo is taken once the camera permission result arrives
                    1 -> ActivityCompat.requestPermissions(this@UserSettingActivity, arrayOf(Manifest.permission.CAMERA), 100)
                }
            }.create()
            dialog.show()
        }
    }

    /**
     * Runs the request on the io scheduler and delivers the response on the main thread, so the
     * success branch can touch views directly.
     */
    private fun switchSex(sex: String) {
        val requestBody = RequestBody()
        requestBody.setSex(sex)
        api.editUserSex(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Action1<Response<Any>> { response ->
                    if (!response.isSuccess) {
                        // On failure the label keeps the saved value and the server's message is
                        // shown.
                        showMsg("" + response.returnInfo)
                    } else {
                        findViewById<TextView>(R.id.txtv_sex).text = sex
                        Utils.notifyUserInfoChange4Data(this@UserSettingActivity, true)
                        val bundle = Bundle()
                        bundle.putString("sex", sex)
                        // Code 2 with a bundle under the key "sex" carries the new value to
                        // EventBus subscribers.
                        val messageEvent = MessageEvent(2, bundle)
                        EventBus.getDefault().post(messageEvent)
                    }
                }, Action1<Throwable> { e -> showMsg("" + e.message) })
    }

    /**
     * Forwards every result to picUtils whatever the request code. PhotosUtils returns the string
     * that is uploaded, and an empty string skips the upload entirely.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val imgHead = findViewById<ImageView>(R.id.img_head)
        val picString = picUtils!!.onActivityForResult(imgHead, requestCode, resultCode, data)
        uploadHeadImgMiddle(picString)
    }

    private fun uploadHeadImgMiddle(picString: String) {
        if (picString.length > 0) {
            val requestBody = RequestBody()
            requestBody.setHeadBaseCode(picString)
            api.uploadHeadImgMiddle(requestBody)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object :CommonsSubscriber<Response<Any>>(){
                        // The loading indicator appears when the subscription starts and is hidden
                        // on both the success path and the error path.
                        override fun onStart() {
                            super.onStart()
                            showLoading()
                        }

                        override fun onSuccess(t: Response<Any>?) {
                            // A server-side failure still lands in onSuccess; only isSuccess tells
                            // the two apart, and the server's returnInfo is shown otherwise.
                            if (t!!.isSuccess){
                                showMsg("上传成功")
                                Utils.notifyUserInfoChange4Data(this@UserSettingActivity,true)
                            }else{
                                showMsg("" + t.returnInfo)
                            }
                            dimssLoading()
                        }
                        override fun onError(e: Throwable?) {
                            // The base subscriber's error handling runs first, then the loading
                            // indicator is dismissed.
                            super.onError(e)
                            dimssLoading()
                        }
                    })
        }
    }

    private fun getPermissions() {
        // Runtime permissions exist only from Android M on; on older versions nothing is
        // requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            // The check covers storage and camera only, though the request below also asks for
            // audio.
            val hasCameraPermission = (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED&&ContextCompat.checkSelfPermission(this,
                    Manifest.permission.CAMERA)
                    == PackageManager.PERMISSION_GRANTED)
            if (!hasCameraPermission) {
                granted = false
                ActivityCompat.requestPermissions(this,
                        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.RECORD_AUDIO,Manifest.permission.CAMERA),
                        GET_PERMISSION_REQUEST)
            } else {
                granted = true
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            // Only the first grant result is read because only CAMERA was requested with code 100.
            // The size check covers an empty result array, which Android delivers when the request
            // is interrupted.
            100 -> if (grantResults.size != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                picUtils!!.takePhoto(this@UserSettingActivity)
            } else {
                showMsg("请检查是否打开相机权限")
            }
        }
    }
}
