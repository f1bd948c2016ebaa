package com.zalsalix.civaonlineteacher.utils

import com.zalsalix.civaonlineteacher.App
import com.qiniu.android.storage.UpCompletionHandler
import com.qiniu.android.storage.UploadManager

import id.zelory.compressor.Compressor

import java.io.File
import java.lang.ref.WeakReference

import org.json.JSONObject

/**
 * Types 1 and 4 are compressed first and put with a null key. Other types upload the raw file
 * under uploadKey. picKey is passed back, or "" when null.
 */
class QiniuRunable(private val uploadManager: UploadManager, val filePath: String, val token: String, val callback: UploadCallBack,
                   val type: Int, var picKey: String?,val uploadKey:String? = null) : Runnable {
    /**
     * A weak reference lets a pending upload not keep the callback alive. If it has been
     * collected, the result is dropped. A null response body is passed as an empty JSONObject.
     */
    private val mcallback = WeakReference(callback)

    override fun run() {
        if (type == 1 || type == 4) {
            val file = Compressor(App.getContext()).compressToFile(File(filePath))
            uploadManager.put(file, null, token, UpCompletionHandler { _, info, response ->
                mcallback.get()?.result(info.isOK, response ?: JSONObject(), picKey ?: "", type)
            }, null)
        } else {
            uploadManager.put(filePath, uploadKey, token, UpCompletionHandler { _, info, response ->
                mcallback.get()?.result(info.isOK, response ?: JSONObject(), picKey ?: "", type)
            }, null)
        }
    }

    interface UploadCallBack {
        fun result(status: Boolean, key: JSONObject, filePath: String, type: Int)
    }
}
