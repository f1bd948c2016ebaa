/*
 * Shows an update prompt with release notes and, once the user accepts and storage permissions are
 * granted, downloads the APK and hands it to the system installer. Arguments from newInstance are
 * read into the m-fields in onCreate and onViewCreated. The click handler posts downloadAPk to a
 * background HandlerThread, which sends progress and results back through runOnUiThread. filePath
 * links the stages: downloadAPk sets it, and install, and later onActivityResult, read it. The
 * thread starts in onViewCreated and is quit in onDestroy.
 */
package com.zalsalix.civaonlineteacher.views.login

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.HandlerThread
import android.provider.Settings
import android.support.v4.app.DialogFragment
import android.support.v4.content.FileProvider
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast
import com.zalsalix.civaonlineteacher.R
import com.jakewharton.rxbinding2.view.RxView
import com.tbruyelle.rxpermissions2.RxPermissions
import kotlinx.android.synthetic.main.fragment_version_update_dialog.*
import org.jetbrains.anko.support.v4.alert
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Create through newInstance so that every argument key is present in the Bundle.
 */
class VersionUpdateDialogFragment : DialogFragment() {
    private var mDownloadUrl: String? = null
    private var mIsForceUpdate: String? = null
    private var mOuterVersionCode: String? = null
    private var mRemarks: String? = null
    /**
     * Its looper runs the download off the main thread, where network access would throw
     * NetworkOnMainThreadException.
     */
    lateinit var handthead:HandlerThread
    /**
     * Set by downloadAPk before any bytes are fetched, so the install paths and onActivityResult
     * can find the saved APK.
     */
    var filePath: String? = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mDownloadUrl = arguments?.getString(DOWNLOAD_URL)
            mIsForceUpdate = arguments?.getString(ISFORCEUPDATE)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_version_update_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Window features must be requested before the dialog's content is set, and DialogFragment
        // sets it after onViewCreated.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onViewCreated(view, savedInstanceState)
        mDownloadUrl = arguments?.getString(DOWNLOAD_URL)
        mIsForceUpdate = arguments?.getString(ISFORCEUPDATE)
        mOuterVersionCode = arguments?.getString(OUTTERVERSIONCODE)
        mRemarks = arguments?.getString(REMARKS)
         handthead = HandlerThread("download")
        handthead.start()
       val handler = Handler(handthead.getLooper())

        txtv_content.text = mRemarks
        txtv_content.setMovementMethod(ScrollingMovementMethod.getInstance())

