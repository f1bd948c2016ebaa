/*
 * Shows one book's unit list: the activity reads a serialized ChooseBookBean from the launching
 * intent under the key "data" and hands it to BookDetailModel, whose LiveData the layout binds
 * through the viewModel variable.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.publish

import com.zalsalix.civaonlineteacher.BR
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.bean.message.ChooseBookBean
import com.zalsalix.civaonlineteacher.databinding.ActivityBookDetailBinding
import com.zalsalix.civaonlineteacher.doubleteacher.common.base.BaseMvvmActivity2
import com.zalsalix.civaonlineteacher.utils.statusbar.BaseStatusBarColorUtils

class BookDetailActivity : BaseMvvmActivity2<ActivityBookDetailBinding, BookDetailModel>() {

    override fun initParam() {
        BaseStatusBarColorUtils.setStatusBarDarkIcon(window, true)
        // Binding expressions only follow LiveData changes with a lifecycle owner, and the model
        // fills its values later from a network reply.
        binding.lifecycleOwner = this
        val data = intent.extras.getSerializable("data")
        viewModel.initData((data as ChooseBookBean))
    }

    override fun initData() {

    }

    override fun initVariableId(): Int = BR.viewModel

    override fun getLayoutId(): Int = R.layout.activity_book_detail

    override fun initViewObservable() {
    }
}
