/*
 * Lays out rows of up to three reading books, each row taken from a ReadListBean's threelist.
 * setOnlineType stores the task settings that every book tap later forwards. convert first sets
 * the visibility of the second and third slots from the list size, then fills each present slot
 * with a cropped thumbnail, the book name and a click handler that starts
 * ReadWorkMaterialWeekActivity for that book. The first slot's visibility is never changed.
 */
package com.zalsalix.civaonlineteacher.adapter.work

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.zalsalix.cclib.widget.RoundImageView
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.bean.work.ReadListBean
import com.zalsalix.civaonlineteacher.bean.work.SelectTaskBean
import com.zalsalix.civaonlineteacher.utils.qiniu.Model
import com.zalsalix.civaonlineteacher.utils.qiniu.QiniuImageCrop
import com.zalsalix.civaonlineteacher.views.clazz.work.ReadWorkMaterialWeekActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.drarovik.commonutil.commonutils.GlideUtils

import java.util.ArrayList

class ChooseReadWorkMaterialAdapter : BaseQuickAdapter<ReadListBean, BaseViewHolder>(R.layout.item_choose_material_bg_layout) {
    /**
     * These defaults hold until setOnlineType runs: onlineType 0, an empty selectTask list and
     * classTaskType -1.
     */
    private var onlineType:Int? = 0
    private var selectTask:ArrayList<SelectTaskBean>? = ArrayList()
    private var classTaskType:Int? = -1
    private var lastBookId: String ? = "" //最新的书编号

    /**
     * Replaces all four settings, nulls included; click handlers read the fields at tap time, so a
     * later call also changes what already bound rows will pass.
     */
    fun setOnlineType(type:Int?,selectTask:ArrayList<SelectTaskBean>?,classTaskType:Int?,lastBookId:String?){
         onlineType = type
        this.selectTask = selectTask
        this.classTaskType = classTaskType
        this.lastBookId = lastBookId
    }

    override fun convert(helper: BaseViewHolder?, item: ReadListBean?) {
        var mImg_one: RelativeLayout? = null
        var mImg_two: RelativeLayout? = null
        var mImg_three: RelativeLayout? = null
        var mThumbnail_one: RoundImageView? = null
        var mThumbnail_two: RoundImageView? = null
        var mThumbnail_three: RoundImageView? = null
        var mMaterialTv_one: TextView? = null
        var mMaterialTv_two: TextView? = null
        var mMaterialTv_three: TextView? = null
        if (helper != null) {
            mImg_one = helper.getView(R.id.rl_item_book_one)
            mImg_two = helper.getView(R.id.rl_item_book_two)
            mImg_three = helper.getView(R.id.rl_item_book_three)
            mThumbnail_one = helper.getView(R.id.img_item_book_one)
            mThumbnail_two = helper.getView(R.id.img_item_book_two)
            mThumbnail_three = helper.getView(R.id.img_item_book_three)
            mMaterialTv_one = helper.getView(R.id.tv_material_name_one)
            mMaterialTv_two = helper.getView(R.id.tv_material_name_two)
            mMaterialTv_three = helper.getView(R.id.tv_material_name_three)
        }
        // Every branch sets both trailing slots, because a recycled row would otherwise keep the
        // previous row's visibility. Example: a size of 2 shows slot two and hides slot three; a
        // null list, a size of 0 or a size above 3 falls to else and shows all.
        when(item?.threelist?.size){
            1->{
                mImg_two?.visibility = View.INVISIBLE
                mImg_three?.visibility = View.INVISIBLE
                mMaterialTv_two?.visibility = View.INVISIBLE
                mMaterialTv_three?.visibility = View.INVISIBLE
            }
            2->{
                mImg_two?.visibility = View.VISIBLE
                mImg_three?.visibility = View.INVISIBLE
                mMaterialTv_two?.visibility = View.VISIBLE
                mMaterialTv_three?.visibility = View.INVISIBLE
            }
            3->{
                mImg_two?.visibility = View.VISIBLE
                mImg_three?.visibility = View.VISIBLE
                mMaterialTv_two?.visibility = View.VISIBLE
                mMaterialTv_three?.visibility = View.VISIBLE
            }
            else->{
                mImg_two?.visibility = View.VISIBLE
                mImg_three?.visibility = View.VISIBLE
                mMaterialTv_two?.visibility = View.VISIBLE
                mMaterialTv_three?.visibility = View.VISIBLE
            }
        }
        // Only indices 0 to 2 bind a slot; a fourth or later book has no matching branch and is
        // skipped.
        item?.threelist?.indices?.forEach {
            // Reset for each index so a book without img does not reuse the previous book's crop
            // URL.
            var imgUrl = ""
            when(it){
                0->{
                    // Builds a Qiniu crop URL at 178 by 250 with MODEL_2 from the book's img; when
                    // img is null, imgUrl stays empty.
                    item.threelist?.get(0)?.img?.let { img ->
                        imgUrl = QiniuImageCrop.Builder(img).setModel(Model.MODEL_2).setWidth(178).setHeight(250).build().get()
                    }
                    GlideUtils.loadImage(mContext,imgUrl,mThumbnail_one)
                    mMaterialTv_one?.text = item.threelist?.get(0)?.ebookName
                    // The handler passes the book, the current classTaskType, onlineType and
                    // selectTask, and null as the last argument.
                    mImg_one?.setOnClickListener {
                        ReadWorkMaterialWeekActivity.start(mContext,item.threelist?.get(0),classTaskType,onlineType,selectTask,null)
                    }
                }
                1->{
                    // Same cropping, naming and click binding as slot one, into the second slot.
                    item.threelist?.get(1)?.img?.let { img ->
                        imgUrl = QiniuImageCrop.Builder(img).setModel(Model.MODEL_2).setWidth(178).setHeight(250).build().get()
                    }
                    GlideUtils.loadImage(mContext,imgUrl,mThumbnail_two)
                    mMaterialTv_two?.text = item.threelist?.get(1)?.ebookName
                    mImg_two?.setOnClickListener {
                        ReadWorkMaterialWeekActivity.start(mContext,item.threelist?.get(1),classTaskType,onlineType,selectTask,null)
                    }
                }
                2->{
                    // Same cropping, naming and click binding as slot one, into the third slot.
                    item.threelist?.get(2)?.img?.let { img ->
                        imgUrl = QiniuImageCrop.Builder(img).setModel(Model.MODEL_2).setWidth(178).setHeight(250).build().get()
                    }
                    GlideUtils.loadImage(mContext,imgUrl,mThumbnail_three)
                    mMaterialTv_three?.text = item.threelist?.get(2)?.ebookName
                    mImg_three?.setOnClickListener {
                        ReadWorkMaterialWeekActivity.start(mContext,item.threelist?.get(2),classTaskType,onlineType,selectTask,null)
                    }
                }
            }
        }
    }
}
