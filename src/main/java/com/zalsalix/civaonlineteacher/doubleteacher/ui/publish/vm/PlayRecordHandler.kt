/*
 * Polls playback progress on the Looper of the thread that created the handler. A STARTPLAY
 * message reads RecordPlayer's position, reports it through readTime and reposts itself every 500
 * ms. STOPPLAY reports end and drops pending polls, and PLAYERROR reports end and then queues
 * STOPPLAY.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.vm

import android.os.Handler
import android.os.Message
import android.util.Log

import com.zalsalix.civaonlineteacher.utils.RecordPlayer

/**
 *desc   ：播放语音handler：用于读秒
 */
class PlayRecordHandler(val callback: IRecordCallBack): Handler() {


    override fun handleMessage(msg: Message?) {
        super.handleMessage(msg)
        when(msg?.what){
            RecordPlayer.STARTPLAY -> {
                Log.e("TAG", "STARTPLAY")
                val curPos = RecordPlayer.currentPosition().toInt()
                Log.e("TAG", "curPos-> $curPos")
                callback.readTime(curPos)
                //判断是否播放完成
                if (RecordPlayer.currentPosition() >= RecordPlayer.getDuration()) {
                    sendEmptyMessage(RecordPlayer.STOPPLAY)
                    return
                }

                sendEmptyMessageDelayed(RecordPlayer.STARTPLAY, 500)
            }
            RecordPlayer.STOPPLAY -> {
                Log.e("TAG", "STOPPLAY")
                callback.end()
                // Clearing queued STARTPLAY messages keeps a poll posted before the stop from
                // reporting again.
                removeMessages(RecordPlayer.STARTPLAY)
            }
            RecordPlayer.PLAYERROR -> {
                // end runs here and again when the queued STOPPLAY is handled.
                callback.end()
                Log.e("TAG", "PLAYERROR")
                sendEmptyMessage(RecordPlayer.STOPPLAY)
            }
        }
    }

}
