/*
 * Turns an assignment's media list into observable fields for a pen-task result page, and keeps
 * the A–D grade in step with a radio group. initMutiMediaUI passes each media entry to
 * setResourceValue, which records the entry's type in mediaTypes and routes its content to the
 * text, image, audio or video field. jumpToVideo depends on videoKey having been set by a video
 * entry. radioGroupCheck and updateGrade convert between grade and checkButtonId in opposite
 * directions.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.taskresult.vc

import android.app.Application
import android.content.Context
import android.databinding.ObservableArrayList
import android.databinding.ObservableField
import android.view.View
import android.widget.RadioGroup
import com.zalsalix.cclib.utils.AppManager
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.bean.Video
import com.zalsalix.civaonlineteacher.doubleteacher.ui.taskresult.data.bean.AssignmentInfoListBean
import com.zalsalix.civaonlineteacher.doubleteacher.ui.taskresult.data.bean.MediaInfo
import com.zalsalix.civaonlineteacher.views.xunke.MediaPlayActivity

class PenTaskResultCommentViewControl(application: Application) : OrdinaryTaskResultCommentViewControl(application) {

    companion object {
        const val TYPE_IMG = 1      //图片
        const val TYPE_AUDIO = 2    //音频
        const val TYPE_VIDEO = 3    //视频
        const val TYPE_TEXT = 4     //文字
    }

    var videoKey: String? = null

    /**
     * Index order maps to grades A, B, C, D.
     */
    private val radioButtons = arrayListOf(R.id.radioA, R.id.radioB, R.id.radioC, R.id.radioD)

    /**
     * 媒体列表类型
     * 1：图片 2：音频 3：视频 4：文字
     */
    val mediaTypes: ObservableArrayList<Int> = ObservableArrayList<Int>()

    /**
     * 答案文字内容
     */
    val mediaType_Text: ObservableField<String> = ObservableField("")

    /**
     * 答案图片
     */
    val mediaType_Image: ObservableArrayList<String> = ObservableArrayList<String>()

    /**
     * 音频
     */
    val mediatype_Audio: ObservableArrayList<Video> = ObservableArrayList<Video>()

    /**
     * 视频
     */
    val mediatype_Video: ObservableField<String> = ObservableField<String>("")

    /**
     * 视频圆角大小
     */
    val videoImgCorners = 6

    init {
        COMMENT = COMMENTPAGE_B
    }

    /**
     * Only the first examQuesMediaInfos entry is read, and nothing is cleared first, so a repeat
     * call appends to the lists.
     */
    override fun initMutiMediaUI(t: AssignmentInfoListBean) {
        t.examQuesMediaInfos?.get(0)?.mediaInfos?.forEach {
            setResourceValue(it) //设置布局
        }
    }

    private fun setResourceValue(mediaInfo: MediaInfo) {
        // Added even for a type the when does not match, so mediaTypes gets one entry per media
        // item, in input order.
        mediaTypes.add(mediaInfo.resourceType)  //由此设置媒体类型
        when (mediaInfo.resourceType) {
            TYPE_TEXT -> {      //文本
                mediaType_Text.set(mediaInfo.resourceContent?.get(0)?.resourceUrl)
            }
            TYPE_IMG -> {  //图片
                val imageList = ArrayList<String>()
                mediaInfo.resourceContent?.forEach {
                    imageList.add(it.resourceUrl)
                }
                mediaType_Image.addAll(imageList)
            }
            TYPE_VIDEO -> {    //视频
                // Only the first resource of a video entry is used, and a later video entry
                // overwrites both values.
                videoKey = mediaInfo.resourceContent?.get(0)?.resourceUrl
                mediatype_Video.set(mediaInfo.resourceContent?.get(0)?.videoImage)
            }
            TYPE_AUDIO -> {    //音频
                val audioList = ArrayList<Video>()
                mediaInfo.resourceContent?.forEach {
                    val video = Video()
                    video.mediaKey = it.resourceUrl
                    // Scaled by 1000 into a Long, so a resourceTime of 12 becomes 12000.
                    video.resourceTime = it.resourceTime.toLong() * 1000
                    audioList.add(video)
                }
                mediatype_Audio.addAll(audioList)
            }
        }
    }

    /**
     * 通过RadioGroup的checkId，来确定选中的等级
     */
    fun radioGroupCheck(radioGroup: RadioGroup, id: Int) {
        // Uses the group's checked id, not the id argument; with nothing checked, indexOf gives -1
        // and grade is kept.
        val checkItem = radioGroup.checkedRadioButtonId
        checkButtonId.set(radioGroup.checkedRadioButtonId)
        when (radioButtons.indexOf(checkItem)) {
            0 -> grade = "A"
            1 -> grade = "B"
            2 -> grade = "C"
            3 -> grade = "D"
        }
    }

    fun jumpToVideo(view: View) {
        // Does nothing until a TYPE_VIDEO entry has set videoKey; the player is started from the
        // activity that AppManager reports as current.
        if (videoKey != null) {
            MediaPlayActivity.actionStart(AppManager.getInstance().currentActivity() as Context, videoKey, "")
        }
    }

    override fun updateGrade(grade: String) {
        // A grade outside A–D leaves checkButtonId as it was.
        super.updateGrade(grade)
        when (grade) {
            "A" -> checkButtonId.set(R.id.radioA)
            "B" -> checkButtonId.set(R.id.radioB)
            "C" -> checkButtonId.set(R.id.radioC)
            "D" -> checkButtonId.set(R.id.radioD)
        }
    }
}
