/*
 * Binds one WeekTask row of an inner, selectable list. Each row shows its name prefixed by cl3, a
 * select icon, a type badge when classTaskType is 0, a divider on the first row, and a select-all
 * button on the last row. This adapter does not change selection itself. An icon tap reports the
 * row position to singleItemSelect, and a select-all tap calls AllItemSelect. The owner then
 * updates selected or selectedAll and rebinds to show the result.
 */
package com.zalsalix.civaonlineteacher.adapter.work

import android.annotation.SuppressLint
import android.support.v4.content.ContextCompat
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.bean.work.WeekTask
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import org.jetbrains.anko.backgroundDrawable

/**
 *<p>
 * 子项内部项适配器
 *<p>
 */
class WorkMaterialCheckWeekInnerAdapter : BaseQuickAdapter<WeekTask, BaseViewHolder>(R.layout.item_inner_work_material_week_level2) {

    /**
     * Receives the position of a tapped select icon; it can be set directly or through
     * setSelectItemListener.
     */
    var selectItem: singleItemSelect? = null
    /**
     * Receives select-all taps; it can be set directly or through setAllItemSelectListener.
     */
    var allItemSelect: AllItemSelect? = null
    /**
     * Only a value of 0 shows the badge. The default of -1 and any other value hide it with GONE.
     */
    private var classTaskType: Int? = -1
    var EECtype = 1

    fun setEECType(type: Int) {
        EECtype = type
    }

    interface singleItemSelect {
        /**
         * 选中单个
         */
        fun selectItem(position: Int)
    }

    interface AllItemSelect {
        /**
         * 全选
         */
        fun selectAll()
    }

    fun setType(mClassTaskType: Int?) {
        classTaskType = mClassTaskType
    }

    /**
     * 单个选中
     */
    fun setSelectItemListener(mSelectItem: singleItemSelect?) {
        selectItem = mSelectItem
    }

    /**
     * 全选
     */
    fun setAllItemSelectListener(mAllItemSelect: AllItemSelect?) {
        allItemSelect = mAllItemSelect
    }

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder?, item: WeekTask?) {
        // 全选
        val tvSelectAll = helper?.getView<TextView>(R.id.tv_select_all)
        // 内容名称
        val tvContent = helper?.getView<TextView>(R.id.tv_item_text)
        // 选中图标
        val ivSelect = helper?.getView<ImageView>(R.id.iv_select)
        // 分割线
        val vLine = helper?.getView<View>(R.id.v_line)
        // 作业列表类型标记
        val tvFlag = helper?.getView<TextView>(R.id.tv_flag)

        // 最后一项且可选时显示全选按钮
        if (helper?.adapterPosition == data.size - 1 && item?.canSelect == true) {
            // The select-all button appears only on the last row, and only if that row can be
            // selected. For example, with 5 tasks only position 4 can show it.
            tvSelectAll?.visibility = View.VISIBLE
        }else{
            tvSelectAll?.visibility = View.GONE
        }

        // 仅第一项显示线条
        if (helper?.adapterPosition == 0) {
            // The divider appears only on the first row.
            vLine?.visibility = View.VISIBLE
        }else{
            vLine?.visibility = View.GONE
        }


        // 显示名称
        item?.cl3
        // For example, with isClue "1", cl3 "3" and taskName "Reading", the text is "3.Reading".
        // With any other isClue, including null, the text is "3 Reading".
        var sFlag = if (item?.isClue.equals("1")) "${item?.cl3}." else "${item?.cl3} "
        tvContent?.text = sFlag + item?.taskName

        // 选中
        if (item?.selected == true) {
            // The icon image reflects the item's selected flag.
            ivSelect?.setImageResource(R.drawable.xuanzh_xuan)
        }else {
            ivSelect?.setImageResource(R.drawable.xuanzhe)
        }
        // 是否可出现选择按钮
        if (item?.canSelect == true) {
            // Hiding the icon on rows that cannot be selected also removes the only tap target for
            // single selection.
            ivSelect?.visibility = View.VISIBLE
        }else{
            ivSelect?.visibility = View.GONE
        }

        when {
            classTaskType == 0 -> {
                // A value of "1" or "0" picks the badge text and background. Any other value, or
                // null, makes the badge INVISIBLE so its space is kept.
                when (item?.isHaveQuestion) {
                    "1" -> {
                        tvFlag?.visibility = View.VISIBLE
                        tvFlag?.backgroundDrawable = ContextCompat.getDrawable(mContext, R.drawable.shape_2redius_blue_bg)
                        tvFlag?.text = "习题"
                    }
                    "0" -> {
                        tvFlag?.visibility = View.VISIBLE
                        tvFlag?.backgroundDrawable = ContextCompat.getDrawable(mContext, R.drawable.shape_2redius_orange_bg)
                        tvFlag?.text = "听说"
                    }
                    else -> tvFlag?.visibility = View.INVISIBLE
                }
            }

            else -> tvFlag?.visibility = View.GONE
        }

        // 设置全选按钮文字
        setBtnText(item?.selectedAll, tvSelectAll)

        // 点击选中单个
        ivSelect?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // The listener is replaced on every bind, and adapterPosition is read at tap time.
                selectItem?.selectItem(helper?.adapterPosition!!)
            }

        })

        // 点击全选
        tvSelectAll?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // No position is passed; the listener decides what selecting all means.
                allItemSelect?.selectAll()
            }

        })


    }

    private fun setBtnText(selectedAll: Boolean?, allText: TextView?) {
        // A null or false value shows the select-all text; only true shows the cancel text.
        if (selectedAll == true) {
            allText?.text = "取消全选"
        }else{
            allText?.text = "全选"
        }
    }

}
