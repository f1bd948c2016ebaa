/*
 * Lays out materials in rows of up to three books, one row per ChooseMaterialBean. For each book
 * it loads a cropped cover, sets its name and attaches a click that opens
 * WorkMaterialWeekActivity. setOnlineType stores the task context that every click passes on. The
 * click handlers read those fields when tapped, not when bound, so the latest values are the ones
 * sent. The size of threelist decides which of the three slots are visible.
 */
package com.zalsalix.civaonlineteacher.adapter.work

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.zalsalix.cclib.widget.RoundImageView
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.bean.work.ChooseMaterialBean
import com.zalsalix.civaonlineteacher.bean.work.SelectTaskBean
import com.zalsalix.civaonlineteacher.utils.qiniu.Model
import com.zalsalix.civaonlineteacher.utils.qiniu.QiniuImageCrop
import com.zalsalix.civaonlineteacher.views.clazz.work.WorkMaterialWeekActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.drarovik.commonutil.commonutils.GlideUtils

/**
 * desc    :选择布置作业的资料
 */

class ChooseWorkMaterialAdapter: BaseQuickAdapter<ChooseMaterialBean, BaseViewHolder>(R.layout.item_choose_material_bg_layout) {
    /**
     * Task context forwarded on each book click. It is replaced as a whole by setOnlineType and is
     * never read during binding.
     */
    internal var onlineType:Int? = 0
    internal var selectTask:ArrayList<SelectTaskBean>? = ArrayList()
    internal var classTaskType:Int? = -1

