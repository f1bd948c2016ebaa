/*
 * Opens the preview screen with dark status-bar icons, reads the book and the selected weeks from
 * the intent extras, and hands them to TaskPreviewModel with the review flag.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.publish

import com.zalsalix.civaonlineteacher.BR
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.bean.message.BookWeekBean
import com.zalsalix.civaonlineteacher.bean.message.ClassBookListBean
import com.zalsalix.civaonlineteacher.databinding.ActivityTaskPreviewBinding
import com.zalsalix.civaonlineteacher.doubleteacher.common.base.BaseMvvmActivity2
import com.zalsalix.civaonlineteacher.utils.statusbar.BaseStatusBarColorUtils

const val IS_REVIEW = "isReview"
const val REVIEW_DATA = "reviewData"
const val REVIEW_BOOK = "reviewBook"

/**
 * <p>
 * 作业预览: the tasks chosen for review (IS_REVIEW 0) or preview (other values) from
 * TaskSettingModel.onPreviewClick; a task can be removed before confirming.
 */
class TaskPreviewActivity : BaseMvvmActivity2<ActivityTaskPreviewBinding, TaskPreviewModel>() {

    override fun initParam() {
        BaseStatusBarColorUtils.setStatusBarDarkIcon(window, true)
        // Lets the layout's LiveData bindings follow this activity's lifecycle.
        binding.lifecycleOwner = this
    }

    override fun initData() {
        // The model is filled only when both serializable extras are present; a missing IS_REVIEW
        // reads as 0 through Bundle.getInt.
        intent.extras?.apply {
            val book = getSerializable(REVIEW_BOOK) as ClassBookListBean?
            val data = getSerializable(REVIEW_DATA) as BookWeekBean?
            if (book != null && data != null) {
                viewModel.setData(getInt(IS_REVIEW), book, data)
            }
        }
    }

    override fun initVariableId(): Int = BR.viewModel

    override fun getLayoutId(): Int = R.layout.activity_task_preview

    override fun initViewObservable() {

    }
}
