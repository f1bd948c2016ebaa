// Stand-in for the Gensee VOD playback screen (a vendor player); see the class comment.
package com.zalsalix.civaonlineteacher.views.live

import android.widget.TextView
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.base.BaseActivity
import com.zalsalix.civaonlineteacher.bean.Courseware
import com.zalsalix.civaonlineteacher.widget.CommonTileView

/**
 * Stand-in for the Gensee VOD playback screen of a live class's recording (a vendor player):
 * shows the courseware given under "key_info" (its subject, number and the VOD id that
 * VodSite returned) without playing it.
 */
class LiveBackPlayActivity : BaseActivity() {

    override fun getLayoutId(): Int = R.layout.activity_media_play

    override fun initView() {
        val titleView = findViewById<CommonTileView>(R.id.title_view)
        titleView.setLeftClick { finish() }
        val courseware = intent.getSerializableExtra("key_info") as? Courseware
        titleView.setTitle(courseware?.subject ?: "直播回放")
        findViewById<TextView>(R.id.media_state_tv).text =
                if (courseware == null) "暂无回放" else "回放：${courseware.subject}\n编号：${courseware.number}\n点播ID：${courseware.id}"
    }

    override fun loadData() {
    }
}
