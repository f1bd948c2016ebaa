/*
 * Shows one course's video page. loadData fetches the course by the id passed in the intent, then
 * builds the three detail tabs, loads the cover image and prepares the first catalogue video in
 * the player. studyImmediately starts playback, either directly or after a purchase request,
 * depending on the course's alreadyBuy flag. The contents tab calls mediaPlay to swap the prepared
 * video. mLiveCourse is set once the fetch succeeds and is the state every later action reads.
 * Pausing the activity releases all player instances.
 */
package com.zalsalix.civaonlineteacher.views.live

import android.support.design.widget.AppBarLayout
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentPagerAdapter
import android.support.v4.content.ContextCompat
import android.view.View

import cn.jzvd.JZVideoPlayer

import com.zalsalix.cclib.net.CommonsSubscriber
import com.zalsalix.cclib.net.Response
import com.zalsalix.cclib.request.RequestUtils
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.base.BaseActivity
import com.zalsalix.civaonlineteacher.bean.LiveCourse
import com.zalsalix.civaonlineteacher.net.RequestBody
import com.zalsalix.civaonlineteacher.widget.AppBarStateChangeListener
import com.zalsalix.civaonlineteacher.widget.JZExoPlayer
import com.zalsalix.civaonlineteacher.widget.TipsDialogFragment
import com.drarovik.commonutil.commonutils.GlideUtils

