/*
 * Binds test_mvvm_fragmment to a MessageViewControl view model under BR.viewModel and does no
 * setup of its own.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.message

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.zalsalix.civaonlineteacher.BR
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.databinding.TestMvvmFragmmentBinding
import com.zalsalix.civaonlineteacher.doubleteacher.common.base.CCBaseFragment2
import com.zalsalix.civaonlineteacher.doubleteacher.ui.message.vc.MessageViewControl

class TestFragment : CCBaseFragment2<TestMvvmFragmmentBinding, MessageViewControl>() {

    /**
     * The same layout is returned whatever inflater, container or saved state is passed in.
     */
    override fun getLayoutId(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.test_mvvm_fragmment
    }

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    /**
     * Left empty, so the fragment's view shows only what its binding provides.
     */
    override fun initView(mArgument: Bundle?) {

    }
}
