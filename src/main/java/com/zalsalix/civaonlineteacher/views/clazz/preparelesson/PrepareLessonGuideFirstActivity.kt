/*
 * First of two guide screens. Its button opens the second guide and closes this one, and an empty
 * onBackPressed keeps Back from leaving. Content comes from getChildContentLayoutId while
 * getLayoutId returns 0.
 */
package com.zalsalix.civaonlineteacher.views.clazz.preparelesson

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.base.BaseActivity

class PrepareLessonGuideFirstActivity : BaseActivity() ,View.OnClickListener{

    override fun getLayoutId(): Int {
        return 0
    }
    override fun getChildContentLayoutId() = R.layout.activity_guide_first
    override fun onBackPressed() {

    }
    override fun loadData() {

    }

    override fun initView() {
        findViewById<TextView>(R.id.tv_guide_first_btn).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_guide_first_btn -> {
                startActivity(Intent(baseContext, PrepareLessonGuideSecondActivity::class.java))
                // Finishing here means Back from the second guide cannot return to this screen.
                finish()
            }
        }
    }
}
