/*
 * Shows a sentence whose blank is filled by the chosen option word, highlighted in place, with an
 * optional couplet sentence and translations, and plays option, couplet and whole-set audio.
 * Arguments written by newInstance are read in initView, which builds the option adapter and calls
 * updateView. updateView builds the play-all queue and shows each default option through
 * setContent. Option taps and the play-all button both drive the shared music service from App,
 * and the isAll flag lets an option tap halt the play-all chain. onDetach stops playback.
 */
package com.zalsalix.civaonlineteacher.activity.classs.task

import android.graphics.Color
import android.media.MediaPlayer
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View

import com.zalsalix.civaonlineteacher.App
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.base.BaseFragment
import com.zalsalix.civaonlineteacher.bean.OptionListBean
import com.zalsalix.civaonlineteacher.bean.SentenceBean
import com.zalsalix.civaonlineteacher.services.IPlayerListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import kotlinx.android.synthetic.main.fragment_sentence_pattern.*
import kotlinx.android.synthetic.main.fragment_sentence_pattern.view.*

class SentencePatternFragment :BaseFragment(){
    private lateinit var sentenceBean: SentenceBean
    private lateinit var optionListBeans: MutableList<OptionListBean>
    // Play-all queue built by updateView, in the same top-to-bottom order that setContent lays the
    // sentences out.
    private lateinit var mp3s: ArrayList<String>
    // Index into the play-all queue, advanced by the completion callback and reset to 0 only after
    // the last item, so it keeps its value when a run is cut short.
    private var playPos = 0
    // True while play-all runs; an option tap clears it so onCompletion stops advancing.
    private var isAll = false
    private lateinit var adapter: BaseQuickAdapter<OptionListBean, BaseViewHolder>
    private  var lastOptionListBean: OptionListBean? = null
    private lateinit var contentOptionListBean: OptionListBean//点击听音说音的当前类型

    // Filled by setContent; coupletAudio is read when a couplet view is tapped, so a tap plays the
    // couplet of the most recently shown option.
    private lateinit var colorString: String
    private lateinit var coupletAudio: String
    private lateinit var coupletString: String
    private lateinit var coupletTrans: String
    private lateinit var trans: String



    override fun getLayoutId(): Int {
        return R.layout.fragment_sentence_pattern
    }

