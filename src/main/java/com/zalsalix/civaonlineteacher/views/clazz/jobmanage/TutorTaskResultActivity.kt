/*
 * Shows the result of a class package's tutoring task and lets the teacher urge students who have
 * not finished it. The companion `open()` puts the class package id, class id and package type
 * into a Bundle, and `initView` reads them back into fields. `loadData` sends them to
 * `assignmentTutorinfo`, then `updateUI` fills the task texts, the media sections and the student
 * list from the returned bean. `classTaskId` is set only in `updateUI`, so the urge request and
 * student clicks send an empty task id until a load has succeeded. `onPause` stops any voice
 * playback.
 */
package com.zalsalix.civaonlineteacher.views.clazz.jobmanage

import android.app.Activity
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v4.widget.ContentLoadingProgressBar
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.zalsalix.cclib.net.CommonsSubscriber
import com.zalsalix.cclib.net.Response
import com.zalsalix.cclib.request.RequestUtils
import com.zalsalix.cclib.utils.IntentUtils
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.adapter.StudentTaskOverListAdapter
import com.zalsalix.civaonlineteacher.base.BaseActivity
import com.zalsalix.civaonlineteacher.base.BaseRecycleViewAdapter
import com.zalsalix.civaonlineteacher.base.IRecycleViewItemClickListenerForKotlin
import com.zalsalix.civaonlineteacher.bean.OfflineTaskBean
import com.zalsalix.civaonlineteacher.bean.Resource
import com.zalsalix.civaonlineteacher.bean.StudentListBean
import com.zalsalix.civaonlineteacher.bean.Video
import com.zalsalix.civaonlineteacher.helper.MobClickUpDateHelper
import com.zalsalix.civaonlineteacher.net.RequestBody
import com.zalsalix.civaonlineteacher.views.clazz.SingleTaskDetailActivity
import com.zalsalix.civaonlineteacher.views.xunke.MediaPlayActivity
import com.zalsalix.civaonlineteacher.views.xunke.PicActivity
import com.zalsalix.civaonlineteacher.widget.VoiceLinearLayout
import com.drarovik.commonutil.commonutils.GlideUtils
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

class TutorTaskResultActivity : BaseActivity(), IRecycleViewItemClickListenerForKotlin {
    /**
     * Assigned in `initView` and used in `updateUI` both to parse the server's end time and to
     * format it for display, so both sides share one pattern; reading it before `initView` throws
     * `UninitializedPropertyAccessException`.
     */
    private lateinit var dataformat: SimpleDateFormat

    /**
     * Only `StudentListBean` items whose `userName` is non-null open the per-student detail
     * screen, together with the ids held by this activity and the current `classTaskId`.
     */
    override fun onItemClick(any: Any, position: Int) {
        if (any is StudentListBean) {
            any.userName?.let {
                SingleTaskDetailActivity.open(this, mClassId ?: "", it,
                        any.stuId!!,
                        mClassPackageId ?: "", classTaskId ?: "", "",2)
            }
        }
    }


    companion object {
        /**
         * The Bundle keys here must match those read in `initView`, or the fields keep their empty
         * defaults.
         */
        fun open(activity: Activity, classPackageId: String, classId: String,packageType:Int) {
            val bundle = Bundle()
            bundle.putString("classPackageId", classPackageId)
            bundle.putString("classId", classId)
            bundle.putInt("packageType",packageType)
            IntentUtils.startActivity(activity, TutorTaskResultActivity::class.java, bundle)
        }
    }

    /**
     * Stays 0 when the extra is absent and is sent as `packageType` in the info request.
     */
    var mPackageType =0
    private var mClassPackageId = ""
    private var mClassId = ""
    /**
     * Empty until `updateUI` copies it from `taskInfo`.
     */
    private var classTaskId = ""
    override fun initView() {
        dataformat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        // The progress bar stays visible until the success callback in `loadData` hides it.
        findViewById<ContentLoadingProgressBar>(R.id.contentLoadingProgressBar).show()
        findViewById<ContentLoadingProgressBar>(R.id.contentLoadingProgressBar).indeterminateDrawable
                .setColorFilter(ContextCompat.getColor(this, R.color.c_964522), android.graphics.PorterDuff.Mode.MULTIPLY)
        // `getString` with a default keeps the fields non-null even when an extra is missing.
        intent.extras?.let {
            mClassPackageId = it.getString("classPackageId", "")
            mClassId = it.getString("classId", "")
            mPackageType = it.getInt("packageType",0)
        }


        // Both lists have nested scrolling turned off, so they do not take part in nested scroll
        // dispatch with a scrolling parent.
        findViewById<RecyclerView>(R.id.layout_studentlist).isNestedScrollingEnabled = false
        findViewById<RecyclerView>(R.id.layout_imglist).isNestedScrollingEnabled = false

        //催促作业
        findViewById<TextView>(R.id.txtv_cuicu).setOnClickListener {

            // The analytics event is recorded on every tap, before the request and whatever its
            // outcome.
            MobClickUpDateHelper.setMobUpDate(this, MobClickUpDateHelper.EXTRA_100021)
            val body = RequestBody()
            body.classId = mClassId
            body.classTaskId = classTaskId
            body.classPackageId = mClassPackageId
            // The urge call runs on the IO scheduler and reports on the main thread, so `showMsg`
            // can touch the UI; only a successful response produces a message.
            newApi.newUrge(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : CommonsSubscriber<Response<Any>>() {

                        override fun onSuccess(t: Response<Any>?) {
                            if (t!!.isSuccess) {
                                showMsg("催促成功")
                            }
                        }
                    })

        }


    }


