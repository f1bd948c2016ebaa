/*
 * Screen for searching textbooks. The class id and pencil flag from the launching intent are
 * copied into SearchBookModel. Pressing the keyboard's search action on etSearch sends the
 * non-empty typed text to SearchBookModel.search, and the layout binds the results through the
 * viewModel variable.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.publish

import android.text.TextUtils
import android.view.inputmethod.EditorInfo
import com.zalsalix.civaonlineteacher.BR
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.databinding.ActivitySearchBookBinding
import com.zalsalix.civaonlineteacher.doubleteacher.common.base.BaseMvvmActivity2
import com.zalsalix.civaonlineteacher.utils.statusbar.BaseStatusBarColorUtils
import android.widget.EditText

/**
 * <p>
 * 搜索课本
 */
class SearchBookActivity : BaseMvvmActivity2<ActivitySearchBookBinding, SearchBookModel>() {

    override fun initParam() {
        BaseStatusBarColorUtils.setStatusBarDarkIcon(window, true)
        binding.lifecycleOwner = this
        // The listener returns true for every editor action, so the action is consumed whether or
        // not it is a search. An empty field sends no request and leaves the current list as it
        // is.
        findViewById<EditText>(R.id.etSearch).setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val keyword = v.text.toString()
                if (!TextUtils.isEmpty(keyword)) viewModel.search(keyword)
            }
            true
        }
    }

    override fun initData() {
        // Both reads use !!, so a launch with no extras, or with no classId string, throws a
        // NullPointerException. A missing pencil flag reads as false.
        val classId = intent.extras!!.getString("classId")!!
        val pencil = intent.extras!!.getBoolean("pencil")
        viewModel.mClassId = classId
        viewModel.isPencil = pencil
    }


    override fun initVariableId(): Int = BR.viewModel

    override fun getLayoutId(): Int = R.layout.activity_search_book

    override fun initViewObservable() {

    }
}