    override fun initView() {
        mp3s = ArrayList()
        App.getInstance().bindSingMusicService()
        adapter = object : BaseQuickAdapter<OptionListBean, BaseViewHolder>(R.layout.item_option) {
            override fun convert(helper: BaseViewHolder, item: OptionListBean) {
                helper.setText(R.id.option_name,item.word)
            }
        }
        // Keys must match those written in newInstance; a missing argument throws here.
        sentenceBean = arguments!!.getSerializable("sentenceBean") as SentenceBean
        optionListBeans = ArrayList()
        optionListBeans.addAll(arguments!!.getSerializable("optionListBeans") as ArrayList<OptionListBean>)
        updateView(sentenceBean,optionListBeans)

        option_rv.adapter = adapter
        option_rv.layoutManager = LinearLayoutManager(activity)
        // An option tap cancels play-all, plays that option's own audio and re-renders the
        // sentence with its word.
        adapter.setOnItemClickListener { _, _, position ->
            isAll = false
            App.getInstance().singMusicService.plays(adapter.data[position].audio)
            contentOptionListBean = adapter.data[position]

            adapter.setNewData(optionListBeans)
            setContent(contentOptionListBean)
        }
    }
    private fun setContent(contentListBean: OptionListBean) {

        // The spaces set the word apart from the text around it; the spans below start one past
        // and end one before the padding. Example: sentenceBefore "I " (2 chars) and word "cat"
        // give " cat " (5 chars), so the spans cover 3 until 6, exactly "cat".
        colorString = " ${contentListBean.word} "
        coupletAudio = contentListBean.coupletAudio
        coupletString = contentListBean.couplet ?: ""
        coupletTrans = contentListBean.coupletTranslate ?: ""
        trans = contentListBean.translate ?: ""

        val topString = sentenceBean.sentenceBefore ?: ""
        val bottomString = sentenceBean.sentenceAfter ?: ""
        val allString = topString + colorString + bottomString
        val spannableString = SpannableString(allString)
        //下划线
        val underlineSpan = UnderlineSpan()
        spannableString.setSpan(underlineSpan, topString.length + 1, (topString.length + colorString.length - 1), Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        //设置改变字体颜色
        val colorSpan = ForegroundColorSpan(Color.parseColor("#f2892f"))
        spannableString.setSpan(colorSpan, topString.length + 1, (topString.length - 1 + colorString.length), Spanned.SPAN_INCLUSIVE_INCLUSIVE)

        // With no couplet, only the top pair is used and the bottom pair is hidden; otherwise
        // structure "1" puts the option sentence on top and the couplet below, and any other value
        // swaps them.
        if (TextUtils.isEmpty(coupletString)) {
            view!!.top_sentence_tv.text = spannableString
            view!!.top_translate.text = trans
            view!!.bottom_sentence_tv.visibility = View.GONE
            view!!.bottom_translate.visibility = View.GONE
        } else {
            view!!.bottom_sentence_tv.visibility = View.VISIBLE
            view!!.bottom_translate.visibility = View.VISIBLE
            if (sentenceBean.structure == "1") {
                view!!.top_sentence_tv.text = spannableString
                view!!.top_translate.text = trans
                // The listener reads the coupletAudio field at click time rather than capturing
                // its current value.
                view!!.bottom_sentence_tv.setOnClickListener {
                    App.getInstance().singMusicService.plays(coupletAudio)
                }
                view!!.bottom_sentence_tv.text = coupletString
                view!!.bottom_translate.text = coupletTrans
            } else {
                view!!.top_sentence_tv.text = coupletString
                view!!.top_translate.text = coupletTrans
                view!!.top_sentence_tv.setOnClickListener {
                    App.getInstance().singMusicService.plays(coupletAudio)
                }
                view!!.bottom_sentence_tv.text = spannableString
                view!!.bottom_translate.text = trans
            }
        }
        lastOptionListBean = contentListBean

    }

    private fun updateView(bean: SentenceBean, optionListBeans: List<OptionListBean>) {
        mp3s.clear()
        (0 until optionListBeans.size).forEach {
            if (TextUtils.isEmpty(optionListBeans[it].couplet)) {
                mp3s.add(optionListBeans[it].audio)
            } else {
                if (bean.structure == "1") {
                    mp3s.add(optionListBeans[it].audio)
                    mp3s.add(optionListBeans[it].coupletAudio)
                } else {
                    mp3s.add(optionListBeans[it].coupletAudio)
                    mp3s.add(optionListBeans[it].audio)
                }
            }
        }

        (0 until optionListBeans.size).forEach {
            // Every option flagged default is shown in turn, so with several the last stays on
            // screen; with none, contentOptionListBean stays uninitialised until an option is
            // tapped.
            if (optionListBeans[it].isDefault == 1) {
                lastOptionListBean = optionListBeans[it]
                setContent(optionListBeans[it])
                contentOptionListBean = optionListBeans[it]
                contentOptionListBean.isFirstTime = 1
            }
        }

        view!!.play_all_btn.setOnClickListener {
            playAll(mp3s)
        }
        adapter.setNewData(optionListBeans)
    }
    private fun playAll(localPathList: ArrayList<String>) {
        isAll = true
        // Starts at playPos, which may be mid-list after an interrupted run; an empty list has no
        // index 0 to play.
        App.getInstance().singMusicService.plays(localPathList[playPos])
        App.getInstance().singMusicService.regiestPlayerListener(object : IPlayerListener {

            // Each finished clip moves on to the next while isAll holds; after the last clip,
            // playPos goes back to 0 and nothing more is started.
            override fun onCompletion(mediaPlayer: MediaPlayer) {
                if (isAll) {
                    if (playPos < localPathList.size - 1) {
                        playPos++
                        App.getInstance().singMusicService.plays(localPathList[playPos])
                    } else {
                        playPos = 0
                    }
                }

            }

            override fun onError(mediaPlayer: MediaPlayer) {

            }

            override fun onPrepared(mediaPlayer: MediaPlayer) {
            }
        })
    }

    override fun initData() {
    }

    override fun onDetach() {
        super.onDetach()
        // Stopping is wrapped so a failure in the service during detach only prints the stack
        // trace.
        try {
            App.getInstance().singMusicService.stopPlay()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {

        /**
         * Both values go into the Bundle as Serializable under the keys that initView reads back.
         */
        fun newInstance(sentenceBean: SentenceBean, optionListBeans: ArrayList<OptionListBean>): SentencePatternFragment {
            val fragment = SentencePatternFragment()
            val bundle = Bundle()
            bundle.putSerializable("sentenceBean", sentenceBean)
            bundle.putSerializable("optionListBeans", optionListBeans)
            fragment.arguments = bundle
            return fragment
        }
    }
}