    internal var lastBookId:String? = ""
    /**
     * This needs no refresh call, because bound rows already read these fields at click time. The
     * selectTask list reference is stored as given, not copied.
     */
    fun setOnlineType(type:Int?,selectTask:ArrayList<SelectTaskBean>?,classTaskType:Int?,lastBookId:String?){
        onlineType = type
        this.selectTask = selectTask
        this.classTaskType = classTaskType
        this.lastBookId = lastBookId
    }
    override fun convert(helper: BaseViewHolder?, item: ChooseMaterialBean?) {
        val itemOne = helper?.getView<RelativeLayout>(R.id.rl_item_book_one)
        val itemTwo = helper?.getView<RelativeLayout>(R.id.rl_item_book_two)
        val itemThree = helper?.getView<RelativeLayout>(R.id.rl_item_book_three)

        val ivItemBookOne = helper?.getView<RoundImageView>(R.id.img_item_book_one)
        val ivItemBookTwo = helper?.getView<RoundImageView>(R.id.img_item_book_two)
        val ivItemBookThree = helper?.getView<RoundImageView>(R.id.img_item_book_three)

        val tvMaterialOne = helper?.getView<TextView>(R.id.tv_material_name_one)
        val tvMaterialTwo = helper?.getView<TextView>(R.id.tv_material_name_two)
        val tvMaterialThree = helper?.getView<TextView>(R.id.tv_material_name_three)

        // Slot one is never hidden here. Size 1 hides slots two and three, and size 2 hides slot
        // three. INVISIBLE keeps their space, so covers stay aligned across rows. A null list,
        // size 0 and sizes above 3 all fall to the else branch and show every slot.
        when(item?.threelist?.size){
            1->{
                itemTwo?.visibility = View.INVISIBLE
                itemThree?.visibility = View.INVISIBLE
                tvMaterialTwo?.visibility = View.INVISIBLE
                tvMaterialThree?.visibility = View.INVISIBLE
            }
            2->{
                itemTwo?.visibility = View.VISIBLE
                itemThree?.visibility = View.INVISIBLE
                tvMaterialTwo?.visibility = View.VISIBLE
                tvMaterialThree?.visibility = View.INVISIBLE
            }
            3->{
                itemTwo?.visibility = View.VISIBLE
                itemThree?.visibility = View.VISIBLE
                tvMaterialTwo?.visibility = View.VISIBLE
                tvMaterialThree?.visibility = View.VISIBLE
            }
            else->{
                itemTwo?.visibility = View.VISIBLE
                itemThree?.visibility = View.VISIBLE
                tvMaterialTwo?.visibility = View.VISIBLE
                tvMaterialThree?.visibility = View.VISIBLE
            }
        }
        // With a null threelist the binding loop below is skipped entirely, so no cover, name or
        // click handler is set for this row.
        if(item?.threelist != null){
            // For example, a list of two gives indices 0..1, so only the cases for slots one and
            // two run. With more than three books, only indices 0 to 2 match a case and the rest
            // are ignored.
            val index = item.threelist?.indices
            index?.let { number ->
                for(i in number){
                    when(i){
                        0->{
                            // The crop URL is built only when pictureURL is present. Otherwise an
                            // empty path goes to GlideUtils.
                            val path:String = if (item.threelist?.get(0)?.pictureURL!= null) {
                                // Turns the original picture URL into a QiniuImageCrop URL with a
                                // fixed 178 by 250 size and Model.MODEL_2.
                                QiniuImageCrop.Builder(item.threelist?.get(0)?.pictureURL!!)
                                        .setModel(Model.MODEL_2)
                                        .setWidth(178)
                                        .setHeight(250)
                                        .build()
                                        .get()
                            } else {
                                ""
                            }
                            GlideUtils.loadImage(mContext,path,ivItemBookOne)
                            tvMaterialOne?.text = item.threelist?.get(0)?.bookName
                            // Setting a new listener on every bind replaces the one left on a
                            // recycled view, so the click opens this row's book.
                            itemOne?.setOnClickListener(object :View.OnClickListener{
                                override fun onClick(v: View) {
                                    // Just before starting the activity, the adapter's current
                                    // lastBookId is written into the book bean, so it travels
                                    // inside the bean rather than as its own argument.
                                    item.threelist?.get(0)?.lastBookId = lastBookId
                                    // The book is sent with classTaskType, onlineType and the
                                    // selectTask list, and the last argument is always null from
                                    // this adapter.
                                    WorkMaterialWeekActivity.start(mContext,item.threelist?.get(0),classTaskType,onlineType,selectTask,null)
                                }
                            })
                        }
                        // Second slot, bound the same way as slot one but from index 1 into the
                        // second set of views.
                        1->{
                            val path:String = if (item.threelist?.get(1)?.pictureURL!= null) {
                                QiniuImageCrop.Builder(item.threelist?.get(1)?.pictureURL!!)
                                        .setModel(Model.MODEL_2)
                                        .setWidth(178)
                                        .setHeight(250)
                                        .build()
                                        .get()
                            } else {
                                ""
                            }
                            GlideUtils.loadImage(mContext,path,ivItemBookTwo)
                            tvMaterialTwo?.text = item.threelist?.get(1)?.bookName
                            itemTwo?.setOnClickListener(object :View.OnClickListener{
                                override fun onClick(v: View) {
                                    item.threelist?.get(1)?.lastBookId = lastBookId
                                    WorkMaterialWeekActivity.start(mContext,item.threelist?.get(1),classTaskType,onlineType,selectTask,null)
                                }
                            })
                        }
                        // Third slot, bound the same way from index 2. It is reached only when
                        // threelist has at least three entries.
                        2->{
                            val path:String = if (item.threelist?.get(2)?.pictureURL!= null) {
                                QiniuImageCrop.Builder(item.threelist?.get(2)?.pictureURL!!)
                                        .setModel(Model.MODEL_2)
                                        .setWidth(178)
                                        .setHeight(250)
                                        .build()
                                        .get()
                            } else {
                                ""
                            }
                            GlideUtils.loadImage(mContext,path,ivItemBookThree)
                            tvMaterialThree?.text = item.threelist?.get(2)?.bookName
                            itemThree?.setOnClickListener(object :View.OnClickListener{
                                override fun onClick(v: View) {
                                    item.threelist?.get(2)?.lastBookId = lastBookId
                                    WorkMaterialWeekActivity.start(mContext,item.threelist?.get(2),classTaskType,onlineType,selectTask,null)
                                }
                            })
                        }
                    }
                }
            }
        }
    }
}
