/*
 * Shows a resource list that the view model loads on start and again on each swipe refresh or
 * error-page retry, always with an empty string argument. The view model's hasDataOb value picks
 * which of the content, empty or error layouts is visible. Its isSwipe value drives the refresh
 * spinner, and searchClickOb opens HotTeacherSearchResourceActivity. The observers use this
 * activity as lifecycle owner, so they stop delivering once it is destroyed.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.doubleteacher

import android.arch.lifecycle.Observer
import android.view.View

import com.zalsalix.civaonlineteacher.BR
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.databinding.ActivityHotTeacherResourceBinding
import com.zalsalix.civaonlineteacher.doubleteacher.common.base.BaseMvvmActivity2
import com.zalsalix.civaonlineteacher.doubleteacher.ui.doubleteacher.vc.HotTeacherResourceViewControl

class HotTeacherResourceActivity:BaseMvvmActivity2<ActivityHotTeacherResourceBinding,HotTeacherResourceViewControl>() {

    companion object {
        val EXTRAL_CLASS_ID = "class_id"
        val EXTRAL_CLASS_APP_ID = "class_app_id"
        val EXTRAL_CLASS_NAME = "class_name"
    }

    var classId = ""
    var classAppId = ""
    var className: String? = null

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_hot_teacher_resource
    }

    override fun initParam() {
        val intent = intent
        if (intent != null) {
            intent.extras
        }
    }

    override fun initViewObservable() {
        viewModel?.run {
            this.activity.value = this@HotTeacherResourceActivity
            // The !! means hasDataOb must never emit null, or this throws; a value other than 1, 0
            // or -1 leaves the layouts unchanged.
            hasDataOb.observe(this@HotTeacherResourceActivity, Observer { setDataLayout(it!!) })
            // A null value counts as false, so the spinner stops instead of failing.
            isSwipe.observe(this@HotTeacherResourceActivity, Observer { binding.swipeLayout.isRefreshing = it ?: false })

            searchClickOb.observe(this@HotTeacherResourceActivity, Observer { startActivity(HotTeacherSearchResourceActivity::class.java) })
        }

    }

    override fun initData() {
        viewModel.getResorce("")

        // Pull to refresh repeats the start-up load with the same empty argument; the spinner
        // stops only when isSwipe emits false or null.
        binding.swipeLayout.setOnRefreshListener { viewModel.getResorce("") }
    }

    // 1: content, 0: empty page, -1: error page with retry
    fun setDataLayout(type: Int) {
        // For example, -1 hides the list and both search views and shows only the error page.
        when(type){
            0 -> {
                binding.swipeLayout.visibility = View.GONE
                binding.rlSearch.visibility = View.GONE
                binding.vSearch.visibility = View.GONE
                binding.basePageEmptyLayout.visibility = View.VISIBLE
                binding.basePageErrorLayout.visibility = View.GONE
            }
            1 -> {
                binding.swipeLayout.visibility = View.VISIBLE
                binding.rlSearch.visibility = View.VISIBLE
                binding.vSearch.visibility = View.VISIBLE
                binding.basePageEmptyLayout.visibility = View.GONE
                binding.basePageErrorLayout.visibility = View.GONE
            }

            -1 -> {
                binding.swipeLayout.visibility = View.GONE
                binding.rlSearch.visibility = View.GONE
                binding.vSearch.visibility = View.GONE
                binding.basePageEmptyLayout.visibility = View.GONE
                binding.basePageErrorLayout.visibility = View.VISIBLE
                // The retry button is bound each time the error page is shown and reruns the same
                // load as a swipe refresh.
                binding.basePageErrorLayout.setBtnClickListener { viewModel.getResorce("") }

            }
        }

    }

}
