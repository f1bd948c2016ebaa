/*
 * Binds audio rows where each adapter position owns its own MAudioPlayer in mediaList, created the
 * first time that position binds. Per-item fields on audioBean (playState, curPos) outlive view
 * recycling, so a rebind restores the icon and the progress. Tapping play pauses every other
 * playing player, sets that item's playState to 1 and refreshes it through viewModel.audioAdapter.
 * The local seekBase holds the offset where playback resumed and is added to each time callback.
 * clear() releases every player and must be called when the players are no longer needed.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.adapter

import android.databinding.ViewDataBinding
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.PencilWorkModel
import com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.vm.PencilAudioItemModel
import com.zalsalix.civaonlineteacher.utils.MAudioPlayer
import com.zalsalix.civaonlineteacher.utils.RecordPlayer
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

class PencilAudioAdapter2(val viewModel: PencilWorkModel) : BindingRecyclerViewAdapter<PencilAudioItemModel>() {
    /**
     * Same UTC mm:ss formatting as a millisecond duration, e.g. 75000 gives "01:15".
     */
    val simpleDateFormat = SimpleDateFormat("mm:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }
    /**
     * The list is indexed by adapter position; deleting a row removes its player, so later players
     * shift down one index.
     */
    val mediaList = ArrayList<MAudioPlayer>()
    override fun onCreateBinding(inflater: LayoutInflater?, layoutId: Int, viewGroup: ViewGroup?): ViewDataBinding {
        return super.onCreateBinding(inflater, layoutId, viewGroup)
    }

    override fun onBindBinding(binding: ViewDataBinding?, variableId: Int, layoutRes: Int, position: Int, item: PencilAudioItemModel?) {
        super.onBindBinding(binding, variableId, layoutRes, position, item)
        val ivAudio = binding?.root?.findViewById<ImageView>(R.id.ivAudio)
        // State 0 gets the icon that a play tap sets, while any other state, including null, gets
        // the icon set on pause.
        val imageRes = when (item?.audioBean?.playState) {
            0 -> R.drawable.yinpin_defaut_b_b
            1 -> R.drawable.yinpin_defaut_b
            else -> R.drawable.yinpin_defaut_b
        }
        ivAudio!!.setImageResource(imageRes)
        val sbAudio = binding?.root?.findViewById<SeekBar>(R.id.sbAudio)
        val tvCurTime = binding?.root?.findViewById<TextView>(R.id.tvCurTime)
        val tvTotalTime = binding?.root?.findViewById<TextView>(R.id.tvTotalTime)
        val ivDel = binding?.root?.findViewById<ImageView>(R.id.ivDel)

        //设置总时间
        sbAudio?.max = (item?.audioBean?.mediaInfo?.toInt() ?: 0) * 1000
        // Seconds times 1000 gives the same millisecond scale as max above.
        tvTotalTime?.text = simpleDateFormat.format(Date(item?.audioBean?.mediaInfo?.toLong()?.times(1000) ?: 0))

        /**
         * 刷新前 当前的进度
         */
        var seekBase = item?.audioBean?.curPos ?: 0
        //设置当前时间
        if (item != null && item.audioBean?.playState != 0) {
            // Only state 1 restores the saved curPos (milliseconds) into the bar and text, e.g.
            // curPos 30500 shows "00:30".
            if (item.audioBean?.playState == 1) {
                sbAudio!!.progress = seekBase
                tvCurTime?.text = simpleDateFormat.format(Date(seekBase.toLong()))
            }
        }
        Log.e("TAG", "onBindBinding->$position")
        // At most one player is added per bind, so the lookup below relies on mediaList already
        // holding an entry for every lower position.
        if (position >= mediaList.size) {
            val mAudioPlayer = MAudioPlayer()
            mediaList.add(mAudioPlayer)
        }

        val mPlayer = mediaList[position]
        // Duration and URL are loaded on every bind, including for players created earlier for
        // this position.
        mPlayer.setTotalTime((item?.audioBean?.mediaInfo?.toLong() ?: 0) * 1000)
        mPlayer.loadMedia(item?.audioBean?.mediaUrl ?: "")
        sbAudio?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // The released position becomes seekBase, so the next play resumes from there and
                // later callback times are offset by it.
                RecordPlayer.onSeekChange(seekBar?.progress!!, position)
                seekBase = seekBar.progress
                tvCurTime?.text = simpleDateFormat.format(Date(seekBase.toLong()))
                mPlayer.seekTo2(seekBase)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                // Dragging pauses a playing player and shows the paused icon; releasing the thumb
                // does not resume playback.
                if (mPlayer.isPlaying()) {
                    mPlayer.pause()
                    ivAudio.setImageResource(R.drawable.yinpin_defaut_b)
                }
            }

            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

            }
        })
        ivDel?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                if (item != null) {
                    // The player is released and dropped before the item is removed, so it is not
                    // reused for another row.
                    mPlayer.release()
                    mediaList.remove(mPlayer)
                    viewModel.removeAudio(item)
                }

            }
        })
        ivAudio.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                val audios = viewModel.audioList.value!!
                val audioSize = audios.size
                // Every other playing player is paused; the index < audioSize check skips players
                // that have no matching list item.
                mediaList.forEachIndexed { index, mAudioPlayer ->
                    Log.e("TAG", "index->$index")
                    if (index != position && mAudioPlayer.isPlaying()) {
                        mAudioPlayer.pause()
                        if (index < audioSize) {
                            viewModel.audioList.value!![index].audioBean.playState = 1
                            viewModel.audioAdapter.notifyItemChanged(index)
                        }
                    }
                }
                // Pausing saves the bar position as seekBase so the next tap resumes there.
                if (mPlayer.isPlaying()) {
                    mPlayer.pause()
                    seekBase = sbAudio!!.progress
                    ivAudio.setImageResource(R.drawable.yinpin_defaut_b)

                } else {
                    // With seekBase 0, playback starts from the beginning without seeking.
                    if (seekBase != 0) {
                        mPlayer.seekTo2(seekBase)
                    }
                    mPlayer.play2()
                    ivAudio.setImageResource(R.drawable.yinpin_defaut_b_b)
                }

                // The callback is registered again on every tap and captures this row's views and
                // seekBase.
                mPlayer.registerTimeCallBack(object : MAudioPlayer.ITimeCallBack {
                    override fun end() {
                        // At the end the row is reset to the start, with the icon back to paused.
                        seekBase = 0
                        sbAudio?.progress = 0
                        tvCurTime?.text = "00:00"
                        ivAudio.setImageResource(R.drawable.yinpin_defaut_b)
                    }

                    override fun setCurTime(curTime: Long) {
                        // Progress is seekBase plus curTime, e.g. seekBase 20000 and curTime 5000
                        // give progress 25000 and "00:25".
                        sbAudio!!.progress = curTime.toInt() + seekBase
                        // Storing the progress in curPos lets a later rebind restore it.
                        item?.audioBean?.curPos = sbAudio!!.progress
                        tvCurTime?.text = simpleDateFormat.format(Date(curTime + seekBase))
                    }
                })
            }
        })
    }

    /**
     * This releases every player but leaves them in mediaList.
     */
    fun clear() {
        mediaList.forEach {
            it.release()
        }
    }
}
