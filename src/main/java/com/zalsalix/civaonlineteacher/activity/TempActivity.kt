/*
 * Inflates activity_temp through BaseActivity's getLayoutId, sets a click listener on showVoice,
 * and has nothing to load.
 */
package com.zalsalix.civaonlineteacher.activity

import android.widget.TextView

import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.base.BaseActivity

class TempActivity : BaseActivity() {
    override fun initView() {
        findViewById<TextView>(R.id.showVoice).setOnClickListener {
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_temp
    }

    override fun loadData() {
    }
}
