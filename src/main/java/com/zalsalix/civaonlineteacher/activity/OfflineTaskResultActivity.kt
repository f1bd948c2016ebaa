/*
 * Shows the results of one offline class task to the teacher: the task texts, the deadline,
 * attached images, voice clips and a video, and the students with how many have finished. The
 * screen is started through open, which puts the package and class ids into the intent extras.
 * initView reads those extras, and loadData then fetches the task by package id. updateUI fills
 * each section from the reply and stores the class task id, which the remind button and the
 * student detail screen use. Each section becomes visible only when the reply has data for it.
 */
package com.zalsalix.civaonlineteacher.activity

import android.app.Activity
import android.graphics.PorterDuff
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.zalsalix.cclib.net.CommonsSubscriber
import com.zalsalix.cclib.net.Response
import com.zalsalix.cclib.request.RequestUtils
import com.zalsalix.cclib.utils.IntentUtils
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.activity.classs.SingleTaskDetailActivity
import com.zalsalix.civaonlineteacher.adapter.StudentTaskOverListAdapter
import com.zalsalix.civaonlineteacher.base.BaseActivity
import com.zalsalix.civaonlineteacher.base.BaseRecycleViewAdapter
import com.zalsalix.civaonlineteacher.base.IRecycleViewItemClickListenerForKotlin
import com.zalsalix.civaonlineteacher.bean.OfflineTaskBean
import com.zalsalix.civaonlineteacher.bean.Resource
import com.zalsalix.civaonlineteacher.bean.StudentListBean
import com.zalsalix.civaonlineteacher.bean.Video
import com.zalsalix.civaonlineteacher.net.RequestBody
import com.umeng.analytics.MobclickAgent
import kotlinx.android.synthetic.main.activity_offline_task_result.*
import kotlinx.android.synthetic.main.item_img.view.*

