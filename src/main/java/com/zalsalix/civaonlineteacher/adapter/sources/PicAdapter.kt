/*
 * Shows each ImgBean's image and opens PicNewActivity for a tapped image, passing the list given
 * through setDataList and the row's position.
 */
package com.zalsalix.civaonlineteacher.adapter.sources

import android.support.v4.app.FragmentActivity
import android.text.TextUtils
import android.widget.ImageView

import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.bean.sources.ImgBean
import com.zalsalix.civaonlineteacher.views.xunke.PicNewActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.drarovik.commonutil.commonutils.GlideUtils

import java.util.ArrayList

/**
 * @parms activity fragment方法调用传参时，传入fragment.getActivity();
 */
class PicAdapter(var activity: FragmentActivity?) : BaseQuickAdapter<ImgBean, BaseViewHolder>(R.layout.item_img){
    /**
     * List handed to PicNewActivity on tap; it stays null until setDataList runs.
     */
    private var mDataList:ArrayList<String>? = null
    fun setDataList(dataList:ArrayList<String>){
        mDataList = dataList
    }

    override fun convert(helper: BaseViewHolder?, item: ImgBean?) {
        val img = helper?.getView<ImageView>(R.id.img)
        // Loading is skipped when img is null or empty.
        if(!TextUtils.isEmpty(item?.img)){
            GlideUtils.loadImage(mContext,item?.img,img)
        }
        // activity, mDataList and helper are force-unwrapped when the tap happens, so setDataList
        // must be called before any image is tapped.
        img?.setOnClickListener {
            PicNewActivity.open(activity!!, mDataList!!,helper!!.adapterPosition,img)
        }
    }
}
