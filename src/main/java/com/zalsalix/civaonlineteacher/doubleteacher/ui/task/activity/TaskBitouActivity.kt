/*
 * Hosts a task screen whose view model is loaded from a ClassPackageListItemBean passed in the
 * intent. Its delete icon asks for confirmation before calling the view model's deleteClick.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.task.activity

import android.support.v7.app.AlertDialog
import android.widget.ImageView

import com.zalsalix.civaonlineteacher.BR
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.databinding.ActivityTaskBitouBinding
import com.zalsalix.civaonlineteacher.doubleteacher.common.base.BaseMvvmActivity2
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data.ClassPackageListItemBean
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc.TaskBitouVC
import com.gyf.immersionbar.ImmersionBar

class TaskBitouActivity : BaseMvvmActivity2<ActivityTaskBitouBinding, TaskBitouVC>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_task_bitou
    }

    override fun initParam() {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
    }

    override fun initViewObservable() {
        // Only the positive button reaches deleteClick. The negative button just dismisses the
        // dialog, so cancelling deletes nothing.
        findViewById<ImageView>(R.id.iv_deleteTask).setOnClickListener {
            AlertDialog.Builder(this).setMessage("是否删除当前任务？").setNegativeButton("取消"){ dialog, _ ->
                dialog.dismiss()
            }.setPositiveButton("确定") { _, _ ->
                viewModel.deleteClick()
            }.create().show()
        }
    }

    override fun initData() {
        // The caller must supply a ClassPackageListItemBean under "classPackageItem", because the
        // non-null cast throws if the extra is absent or of another type.
        val bean = intent.getSerializableExtra("classPackageItem") as ClassPackageListItemBean
        if (bean != null){
            viewModel.loadData(bean)

        }
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }
}
