/*
 * Binds each class member to one row with avatar, name, running score, four medal icons and a
 * nested six-column grid of score categories. A letter header appears only on the first row of
 * each name initial. Medal taps flip `isSelected` on the member's `mediaListBean` entries after
 * clearing the row's other medals. Each medal change and score change is passed to the item
 * listener with the member and its position. `getPositionForSection` and the header logic both
 * expect `list` to be grouped by `nameInitial`, so that equal initials sit next to each other.
 */
package com.zalsalix.civaonlineteacher.adapter

import android.support.v4.content.ContextCompat
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.base.BaseRecycleViewAdapter
import com.zalsalix.civaonlineteacher.base.IRecycleViewItemClickListenerForKotlin
import com.zalsalix.civaonlineteacher.bean.ClassMembersAndGroupBean
import com.zalsalix.civaonlineteacher.bean.IntegralCategoryBean
import com.zalsalix.civaonlineteacher.views.clazz.comment.DianPingFragments
import com.drarovik.commonutil.commonutils.GlideUtils

/**
 * `list` is kept as a property here and is also passed to the base adapter, so this class and the
 * base read the same rows.
 */
class DianPingFragmentAdapter(val list: List<ClassMembersAndGroupBean.MemberListBean.ItemsBean>,
                              listenerForKotlin: IRecycleViewItemClickListenerForKotlin?) : BaseRecycleViewAdapter(R.layout.item_dianp_layout, list, listenerForKotlin) {

    /**
     * Clears `isSelected` on every medal bean of the row except `oldBean`, which it leaves
     * untouched. Each medal handler calls this before toggling its own bean. So if gold is
     * selected and silver is tapped, gold is cleared first and silver then becomes the only
     * selected medal.
     */
    internal fun updateOutheMedalrBean(position: Int, oldBean: IntegralCategoryBean) {
        list[position].mediaListBean.filter { it != oldBean }.forEach {
            it.isSelected = false
        }
    }

    /**
     * All views are looked up again on each bind, and every click handler below captures the
     * `position` and `bean` of this bind.
     */
    override fun bindView(itemView: View?, position: Int) {
        if (itemView == null) {
            return
        }

        val bean = list[position]

        val imageView_headimg = itemView.findViewById<ImageView>(R.id.imageView_headimg)
        GlideUtils.loadPlaceImage(itemView.context,
                bean.headKey,
                imageView_headimg,
                ContextCompat.getDrawable(itemView.context, R.drawable.icon_defult),
                ContextCompat.getDrawable(itemView.context, R.drawable.icon_defult))

        val txtv_name = itemView.findViewById<TextView>(R.id.txtv_name)
        val txtv_score = itemView.findViewById<TextView>(R.id.txtv_score)
        val img_gold = itemView.findViewById<ImageView>(R.id.img_gold)
        val img_silver = itemView.findViewById<ImageView>(R.id.img_silver)
        val img_copper = itemView.findViewById<ImageView>(R.id.img_copper)
        val img_progress = itemView.findViewById<ImageView>(R.id.img_progress)
        val recyclerView = itemView.findViewById<RecyclerView>(R.id.recyclerView)

        // Every bind redraws all four medals because rows are recycled. A medal whose bean is
        // selected is drawn in colour, the others grey.
        img_gold.setImageResource(if (bean.mediaListBean.getOrNull(0)?.isSelected == true) R.drawable.gold_ico else R.drawable.gold_hui_ico)
        img_silver.setImageResource(if (bean.mediaListBean.getOrNull(1)?.isSelected == true) R.drawable.silver_ico else R.drawable.silver_hui_ico)
        img_copper.setImageResource(if (bean.mediaListBean.getOrNull(2)?.isSelected == true) R.drawable.copper_ico else R.drawable.copper_hui_ico)
        img_progress.setImageResource(if (bean.mediaListBean.getOrNull(3)?.isSelected == true) R.drawable.progress_ico else R.drawable.progress_hui_ico)

        img_gold.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // After the others are cleared, gold is flipped. When it turns on, all four icons
                // are redrawn so the cleared medals also turn grey. When it turns off, only gold
                // changes, because the others were already unselected.
                updateOutheMedalrBean(position, bean.mediaListBean[0])
                bean.mediaListBean[0].isSelected = !bean.mediaListBean[0].isSelected
                if (bean.mediaListBean[0].isSelected) {
                    img_gold.setImageResource(R.drawable.gold_ico)
                    img_silver.setImageResource(R.drawable.silver_hui_ico)
                    img_copper.setImageResource(R.drawable.copper_hui_ico)
                    img_progress.setImageResource(R.drawable.progress_hui_ico)
                } else {
                    img_gold.setImageResource(R.drawable.gold_hui_ico)
                }
                // The listener is notified on both selecting and deselecting. It receives the
                // row's member bean, not the medal bean.
                listenerForKotlin?.onItemClick(list[position], position)
            }
        })

        img_silver.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Same steps as the gold handler, applied to index 1.
                updateOutheMedalrBean(position, bean.mediaListBean[1])
                bean.mediaListBean[1].isSelected = !bean.mediaListBean[1].isSelected
                if (bean.mediaListBean[1].isSelected) {
                    img_silver.setImageResource(R.drawable.silver_ico)
                    img_gold.setImageResource(R.drawable.gold_hui_ico)
                    img_copper.setImageResource(R.drawable.copper_hui_ico)
                    img_progress.setImageResource(R.drawable.progress_hui_ico)
                } else {
                    img_silver.setImageResource(R.drawable.silver_hui_ico)
                }
                listenerForKotlin?.onItemClick(list[position], position)
            }
        })

        img_copper.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Same steps as the gold handler, applied to index 2.
                updateOutheMedalrBean(position, bean.mediaListBean[2])
                bean.mediaListBean[2].isSelected = !bean.mediaListBean[2].isSelected
                if (bean.mediaListBean[2].isSelected) {
                    img_copper.setImageResource(R.drawable.copper_ico)
                    img_gold.setImageResource(R.drawable.gold_hui_ico)
                    img_silver.setImageResource(R.drawable.silver_hui_ico)
                    img_progress.setImageResource(R.drawable.progress_hui_ico)
                } else {
                    img_copper.setImageResource(R.drawable.copper_hui_ico)
                }
                listenerForKotlin?.onItemClick(list[position], position)
            }
        })

        img_progress.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Same steps as the gold handler, applied to index 3.
                updateOutheMedalrBean(position, bean.mediaListBean[3])
                bean.mediaListBean[3].isSelected = !bean.mediaListBean[3].isSelected
                if (bean.mediaListBean[3].isSelected) {
                    img_progress.setImageResource(R.drawable.progress_ico)
                    img_gold.setImageResource(R.drawable.gold_hui_ico)
                    img_silver.setImageResource(R.drawable.silver_hui_ico)
                    img_copper.setImageResource(R.drawable.copper_hui_ico)
                } else {
                    img_progress.setImageResource(R.drawable.progress_hui_ico)
                }
                listenerForKotlin?.onItemClick(list[position], position)
            }
        })

        txtv_name.text = bean.name
        // The total is read from the bean, so a score changed through the grid callback survives
        // rebinding.
        txtv_score.text = "总计: ${bean.score}"
        // A new layout manager and a new nested adapter are created on every bind, so a recycled
        // row shows only this member's categories.
        recyclerView.layoutManager = GridLayoutManager(itemView.context, 6)
        val adapter = ClickDianPingAdapter(R.layout.item_dianp_type_layout, bean.integralCategoryBean, null)
        adapter.callback = object : DianPingFragments.CallBack {
            override fun getScore(score: Int) {
                // `score` is a delta that is added to the stored total. For example, a total of 10
                // and `getScore(-2)` leave 8, and the label shows "总计: 8". The listener then
                // receives the updated member.
                list[position].score += score
                txtv_score.text = "总计: ${list[position].score}"
                listenerForKotlin?.onItemClick(list[position], position)
            }
        }
        recyclerView.adapter = adapter

        // Sets a click listener that does nothing, so tapping the row outside the medals and grid
        // runs no action from this adapter.
        itemView.setOnClickListener { }

        var txtv_tag_s = itemView.findViewById<TextView>(R.id.txtv_tag_s)
        txtv_tag_s.text = bean.nameInitial
        // The first row always shows its initial. With initials A, A, B, rows 0 and 2 show the
        // header and row 1 does not.
        if (position == 0) {
            itemView.findViewById<TextView>(R.id.txtv_tag_s).visibility = View.VISIBLE
        } else {
            //获取上一个字母,若和本次不相等,则显示,否则隐藏
            if (bean.nameInitial != list[position - 1].nameInitial) {
                itemView.findViewById<TextView>(R.id.txtv_tag_s).visibility = View.VISIBLE
            } else {
                // `GONE` has to be set explicitly because a recycled row may still be visible from
                // an earlier bind.
                itemView.findViewById<TextView>(R.id.txtv_tag_s).visibility = View.GONE
            }
        }
    }

    /**
     * 在排序后的列表中,获取该首字母第一次出现的下标,没有则返回-1
     * @param nameInitial
     */
    fun getPositionForSection(nameInitial: String): Int {
        //数据从0开始走的,由上至下
        for (i in 0..itemCount - 1) {
            // This is a linear scan that returns the first match. For initials A, A, B, C, the
            // initial "B" gives 2 and "D" gives -1.
            if (list[i].nameInitial == nameInitial) {
                return i
            }
        }
        return -1
    }
}
