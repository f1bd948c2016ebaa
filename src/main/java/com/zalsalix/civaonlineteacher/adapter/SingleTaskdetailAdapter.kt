/*
 * Binds a list of assignment attempts into expandable rows. Only the row at openPostion, or the
 * sole row, is expanded. Each row shows either a multimedia question or a scored exercise summary,
 * then either an editable review form or a saved review. The form's grade letter and text live in
 * the adapter-wide fields common and mark rather than per item, so they follow whichever row is
 * being edited. User actions go out through listenerForKotlin.onItemClick with an integer code,
 * and the host pushes results back through delDianPingUI, updateForTempData and updateVoiceView,
 * which edit list items and rebind.
 */
package com.zalsalix.civaonlineteacher.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.arch.lifecycle.Lifecycle
import android.support.v4.app.FragmentManager
import android.support.v4.content.ContextCompat
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView

import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.base.BaseRecycleViewAdapter
import com.zalsalix.civaonlineteacher.base.IRecycleViewItemClickListenerForKotlin
import com.zalsalix.civaonlineteacher.bean.AssignmentInfoListBean
import com.zalsalix.civaonlineteacher.bean.Commentinfo
import com.zalsalix.civaonlineteacher.bean.TaskDianPingBean
import com.zalsalix.civaonlineteacher.bean.Video
import com.zalsalix.civaonlineteacher.utils.DensityUtil
import com.zalsalix.civaonlineteacher.views.xunke.MediaPlayActivity
import com.zalsalix.civaonlineteacher.views.xunke.PicActivity
import com.zalsalix.civaonlineteacher.widget.VoiceLinearLayout
import com.drarovik.commonutil.commonutils.GlideUtils
import com.squareup.picasso.Picasso

import java.lang.ref.WeakReference

/**
 * list is read by index at bind time and inside click lambdas, so the click handlers see items as
 * they are when clicked. taskDesc is shown unchanged in every non-multimedia row, and packageType
 * only decides whether txtv_commentleve_b shows on rows without a review.
 */
