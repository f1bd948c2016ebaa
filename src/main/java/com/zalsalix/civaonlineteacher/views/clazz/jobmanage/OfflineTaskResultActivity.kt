/*
 * Shows the result page of an offline assignment for one class package. The page is opened through
 * the companion open function. initView reads the ids from the intent extras, sets up the date
 * format and wires the urge button. loadData then fetches the task info, and updateUI spreads it
 * over optional text sections, media views routed by resource type, a deadline check and a student
 * list. classTaskId and dataformat are filled as side effects of initView and updateUI. The urge
 * button and student taps read whatever those fields hold at the time of the tap.
 */
package com.zalsalix.civaonlineteacher.views.clazz.jobmanage

import android.app.Activity
import android.graphics.PorterDuff
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.View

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
import com.drarovik.commonutil.commonutils.GlideUtils

import java.text.SimpleDateFormat
import java.util.Date

import kotlinx.android.synthetic.main.activity_offline_task_result.*
import kotlinx.android.synthetic.main.item_img.view.*

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * 线下作业
 */
class OfflineTaskResultActivity : BaseActivity(), IRecycleViewItemClickListenerForKotlin {

    /**
     * The package id, class id and package type are copied from the extras in initView. They keep
     * these defaults when the intent carries no extras.
     */
    var mClassPackageId: String? = ""
    var mClassId: String? = ""
    /**
     * Stays "" until updateUI copies it from the loaded task info. The urge request and the
     * student detail screen both send its current value.
     */
    var classTaskId: String? = ""
    var mPackageType: Int = 0

    /**
     * Built in initView and used by updateUI to parse and re-format the end time, so initView must
     * run before any data arrives.
     */
    lateinit var dataformat: SimpleDateFormat

    override fun getLayoutId(): Int = R.layout.activity_offline_task_result

    /**
     * Stops voice playback whenever the page leaves the foreground, so audio does not keep playing
     * behind other screens.
     */
    override fun onPause() {
        super.onPause()
        layout_voice.stopPlayVoice()
    }

