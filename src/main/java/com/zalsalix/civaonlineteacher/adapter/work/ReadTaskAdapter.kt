/*
 * Lists reading units with a check icon on each row. Tapping the icon only reports the position
 * through MyClickListener. The adapter never changes isSelected itself, so the icon changes only
 * after the data is updated and the row is bound again. Calling isLookble(true) hides the icons
 * for a view-only list.
 */
package com.zalsalix.civaonlineteacher.adapter.work

import android.view.View
import android.widget.ImageView

import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.bean.work.ChooseReadTaskBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class ReadTaskAdapter : BaseQuickAdapter<ChooseReadTaskBean, BaseViewHolder>
        (R.layout.item_read_task_layout) {

    private var mSelected:MyClickListener?=null
    private var isLook=false
    /**
     * 点击事件
     */
    fun setSelectedListener(selected:MyClickListener?){
        this.mSelected=selected
    }
    /**
     * 设置状态，是否可点击
     */
    fun isLookble(isLook:Boolean){
        this.isLook=isLook
    }

    override fun convert(helper: BaseViewHolder?, item: ChooseReadTaskBean?) {
        helper?.setText(R.id.tv_item_text, item?.eunitName)
        val img_select = helper?.getView<ImageView>(R.id.img_selected)
        if (!isLook) {
            img_select?.visibility = View.VISIBLE
        } else {
            // INVISIBLE keeps the icon's space in the layout, so the text stays in the same place
            // in both modes.
            img_select?.visibility = View.INVISIBLE
        }
        // Writes a 1-based sequence number into the data item while binding, so the row at
        // position 2 gets "3". An item holds its number only after its row has been bound.
        data[helper!!.adapterPosition].seqNum = (helper!!.adapterPosition + 1).toString()
        if(item?.isSelected==true){
            img_select?.setImageResource(R.drawable.icon_model_checked)
        }else{
            img_select?.setImageResource(R.drawable.icon_model_unchecked)
        }

        img_select?.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                mSelected?.onSelected(helper.adapterPosition)
            }
        })
    }

    interface MyClickListener{
        fun onSelected(position: Int)
    }
}
