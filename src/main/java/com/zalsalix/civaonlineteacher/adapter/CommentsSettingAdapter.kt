/*
 * Binds each IntegralCategoryBean in the list to a row with an icon, a description and a signed
 * score, and wires the row for tap and drag. A tap passes the bean and its position to the item
 * click listener. A long press starts a drag whose clip data holds the position as plain text,
 * then passes the same bean and position to the delete listener.
 */
package com.zalsalix.civaonlineteacher.adapter

import android.content.ClipData
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.base.BaseRecycleViewAdapter
import com.zalsalix.civaonlineteacher.base.IRecycleViewItemClickListenerForKotlin
import com.zalsalix.civaonlineteacher.bean.IntegralCategoryBean
import com.zalsalix.civaonlineteacher.utils.ILongClickDeleteListener
import com.zalsalix.civaonlineteacher.utils.IconUtils
import de.hdodenhof.circleimageview.CircleImageView

class CommentsSettingAdapter(
    val context: Context,
    val layoutId: Int,
    val list: List<IntegralCategoryBean>,
    private val iRecycleViewItemClickListenerForKotlin: IRecycleViewItemClickListenerForKotlin,
    private val longClickL: ILongClickDeleteListener
) : BaseRecycleViewAdapter(layoutId, list, iRecycleViewItemClickListenerForKotlin) {
    override fun bindView(itemView: View?, position: Int) {
        itemView?.let {
            val bean=list[position]
            // The !! throws a NullPointerException if pictureValue is null; the number it yields
            // picks the icon through IconUtils.
            itemView.findViewById<CircleImageView>(R.id.img_icon).setImageResource(IconUtils.getResId(bean.pictureValue!!.toInt()))
            itemView.findViewById<TextView>(R.id.txtv_score_desc).text=bean.description.toString()
            itemView.findViewById<RelativeLayout>(R.id.rlayout_item).tag="dragordrop"
            itemView.findViewById<RelativeLayout>(R.id.rlayout_item).setOnClickListener(object :View.OnClickListener{
                override fun onClick(v: View?) {
                    iRecycleViewItemClickListenerForKotlin.onItemClick(bean,position)
                }
            })
            // The !! throws if score is null. Only scores above zero get a "+" prefix, so 5 shows
            // "+5", while 0 shows "0" and -3 shows "-3"; zero and negative scores share one color.
            if (bean.score!!.toInt() > 0) {
                itemView.findViewById<TextView>(R.id.txtv_score).text = "+" + bean.score
                itemView.findViewById<TextView>(R.id.txtv_score)
                    .setTextColor(Color.parseColor("#75BE70"))
            } else {
                itemView.findViewById<TextView>(R.id.txtv_score).text = bean.score.toString()
                itemView.findViewById<TextView>(R.id.txtv_score)
                    .setTextColor(Color.parseColor("#F46C51"))
            }
            // This overwrites the string tag set earlier, so the row's tag ends up as its list
            // position.
            itemView.findViewById<RelativeLayout>(R.id.rlayout_item).tag=position
            itemView.findViewById<RelativeLayout>(R.id.rlayout_item).setOnLongClickListener(object :View.OnLongClickListener{
                override fun onLongClick(v: View?): Boolean {
                    // The label is "id", but the text is the row position, so a drop target reads
                    // the position back from the clip.
                    val data: ClipData = ClipData.newPlainText("id", position.toString())
                    val shadowBuilder = View.DragShadowBuilder(v)
                    // startDragAndDrop is used from API 24 (N) on; older versions fall back to
                    // startDrag with the same arguments.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        itemView.startDragAndDrop(data, shadowBuilder, v, 0)
                    } else {
                        itemView.startDrag(data, shadowBuilder, v, 0)
                    }
                    // The delete listener runs right after the drag starts, with the bean captured
                    // when this row was bound.
                    longClickL.delete(bean,position)
                    // Returning true consumes the long press, so it is not also handled as a
                    // click.
                    return true
                }
            })
        }

    }


}
