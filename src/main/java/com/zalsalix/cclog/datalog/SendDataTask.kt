/*
 * Uploads every stored event row to the report endpoint and deletes those rows once the post
 * succeeds. startTask launches the service, and onHandleIntent hands its work to ioThread. That
 * work reads all rows from civaDao, turns each row into an object with DataSetUtils.getItemData
 * and posts the joined text through HttpSender. After a failure the rows stay in the database, so
 * a later run sends them again.
 */
package com.zalsalix.cclog.datalog

import android.app.IntentService
import android.content.Context
import android.content.Intent
import com.zalsalix.cclog.common.Api
import com.zalsalix.cclog.common.HttpSender
import com.zalsalix.cclog.common.HttpSenderCallBack
import com.zalsalix.cclog.common.Response
import com.zalsalix.cclog.common.ioThread

class SendDataTask: IntentService("post-service"){
    companion object {
        /**
         * IntentService queues the intents it receives and passes them to onHandleIntent one at a
         * time.
         */
        fun startTask(context: Context) {
            val intent = Intent(context, SendDataTask::class.java)
            context.startService(intent)
        }
    }

    override fun onHandleIntent(intent: Intent?) {
        ioThread {
            try {
                val civaDatabase = CivaDataBase.getCivaDatabase(this@SendDataTask)
                val civaDao = civaDatabase.civaDao()
                // This list is a snapshot: only these rows are deleted on success, so rows written
                // during the upload remain for the next run.
                val allData = civaDao.getAllData()
                var json = ""
                if(allData.isNotEmpty()){
                    for(i in allData.indices){
                        // The first row gets no leading comma, so three rows give three objects
                        // joined by two commas and no brackets.
                        json += if(i == 0){
                            // Each row gets a fresh id but keeps its stored time and relation fields;
                            // createHms gets back the leading zeros that its number dropped.
                            DataSetUtils.getItemData(allData[i].studentId,allData[i].eventId,allData[i].attachedValue,allData[i].relationType,allData[i].relationId,allData[i].createYmd.toString(),"%06d".format(allData[i].createHms))
                        }else{
                            "," + DataSetUtils.getItemData(allData[i].studentId,allData[i].eventId,allData[i].attachedValue,allData[i].relationType,allData[i].relationId,allData[i].createYmd.toString(),"%06d".format(allData[i].createHms))
                        }
                    }
                    HttpSender.postJsonData(Api.DATAREPORTURL, json, object : HttpSenderCallBack{
                        override fun success(response: Response) {
                            try {
                                // Deletes exactly the posted snapshot; if the delete throws, the
                                // exception is only printed and the rows are sent again next time.
                                civaDao.deleteAll(allData)
                                println("-----------------> 上传成功,删除本地数据啊")
                            }catch (e: Exception){
                                e.printStackTrace()
                            }
                        }
                        // The rows are left in place, so the next startTask sends them again along
                        // with any new ones.
                        override fun onError() {
                            println("-----------------> 上传失败")
                        }
                    })

                }else{
                    println("-----------------> 暂无数据上传")
                }
            }catch (e: Exception){
                // Any failure while reading or building the payload is printed and swallowed, and
                // the caller gets no signal.
                e.printStackTrace()
            }

        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
