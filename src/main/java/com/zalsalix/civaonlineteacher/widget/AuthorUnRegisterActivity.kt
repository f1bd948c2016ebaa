/*
 * Shows the account deregistration screen inside BaseActivity's titled frame, with empty data
 * loading.
 */
package com.zalsalix.civaonlineteacher.widget

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.base.BaseActivity

class AuthorUnRegisterActivity: BaseActivity() {
    override fun getChildContentLayoutId(): Int = R.layout.activity_author_un_register
    override fun initView() {
        mTitleView?.setTitle("账户注销")
    }

    private fun initReceive() {
    }

    override fun loadData() {
    }

    //设置布局
    override fun getLayoutId(): Int = -1

    //启动
    companion object {
        var EXTRA_BUNDLE = "extra_bundle"
            private set

        /**
         * Puts the given Bundle into the intent as one nested extra under EXTRA_BUNDLE rather than
         * merging its keys, then starts the screen from the given Context.
         */
        fun start(context: Context, bundle: Bundle) {
            val intent = Intent(context, AuthorUnRegisterActivity::class.java)
            intent.putExtra(EXTRA_BUNDLE, bundle) //传递参数
            context.startActivity(intent)
        }
    }
}
