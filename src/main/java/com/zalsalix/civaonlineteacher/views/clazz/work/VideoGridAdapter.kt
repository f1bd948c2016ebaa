/*
 * Lists the task video in a grid, with a thumbnail that opens full-screen playback and a delete
 * icon. Deleting adds the record footer back, removes the entry from the activity's mVideoList,
 * sets the title to zero of one and redraws the list.
 */
package com.zalsalix.civaonlineteacher.views.clazz.work

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import cn.jzvd.JZVideoPlayerStandard

import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.views.clazz.jobmanage.optation.bean.VideoRequestBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.drarovik.commonutil.commonutils.GlideUtils

class VideoGridAdapter(
        private val activity: TaskWorkOfflineActivity, layoutResId: Int, data: List<VideoRequestBean>?)
    : BaseQuickAdapter<VideoRequestBean, BaseViewHolder>(layoutResId, data) {


    override fun convert(helper: BaseViewHolder?, item: VideoRequestBean?) {
        GlideUtils.loadFitCenterImage(activity, item?.videoImagePath, helper?.getView<ImageView>(R.id.xivw_thumb))
        //播放视频
        helper?.getView<View>(R.id.include_video)?.setOnClickListener {
            // Taps do nothing while resource is null or empty; TaskUploadListener replaces the
            // first entry's resource with the uploaded video id.
            if (!TextUtils.isEmpty(item?.resource)) {
                JZVideoPlayerStandard.startFullscreen(activity, JZVideoPlayerStandard::class.java, item?.resource, "")
            }
        }

        //删除视频
        helper?.getView<ImageView>(R.id.img_delete)?.setOnClickListener {
            // The add-video footer is added back so the record entry shows again after removal.
            addFooterView(activity.addVideoView)
            activity.mVideoList.remove(item)
            // The title is set to 0/1 directly rather than counted from mVideoList.
            activity.findViewById<TextView>(R.id.tv_video_title).text = "视频说明（0/1）"
            notifyDataSetChanged()
        }
    }

}