    override fun initView() {
        //时间
        dataformat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

        //进度条显示
        contentLoadingProgressBar.show()
        // Tints the indeterminate spinner's drawable with the page colour using MULTIPLY blending.
        contentLoadingProgressBar.indeterminateDrawable.setColorFilter(ContextCompat.getColor(this, R.color.c_964522)
                , PorterDuff.Mode.MULTIPLY)

        // These keys match the ones written by the companion open function.
        val extras = this.intent.extras
        if (null != extras) {
            this.mClassPackageId = extras.getString("classPackageId", "")
            this.mClassId = extras.getString("classId", "")
            this.mPackageType = extras.getInt("packageType", 0)
        }


        //固定RecyclerView 的高度
        layout_studentlist.isNestedScrollingEnabled = false;

        //图片
        layout_imglist.isNestedScrollingEnabled = false;


        //催促
        txtv_cuicu.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Records the analytics event before sending the urge request for the current
                // class, task and package.
                MobClickUpDateHelper.setMobUpDate(this@OfflineTaskResultActivity, MobClickUpDateHelper.EXTRA_100021)
                val requestBody = RequestBody()
                requestBody.setClassId(mClassId)
                requestBody.classTaskId = classTaskId
                requestBody.classPackageId = mClassPackageId
                // The request runs on the IO scheduler and the result is delivered on the main
                // thread. A success message appears only when the response reports success;
                // otherwise nothing is shown.
                newApi.newUrge(requestBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : CommonsSubscriber<Response<Any>>() {
                            override fun onSuccess(t: Response<Any>?) {
                                if (t!!.isSuccess) {
                                    showMsg("催促成功")
                                }
                            }
                        })
            }
        })
    }

    override fun loadData() {
        // With no package id, no request is made, and the progress bar and loading view stay on
        // screen.
        if (TextUtils.isEmpty(mClassPackageId)) {
            showMsg("数据异常")
            return
        }
        val requestBody = com.zalsalix.civaonlineteacher.net.RequestBody()
        requestBody.classPackageId = mClassPackageId
        requestBody.packageType = mPackageType
        requestBody.setNowTime("")
        // The call is composed through RequestUtils.handleResult so the subscriber receives an
        // OfflineTaskBean. Both the null and non-null branches then hide the progress bar and the
        // loading view.
        api.assignmentbtinfo(requestBody)
                .compose(RequestUtils.handleResult<OfflineTaskBean>())
                .subscribe(object : CommonsSubscriber<OfflineTaskBean>() {
                    override fun onSuccess(t: OfflineTaskBean?) {
                        if (t != null) {
                            updateUI(t)
                        }else{
                            showMsg("数据异常")
                        }
                        contentLoadingProgressBar.hide()
                        loadview.visibility = View.GONE
                    }
                })
    }

    private fun updateUI(bean: OfflineTaskBean) {
        val taskinfo = bean.taskInfo
        //classTaskId
        this.classTaskId = taskinfo.classTaskId
        // Each of the four text sections is made visible only when its text is non-empty; empty
        // ones keep their layout's default visibility.
        if (!TextUtils.isEmpty(taskinfo.writtenWork)) {
            layout_bt.visibility = View.VISIBLE
            txtv_writtenWork.text = taskinfo.writtenWork
        }
        if (!TextUtils.isEmpty(taskinfo.previewWork)) {
            layout_yx.visibility = View.VISIBLE
            txtv_previewWork.text = taskinfo.previewWork
        }
        if (!TextUtils.isEmpty(taskinfo.backWork)) {
            layout_sk.visibility = View.VISIBLE
            txtv_backWork.text = taskinfo.backWork
        }
        if (!TextUtils.isEmpty(taskinfo.remark)) {
            layout_bz.visibility = View.VISIBLE
            txtv_remark.text = taskinfo.remark
        }
        //是否催促
        val end = taskinfo.endTime
        // Compares the end time, parsed with the pattern "yyyy-MM-dd HH:mm:ss", against now in
        // milliseconds. For example, an end of 10:00:00 with now at 10:00:01 gives -1000, which
        // hides the urge button and shows the finished label. An exact match also counts as
        // finished.
        val curent = Date().time
        val endtime = dataformat.parse(end).time
        if (endtime - curent <= 0) {
            //显示已结束
            txtv_cuicu.visibility = View.GONE
            txtv_over.visibility = View.VISIBLE
        } else {
            //显示催促
            txtv_cuicu.visibility = View.VISIBLE
            txtv_over.visibility = View.GONE
        }

        try {
            // Formats the parsed milliseconds back with the same pattern, so the deadline is shown
            // in that normalised form.
            txv_endTime.text = "截止时间:${dataformat.format(endtime)}"
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val inforesources = bean.taskInforesource
        // Type 1 fills the image grid, 2 the voice list and 3 the video view. Other types are
        // ignored.
        for (inforesource in inforesources) {
            when (inforesource.resourcetype) {
                //图片
                1 -> updateImageView(inforesource.resourceList)
                //音频
                2 -> updateVoiceView(inforesource.resourceList)
                //视频
                3 -> updateVideoView(inforesource.resourceList)
            }
        }
        //学生明细
        val studentlist = bean.studentList

        // Students are listed vertically, with the item_diver drawable as the divider whenever
        // that drawable resolves.
        layout_studentlist.layoutManager = LinearLayoutManager(this)

        var divider = DividerItemDecoration(layout_studentlist.context, DividerItemDecoration.VERTICAL)
        val drawable = ContextCompat.getDrawable(layout_studentlist.context, R.drawable.item_diver)
        if (drawable != null) {
            divider.setDrawable(drawable)
        }
        layout_studentlist.addItemDecoration(divider)

        // The activity is passed as the click listener, so taps on a student arrive in
        // onItemClick.
        val studentListAdapter = StudentTaskOverListAdapter(studentlist, this
                , "0", "1")
        layout_studentlist.adapter = studentListAdapter
        // The total student count goes to one label and the finished count (finishState == 1) to
        // the other. With 10 students and 3 finished, the labels read "学生明细3/" and "10".
        txtv_studentcount.text = "${studentlist.size}"
        val finished = studentlist.filter { it.finishState == 1 }
        txtv_cureent_left.text = "学生明细${finished.size}/"
    }

    private fun updateVideoView(resourceList: List<Resource>) {
        // Only the first resource is used: its videoImage becomes the cover, and its mediaUrl is
        // played when the cover is tapped.
        val frameimg = resourceList[0].videoImage
        GlideUtils.loadImage(img_video.context, frameimg, img_video)
        img_video.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                MediaPlayActivity.actionStart(this@OfflineTaskResultActivity, resourceList[0].mediaUrl, "")
            }
        })
        layout_video.visibility = View.VISIBLE
    }

    private fun updateVoiceView(resourceList: List<Resource>) {
        //音频
        val videos: MutableList<Video> = resourceList.map {
            // Each audio resource becomes a Video built from its seqNo, its mediaUrl in two slots,
            // and mediaInfo converted to Long.
            Video(it.seqNo, null, null, null, it.mediaUrl, it.mediaUrl, it.mediaInfo.toLong())
        }.toMutableList()

        // Edit mode is turned off before the voices are added, and the voice section is then made
        // visible.
        layout_voice.isEditModel = false
        layout_voice.addVoices(videos, 1)
        layout_yy.visibility = View.VISIBLE
    }

    private fun updateImageView(resourceList: List<Resource>) {
        // Images are laid out in a three-column grid with a fixed size.
        val gridLayoutManager = GridLayoutManager(layout_imglist.context, 3)
        layout_imglist.layoutManager = gridLayoutManager
        layout_imglist.setHasFixedSize(true)
        val baseRecycleViewAdapter = object : BaseRecycleViewAdapter(R.layout.item_img, resourceList, null) {
            override fun bindView(itemView: View?, position: Int) {
                if (itemView != null) {
                    //set data
                    val resource = resourceList[position]
                    // The image is loaded only when mediaUrl is non-empty, but a tap always opens
                    // PicActivity with that url and the tapped image view.
                    if (!TextUtils.isEmpty(resource.mediaUrl)) {
                        GlideUtils.loadImage(itemView.item_img.context, resource.mediaUrl, itemView.item_img)
                    }
                    itemView.item_img.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            PicActivity.open(this@OfflineTaskResultActivity, resource.mediaUrl
                                    , itemView.item_img)
                        }
                    })
                }
            }
        }
        layout_imglist.adapter = baseRecycleViewAdapter
        layotu_img.visibility = View.VISIBLE
    }


    /**
     * Only a StudentListBean with a non-null userName opens the detail screen. stuId is asserted
     * non-null, and null class or task ids are passed as "".
     */
    override fun onItemClick(any: Any, position: Int) {
        if (any is StudentListBean) {
            //点击跳转详情
            val userName = any.userName
            if (null != userName) {
                SingleTaskDetailActivity.open(this@OfflineTaskResultActivity
                        , mClassId ?: "", userName
                        , any.stuId!!, this@OfflineTaskResultActivity.mClassPackageId
                        ?: ""
                        , this@OfflineTaskResultActivity.classTaskId ?: "", "", 1)
            }
        }
    }

    companion object {
        /**
         * Writes the three extras under the keys that initView reads back.
         */
        fun open(activity: Activity, classPackageId: String
                 , classId: String, packageType: Int) {
            val data = Bundle()
            data.putString("classPackageId", classPackageId)
            data.putString("classId", classId)
            data.putInt("packageType", packageType)
            IntentUtils.startActivity(activity, OfflineTaskResultActivity::class.java, data)
        }
    }

}
