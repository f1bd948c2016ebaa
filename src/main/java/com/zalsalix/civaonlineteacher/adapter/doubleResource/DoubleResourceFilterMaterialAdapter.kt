/*
 * Binds each MaterialUnitBean to a text row showing its easyBookName, with the row background
 * picked from the bean's selected flag. The adapter only reads that flag, so code that changes it
 * must refresh the list to repaint the row.
 */
package com.zalsalix.civaonlineteacher.adapter.doubleResource

import android.support.v4.content.ContextCompat
import android.widget.LinearLayout

import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.bean.doubleteacher.MaterialUnitBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * 双师资源-资料筛选-book 节点adapter
 */
class DoubleResourceFilterMaterialAdapter : BaseQuickAdapter<MaterialUnitBean, BaseViewHolder>(R.layout.item_text_content) {
    private var mSelected: MyClickListener? = null

    fun setSelectedListener(selected: MyClickListener?) {
        mSelected = selected
    }

    override fun convert(helper: BaseViewHolder?, item: MaterialUnitBean?) {
        val layout = helper?.getView<LinearLayout>(R.id.ll_layout)
        helper?.setText(R.id.tv_text_content, item?.easyBookName)
        // A null item or a false flag both take the unselected background; only an explicit true
        // highlights the row.
        if (item?.selected == true) {
            layout?.background = ContextCompat.getDrawable(mContext, R.drawable.shape_3redius_ff8523_bg)
        } else {
            layout?.background = ContextCompat.getDrawable(mContext, R.drawable.shape_3redius_f6f6_bg)
        }
    }

    interface MyClickListener {
        fun onSelected(position: Int)
    }
}
