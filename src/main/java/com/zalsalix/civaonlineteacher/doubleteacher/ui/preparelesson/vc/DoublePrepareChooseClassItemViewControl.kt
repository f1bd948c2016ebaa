/*
 * Backs one row of the class picker list. It holds a ChooseClassDetailBean and exposes itemClick
 * for the row layout to bind to. On click it marks only the tapped class as selected across the
 * parent's classList and redraws the parent's adapter. It then opens the material chooser with
 * this class's id, app id and name, and closes the class picker.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc

import android.os.Bundle

import com.zalsalix.cclib.utils.AppManager
import com.zalsalix.civaonlineteacher.bean.doubleteacher.ChooseClassDetailBean
import com.zalsalix.civaonlineteacher.doubleteacher.common.base.imp.ItemViewModel
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingAction
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingCommand
import com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.DoubleChooseMaterialActivity
import com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.DoublePrepareChooseClassActivity

/**
 * 双师备课班级列表item ViewModel
 */
class DoublePrepareChooseClassItemViewControl(viewModel: DoublePrepareChooseClassViewControl,
                                              var bean: ChooseClassDetailBean)  //班级实体类
    : ItemViewModel<DoublePrepareChooseClassViewControl>(viewModel) {

    //点击当前条目

    /**
     * 选择班级 ,打开选择教材界面
     */
    val itemClick: BindingCommand<Void?> = BindingCommand<Void?>(object : BindingAction {
        override fun call() {
            //重置当前状态
            for (v in viewModel.classList.value!!) {
                // Sets selected to true only where the row's classId is non-null and equals the
                // tapped row's classId. A row with a null classId is therefore never selected,
                // even when the tapped row's id is also null.
                v.bean.selected = v.bean.classId != null && v.bean.classId == this@DoublePrepareChooseClassItemViewControl.bean.classId
            }
            // The adapter is not told which rows changed, so a full refresh is what makes the new
            // selected flags show.
            viewModel.doublePrepareChooseClassAdapter.notifyDataSetChanged()

            //选择课本界面
            val bundle = Bundle()
            // The material chooser gets these three values under DoubleChooseMaterialActivity's
            // keys. Each is copied from the bean as it is, null included.
            bundle.putString(DoubleChooseMaterialActivity.EXTRAL_CLASS_ID, this@DoublePrepareChooseClassItemViewControl.bean.classId)
            bundle.putString(DoubleChooseMaterialActivity.EXTRAL_CLASS_APP_ID, this@DoublePrepareChooseClassItemViewControl.bean.appId)
            bundle.putSerializable(DoubleChooseMaterialActivity.EXTRAL_CLASS_NAME, this@DoublePrepareChooseClassItemViewControl.bean.className)
            viewModel.startActivity(DoubleChooseMaterialActivity::class.java, bundle)
            // Asks AppManager to finish the class picker only after the material chooser has been
            // started.
            AppManager.getInstance().finishActivity(DoublePrepareChooseClassActivity::class.java)
        }
    })

}
