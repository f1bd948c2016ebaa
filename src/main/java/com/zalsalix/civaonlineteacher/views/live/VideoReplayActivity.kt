/*
 * Video replay activity that only supplies its layout. loadData and initView do nothing, and the
 * lateinit string adapter is not assigned anywhere shown.
 */
package com.zalsalix.civaonlineteacher.views.live

import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.base.BaseActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class VideoReplayActivity:BaseActivity() {

    lateinit var mAdapter: BaseQuickAdapter<String, BaseViewHolder>

    override fun getLayoutId(): Int {

        return R.layout.activity_video_replay
    }

    override fun loadData() {

    }

    override fun initView() {

    }
}
