/*
 * Shows an app update's release notes in a dialog and, when the user asks, downloads the APK and
 * opens the package installer. newInstance puts the URL, force flag, version code and remarks into
 * the arguments bundle, and onViewCreated reads them back. onViewCreated also starts a
 * HandlerThread named "download" and wires the buttons. The download button posts downloadAPk to
 * that thread, which streams the file in 1024-byte chunks and sends progress to the UI thread
 * through runOnUiThread. onDestroy quits the thread.
 */
package com.zalsalix.civaonlineteacher.fragment.dialog

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.HandlerThread
import android.support.v4.app.DialogFragment
import android.support.v4.content.FileProvider
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import com.zalsalix.civaonlineteacher.R

import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 更新弹窗
 */
class VersionUpdateDialogFragment : DialogFragment() {
    private var mDownloadUrl: String? = null
    /**
     * "1" marks a forced update, and any other value lets the user postpone it.
     */
    private var mIsForceUpdate: String? = null
    private var mOuterVersionCode: String? = null
    private var mRemarks: String? = null

    /**
     * Started in onViewCreated and quit in onDestroy; downloadAPk runs on its looper, off the main
     * thread.
     */
    lateinit var handthead: HandlerThread

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only two values are read here; onViewCreated reads all four again from the same bundle.
        arguments?.let {
            mDownloadUrl = it.getString(DOWNLOAD_URL)
            mIsForceUpdate = it.getString(ISFORCEUPDATE)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_version_update_dialog, container, false)
    }


    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        // Removes the dialog's title bar; window features must be requested before the window
        // content is set, so this comes before super.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onViewCreated(view, savedInstanceState)

        // The !! assumes the fragment was built by newInstance; without arguments this throws.
        mDownloadUrl = arguments!!.getString(DOWNLOAD_URL)
        mIsForceUpdate = arguments!!.getString(ISFORCEUPDATE)
        mOuterVersionCode = arguments!!.getString(OUTTERVERSIONCODE)
        mRemarks = arguments!!.getString(REMARKS)

        handthead = HandlerThread("download")
        handthead.start()
        val looper = handthead.looper
        val handler = Handler(looper)

        getView()!!.findViewById<TextView>(R.id.txtv_content).text = mRemarks
        getView()!!.findViewById<TextView>(R.id.txtv_content).movementMethod = ScrollingMovementMethod.getInstance()

        // For a forced update, back and outside taps no longer dismiss the dialog, and the "wait"
        // option and its divider are hidden, leaving only download.
        if (mIsForceUpdate == "1") {
            this.isCancelable = false
            getView()!!.findViewById<TextView>(R.id.txtv_wait).visibility = View.GONE
            getView()!!.findViewById<View>(R.id.txtv_wait_line).visibility = View.GONE
        }

        getView()!!.findViewById<TextView>(R.id.txtv_wait).setOnClickListener {
            dismiss()
        }

        getView()!!.findViewById<TextView>(R.id.txtv_nowDownload).setOnClickListener {
            // Blocks dismissal during the download; only the non-200 branch of downloadAPk makes
            // the dialog cancelable again.
            this.isCancelable = false
            getView()!!.findViewById<LinearLayout>(R.id.llayout_downloadprogress).visibility = View.VISIBLE
            getView()!!.findViewById<LinearLayout>(R.id.layout_button).visibility = View.GONE
            // Runs on the HandlerThread's looper; if the fragment has no activity by then, nothing
            // is downloaded.
            handler.post(object : Runnable{
                override fun run() {
                    activity?.let { downloadAPk(it, mDownloadUrl!!, mOuterVersionCode!!) }
                }
            })

        }


    }


    /**
     * 下载文件
     */
    internal fun downloadAPk(context: Context, url: String, outterversionCode: String) {
        // With version code "12" the file is named c_teacher_<yyyy_MM_dd>_12.apk, so a second
        // download on the same day overwrites the first.
        val sdf = SimpleDateFormat("yyyy_MM_dd")
        val date = Date()
        // 日期转换
        val currentDateTimeString = sdf.format(date)
        val downloadDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
        val filePath = downloadDir?.absolutePath + File.separator + "c_teacher_" + currentDateTimeString + "_" + outterversionCode + ".apk"
        println("filePath = $filePath")


        var outs: FileOutputStream? = null
        var `is`: InputStream? = null

        try {
            // The output file is created before the request is made, which is why the non-200
            // branch deletes it.
            outs = FileOutputStream(File(filePath))
            val connection = URL(url).openConnection() as HttpURLConnection
            connection.run {
                this.setRequestProperty("Content-type", "application/vnd.android.package-archive")
                val responseCode = this.responseCode
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    // contentLength comes from the Content-Length header, or is -1 when the server
                    // does not send it.
                    val max = this.contentLength
                    activity?.runOnUiThread (object : Runnable{
                        override fun run() {
                            getView()?.findViewById<ProgressBar>(R.id.progress)?.max = max
                        }
                    })
                    `is` = this.inputStream
                    val buf = ByteArray(1024)
                    var len = 0
                    var progress = 0
                    // read stores the byte count in len, and -1 ends the loop. A 2500-byte body
                    // might arrive as 1024, 1024 and 452.
                    while (`is`!!.read(buf).let { len = it
                                len } != -1) {
                        progress += len
                        // progress is a captured var, so the runnable shows its value when it runs
                        // on the UI thread, not when it was posted.
                        activity?.runOnUiThread (object : Runnable{
                            override fun run() {
                                getView()?.findViewById<ProgressBar>(R.id.progress)?.progress = progress
                            }
                        })
                        outs!!.write(buf, 0, len)
                        outs!!.flush()
                    }
                    activity?.runOnUiThread (object :Runnable{
                        override fun run() {
                            getView()?.findViewById<TextView>(R.id.txtv_progress)?.text = "下载完成"
                            if(Build.VERSION.SDK_INT>23) {
                                install(context, File(filePath))
                            }else{
                                val data = Uri.parse("file://" + filePath)
                                installAPP(data,context)
                            }
                        }
                    })
                } else {
                    // Restores the buttons and, unless the update is forced, lets the user dismiss
                    // the dialog again.
                    File(filePath).delete()
                    activity?.runOnUiThread (object : Runnable{
                        override fun run() {
                            isCancelable = mIsForceUpdate != "1"
                            getView()?.findViewById<LinearLayout>(R.id.llayout_downloadprogress)?.visibility = View.GONE
                            getView()?.findViewById<LinearLayout>(R.id.layout_button)?.visibility = View.VISIBLE
                        }
                    })
                }

            }
        } catch (e: Exception) {
            // Any exception (bad URL, I/O error) hands the URL to an ACTION_VIEW intent so another
            // app can fetch it, after showing a toast.
            e.printStackTrace()
            activity?.runOnUiThread (object :Runnable{
                override fun run() {
                    Toast.makeText(context,"后台下载中...",Toast.LENGTH_SHORT).show()
                    val intent=Intent(Intent.ACTION_VIEW)
                    val url=Uri.parse(url)
                    intent.data=url
                    context.startActivity(intent)
                }
            })
        } finally {
            // Closes both streams whether the download succeeded, got a non-200 response or threw.
            `is`?.close()
            outs?.close()
        }
    }


    private fun installAPP(data: Uri, context: Context) {
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(data,"application/vnd.android.package-archive")
        // Starts the installer in a new task.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }



    /**
     * 下载安装apk
     *
     * @param context
     * @param downloadfile 下载文件
     */
    fun install(context: Context, downloadfile: File) {
        val intent = Intent(Intent.ACTION_VIEW)
        // The authority must match a provider declared in the manifest, and the file's directory
        // must be covered by that provider's paths, or getUriForFile throws
        // IllegalArgumentException.
        val apkUri = FileProvider.getUriForFile(context,
                "com.zalsalix.civaonlineteacher.fileprovider",
                downloadfile)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        //增加读写权限
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        // Grants the installer temporary access to the content URI it is given.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.setDataAndType(apkUri, "application/vnd.android.package-archive")
        context.startActivity(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the looper so no more posted downloads run; a download already running is allowed
        // to finish.
        handthead.quit()
    }

    companion object {
        /**
         * Bundle keys shared by newInstance, onCreate and onViewCreated.
         */
        private val DOWNLOAD_URL = "download_url"
        private val ISFORCEUPDATE = "isforceupdate"
        private val OUTTERVERSIONCODE = "outterversioncode"
        private val REMARKS = "remarks"

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param download_url Parameter 1.
         * @param isforceupdate Parameter 2.
         * @return A new instance of fragment VersionUpdateDialogFragment.
         */
        fun newInstance(download_url: String, isforceupdate: String = "0", outterversioncode: String, remarks: String) =
                VersionUpdateDialogFragment().apply {
                    // Values go into arguments because the system keeps that bundle when it
                    // recreates the fragment.
                    arguments = Bundle().apply {
                        putString(DOWNLOAD_URL, download_url)
                        putString(ISFORCEUPDATE, isforceupdate)
                        putString(OUTTERVERSIONCODE, outterversioncode)
                        putString(REMARKS, remarks)
                    }
                }
    }
}
