/*
 * Posts a JSON string to a URL with HttpURLConnection and reports through an optional callback.
 * Success receives the body parsed by Gson into Response on HTTP 200, and onError covers any other
 * status or any exception. postJsonData wraps the caller's data in a content array, while
 * postJsonObjData sends it as given. Each call blocks the calling thread until the response
 * arrives or a timeout passes.
 */
package com.zalsalix.cclog.common

import com.google.gson.Gson
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.URL

object HttpSender {

    val REQUEST_POST = "POST"

    lateinit var urlConnect: HttpURLConnection

    private fun sender(url: String, requestJson: String, callBack: HttpSenderCallBack?) {
        println("url = [$url], requestJson = [$requestJson]")
        try {
            urlConnect = URL(url).openConnection() as HttpURLConnection
            urlConnect.requestMethod = REQUEST_POST
            urlConnect.setRequestProperty("Content-Type", "application/json;charset=UTF-8")
            urlConnect.doOutput = true
            // The connect and read timeouts are both 30 seconds, set in milliseconds.
            urlConnect.connectTimeout = 30 * 1000
            urlConnect.readTimeout = 30 * 1000

            val outputStream = urlConnect.outputStream
            val out = OutputStreamWriter(outputStream)
            out.write(requestJson)
            out.flush()
            out.close()

            // Only 200 counts as success, so other 2xx codes such as 201 go to onError.
            if (urlConnect.responseCode == HttpURLConnection.HTTP_OK) {
                //获取结果
                val inputStream = urlConnect.inputStream
                val body = readResponse(inputStream)
                inputStream.close()
                //结果转实体类
                val response = Gson().fromJson(body, Response::class.java)
                callBack?.success(response)
            } else {
                callBack?.onError()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            callBack?.onError()
        } finally {
            urlConnect.disconnect()
        }
    }

    private fun readResponse(inputStream: InputStream?): String {
        // Lines are joined without their line breaks, and a null stream yields an empty string.
        return inputStream?.let {
            val reader = BufferedReader(InputStreamReader(it))
            val buffer = StringBuffer()
            var line: String?
            line = reader.readLine()
            while (line != null) {
                buffer.append(line)
                line = reader.readLine()
            }
            reader.close()
            buffer.toString()
        } ?: ""
    }


    fun postJsonData(url: String, data: String, callBack: HttpSenderCallBack?) {
        // For example, data {"a":1},{"b":2} is sent as {"content":[{"a":1},{"b":2}]}, so data must
        // be zero or more JSON values separated by commas.
        sender(url, "{\"content\":[$data]}", callBack)
    }


    fun postJsonObjData(url: String, data: String, callBack: HttpSenderCallBack?) {
        sender(url, data, callBack)
    }
}
