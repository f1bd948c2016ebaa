/*
 * Shows the user's name, sex and head picture passed in the intent, and lets the user change the
 * sex or the head picture. initView requests permissions, fills the views from the extras and
 * wires two dialogs. The sex dialog calls switchSex. The head dialog either opens the gallery
 * through PhotosUtils or requests the camera permission with code 100; onRequestPermissionsResult
 * then starts the camera. The picture result reaches onActivityResult, where PhotosUtils turns it
 * into a string that uploadHeadImgMiddle sends. Once the server accepts either change, Utils is
 * asked to reload the user info.
 */
package com.zalsalix.civaonlineteacher.views.mine

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.support.v4.app.ActivityCompat
import android.support.v4.content.ContextCompat

import com.zalsalix.cclib.net.CommonsSubscriber
import com.zalsalix.cclib.net.Response
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.base.BaseActivity
import com.zalsalix.civaonlineteacher.bean.MessageEvent
import com.zalsalix.civaonlineteacher.net.RequestBody
import com.zalsalix.civaonlineteacher.utils.PhotosUtils
import com.zalsalix.civaonlineteacher.utils.Utils
import com.drarovik.commonutil.commonutils.GlideUtils

import kotlinx.android.synthetic.main.activity_user_setting.*

import org.greenrobot.eventbus.EventBus

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class UserSettingActivity : BaseActivity(), ActivityCompat.OnRequestPermissionsResultCallback {

    /**
     * Created in initView. onActivityResult and onRequestPermissionsResult dereference it with !!,
     * so they depend on initView having run first.
     */
    private var picUtils: PhotosUtils? = null
    /**
     * Request code for the startup request in getPermissions. onRequestPermissionsResult reacts
     * only to code 100.
     */
    private val GET_PERMISSION_REQUEST = 101 //权限申请自定义码
    /**
     * Labels shown in the sex dialog. The chosen label itself is sent as the new sex value.
     */
    val data = arrayOf("男", "女")
    /**
     * Reset to true each time getPermissions runs on API 23 or later, and set to false when a
     * request is raised.
     */
    private var granted: Boolean = true

    override fun initView() {
        // Permissions are asked for before the views are filled, so the prompt comes up as the
        // screen opens. Below API 23 nothing is asked.
        getPermissions()
        val userName = intent.getStringExtra("userName")
        val picUrl = intent.getStringExtra("picUrl")
        val sex = intent.getStringExtra("sex")
        picUtils = PhotosUtils()
        txtv_sex.text = sex
        txtv_userName.text = userName
        GlideUtils.loadFitCenterImage(this, picUrl, img_head)
        // The dialog is built once and reused on every tap. The label changes once the server
        // accepts the choice.
        val dialog: AlertDialog = AlertDialog.Builder(this).setTitle("请选择你的性别").setItems(data) { di, i ->
            switchSex(data[i])
            di.dismiss()
        }.create()
        rlayout_sex.setOnClickListener { dialog.show() }
        rlayout_changeHead.setOnClickListener {
            // Built anew on each tap, unlike the sex dialog. Item 0 opens the gallery at once.
            // Item 1 only requests the camera permission with code 100, and the camera is opened
            // from onRequestPermissionsResult once it is granted.
            AlertDialog.Builder(this).setItems(arrayOf("相册", "拍照"))
            { _, i ->
                when (i) {
                    0 -> picUtils!!.photosForGrally(this)
                    1 -> ActivityCompat.requestPermissions(this, Array(1, { Manifest.permission.CAMERA }), 100)
                }
            }.create().show()
        }
    }

    /**
     * Sends the chosen label as the new sex. On failure it shows the server message. On success it
     * shows the choice, asks for the user info to be reloaded and posts MessageEvent 2 carrying "sex".
     */
    private fun switchSex(sex: String) {
        val body = RequestBody()
        body.sex = sex
        // The call runs on the io scheduler and its result is handled on the main thread, so both
        // callbacks may touch views. A thrown error shows its message.
        api.editUserSex(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ response ->
            if (!response.isSuccess) {
                showMsg("" + response.getReturnInfo())
            } else {
                txtv_sex.text = sex
                Utils.notifyUserInfoChange4Data(this, true)
                val messageEvent = MessageEvent(2, Bundle().apply {
                    putString("sex", sex)
                })
                EventBus.getDefault().post(messageEvent)
            }
        }, { e -> showMsg("" + e.message) })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Called for every request code, and PhotosUtils decides which results it handles. It
        // shows the picture in img_head and returns the string to upload; an empty string means no
        // upload.
        val picString = picUtils!!.onActivityForResult(img_head, requestCode, resultCode, data)
        uploadHeadImgMiddle(picString)
    }

    /**
     * Sends picString as the head image code, with the loading indicator shown from onStart until
     * a response or error arrives. On success it reports the upload and asks for the user info to
     * be reloaded. On a refusal it shows the returned info. An empty string sends nothing.
     */
    private fun uploadHeadImgMiddle(picString: String) {
        if (picString.isNotEmpty()) {
            val body = RequestBody()
            body.headBaseCode = picString
            api.uploadHeadImgMiddle(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : CommonsSubscriber<Response<Any>>() {
                override fun onStart() {
                    super.onStart()
                    showLoading()
                }

                override fun onSuccess(t: Response<Any>?) {
                    if (t!!.isSuccess) {
                        showMsg("上传成功")
                        Utils.notifyUserInfoChange4Data(this@UserSettingActivity, true)

                    } else
                        showMsg("" + t.getReturnInfo())
                    dismissLoading()
                }

                override fun onError(e: Throwable?) {
                    super.onError(e)
                    dismissLoading()
                }
            })
        }
    }

    /**
     * On API 23 or later, one request covers storage, audio and camera whenever storage or camera
     * is missing. Audio is not checked, but it is requested along with the other two.
     */
    private fun getPermissions() {  //申请文件，语音，相机权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { //判断Android版本是否大于等于23
            granted = true
            val checkCallPhonePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.CAMERA
                ), GET_PERMISSION_REQUEST)
                granted = false
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the camera request from the head dialog is handled here, so the startup request's
        // result falls through. That request asks for the camera alone, so the first result
        // decides.
        if (requestCode == 100) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                picUtils!!.takePhoto(this)
            else
                showMsg("请检查是否打开相机权限")
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_user_setting
    }

    /**
     * Nothing to load: everything shown comes from the intent extras.
     */
    override fun loadData() {
    }
}