import java.text.SimpleDateFormat
import java.util.Date

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class OfflineTaskResultActivity : BaseActivity(), IRecycleViewItemClickListenerForKotlin {

    /**
     * Must be non-empty, or loadData reports an error and requests nothing.
     */
    var mClassPackageId: String? = ""
    var mClassId: String? = ""
    /**
     * Empty until updateUI copies it from the server reply. The urge request and the student
     * detail screen both send whatever value it holds.
     */
    var classTaskId: String? = ""
    /**
     * Created in initView. It must exist before updateUI parses and formats the deadline.
     */
    lateinit var dataformat: SimpleDateFormat

    override val layoutId: Int
        get() = R.layout.activity_offline_task_result


    override fun onItemClick(any: Any, position: Int) {
        // Only StudentListBean items react; other item types are ignored. The detail screen opens
        // only when userName is non-null, and stuId must then be non-null because of the !!
        // assertion. Null ids are passed on as empty strings.
        when (any) {
            is StudentListBean -> any
                    .let { it.userName }
                    ?.let {
                        SingleTaskDetailActivity.open(this, mClassId ?: "", it, any.stuId!!, mClassPackageId ?: "", classTaskId ?: "", "")
                    }
        }
    }

    override fun initView() {
        dataformat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        // The spinner stays up until loadData's success callback hides it.
        contentLoadingProgressBar.show()
        contentLoadingProgressBar.indeterminateDrawable.setColorFilter(ContextCompat.getColor(this, R.color.c_964522), PorterDuff.Mode.MULTIPLY)
        // These keys match the ones written by open in the companion object.
        val bundle = intent.extras
        if (bundle != null) {
            mClassPackageId = bundle.getString("classPackageId", "")
            mClassId = bundle.getString("classId", "")
        }
        layout_studentlist.isNestedScrollingEnabled = false
        layout_imglist.isNestedScrollingEnabled = false
        // Remind students who have not finished the task yet
        txtv_cuicu.setOnClickListener {
            MobclickAgent.onEvent(this, "100021")
            val requestBody = RequestBody()
            requestBody.classId = mClassId
            requestBody.classTaskId = classTaskId
            // The toast is shown only when the response reports success; a failed response shows
            // nothing here.
            api.urge(requestBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : CommonsSubscriber<Response<Any>>() {
                override fun onSuccess(t: Response<Any>?) {
                    if (t!!.isSuccess) {
                        showMsg("催促成功")

                    }
                }

            })
        }
    }

    override fun loadData() {
        if (TextUtils.isEmpty(mClassPackageId)) {
            showMsg("数据异常")
            return
        }
        // The request carries only the package id, and the reply is unwrapped by
        // RequestUtils.handleResult. A null body shows the error message, and the loader is hidden
        // in both cases.
        api.assignmentbtinfo(RequestBody().apply {
            classPackageId = mClassPackageId
        }).compose(RequestUtils.handleResult<OfflineTaskBean>()).subscribe(
                object : CommonsSubscriber<OfflineTaskBean>() {
                    override fun onSuccess(t: OfflineTaskBean?) {
                        if (t != null) {
                            updateUI(t)
                        } else {
                            showMsg("数据异常")
                        }
                        contentLoadingProgressBar.hide()
                        loadview.visibility = View.GONE
                    }
                }
        )

    }

    private fun updateUI(t: OfflineTaskBean) {
        val taskinfo = t.taskInfo
        // This value is kept for later clicks on the remind button and on the student list.
        classTaskId = taskinfo.classTaskId
        // Each text section is revealed only for a non-null, non-empty string. Nothing here hides
        // a section again.
        taskinfo.writtenWork?.let {
            if (!it.isEmpty()) {
                layout_bt.visibility = View.VISIBLE
                txtv_writtenWork.text = it
            }
        }
        taskinfo.previewWork?.let {
            if (!it.isEmpty()) {
                layout_yx.visibility = View.VISIBLE
                txtv_previewWork.text = it
            }
        }
        taskinfo.backWork?.let {
            if (!it.isEmpty()) {
                layout_sk.visibility = View.VISIBLE
                txtv_backWork.text = it
            }
        }
        taskinfo.remark?.let {
            if (!it.isEmpty()) {
                layout_bz.visibility = View.VISIBLE
                txtv_remark.text = it
            }
        }

        // Before the deadline the remind button is shown, afterwards the "over" label
        val endTime = taskinfo.endTime
        if (endTime != null) {
            val currenttime = Date().time
            // The string must match the yyyy-MM-dd HH:mm:ss pattern set in initView. For example,
            // if the deadline is 60000 ms ahead, the difference is positive and the remind button
            // shows. A difference of exactly 0 counts as past.
            val endtimedate = dataformat.parse(endTime)
            val endtime = endtimedate.time
            if (endtime - currenttime > 0) {
                txtv_cuicu.visibility = View.VISIBLE
                txtv_over.visibility = View.GONE
            } else {
                txtv_cuicu.visibility = View.GONE
                txtv_over.visibility = View.VISIBLE
            }
            try {
                // The deadline is parsed and formatted with the same pattern, so it is shown in
                // that pattern.
                txv_endTime.text = "截止时间:" + dataformat.format(endtime)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
        t.taskInforesource.forEach {
            // Type 1 is images, 2 is voice and 3 is video. Other types fall through without
            // showing anything.
            when (it.resourcetype) {
                1 -> updateImageView(it.resourceList)
                2 -> updateVoiceView(it.resourceList)
                3 -> updateVideoView(it.resourceList)
            }
        }

        // Inside run, this is the student list, so the adapter receives the list, while the
        // activity is passed as the click listener.
        t.studentList?.run {
            layout_studentlist.layoutManager = LinearLayoutManager(this@OfflineTaskResultActivity)
            val decoration = DividerItemDecoration(layout_studentlist.context, DividerItemDecoration.VERTICAL)
            val drawable = ContextCompat.getDrawable(layout_studentlist.context, R.drawable.item_diver)
            if (drawable != null) {
                decoration.setDrawable(drawable)
            }
            layout_studentlist.addItemDecoration(decoration)
            layout_studentlist.adapter = StudentTaskOverListAdapter(this, this@OfflineTaskResultActivity, "0", "1")
            txtv_studentcount.text = "" + this.size
            // The count uses students whose finishState is 1. For example, 5 students with 3
            // finished give the prefix label ending in 3/ and a total of 5.
            val filter = filter { it.finishState == 1 }
            txtv_cureent_left.text = "学生明细" + filter.size + "/"
        }
    }

    private fun updateVideoView(resourceList: List<Resource>) {
        // Only the first resource is used, so the list must hold at least one entry.
        val imgurl = resourceList[0].videoImage
        Glide.with(img_video.context).load(imgurl).into(img_video)
        img_video.setOnClickListener {
            MediaPlayActivity.actionStart(this@OfflineTaskResultActivity, resourceList[0].mediaUrl, "")
        }
        layout_video.visibility = View.VISIBLE
    }

    private fun updateVoiceView(resourceList: List<Resource>?) {
        val list = java.util.ArrayList<Video>()
        resourceList?.forEach {
            val mediaUrl = it.mediaUrl
            val path = it.mediaUrl
            val seqNo = it.seqNo
            // mediaInfo is read as a number of seconds. A non-numeric value makes toLong throw.
            val second = it.mediaInfo.toLong()
            // Both the path and the url fields take mediaUrl.
            val vedio = Video(seqNo, null, null, null, path, mediaUrl, second)
            list.add(vedio)
        }
        // Edit mode is turned off before the clips are added.
        layout_voice.setEditModel(false)
        layout_voice.addVoices(list, 1)
        layout_yy.visibility = View.VISIBLE
    }


    private fun updateImageView(resourceList: List<Resource>) {
        // Images are laid out in three columns.
        layout_imglist.layoutManager = GridLayoutManager(layout_imglist.context, 3)
        layout_imglist.setHasFixedSize(true)
        layout_imglist.adapter = object : BaseRecycleViewAdapter(R.layout.item_img, resourceList, null) {
            override fun bindView(itemView: View?, position: Int) {
                if (itemView != null) {
                    val resource = resourceList[position]
                    // An empty url skips loading, but the click listener is still attached and
                    // passes that url to PicActivity.
                    if (!TextUtils.isEmpty(resource.mediaUrl)) {
                        Glide.with(itemView.item_img.context).load(resource.mediaUrl).into(itemView.item_img)
                    }
                    itemView.item_img.setOnClickListener {
                        val image: ImageView = itemView.item_img
                        PicActivity.open(this@OfflineTaskResultActivity, resource.mediaUrl, image)
                    }
                }
            }

        }
        layotu_img.visibility = View.VISIBLE
    }


    companion object {
        /**
         * Both ids are stored under the keys that initView reads back.
         */
        fun open(activity: Activity, classPackageId: String, classId: String) {
            val bundle = Bundle()
            bundle.putString("classPackageId", classPackageId)
            bundle.putString("classId", classId)
            IntentUtils.startActivity(activity, OfflineTaskResultActivity::class.java, bundle)
        }
    }


}
