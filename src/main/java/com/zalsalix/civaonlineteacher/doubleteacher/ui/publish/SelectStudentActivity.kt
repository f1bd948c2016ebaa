/*
 * Screen for picking students. initData gives SelectStudentModel the pencil flag, the students
 * chosen before (under STUDENT_DATA) and a ClassInfo, each only when the launching intent carries
 * it. rvStudent draws MessageDecoration between rows.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.publish

import android.support.v7.widget.RecyclerView
import android.support.v7.widget.SimpleItemAnimator
import com.zalsalix.civaonlineteacher.BR
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.databinding.ActivitySelectStudentBinding
import com.zalsalix.civaonlineteacher.doubleteacher.common.base.BaseMvvmActivity2
import com.zalsalix.civaonlineteacher.doubleteacher.ui.message.decoration.MessageDecoration
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data.ClassInfo
import com.zalsalix.civaonlineteacher.helper.MobClickUpDateHelper
import com.zalsalix.civaonlineteacher.utils.statusbar.BaseStatusBarColorUtils

/**
 * <p>
 * 选择学生
 */
class SelectStudentActivity : BaseMvvmActivity2<ActivitySelectStudentBinding, SelectStudentModel>() {
    override fun initParam() {
        BaseStatusBarColorUtils.setStatusBarDarkIcon(window, true)
        binding.lifecycleOwner = this
        (findViewById<RecyclerView>(R.id.rvStudent).itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        findViewById<RecyclerView>(R.id.rvStudent).addItemDecoration(MessageDecoration())
    }

    override fun initData() {
        MobClickUpDateHelper.setMobUpDate(this, MobClickUpDateHelper.EXTRA_70100017)
        intent.extras?.apply {
            viewModel.isPencil = getBoolean("pencil")
            // Only the ArrayList part of the cast is checked. The String element type is not
            // checked, so an ArrayList of another type passes, while a value that is not an
            // ArrayList throws ClassCastException.
            getSerializable(STUDENT_DATA)?.let { viewModel.setStudentData(it as java.util.ArrayList<String>) }
            getSerializable("classInfo")?.let { viewModel.setClassInfo(it as ClassInfo) }
        }
    }


    override fun initVariableId(): Int = BR.viewModel

    override fun getLayoutId(): Int = R.layout.activity_select_student

    override fun initViewObservable() {

    }

}
