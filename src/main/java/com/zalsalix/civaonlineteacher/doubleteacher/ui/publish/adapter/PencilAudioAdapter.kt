/*
 * Binds each recorded-audio row by showing its total length and wiring the seek bar, delete icon
 * and play icon to the shared RecordPlayer, always passing the row's adapter position. Each bind
 * builds a fresh PlayHandler from the row's views and the formatter. That handler is handed to
 * RecordPlayer.play, and it is sent STOPPLAY before the item is removed from the view model.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.adapter

import android.databinding.ViewDataBinding
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.PencilWorkModel
import com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.vm.PencilAudioItemModel
import com.zalsalix.civaonlineteacher.utils.RecordPlayer
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

class PencilAudioAdapter(val viewModel: PencilWorkModel):BindingRecyclerViewAdapter<PencilAudioItemModel>(){
    /**
     * The UTC zone makes a millisecond count format as elapsed minutes and seconds rather than
     * local clock time, e.g. 75000 ms gives "01:15".
     */
    private val simpleDateFormat = SimpleDateFormat("mm:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }

    override fun onCreateBinding(inflater: LayoutInflater?, layoutId: Int, viewGroup: ViewGroup?): ViewDataBinding {
        return super.onCreateBinding(inflater, layoutId, viewGroup)
    }

    override fun onBindBinding(binding: ViewDataBinding?, variableId: Int, layoutRes: Int, position: Int, item: PencilAudioItemModel?) {
        super.onBindBinding(binding, variableId, layoutRes, position, item)
        val ivAudio = binding?.root?.findViewById<ImageView>(R.id.ivAudio)
        val sbAudio = binding?.root?.findViewById<SeekBar>(R.id.sbAudio)
        val tvCurTime = binding?.root?.findViewById<TextView>(R.id.tvCurTime)
        val tvTotalTime = binding?.root?.findViewById<TextView>(R.id.tvTotalTime)
        val ivDel = binding?.root?.findViewById<ImageView>(R.id.ivDel)

        // mediaInfo is read as whole seconds and scaled to milliseconds, so 75 shows "01:15", and
        // a missing value falls back to 0, showing "00:00".
        tvTotalTime?.text = simpleDateFormat.format(Date((item?.audioBean?.mediaInfo?.toLong() ?: 0L) * 1000))
        sbAudio?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // Only the thumb position on release is reported, in the same millisecond units as
                // max, together with the row position.
                RecordPlayer.onSeekChange(seekBar?.progress!!, position)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

            }
        })
        // The bar range is in milliseconds so its progress lines up with the formatter, and it
        // stays 0 when the item has no duration.
        sbAudio?.max = (item?.audioBean?.mediaInfo?.toInt() ?: 0) * 1000

        // The !! here requires the row layout to contain all four views; every bind builds a new
        // handler tied to this row's views.
        val playHandler = PlayHandler(
                ivAudio!!,
                tvCurTime!!,
                tvTotalTime!!,
                sbAudio!!, simpleDateFormat)
        ivDel?.setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View?) {
                if(item!=null){
                    // The handler is told to stop before the item leaves the list.
                    playHandler.sendEmptyMessage(RecordPlayer.STOPPLAY)
                    viewModel.removeAudio(item)
                }
            }
        })
        ivAudio.setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View?) {
                // The icon toggles: tapping the row that is playing stops it, and otherwise
                // playback starts only when the item has a non-empty URL.
                if (RecordPlayer.isPlaying(position)) {
                    RecordPlayer.stop()
                } else {
                    if(!TextUtils.isEmpty(item?.audioBean?.mediaUrl)) {
                        RecordPlayer.play(item?.audioBean?.mediaUrl?:"", position, playHandler)
                    }
                }
            }
        })
    }
}
