/*
 * Shows a screen for picking among class details that the caller supplies, and closes it with a
 * fade transition. start() puts the list into the intent as a Serializable extra, and initParam
 * reads it back under the same key. initData then passes the list to the view control through
 * setDataList. initViewObservable sends every closeOb emission to onBackPressed, so the view
 * control can close the screen. initData only sees a non-null list if initParam has already run.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson

import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.Observer
import android.content.Context
import android.content.Intent
import com.zalsalix.civaonlineteacher.BR
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.bean.doubleteacher.ChooseClassDetailBean
import com.zalsalix.civaonlineteacher.databinding.ActivityChooseDoubleClassBinding
import com.zalsalix.civaonlineteacher.doubleteacher.common.base.BaseMvvmActivity2
import com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.DoublePrepareChooseClassViewControl
import java.io.Serializable

class DoublePrepareChooseClassActivity : BaseMvvmActivity2<ActivityChooseDoubleClassBinding, DoublePrepareChooseClassViewControl>() {

    companion object {
        /**
         * start and initParam share this key. If it differs on either side, the list arrives as
         * null.
         */
        val EXTRAL_CLASS_LIST = "extral_class_list"
        fun start(context: Context, classDetailList: ArrayList<ChooseClassDetailBean>?) {
            val intent = Intent(context, DoublePrepareChooseClassActivity::class.java)
            // Casting to Serializable? picks the Serializable overload of putExtra. A null list is
            // stored as null and read back as null.
            intent.putExtra(EXTRAL_CLASS_LIST, classDetailList as Serializable?)
            context.startActivity(intent)
        }
    }

    private var classDetailList: ArrayList<ChooseClassDetailBean>? = null

    override fun initParam() {
        // The cast is unchecked, and the result is null when the extra is missing.
        classDetailList = intent.getSerializableExtra(EXTRAL_CLASS_LIST) as ArrayList<ChooseClassDetailBean>?
    }


    override fun initViewObservable() {
        // The view control can close the screen this way, taking the same exit path as the back
        // key.
        viewModel.closeOb.observe(this as LifecycleOwner, Observer {
            onBackPressed()
        })

    }

    override fun initData() {
        viewModel.setDataList(classDetailList)

    }

    override fun onBackPressed() {
        // Calling overridePendingTransition right after finish replaces the default exit animation
        // with the fade pair.
        finish()
        overridePendingTransition(R.anim.anim_activity_enter_fromalpha, R.anim.anim_activity_close_toalpha)
    }

    override fun getLayoutId(): Int =R.layout.activity_choose_double_class

    override fun initVariableId(): Int =BR.viewModel
}