    override fun getLayoutId(): Int = R.layout.activity_tutor_task_result

    override fun loadData() {

        // With no class package id no request is sent, so the progress bar and the load view are
        // never hidden.
        if (TextUtils.isEmpty(mClassPackageId)) {
            showMsg("数据异常")
            return
        }
        val body = RequestBody()
        body.classPackageId = mClassPackageId
        body.packageType = mPackageType
        // `handleResult` turns the response into an `OfflineTaskBean`, which may arrive as null
        // and is reported instead of rendered.
        api.assignmentTutorinfo(body)
                .compose(RequestUtils.handleResult())
                .subscribe(object : CommonsSubscriber<OfflineTaskBean?>() {
                    override fun onSuccess(t: OfflineTaskBean?) {
                        if(t!=null){
                            updateUI(t)
                        }else{
                            showMsg("数据异常")
                        }
                        // Runs after either branch, so the loading overlay is removed even when
                        // the data was null.
                        findViewById<ContentLoadingProgressBar>(R.id.contentLoadingProgressBar).hide()
                        findViewById<LinearLayout>(R.id.loadview).visibility = View.GONE
                    }
                })


    }


    /**
     * Sets `classTaskId`, then fills the screen in three steps: task texts and deadline, media
     * sections, and the student list.
     */
    private fun updateUI(bean: OfflineTaskBean) {
        bean.taskInfo.let {
            classTaskId = it.classTaskId
            // Each of the four text sections is made visible only when its text is non-empty;
            // otherwise it keeps its visibility from the layout.
            if (!TextUtils.isEmpty(it.writtenWork)) {
                findViewById<LinearLayout>(R.id.layout_bt).visibility = View.VISIBLE
                findViewById<TextView>(R.id.txtv_writtenWork).text = it.writtenWork
            }

            if (!TextUtils.isEmpty(it.previewWork)) {
                findViewById<LinearLayout>(R.id.layout_yx).visibility = View.VISIBLE
                findViewById<TextView>(R.id.txtv_previewWork).text = it.previewWork
            }

            if (!TextUtils.isEmpty(it.backWork)) {
                findViewById<LinearLayout>(R.id.layout_sk).visibility = View.VISIBLE
                findViewById<TextView>(R.id.txtv_backWork).text = it.backWork
            }
            if (!TextUtils.isEmpty(it.remark)) {
                findViewById<LinearLayout>(R.id.layout_bz).visibility = View.VISIBLE
                findViewById<TextView>(R.id.txtv_remark).text = it.remark
            }
            // The end time is compared with the device clock; for example, an end 90000 ms in the
            // future gives `millis = 90000`, so the urge button shows and the "over" label hides.
            val endTime = it.endTime
            val now = Date()
            val endDate = dataformat.parse(endTime)
            val millis = endDate.time - now.time
            //如果 millis <=0 该任务已经过期
            if (millis > 0) {
                findViewById<TextView>(R.id.txtv_cuicu).visibility = View.VISIBLE
                findViewById<TextView>(R.id.txtv_over).visibility = View.GONE
            } else {
                findViewById<TextView>(R.id.txtv_cuicu).visibility = View.GONE
                findViewById<TextView>(R.id.txtv_over).visibility = View.VISIBLE
            }
            try {
                // Formats the parsed date again with the same pattern, so the label shows the end
                // time in that fixed layout.
                findViewById<TextView>(R.id.txv_endTime).text = "截止时间:${dataformat.format(endDate.time)}"
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        // Each resource group goes to the view builder for its type; groups of any other type are
        // ignored, and a second group of the same type rebinds the same views.
        bean.taskInforesource.forEach {
            when (it.resourcetype) {
            //1图片，2语音，3视频
                1 -> {
                    updateImageView(it.resourceList)
                }

                2 -> {
                    updateVoiceView(it.resourceList)
                }
                3 -> {
                    updateVideoView(it.resourceList)
                }
            }

        }

        // The student list gets a vertical layout manager, a divider drawn with the `item_diver`
        // drawable, and an adapter over the bean's list.
        val studentList = bean.studentList
        findViewById<RecyclerView>(R.id.layout_studentlist).layoutManager = LinearLayoutManager(this)
        val decoration = DividerItemDecoration(findViewById<RecyclerView>(R.id.layout_studentlist).context, LinearLayoutManager.VERTICAL)
        ContextCompat.getDrawable(findViewById<RecyclerView>(R.id.layout_studentlist).context, R.drawable.item_diver)?.let { decoration.setDrawable(it) }
        findViewById<RecyclerView>(R.id.layout_studentlist).addItemDecoration(decoration)
        findViewById<RecyclerView>(R.id.layout_studentlist).adapter = StudentTaskOverListAdapter(studentList, this,"0","1")
        // The total count shows every student, while the label below counts only those with
        // `finishState` 1.
        findViewById<TextView>(R.id.txtv_studentcount).text = studentList.size.toString()
        // Example: 30 students with 12 at finishState 1 show a total of "30" and "学生明细12/".
        val current = studentList.filter { it.finishState == 1 }

        findViewById<TextView>(R.id.txtv_cureent_left).text = "学生明细${current.size}/"

    }

    /**
     * Only the first resource is used, both for the thumbnail and as the clip to play, so the list
     * must hold at least one element.
     */
    private fun updateVideoView(resourceList: List<Resource>) {
        val videoImage = resourceList[0].videoImage
        GlideUtils.loadImage(findViewById<ImageView>(R.id.img_video).context,videoImage, findViewById(R.id.img_video))
        findViewById<ImageView>(R.id.img_video).setOnClickListener {
            MediaPlayActivity.actionStart(this, resourceList.get(0).mediaUrl, "")
        }
        findViewById<LinearLayout>(R.id.layout_video).visibility = View.VISIBLE
    }

    /**
     * Converts each voice resource into a `Video`, passing `seqNo`, the media URL twice and
     * `mediaInfo` parsed as a `Long`, which throws `NumberFormatException` if `mediaInfo` is not
     * numeric.
     */
    private fun updateVoiceView(resourceList: List<Resource>) {
        val videos = ArrayList<Video>()
        resourceList.forEach {
            videos.add(Video(it.seqNo, null, null, null, it.mediaUrl, it.mediaUrl, it.mediaInfo.toLong(), null, null, null, false))
        }
        // Edit mode is switched off before the voices are added, so the layout shows them
        // read-only.
        findViewById<VoiceLinearLayout>(R.id.layout_voice).isEditModel = false
        findViewById<VoiceLinearLayout>(R.id.layout_voice).addVoices(videos, 1)
        findViewById<LinearLayout>(R.id.layout_yy).visibility = View.VISIBLE
    }


    private fun updateImageView(resourceList: List<Resource>) {
        // Images are laid out in a three-column grid inside the non-scrolling list set up in
        // `initView`.
        val staggeredGridLayoutManager = GridLayoutManager(findViewById<RecyclerView>(R.id.layout_imglist).context, 3)
        findViewById<RecyclerView>(R.id.layout_imglist).layoutManager = staggeredGridLayoutManager
        findViewById<RecyclerView>(R.id.layout_imglist).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.layout_imglist).adapter =
                object : BaseRecycleViewAdapter(R.layout.item_img, resourceList, null) {
                    override fun bindView(itemView: View?, position: Int) {
                        itemView?.apply {
                            // The item is read from the captured `resourceList` by adapter
                            // position; an empty URL leaves the view without a new image but still
                            // clickable.
                            val resource = resourceList[position]
                            if (!TextUtils.isEmpty(resource.mediaUrl)) {
                                GlideUtils.loadImage(findViewById<ImageView>(R.id.item_img).context,resource.mediaUrl, findViewById<ImageView>(R.id.item_img))
                            }
                            // A tap opens the full picture screen with the URL and the tapped
                            // view.
                            itemView.findViewById<ImageView>(R.id.item_img).setOnClickListener {
                                PicActivity.open(
                                        this@TutorTaskResultActivity,
                                        resource.mediaUrl,
                                        findViewById<ImageView>(R.id.item_img))
                            }

                        }
                    }
                }
        findViewById<LinearLayout>(R.id.layotu_img).visibility = View.VISIBLE

    }


    /**
     * Stops voice playback when the activity leaves the foreground, so audio does not go on in the
     * background.
     */
    override fun onPause() {
        super.onPause()
        findViewById<VoiceLinearLayout>(R.id.layout_voice).stopPlayVoice()
    }

}
