/*
 * Shows a list of Video items passed in through the launching intent. start puts the list in the
 * intent as a Serializable extra, initView reads it back, and loadData gives it to the
 * VoiceLinearLayout3 found by id.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.doubleteacher

import android.content.Context
import android.content.Intent
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.base.BaseActivity
import com.zalsalix.civaonlineteacher.bean.Video
import com.zalsalix.civaonlineteacher.widget.VoiceLinearLayout3
import java.io.Serializable

class AudioSimpleActivity : BaseActivity() {


    private var audioList: ArrayList<Video>? = ArrayList()


    override fun getLayoutId(): Int = -1

    override fun getChildContentLayoutId(): Int {
        return R.layout.activity_simple_audio
    }

    override fun initView() {
        initRecieve()
    }

    private fun initRecieve() {
        val intent = this.intent
        if (intent != null) {
            // The nullable cast turns a missing extra into null, which loadData replaces with an
            // empty list.
            audioList = intent.getSerializableExtra(AudioSimpleActivity.EXTRAL_AUDIO_LIST) as ArrayList<Video>?
        }

    }

    override fun loadData() {

        val linAudio = findViewById<VoiceLinearLayout3>(R.id.audio)
        linAudio.addVoices(audioList ?: ArrayList(), 1, 0)
    }

    companion object {
        //音频列表传值
        val EXTRAL_AUDIO_LIST = "extral_audio_list"
        fun start(context: Context, audioList: ArrayList<Video>) {
            val intent = Intent(context, AudioSimpleActivity::class.java)
            // The cast picks the putExtra overload that takes a Serializable; each Video must be
            // serializable for the extra to be written.
            intent.putExtra(EXTRAL_AUDIO_LIST, audioList as Serializable)
            context.startActivity(intent)
        }
    }
}
