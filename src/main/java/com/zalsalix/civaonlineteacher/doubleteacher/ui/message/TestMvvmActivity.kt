/*
 * Binds activity_test_mvvm to MessageViewControl under BR.viewModel. All of its hooks are empty,
 * so no data is requested and no lifecycle owner is set.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.message

import com.zalsalix.civaonlineteacher.BR
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.databinding.ActivityTestMvvmBinding
import com.zalsalix.civaonlineteacher.doubleteacher.common.base.BaseMvvmActivity2
import com.zalsalix.civaonlineteacher.doubleteacher.ui.message.vc.MessageViewControl

class TestMvvmActivity : BaseMvvmActivity2<ActivityTestMvvmBinding, MessageViewControl>() {

    override fun initParam() {}

    override fun getLayoutId(): Int {
        return R.layout.activity_test_mvvm
    }

    /**
     * No load is triggered, unlike NewMessageActivity, which calls getData on the same view model
     * type.
     */
    override fun initData() {
    }

    override fun initVariableId(): Int=BR.viewModel

    override fun initViewObservable() {
    }
}
