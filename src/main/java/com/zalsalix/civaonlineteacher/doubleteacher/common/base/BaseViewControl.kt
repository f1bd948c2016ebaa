/*
 * Base view-model with UI helpers: closing the screen, short toasts, one reusable loading dialog
 * and file previews. The UI helpers find the current activity through AppManager at each call
 * instead of holding one. showLoading and dismissLoading check isAdded first, so repeated calls
 * neither stack the dialog nor dismiss it twice.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.common.base

import android.app.Application
import android.databinding.ObservableField
import android.os.Bundle
import android.support.v4.app.FragmentActivity
import android.view.View
import android.widget.Toast
import com.zalsalix.cclib.utils.AppManager
import com.zalsalix.cclib.utils.ToastUtils
import com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.FILE_URL
import com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.FileReviewActivity
import com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.SPLICE
import com.zalsalix.civaonlineteacher.widget.LoadingDialog

abstract class BaseViewControl(application: Application) :BaseViewModel(application) {

    val layoutFinish = SingleLiveEvent<Void>()
    val showEmptyView = ObservableField<Boolean>()

    /**
     * Created with the view-model and reused by every show and dismiss call.
     */
    private var loadingDialog: LoadingDialog? = LoadingDialog.newInstance()

    /**
     * view is unused; it only gives the method the shape a layout click binding needs.
     */
    fun closeActivity(view:View){
        uc?.finishEvent?.call()
    }

    fun showMsg(msg:String){
        // With no current activity the message is dropped.
        val activity = AppManager.getInstance().currentActivity()
        activity?.let { ToastUtils.show(it,msg,Toast.LENGTH_SHORT) }
    }

    /**
     * Shows the loading dialog, or keeps it if it is already shown.
     */
    fun showLoading(){
        try {
            loadingDialog?.let {
                if (!it.isAdded){
                    // Throws if the current activity is null or not a FragmentActivity; the catch
                    // below logs it and no dialog is shown.
                    val activity = AppManager.getInstance().currentActivity() as FragmentActivity
                    loadingDialog?.show(activity.supportFragmentManager, "loadingDialog")
                }

            }
        }catch (e:Exception){e.printStackTrace()}
    }

    fun dismissLoading(){
        try {
            loadingDialog?.let {
                if (it.isAdded){
                    // Unlike plain dismiss, this also works after the activity has saved its
                    // state.
                    it.dismissAllowingStateLoss()
                }
            }

        }catch (e:Exception){e.printStackTrace()}
    }

    /**
     * Opens a resource in FileReviewActivity: a picture material (pic) is shown as it is, any
     * other file (url) through the online document preview.
     */
    fun startFileReview(pic: String?, url: String?) {
        val bundle = Bundle()
        // Example: pic "" and url "a.doc" give FILE_URL "a.doc" with SPLICE true.
        if (!pic.isNullOrEmpty()) {
            bundle.putString(FILE_URL, pic)
            bundle.putBoolean(SPLICE, false)
        } else {
            bundle.putString(FILE_URL, url)
            bundle.putBoolean(SPLICE, true)
        }
        startActivity(FileReviewActivity::class.java, bundle)
    }

}
