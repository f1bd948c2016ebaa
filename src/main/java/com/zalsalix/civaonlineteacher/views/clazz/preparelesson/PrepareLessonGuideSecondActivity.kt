/*
 * Second guide screen, opened by the first. Its content comes from activity_guide_second via
 * getChildContentLayoutId, getLayoutId returns 0, and the empty onBackPressed keeps Back from
 * closing it.
 */
package com.zalsalix.civaonlineteacher.views.clazz.preparelesson

import android.view.View
import android.widget.TextView
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.base.BaseActivity

class PrepareLessonGuideSecondActivity : BaseActivity(), View.OnClickListener {

    override fun getLayoutId(): Int {
        return 0
    }

    override fun getChildContentLayoutId() = R.layout.activity_guide_second

    override fun onBackPressed() {

    }

    override fun loadData() {

    }

    override fun initView() {
        // The id is the same tv_guide_first_btn as in the first guide, so activity_guide_second
        // must define a TextView with that id.
        findViewById<TextView>(R.id.tv_guide_first_btn).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_guide_first_btn -> {


            }
        }

    }
}