import kotlinx.android.synthetic.main.activity_video_class.*

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class VideoClassActivity : BaseActivity() {
    /**
     * Filled from the "courseId" intent extra in loadData; it stays empty until then.
     */
    private var courseId = ""
    /**
     * Null until the course request succeeds; the thumbnail click checks it, so taps before
     * loading do nothing.
     */
    private var mLiveCourse: LiveCourse? = null

    override fun getLayoutId() = R.layout.activity_video_class

    override fun initView() {
        video_player.batteryLevel.visibility = View.GONE
        video_player.backButton.visibility = View.GONE
        // Sets the media engine for all player instances, before any video is set up.
        JZVideoPlayer.setMediaInterface(JZExoPlayer())
        video_player.thumbImageView.setOnClickListener {
            if (mLiveCourse != null) {
                studyImmediately()
            }
        }
        return_iv.setOnClickListener { finish() }
        study_btn.setOnClickListener { studyImmediately() }
        // The title changes only at the two end states: fully collapsed shows it, fully expanded
        // hides it, and offsets in between keep the last alpha.
        appbar_layout.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout?, state: State?) {
                when (state) {
                    State.COLLAPSED -> {
                        title_tv.alpha = 1f
                    }
                    State.EXPANDED -> {
                        title_tv.alpha = 0f
                    }

                    else -> {
                    }
                }
            }
        })
    }

    private fun studyImmediately() {
        // If mLiveCourse is still null, or alreadyBuy is neither "0" nor "1", no branch matches
        // and the tap does nothing. This also covers the study button, which has no null check of
        // its own.
        when (mLiveCourse?.alreadyBuy) {
            "0" -> {
                val userName = mApp.spUtils.getString("username")
                // For an unbought course this sends the purchase with goodsType "1" and status
                // "2"; playback starts only from the purchase callback.
                buy(mLiveCourse?.courseId!!, "1", userName, "2")
            }
            "1" -> {
                video_player.startVideo()
            }
        }
    }

    /**
     * Called by the contents tab with the chosen entry's file and the course cover. It prepares
     * the new video but does not start it, so the user still starts playback from the thumbnail or
     * the study button.
     */
    fun mediaPlay(videoUrl: String, pictureUrl: String) {
        GlideUtils.loadPlaceImage(video_player?.thumbImageView?.context, pictureUrl, video_player?.thumbImageView, ContextCompat.getDrawable(video_player?.thumbImageView?.context!!, R.drawable.bg_live_default),
                ContextCompat.getDrawable(video_player?.thumbImageView?.context!!, R.drawable.bg_live_default))
        // Releases whatever is playing before setting up the new URL, so the previous video does
        // not keep running.
        video_player.release()
        video_player.setUp(videoUrl, 0, "")
    }

    private fun buy(courseId: String, goodsType: String, userName: String, status: String) {
        val body = RequestBody()
        body.courseId = courseId
        body.userName = userName
        body.status = status
        body.goodsType = goodsType
        // The request runs on the io scheduler and its result arrives on the main thread, which
        // the callback needs because it touches the player view.
        api.pay(body).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : CommonsSubscriber<Response<Any>>() {
                    override fun onSuccess(t: Response<Any>?) {
                        // A response that is not a success leaves the video unstarted and shows no
                        // message.
                        if (t!!.isSuccess) {
                            video_player.startVideo()
                        }
                    }
                })
    }

    override fun onBackPressed() {
        // If the player handles back itself, the activity stays open; otherwise normal back
        // handling runs.
        if (JZVideoPlayer.backPress()) {
            return
        }
        super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        // Releases every player so nothing keeps playing while the activity is in the background.
        JZVideoPlayer.releaseAllVideos()
    }

    private fun initTab(liveCourse: LiveCourse) {
        // All three tabs get the same course object, and their order here matches the tab titles
        // set below by index.
        val fragments = ArrayList<Fragment>()
        fragments.add(VideoCourseIntroduceFragment.newInstance(liveCourse))
        fragments.add(VideoCourseContentsFragment.newInstance(liveCourse))
        fragments.add(VideoCourseMatchingFragment.newInstance(liveCourse))
        view_pager?.adapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getItem(position: Int) = fragments[position]
            override fun getCount() = fragments.size
        }
        tab_layout?.setupWithViewPager(view_pager)
        // Titles are set after setupWithViewPager because that call creates the tabs from the
        // adapter; the fixed indexes 0 to 2 match the three pages.
        tab_layout?.getTabAt(0)!!.text = "课程简介"
        tab_layout?.getTabAt(1)!!.text = "目录"
        tab_layout?.getTabAt(2)!!.text = "配套资料"
    }

    override fun loadData() {
        courseId = intent.getStringExtra("courseId")
        val body = RequestBody()
        body.courseId = courseId
        api.getTCourseManageById(body)
                .compose(RequestUtils.handleResult())
                .subscribe(object : CommonsSubscriber<LiveCourse>() {
                    override fun onSuccess(t: LiveCourse?) {
                        // Stored first, so clicks made after this point see the loaded course.
                        mLiveCourse = t!!
                        initTab(t)
                        GlideUtils.loadPlaceImage(video_player?.thumbImageView?.context, t.coursePic, video_player?.thumbImageView, ContextCompat.getDrawable(video_player?.thumbImageView?.context!!, R.drawable.bg_live_default),
                                ContextCompat.getDrawable(video_player?.thumbImageView?.context!!, R.drawable.bg_live_default))
                        //默认加载第一个视频
                        if (t.catalogueList.isNotEmpty()) {
                            // Prepares, without playing, the first entry of the first catalogue
                            // group, the same entry the contents tab marks as selected.
                            video_player.setUp(t.catalogueList[0].list[0].fileUrl, 0, "")
                            // The button label follows the purchase state; for any other value it
                            // keeps its layout text.
                            when (t.alreadyBuy) {
                                "0" -> {
                                    study_btn.text = "立即学习"
                                }
                                "1" -> {
                                    study_btn.text = "立即观看"
                                }
                            }
                        } else {
                            // With no catalogue there is nothing to play, so the button is
                            // disabled and a one-button tips dialog is shown.
                            study_btn.isEnabled = false
                            TipsDialogFragment.newInstance("数据异常，请观看其他课程", TipsDialogFragment.TYPE_ONE_BUTTON).show(supportFragmentManager, "dataError")
                        }

                    }
                })
    }
}