        // A forced update cannot be postponed
        if (mIsForceUpdate == "1") {
            isCancelable = false
            txtv_wait.visibility = View.GONE
            txtv_wait_line.visibility = View.GONE
        }
        txtv_wait.setOnClickListener {
            dismiss()
        }
        val rxPermissions = RxPermissions(activity!!)
        // throttleFirst drops any further click within 2 seconds of one that was let through, and
        // ensure emits true only when both permissions are granted.
        RxView.clicks(txtv_nowDownload).throttleFirst(2, TimeUnit.SECONDS)
                .compose(rxPermissions
                        .ensure(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE))
                .subscribe({ aBoolean ->
                    if (aBoolean!!) {
                        // Blocks dismissal and hides the buttons while the download runs, so it
                        // cannot be started twice.
                        isCancelable = false
                        llayout_downloadprogress.visibility = View.VISIBLE
                        layout_button.visibility = View.GONE
                        // The Runnable looks up the activity when it runs, not when it is posted,
                        // and skips the download if the fragment is no longer attached.
                        handler.post(Runnable {
                            var activity = activity
                            if (activity != null) {
                                downloadAPk(activity, mDownloadUrl!!, mOuterVersionCode!!)
                            }
                        })

                    }
                })
    }

     fun downloadAPk(context: Context,url:String,outVerCode:String) {
            // The date and version form the file name, e.g. outVerCode "25" gives
            // c_teacher_<yyyy_MM_dd>_25.apk, so a second download of the same version on the same
            // day overwrites the first file.
            var tempdatestr= SimpleDateFormat("yyyy_MM_dd").format(Date())
            var newFile= context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.absolutePath+File.separator+"c_teacher_"+tempdatestr+"_"+outVerCode+".apk"
            filePath = newFile
            System.out.println("filePath = $filePath")
            var out: FileOutputStream? = null
             var inputStream:InputStream?=null;
            try{
                out = FileOutputStream(File(newFile))
                val connection = URL(url).openConnection() as HttpURLConnection
                connection.setRequestProperty("Content-type", "application/vnd.android.package-archive")
            // Only a 200 response is streamed; any other code takes the cleanup branch below.
            if (connection.responseCode == HttpURLConnection.HTTP_OK) {
                val length = connection.contentLength
                activity?.runOnUiThread {
                    progress?.max = length
                }
                inputStream = connection.inputStream
                var currentProgress = 0
                val b = ByteArray(1024)
                var read = inputStream.read(b)
                // Each pass copies up to 1024 bytes and adds them to the running total; a
                // 3000-byte body reports progress 1024, 2048, then 3000.
                while (-1 != read) {
                    currentProgress += read
                    // Views may only be touched on the main thread; the safe calls skip the update
                    // if the view is already gone.
                    activity?.runOnUiThread {
                        progress?.progress = currentProgress
                    }
                    out.write(b, 0, read)
                    out.flush()
                    read = inputStream.read(b)
                }

                activity?.runOnUiThread {
                    txtv_progress?.text = "下载完成"
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            var activity=activity
                           if(activity!=null){
                               if (activity.packageManager.canRequestPackageInstalls()) {
                                   install(activity, File(filePath!!))
                               }else{
                                   alertDialog()
                               }
                           }
                        } else {
                            if(activity!=null){
                                install(activity!!, File(filePath!!))
                            }
                        }
                    } else {
                        val uri=Uri.parse("file://" + filePath);
                        installAPP(uri,context)
                    }

                }
            } else {
                // Removes the partial file and shows the buttons again, making the dialog
                // cancellable again unless the update is forced.
                File(newFile).delete()
                activity?.runOnUiThread {
                    isCancelable = mIsForceUpdate != "1"
                    llayout_downloadprogress?.visibility = View.GONE
                    layout_button?.visibility = View.VISIBLE
                }
            }
        }catch (e: Exception){
            e.printStackTrace()
            // Fall back to downloading through the browser
            activity?.runOnUiThread {
                Toast.makeText(context, "后台下载中...", Toast.LENGTH_SHORT).show()
                val intent = Intent(Intent.ACTION_VIEW)
                intent.setData(Uri.parse(url))
                context.startActivity(intent)
            }
        }finally{
            // Runs on success, on a non-200 response and after an exception, closing whichever
            // streams were opened.
            if(inputStream!=null){
                inputStream!!.close()
            }
                out?.close()

        }

    }
    /**
     * The button labelled as confirm opens the unknown-sources settings with request code 999, and
     * onActivityResult picks that up.
     */
    private fun alertDialog():DialogInterface{
        return alert {
            message = "点击确定,设置允许未知来源应用安装开关即可立即升级更新"
            negativeButton("确定") { dialog->
                val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES)
                startActivityForResult(intent, 999)
                dialog.dismiss()
            }
            positiveButton("取消"){dialog->
                dialog.dismiss()
            }
        }.show()
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode is not checked, so the install is started whenever request 999 returns.
        if(requestCode == 999){
            activity?.let {
               install(it,File(filePath!!))
            }
        }
    }
    private fun installAPP(data:Uri,context: Context) {
        val intent = Intent(Intent.ACTION_VIEW).setDataAndType(data, "application/vnd.android.package-archive")
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /**
     * The authority must match a FileProvider declared for the app, and the grant flags let the
     * installer read the content URI.
     */
    fun install(context: Context, downloadfile: File) {
        val intent = Intent(Intent.ACTION_VIEW)
        var uri: Uri? = null
        uri = FileProvider.getUriForFile(context, "com.zalsalix.civaonlineteacher.fileprovider", downloadfile)
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.setDataAndType(uri, "application/vnd.android.package-archive")
        context.startActivity(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Quitting the looper drops a posted download that has not started yet; a download already
        // running is not interrupted.
        handthead.quit()
    }
    companion object {
        @JvmStatic
        private val DOWNLOAD_URL = "download_url"
        @JvmStatic
        private val ISFORCEUPDATE = "isforceupdate"
        @JvmStatic
        private val OUTTERVERSIONCODE = "outterversioncode"
        @JvmStatic
        private val REMARKS = "remarks"

        /**
         * isforceupdate defaults to "0", which keeps the dialog cancellable.
         */
        fun newInstance(download_url: String, isforceupdate: String="0", outterversioncode: String,remarks:String) =
                VersionUpdateDialogFragment().apply {
                    arguments = Bundle().apply {
                        putString(DOWNLOAD_URL, download_url)
                        putString(ISFORCEUPDATE, isforceupdate)
                        putString(OUTTERVERSIONCODE, outterversioncode)
                        putString(REMARKS, remarks)
                    }
                }
    }
}
