/*
 * Opens the new-message screen with dark status-bar icons and a MessageViewControl view model
 * bound under BR.viewModel. It then writes a greeting built from the stored user name into tvClass
 * and asks the view model to load its data.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.message

import com.zalsalix.civaonlineteacher.App
import com.zalsalix.civaonlineteacher.BR
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.databinding.ActivityNewMessageBinding
import com.zalsalix.civaonlineteacher.doubleteacher.common.base.BaseMvvmActivity2
import com.zalsalix.civaonlineteacher.doubleteacher.ui.message.vc.MessageViewControl
import com.zalsalix.civaonlineteacher.utils.statusbar.BaseStatusBarColorUtils
import kotlinx.android.synthetic.main.activity_new_message.*

class NewMessageActivity : BaseMvvmActivity2<ActivityNewMessageBinding, MessageViewControl>() {


    override fun initParam() {
        BaseStatusBarColorUtils.setStatusBarDarkIcon(window, true)
        binding.lifecycleOwner = this
    }

    override fun initVariableId(): Int =BR.viewModel

    // Nothing is observed here, so the view model reaches the screen only through the binding.
    override fun initViewObservable() {
    }

    override fun initData() {
        val userName=App.getInstance().spUtils.getString("username")
        // The text is set directly on the view, outside the binding, so the view model cannot
        // change it later.
        tvClass.text="$userName，您明日有课，请点击查看课程..."
        viewModel.getData()
    }

    override fun getLayoutId(): Int =R.layout.activity_new_message
}
