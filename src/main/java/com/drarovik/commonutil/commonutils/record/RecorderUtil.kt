/*
 * Records microphone audio with MediaRecorder into a file in the app's cache directory and reports
 * start, stop and failures to a listener. startRecording builds the file path, configures the
 * recorder and starts it. stopRecording then releases it, or cancelRecording releases it and
 * deletes the file. getDate reads the finished file back into memory. setRecordListener must be
 * called before startRecording, because the lateinit listener is used on both success and failure.
 * The recorder, the recording flag, the start time and filePath are state shared by these calls.
 */
package com.drarovik.commonutil.commonutils.record

import android.content.Context
import android.media.MediaRecorder
import android.os.SystemClock
import android.util.Log

import com.drarovik.commonutil.commonutils.DeviceUtils
import com.drarovik.commonutil.commonutils.FileUtil

import java.io.File
import java.io.IOException
import java.io.RandomAccessFile

/**
 * 录音工具类
 */
class RecorderUtil {


    private var mRecorder: MediaRecorder? = null

    private lateinit var iRecordListener: IRecordListener
    private var isRecording: Boolean = false
    /**
     * Uptime in milliseconds, taken once recording has started; stopRecording subtracts it to get
     * the recording length.
     */
    private var startTime: Long = 0
    private var timeInterval: Long = 0
    /**
     * Setting this to null makes startRecording and stopRecording return at once; otherwise
     * startRecording overwrites it with the new cache path.
     */
    var filePath: String? = ""

    /**
     * Returns the whole recorded file as bytes, or null when filePath is null or reading throws
     * IOException, which is logged.
     */
    fun getDate(): ByteArray? {
        if (filePath==null) return null
        try {
            val file = File(filePath!!)
            return readFile(file)
        } catch (e: IOException) {
            Log.e(TAG, "read file error$e")
        }
        return null
    }

    @Throws(IOException::class)
    private fun readFile(file: File): ByteArray {
        val f = RandomAccessFile(file, "r")
        try {
            // A 3,000,000,000-byte file would wrap to a negative Int, so the round trip would not
            // match and the read is refused before any array is allocated.
            val longLength = f.length()
            val length = longLength.toInt()
            if (length.toLong() != longLength)
                throw IOException("File size >= 2 GB")
            val data = ByteArray(length)
            f.readFully(data)
            return data
        } finally {
            f.close()
        }

    }

    fun setRecordListener(iRecordListener: IRecordListener) {
        this.iRecordListener = iRecordListener
    }

    /**
     * 获得缓存文件路径
     *
     * @param context  context
     * @param fileName 缓存的文件名
     * @return 缓存文件路径
     */
    private fun getCacheFilePath(context: Context, fileName: String): String {
        //获取SD卡可用状态
        val dir = if (FileUtil.isExternalStorageWritable()) {
            context.externalCacheDir
        } else {
            context.filesDir
        }
        // If external storage is reported writable but externalCacheDir is null, the !! throws
        // here; startRecording's catch then reports it through recordError.
        return "${dir!!.absolutePath}${File.separator}${fileName}"
    }

    fun startRecording(context: Context, fileName: String) {
        if (filePath == null) return
        // A second start while recording releases the running recorder without stopping it; the
        // earlier file is left on disk, and filePath is replaced below.
        if (isRecording) {//正在录音中
            mRecorder!!.release()
            mRecorder = null
        }
        //初始化记录器
        mRecorder = MediaRecorder()
        try {
            //录音来源 MIC 对象
            mRecorder!!.setAudioSource(MediaRecorder.AudioSource.MIC)
            //输出格式
            if (DeviceUtils.isFlyme()) {
                mRecorder!!.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS)
            } else {
                mRecorder!!.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            }
            //音频编码格式
            mRecorder!!.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            //设置采样率  44100是目前的标准，但是某些设备仍然支持22050，16000，11025
            mRecorder!!.setAudioSamplingRate(8000)
            filePath = if (DeviceUtils.isFlyme()) {
                getCacheFilePath(context, "$fileName.AAC")
            } else {
                getCacheFilePath(context, "$fileName.MP3")
            }
            mRecorder!!.setOutputFile(filePath)
            mRecorder!!.prepare()//缓冲
            mRecorder!!.start()//开始
            iRecordListener.recordStart()//出错时回调 recordError
            // The start time is taken after prepare, start and the recordStart callback, so time
            // spent in the callback is not counted.
            startTime = SystemClock.uptimeMillis()
            isRecording = true
        } catch (e: Exception) {
            // On any setup failure the recorder is released and nulled, so a later stopRecording
            // hits the !!, ends up in its catch and reports recordError.
            mRecorder?.release()
            mRecorder = null
            iRecordListener.recordError(e)
        }
    }

    /**
     * 停止录音
     */
    fun stopRecording() {
        if (filePath == null) return
        try {
            timeInterval = SystemClock.uptimeMillis() - startTime
            // A recording of 1000 ms or less is not stopped and recordStop is not fired; it is
            // only released. For example, 800 ms is still stored, so getTimeInterval returns 0.
            if (timeInterval > 1000) {
                //停止录音
                mRecorder!!.stop()//如果调用了stop直接调用setAudioSource会崩溃
                iRecordListener.recordStop(timeInterval)
                mRecorder!!.reset()
            }
            mRecorder!!.release()
            mRecorder = null
            isRecording = false
        } catch (e: Exception) {
            //java.lang.RuntimeException: stop failed
            mRecorder?.release()
            mRecorder = null
            isRecording = false
            iRecordListener.recordError(e)
        }
    }

    /**
     * 取消录音
     */
    @Synchronized
    fun cancelRecording() {
        if (mRecorder != null) {
            try {
                mRecorder!!.release()
                mRecorder = null
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Runs only if a recorder existed; filePath then holds the path set by startRecording,
            // so the partial file is removed.
            val sampleFile = File(filePath!!)
            // The file is removed now.
            sampleFile.delete()
        }
        isRecording = false
    }

    /**
     * Whole seconds by integer division, so 2500 ms gives 2.
     */
    fun getTimeInterval(): Long = timeInterval / 1000

    companion object {
        private var TAG = "RecorderUtil"
    }
}