class SingleTaskdetailAdapter(activitys: Activity, val lifecycle: Lifecycle, val fragmentManager: FragmentManager, val taskDesc: String
                              , var list: List<AssignmentInfoListBean>, listenerForKotlin: IRecycleViewItemClickListenerForKotlin, val packageType: Int)
    : BaseRecycleViewAdapter(R.layout.item_singletaskdetail_layout, list, listenerForKotlin) {
    /**
     * Index of the one expanded row. It starts at 0, so the first row is open before openItem or
     * openNextItem is called.
     */
    var openPostion = 0
    /**
     * Click handlers call get()!! on this, so they need the activity to still be reachable when
     * the click happens.
     */
    val activity: WeakReference<Activity> = WeakReference(activitys)
    /**
     * Draft grade letter, "A" to "D", shared by all rows. An empty value means a reset happened,
     * and the next bind of an uncommented row turns it back into "A" and checks the first button.
     */
    var common = "A"
    /**
     * Draft review text shared by all rows. The EditText watcher writes it, bindView copies it
     * back into the field, and openItem, openNextItem, delDianPingUI and updateForTempData
     * overwrite it.
     */
    var mark = ""


    /**
     * Views are found by id on each call rather than held in a holder, and every branch sets
     * visibility, text and listeners explicitly, because a recycled row may carry state from the
     * other branch.
     */
    @SuppressLint("SetTextI18n")
    override fun bindView(itemView: View?, position: Int) {
        if (itemView != null) {
            // A list of one item is always expanded whatever openPostion holds. For example,
            // itemCount 1 with openPostion 3 still shows the detail block.
            if (openPostion == position || itemCount == 1) {
                itemView.findViewById<LinearLayout>(R.id.llayout_pldetail).visibility = View.VISIBLE
                itemView.findViewById<LinearLayout>(R.id.rootlayout).setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.white))
                itemView.findViewById<ImageView>(R.id.img_right).setImageResource(R.drawable.jiantou_xialahui)
            } else {
                itemView.findViewById<LinearLayout>(R.id.llayout_pldetail).visibility = View.GONE
                itemView.findViewById<LinearLayout>(R.id.rootlayout).setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.c_fffbf6))
                itemView.findViewById<ImageView>(R.id.img_right).setImageResource(R.drawable.jiantou_xialahui_b)
            }


            // Code 7 passes the Int position rather than the bean. The host decides which row to
            // open, for example through openItem.
            itemView.findViewById<RelativeLayout>(R.id.id_openItem).setOnClickListener {
                listenerForKotlin?.onItemClick(position, 7)
            }
            val singleBean = list[position]
            itemView.findViewById<TextView>(R.id.txtv_time).text = singleBean.times
            itemView.findViewById<TextView>(R.id.txtv_createDate).text = singleBean.createDate
            // isMultimedia "1" selects the question view. Any other value, including null, falls
            // through to the scored summary.
            if (singleBean.isMultimedia == "1") { //题为多媒体

                // The stub can only inflate once. After that, findViewById no longer finds a
                // ViewStub, and the call throws on a rebound row. The catch ignores this, so the
                // already inflated layout is reused.
                try {
                    itemView.findViewById<ViewStub>(R.id.item_singletaskdetail_layout_a).inflate()
                } catch (e: Exception) {
                }
                // All four media sections start hidden, and only the resource types found below
                // switch theirs back on.
                itemView.findViewById<TextView>(R.id.text1).visibility = View.GONE

                itemView.findViewById<LinearLayout>(R.id.llayout_voicework).visibility = View.GONE
                itemView.findViewById<LinearLayout>(R.id.llayout_videowork).visibility = View.GONE
                itemView.findViewById<LinearLayout>(R.id.img_picwork).visibility = View.GONE

                // Only the first question's media are shown. Other questions in questioninfo are
                // not read.
                val questions = singleBean.questioninfo
                if (questions != null && !questions.isEmpty()) {
                    if (questions[0].mediaInfos != null && !questions[0].mediaInfos!!.isEmpty()) {
                        questions[0].mediaInfos!!.forEach{
                            mediasInfo ->run {
                            when(mediasInfo.resourceType){
                                "1" -> { //图片
                                    itemView.findViewById<LinearLayout>(R.id.img_picwork).visibility = View.VISIBLE
                                    // Pictures are laid out three per row.
                                    itemView.findViewById<RecyclerView>(R.id.recycle_task_img).layoutManager = GridLayoutManager(itemView.findViewById<RecyclerView>(R.id.recycle_task_img).context, 3)
                                    itemView.findViewById<RecyclerView>(R.id.recycle_task_img).setHasFixedSize(true)
                                    // A nested adapter over this media entry's resourceContent. It
                                    // shares the outer click listener, and each picture opens
                                    // PicActivity with its URL and image view.
                                    itemView.findViewById<RecyclerView>(R.id.recycle_task_img).adapter = object : BaseRecycleViewAdapter(R.layout.item_img, mediasInfo.resourceContent, listenerForKotlin) {
                                        override fun bindView(itemView: View?, position: Int) {
                                            if (itemView != null) {
                                                // This position and itemView belong to the nested
                                                // list, shadowing the outer row's parameters.
                                                val resourceContent = mediasInfo.resourceContent[position]
                                                if (!TextUtils.isEmpty(resourceContent.resourceUrl)) {
                                                    GlideUtils.loadImage(itemView.findViewById<ImageView>(R.id.item_img).context,resourceContent.resourceUrl,itemView.findViewById(R.id.item_img))
                                                }
                                                itemView.findViewById<ImageView>(R.id.item_img).setOnClickListener { PicActivity.open(activity.get()!!, resourceContent.resourceUrl, itemView.findViewById(R.id.item_img)) }
                                            }
                                        }
                                    }
                            }
                                "2" -> { //语音
                                    // Each audio resource becomes a Video with its duration
                                    // converted to Long and its URL as mediaKey. The layout gets
                                    // them in mode 1 with edit mode off, the same mode used for
                                    // saved review voices.
                                    itemView.findViewById<LinearLayout>(R.id.llayout_voicework).visibility = View.VISIBLE
                                    val videos = arrayListOf<Video>()
                                    mediasInfo.resourceContent.forEach{content ->run{
                                        videos.add(Video(resourceTime = content.resourceTime.toLong(),mediaKey = content.resourceUrl))
                                    }}
                                    itemView.findViewById<VoiceLinearLayout>(R.id.voice_work).isEditModel = false
                                    itemView.findViewById<VoiceLinearLayout>(R.id.voice_work).addVoices(videos,1)
                                }
                                "3" -> { //视频
                                    itemView.findViewById<LinearLayout>(R.id.llayout_videowork).visibility = View.VISIBLE
                                    // Only the first resource is used for video. Its thumbnail
                                    // loads only when videoImage is non-empty, but the click still
                                    // plays resourceUrl either way.
                                    if(!TextUtils.isEmpty(mediasInfo.resourceContent[0].videoImage)){
                                        Picasso.get().load(mediasInfo.resourceContent[0].videoImage).into(itemView.findViewById<ImageView>(R.id.img_videopic))
                                    }
                                    itemView.findViewById<ImageView>(R.id.img_videopic).setOnClickListener {
                                        MediaPlayActivity.actionStart(activity=activity.get()!!,vidioUrl=mediasInfo.resourceContent[0].resourceUrl,title = "")
                                    }
                                }
                                "4" -> { //文字
                                    // For text resources, resourceUrl holds the text itself, and
                                    // only the first entry is shown.
                                    itemView.findViewById<TextView>(R.id.text1).visibility = View.VISIBLE
                                    itemView.findViewById<TextView>(R.id.text1).text = mediasInfo.resourceContent[0].resourceUrl
                                }
                            }
                        } }
                    }
                }
            } else {
                try {
                    itemView.findViewById<ViewStub>(R.id.item_singletaskdetail_layout_b).inflate()
                } catch (e: Exception) {
                }
                itemView.findViewById<TextView>(R.id.txtv_score).text = singleBean.score.toString()
                // Falls back to score when highScore is the empty string. For example, score 80
                // and highScore "" shows 80; highScore "95" shows 95.
                itemView.findViewById<TextView>(R.id.txtv_bestScore).text = "最好成绩:${if (singleBean.highScore == "") singleBean.score else singleBean.highScore}"
                itemView.findViewById<TextView>(R.id.txtv_taskDesc).text = taskDesc
                itemView.findViewById<TextView>(R.id.txtv_resultAnaly).text = "结果分析:本次练习有0个错题,0个薄弱知识点."
                itemView.findViewById<RelativeLayout>(R.id.rlayout_gotoTaskDetail).setOnClickListener {
                    // Code 0 passes the item itself so the host can open the exercise detail.
                    listenerForKotlin?.onItemClick(list[position], 0)
                }
                itemView.findViewById<TextView>(R.id.txtv_minTime).text = "用时:" + singleBean.minTime + "s"

                // errorNum and knowPoint come from conclusion, so the counts shown are the
                // attempt's own.
                itemView.findViewById<TextView>(R.id.txtv_resultAnaly).text = "结果分析:本次练习有错题${singleBean.conclusion.errorNum}个," +
                        "${singleBean.conclusion.knowPoint}个薄弱知识点"
            }
            // A row counts as unreviewed when commentinfo is null or its comment is empty. So a
            // reset Commentinfo from delDianPingUI lands here when its comment text is empty.
            if (singleBean.commentinfo == null  ||  TextUtils.isEmpty(  singleBean.commentinfo!!.comment ) ) { //未点评
               itemView.findViewById<TextView>(R.id.txtv_commentleve_a).visibility = View.GONE
                // packageType 0 hides the second level label, and any other value shows it.
                if (packageType == 0) {
                    itemView.findViewById<TextView>(R.id.txtv_commentleve_b).visibility = View.GONE
                } else {
                    itemView.findViewById<TextView>(R.id.txtv_commentleve_b).visibility = View.VISIBLE
                }
                // The reviewed branch puts the saved comment into this button's text, so a
                // recycled row needs "A" restored.
                itemView.findViewById<RadioButton>(R.id.radioButton).text = "A"
                if (TextUtils.isEmpty(common)) {
                    common = "A"
                    itemView.findViewById<RadioGroup>(R.id.radioGroup).check(R.id.radioButton)
                } else {
                    // Maps the shared draft letter back onto the buttons. A value outside A to D
                    // leaves the group's current check unchanged.
                    when (common) {
                        "A" -> itemView.findViewById<RadioGroup>(R.id.radioGroup).check(R.id.radioButton)
                        "B" -> itemView.findViewById<RadioGroup>(R.id.radioGroup).check(R.id.radioButton2)
                        "C" -> itemView.findViewById<RadioGroup>(R.id.radioGroup).check(R.id.radioButton3)
                        "D" -> itemView.findViewById<RadioGroup>(R.id.radioGroup).check(R.id.radioButton4)
                    }
                }

                // The reviewed branch makes these INVISIBLE, so they are re-shown here.
                itemView.findViewById<RadioButton>(R.id.radioButton2).visibility = View.VISIBLE
                itemView.findViewById<RadioButton>(R.id.radioButton3).visibility = View.VISIBLE
                itemView.findViewById<RadioButton>(R.id.radioButton4).visibility = View.VISIBLE

                // Set after the programmatic check above, so that check does not go through this
                // new listener. Each user check rewrites the shared common.
                itemView.findViewById<RadioGroup>(R.id.radioGroup).setOnCheckedChangeListener { group, checkedId ->
                    println("group = [$group], checkedId = [$checkedId]")
                    when (checkedId) {
                        R.id.radioButton -> common = "A"
                        R.id.radioButton2 -> common = "B"
                        R.id.radioButton3 -> common = "C"
                        R.id.radioButton4 -> common = "D"
                    }
                }


                // Puts the text section back into editable form, undoing what the reviewed branch
                // hides or disables.
                itemView.findViewById<LinearLayout>(R.id.llayout_textDianPing).visibility = View.VISIBLE
                itemView.findViewById<EditText>(R.id.edit_desc).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.txtv_mark).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.txtv_useModel).visibility = View.VISIBLE
                itemView.findViewById<EditText>(R.id.edit_desc).isEnabled = true
                itemView.findViewById<TextView>(R.id.txtv_number).visibility = View.VISIBLE

                // Removes the watcher a previous bind left on this recycled EditText. Without it,
                // watchers would pile up and earlier ones would keep writing mark.
                detachDescWatcher(itemView.findViewById(R.id.edit_desc))
                val descWatcher = object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {


                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        // The counter only displays length against 500. For example, 12 characters
                        // show "12/500". Nothing here stops longer text.
                        itemView.findViewById<TextView>(R.id.txtv_number).text = "${itemView.findViewById<EditText>(R.id.edit_desc).text.length}/500"
                        // Each keystroke copies the full field into the shared mark, which the
                        // submit button later trims and sends.
                        mark =  itemView.findViewById<EditText>(R.id.edit_desc).text.toString()
                    }

                    override fun afterTextChanged(s: Editable?) {

                    }
                }
                itemView.findViewById<EditText>(R.id.edit_desc).addTextChangedListener(descWatcher)
                // The watcher is stored under the view's own id as tag key, so detachDescWatcher
                // can find and remove it on the next bind.
                itemView.findViewById<EditText>(R.id.edit_desc).setTag(R.id.edit_desc, descWatcher)

                // setText runs after the watcher is attached, so it also refreshes the counter.
                // With a null text the counter shows 0/500, and mark stays empty.
                if (!TextUtils.isEmpty(mark)) {
                    itemView.findViewById<EditText>(R.id.edit_desc).setText(mark)
                    // Puts the cursor at the end of the restored draft. For example, "Good" puts
                    // it at index 4.
                    itemView.findViewById<EditText>(R.id.edit_desc).setSelection(mark.length)
                }else{
                    itemView.findViewById<EditText>(R.id.edit_desc).setText(null)
                }

                itemView.findViewById<LinearLayout>(R.id.llayout_voiceDianPing).visibility = View.VISIBLE

                itemView.findViewById<VoiceLinearLayout>(R.id.voiceLayout).isEditModel(true)


                // Unsaved recorded clips are shown in mode 0. With none, init() resets the layout
                // so clips from a recycled row do not remain.
                if (singleBean.tempVoice != null && !singleBean.tempVoice!!.isEmpty()) {
                    itemView.findViewById<VoiceLinearLayout>(R.id.voiceLayout).addVoices(singleBean.tempVoice!!.toMutableList(), 0)
                } else {
                    itemView.findViewById<VoiceLinearLayout>(R.id.voiceLayout).init()
                }
                itemView.findViewById<Button>(R.id.addDianPing).text = "提交点评"
                itemView.findViewById<Button>(R.id.addDianPing).setOnClickListener {
                    if (listenerForKotlin != null) {
                        // The comment is sent trimmed. mark carries the shared draft grade, and
                        // the voices are read from the list at click time, so clips added after
                        // binding are included.
                        listenerForKotlin!!.onItemClick(TaskDianPingBean(
                                examId = singleBean.examId,
                                times = singleBean.times,
                                voices = list[position].tempVoice,
                                mark = common,
                                comment = mark.trim())
                                , 1)
                    }

                }

                // The draft editor gets a fixed 165dp height with 16dp side margins and a 15dp top
                // margin. The reviewed branch uses wrap-content with the same margins.
                val h = DensityUtil.dp2px(itemView.context, 165f)

                val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, h)
                params.setMargins(DensityUtil.dp2px(itemView.context, 16f), DensityUtil.dp2px(itemView.context, 15f), DensityUtil.dp2px(itemView.context, 16f), 0)
                itemView.findViewById<RelativeLayout>(R.id.rlayout_textContent).layoutParams = params

                itemView.findViewById<TextView>(R.id.txtv_useModel).setOnClickListener {
                    // Code 3 passes the item so the host can supply template text, which
                    // updateForTempData can then write into the draft.
                    listenerForKotlin?.onItemClick(list[position], 3)
                }


                // Adding a voice opens the recording dialog keyed by this attempt's times.
                // updateVoiceView is the adapter's entry point for appending a clip under those
                // times. Deleting passes the clip with code 5.
                itemView.findViewById<VoiceLinearLayout>(R.id.voiceLayout).callBack = (object : VoiceLinearLayout.VoiceCallBack {
                    override fun addVoice() {
                        itemView.findViewById<VoiceLinearLayout>(R.id.voiceLayout).showVoiceDialog(fragmentManager, singleBean.times)
                    }

                    override fun delVoice(bean: Video) {
                        listenerForKotlin?.onItemClick(bean, 5)
                    }
                })
            } else { //已经点评过
                println("已经点评过.....")
                // Saved reviews are read-only. The voice layout leaves edit mode and the text
                // field is disabled.
                itemView.findViewById<VoiceLinearLayout>(R.id.voiceLayout).isEditModel(false)
                itemView.findViewById<TextView>(R.id.txtv_commentleve_a).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.txtv_commentleve_b).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.txtv_commentleve_a).text = singleBean.commentinfo!!.comment

                itemView.findViewById<EditText>(R.id.edit_desc).isEnabled = false
                // The saved comment is shown both in txtv_commentleve_a and as the first radio
                // button's text, and the other three buttons are hidden.
                itemView.findViewById<RadioButton>(R.id.radioButton).text = singleBean.commentinfo!!.comment.toString()
                // Removed before setText so that writing the saved text does not go through the
                // watcher into the shared draft mark.
                detachDescWatcher(itemView.findViewById(R.id.edit_desc))
                itemView.findViewById<EditText>(R.id.edit_desc).setText(singleBean.commentinfo!!.mark)
                // The listener is cleared before the first button is checked, so checking it does
                // not set common to "A".
                itemView.findViewById<RadioGroup>(R.id.radioGroup).setOnCheckedChangeListener(null)
                itemView.findViewById<RadioButton>(R.id.radioButton).isChecked = true
                itemView.findViewById<RadioButton>(R.id.radioButton2).visibility = View.INVISIBLE
                itemView.findViewById<RadioButton>(R.id.radioButton3).visibility = View.INVISIBLE
                itemView.findViewById<RadioButton>(R.id.radioButton4).visibility = View.INVISIBLE

                itemView.findViewById<TextView>(R.id.txtv_useModel).visibility = View.GONE

                // An empty saved mark hides the whole text section. Otherwise the text shows in a
                // read-only TextView, and the EditText and counter are hidden.
                if (TextUtils.isEmpty(singleBean.commentinfo!!.mark)) {
                    itemView.findViewById<LinearLayout>(R.id.llayout_textDianPing).visibility = View.GONE
                } else {
                    itemView.findViewById<LinearLayout>(R.id.llayout_textDianPing).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.txtv_mark).text = singleBean.commentinfo!!.mark
                    itemView.findViewById<EditText>(R.id.edit_desc).visibility = View.GONE
                    itemView.findViewById<TextView>(R.id.txtv_mark).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.txtv_number).visibility = View.GONE

                    val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    params.setMargins(DensityUtil.dp2px(itemView.context, 16f), DensityUtil.dp2px(itemView.context, 15f), DensityUtil.dp2px(itemView.context, 16f), 0)
                    itemView.findViewById<RelativeLayout>(R.id.rlayout_textContent).layoutParams = params
                }
                // Saved voices are shown in mode 1. With none, the voice section is hidden.
                if (singleBean.commentinfo!!.videos != null && !singleBean.commentinfo!!.videos!!.isEmpty()) {
                    itemView.findViewById<LinearLayout>(R.id.llayout_voiceDianPing).visibility = View.VISIBLE
                    itemView.findViewById<VoiceLinearLayout>(R.id.voiceLayout).addVoices(singleBean.commentinfo!!.videos!!, 1)
                } else {
                    itemView.findViewById<LinearLayout>(R.id.llayout_voiceDianPing).visibility = View.GONE
                }
                // Without a callback, the voice layout has nothing to call for adding or deleting
                // clips on a reviewed row.
                itemView.findViewById<VoiceLinearLayout>(R.id.voiceLayout).callBack = (null)
                itemView.findViewById<Button>(R.id.addDianPing).text = "删除点评"
                // Code 2 passes the item so the host can delete the review, and then call
                // delDianPingUI with its times.
                itemView.findViewById<Button>(R.id.addDianPing).setOnClickListener {
                    listenerForKotlin?.onItemClick(list[position], 2)
                }
                // The listener stays removed so checks on this row do not overwrite the draft
                // grade.
                itemView.findViewById<RadioGroup>(R.id.radioGroup).setOnCheckedChangeListener(null)
            }
            // Every bind registers the row's voice layout with the lifecycle and also hands it
            // that lifecycle.
            lifecycle.addObserver(itemView.findViewById<VoiceLinearLayout>(R.id.voiceLayout))
            itemView.findViewById<VoiceLinearLayout>(R.id.voiceLayout).lifecycle = lifecycle
        }
    }


    /**
     * Resets every item whose times matches, unlike updateForTempData, which stops at the first.
     * Clearing mark empties the shared draft text even if the user was editing another row. The
     * full rebind then shows the matched rows through whichever review branch the replacement
     * Commentinfo selects.
     */
    fun delDianPingUI(times: String) {
        list.forEach { item ->
            if (item.times == times) {
                item.commentinfo = Commentinfo("",-1,"","","","", arrayListOf())
                item.tempData = ""
                mark = ""
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Writes the template text both into the matched item's tempData and into the shared mark. On
     * rebind it then appears in the uncommented row's EditText with the cursor at the end.
     */
    fun updateForTempData(times: String, tempData: String) {
        for (item in list) {
            if (item.times == times) {
                item.tempData = tempData
                mark = tempData
                break
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Appends a clip to each item whose times matches, creating the list on first use. seqNo is
     * the count before adding, so the third clip gets seqNo 2. The rebind shows the clips through
     * tempVoice in mode 0.
     */
    fun updateVoiceView(times: String, filePath: String, time: Long) {
        list.forEach { item ->
            if (item.times == times) {
                if (item.tempVoice==null){
                    item.tempVoice = arrayListOf()
                }
                item.tempVoice?.add(Video(seqNo = item.tempVoice!!.size,times = times,mediaKey = filePath,filePath = filePath,resourceTime = time))
            }
        }
        notifyDataSetChanged()
    }



    /**
     * Uses a safe cast, so a missing or non-watcher tag is ignored. The tag is cleared either way.
     */
    private fun detachDescWatcher(edit: EditText) {
        (edit.getTag(R.id.edit_desc) as? TextWatcher)?.let { edit.removeTextChangedListener(it) }
        edit.setTag(R.id.edit_desc, null)
    }

    /**
     * Resets both shared drafts so the newly opened row starts with grade A and an empty text. The
     * full rebind collapses the previously open row.
     */
    fun openItem(position: Int){
        common = ""
        mark = ""
        openPostion = position
        notifyDataSetChanged()
    }


    //打开下一个item
    fun openNextItem(): Pair<Boolean, Int> {
        // Returns true with the new position while openPostion is below the last index. For example,
        // three items with openPostion 1 gives (true, 2). Unlike openItem, this does not call
        // notifyDataSetChanged.
        return if (openPostion < list.size - 1) {
            openPostion += 1
            // Same draft reset as openItem. The new grade A and empty text only appear after the
            // caller rebinds.
            common = ""
            mark = ""
            Pair(true, openPostion)
        } else Pair(false, openPostion)
    }


}
