/*
 * Opens a search screen whose content comes from activity_practice_search_materia. Callers launch
 * it through start(), which stores a Bundle in the Intent under EXTRA_BUNDLE.
 */
package com.zalsalix.civaonlineteacher.views.mine.practicelesson

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.base.BaseActivity

class PracticeSearchActivity : BaseActivity() {
    override fun initView() {
    }

    override fun getLayoutId(): Int = -1

    override fun getChildContentLayoutId(): Int = R.layout.activity_practice_search_materia

    override fun loadData() {
        initReceive()
    }

    private fun initReceive() {

    }


    companion object {
        val EXTRA_BUNDLE = "extra_bundle"

        fun start(context: Context, bundle: Bundle) {
            val intent = Intent(context, PracticeSearchActivity::class.java)
            // The whole Bundle is stored as one nested extra, so a receiver must read it with
            // getBundleExtra(EXTRA_BUNDLE).
            intent.putExtra(EXTRA_BUNDLE, bundle)
            context.startActivity(intent)
        }
    }
}
