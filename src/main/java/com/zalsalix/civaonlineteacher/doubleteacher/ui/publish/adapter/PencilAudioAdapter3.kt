/*
 * Binds each audio row of a list. It shows the clip's total length, gives the row its own media
 * player cached on the play icon, and wires up the seek bar, the play/pause icon and the delete
 * icon. Seek bar values and the current-time label are in milliseconds, which matches the total
 * length scaled up from seconds. Deleting hands the item to the shared PencilWorkModel.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.adapter

import android.databinding.ViewDataBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.PencilWorkModel
import com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.vm.PencilAudioItemModel
import com.zalsalix.civaonlineteacher.utils.RecordPlayer
import com.zalsalix.civaonlineteacher.widget.media.MediaPlayerHolder
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

class PencilAudioAdapter3(val viewModel: PencilWorkModel) : BindingRecyclerViewAdapter<PencilAudioItemModel>() {
    /**
     * Formatting in UTC makes Date(ms) read as elapsed time, so 95000 ms shows 01:35 whatever the
     * device time zone.
     */
    private val simpleDateFormat = SimpleDateFormat("mm:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }

    override fun onCreateBinding(inflater: LayoutInflater?, layoutId: Int, viewGroup: ViewGroup?): ViewDataBinding {
        return super.onCreateBinding(inflater, layoutId, viewGroup)
    }

    /**
     * Runs on every bind, including recycled rows, so each bind replaces the listeners and reloads
     * the player for the new item.
     */
    override fun onBindBinding(binding: ViewDataBinding?, variableId: Int, layoutRes: Int, position: Int, item: PencilAudioItemModel?) {
        super.onBindBinding(binding, variableId, layoutRes, position, item)
        val mIvAudio = binding?.root?.findViewById<ImageView>(R.id.ivAudio)
        val mSbAudio = binding?.root?.findViewById<SeekBar>(R.id.sbAudio)
        val mTvCurTime = binding?.root?.findViewById<TextView>(R.id.tvCurTime)
        val mTvTotalTime = binding?.root?.findViewById<TextView>(R.id.tvTotalTime)
        val mIvDel = binding?.root?.findViewById<ImageView>(R.id.ivDel)
        // The length is seconds times 1000, so 95 becomes 95000 ms and shows 01:35; a missing
        // item, bean or length shows 00:00.
        mTvTotalTime?.text = simpleDateFormat.format(Date(if (item != null && item.audioBean != null && item.audioBean?.mediaInfo != null) item.audioBean?.mediaInfo?.toLong()?.times(1000) as Long else 0))
        // Position the seek bar was last dragged to, in milliseconds
        var mPostion = 0
        // Each row view keeps one player, which the listeners below capture, so every row controls
        // only its own audio. The layout must contain ivAudio or this line throws.
        val mediaPlayerHolder = mIvAudio!!.getTag(R.id.ivAudio) as? MediaPlayerHolder ?: MediaPlayerHolder(mIvAudio.context).also { mIvAudio.setTag(R.id.ivAudio, it) }
        // Loading releases the row's earlier player first. A missing URL is passed on as an empty string.
        mediaPlayerHolder.loadMedia(item?.audioBean?.mediaUrl ?: "")

        mSbAudio?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // Reports the dropped progress and this row's adapter position to RecordPlayer
                // before seeking the row's own player.
                RecordPlayer.onSeekChange(seekBar!!.progress, position)
                //拖动后赋值
                mPostion = seekBar.progress
                mTvCurTime?.text = simpleDateFormat.format(Date(mPostion.toLong()))
                mediaPlayerHolder.seekTo(mPostion)
            }
        })
        if (mSbAudio != null) {
            // Scaling the max the same way keeps progress in milliseconds, so a 95-second clip
            // gives a range of 0 to 95000; with no length the max is 0.
            val allLength = (item?.audioBean?.mediaInfo?.toInt()?.times(1000) ?: 0)
            mSbAudio.max = allLength
        }
        mIvDel?.setOnClickListener {
            if (item != null) {
                // Removal goes through the view model, and the item removed is the one captured at
                // bind time.
                this.viewModel.removeAudio(item)
            }
        }

        // Tapping toggles only this row's player and reads its state at tap time.
        mIvAudio.setOnClickListener {
            if (mediaPlayerHolder.isPlaying()) {
                mediaPlayerHolder.pause()
            } else {

               mediaPlayerHolder.play()

            }
        }

    }

}
