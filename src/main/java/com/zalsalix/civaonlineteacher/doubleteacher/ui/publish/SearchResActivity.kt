/*
 * Screen for searching subjects, teaching materials and textbooks. Pressing the keyboard's search
 * action on etSearch passes the non-empty typed text to SearchResModel.search, and rvResult draws
 * MessageDecoration between result rows. It reads nothing from the launching intent, so initData
 * is empty and the search is not tied to a class id.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.publish

import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.zalsalix.civaonlineteacher.BR
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.databinding.ActivitySearchResBinding
import com.zalsalix.civaonlineteacher.doubleteacher.common.base.BaseMvvmActivity2
import com.zalsalix.civaonlineteacher.doubleteacher.ui.message.decoration.MessageDecoration
import com.zalsalix.civaonlineteacher.utils.statusbar.BaseStatusBarColorUtils

/**
 * <p>
 * 搜索学科 教学资料 课本
 */
class SearchResActivity : BaseMvvmActivity2<ActivitySearchResBinding, SearchResModel>() {
    override fun initParam() {
        BaseStatusBarColorUtils.setStatusBarDarkIcon(window, true)
        binding.lifecycleOwner = this
        findViewById<RecyclerView>(R.id.rvResult).addItemDecoration(MessageDecoration())
        // Returning true consumes every editor action, not only search. An empty keyword sends no
        // request and leaves the current results.
        findViewById<EditText>(R.id.etSearch).setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val keyword = v.text.toString()
                if (!TextUtils.isEmpty(keyword)) viewModel.search(keyword)
            }
            true
        }
    }

    override fun initData() {

    }


    override fun initVariableId(): Int = BR.viewModel

    override fun getLayoutId(): Int = R.layout.activity_search_res

    override fun initViewObservable() {

    }
}
