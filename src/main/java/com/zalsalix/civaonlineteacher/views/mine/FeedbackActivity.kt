/*
 * Collects a user feedback report (title, content, a type picked from a dialog, and up to eight
 * images) and sends it through api.addUserOpinion. pictureList holds image URI strings and always
 * ends with a placeholder entry; tapping that entry offers a gallery pick or a camera capture.
 * Camera capture runs only after the permission result for request code 100. Both sources return
 * through onActivityResult, which inserts the new URI just before the placeholder. On submit, a
 * worker thread copies, compresses and Base64-encodes every image, then posts back to the main
 * thread to send the request.
 */
package com.zalsalix.civaonlineteacher.views.mine

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.CursorLoader
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.provider.MediaStore
import android.support.annotation.MainThread
import android.support.v4.app.ActivityCompat
import android.support.v4.content.FileProvider
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.Base64
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.base.BaseActivity
import com.zalsalix.civaonlineteacher.net.RequestBody
import com.zalsalix.civaonlineteacher.utils.FileHelper
import com.zalsalix.cclib.net.Response
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.drarovik.commonutil.commonutils.GlideUtils

import id.zelory.compressor.Compressor

import java.io.ByteArrayOutputStream
import java.io.File
import java.util.ArrayList

import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers

/**
 * Acts as its own grid click listener and its own permission-result callback.
 */
class FeedbackActivity : BaseActivity(), BaseQuickAdapter.OnItemClickListener, ActivityCompat.OnRequestPermissionsResultCallback {

    private lateinit var adapter: BaseQuickAdapter<String, BaseViewHolder>
    private var photoFile: File? = null
    private var picUri: Uri? = null
    override fun getLayoutId() = R.layout.activity_feedback
    var handler: Handler? = null
    /**
     * The chosen label is stored in type and sent as-is; type stays empty if the user never picks
     * one.
     */
    val typeArray = arrayOf("优化建议", "bug反馈", "内容错误", "其他", "无效")
    private var type = ""
    private var title = ""
    private var content = ""
    var imgData = false
    /**
     * Pre-incremented before each capture so temp file names get a rising prefix, e.g. the first
     * capture uses "1_temp".
     */
    var tempPhotoIndex = 0
    private var pictures: List<String> = ArrayList()
    private var mobileVersion = ""
    private var sysVersion = ""
    private var mobileModel = ""
    private var mobileManufacturers = ""
    private val CAMERA = 202
    /**
     * Request code for the startup permission request; onRequestPermissionsResult has a branch
     * only for code 100.
     */
    private val WRITE = 203
    override fun initView() {
        // Device fields are read once here and copied into the request body on submit.
        mobileVersion = Build.VERSION.SDK_INT.toString() + ""
        sysVersion = "3.5.6"
        mobileModel = Build.MODEL
        mobileManufacturers = Build.BRAND

        // Storage and camera permissions are requested together as soon as the view is built.
        ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA),
                WRITE)

        findViewById<TextView>(R.id.txtv_selectType).setOnClickListener {

            AlertDialog.Builder(this).setItems(typeArray) { _, i ->

                type = typeArray[i]
                val selectTypeTv: TextView = findViewById(R.id.txtv_selectType)
                selectTypeTv.text = typeArray[i]
            }.create().show()

        }
        findViewById<Button>(R.id.submit).setOnClickListener {
            submit()
        }
        val intent = intent
        var bd = intent.extras


        if (bd == null) {
            pictureList.add("添加")

        } else {
            pictureList.add("添加")
            val bdString = bd.getString("imgPath")
            val uri = Uri.fromFile(File(bdString))
            val item = uri.toString()
            pictureList.add(pictureList.size - 1, item)
        }
        adapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_feedback, pictureList) {
            override fun convert(helper: BaseViewHolder, item: String) {
                // The delete button shows only on real images and stays hidden on the placeholder.
                var view: ImageView = helper.getView(R.id.btn_delete);
                if (item != "添加") {
                    GlideUtils.loadImage(this@FeedbackActivity, Uri.parse(item), helper.getView(R.id.photo))
                    view.visibility = View.VISIBLE

                } else {
                    GlideUtils.loadImage(this@FeedbackActivity, R.drawable.shape_feedback_add_bg, helper.getView(R.id.photo))
                    view.visibility = View.GONE
                }
                // Removes by the holder's current adapter position rather than the bound item,
                // then redraws the whole grid.
                view.setOnClickListener {
                    pictureList.removeAt(helper.adapterPosition)
                    notifyDataSetChanged()
                }
            }


            // Caps rows at 8. With 8 images plus the placeholder (9 entries), the placeholder is
            // not drawn, so no further add is possible.
            override fun getItemCount(): Int {
                return if (pictureList.size <= 8) {
                    pictureList.size
                } else {
                    8
                }
            }
        }
        adapter.onItemClickListener = this

        val view2: RecyclerView = findViewById(R.id.photo_rv);
        val gridLayoutManager = GridLayoutManager(this, 4)
        view2.layoutManager = gridLayoutManager
        val view3: RecyclerView = findViewById(R.id.photo_rv);
        view3.adapter = adapter
    }
    private val REQUEST_TAKE_PHOTO = 1
    private val REQUEST_PICK_PHOTO = 2
    private val REQUEST_CROP_PHOTO = 3

    var pictureList = mutableListOf<String>()


    override fun loadData() {

    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // Opens the source dialog only for the placeholder and only while there are fewer than 9
        // entries, i.e. at most 7 images so far.
        if (adapter!!.data.size < 9 && adapter.data[position] == "添加") {
            AlertDialog.Builder(this).setItems(arrayOf("相册选择", "拍照")) { _, i ->
                when (i) {
                    0 -> {
                        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                        intent.type = "image/*"
                        startActivityForResult(intent, REQUEST_PICK_PHOTO)
                    }
                    1 -> {
                        // The camera path does not start here; takePhoto runs from
                        // onRequestPermissionsResult once code 100 is granted.
                        ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), 100)
                    }
                }
            }.create().show()
        }
    }

    private var mCurrentPhotoPath = ""

    /**
     * 判断sdCard是否存在
     */
    private fun hasSdCard() = Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED


    /**
     * Does nothing unless external storage is mounted. The temp file lives in the external cache;
     * its path is kept in photoFile so onActivityResult can find it.
     */
    private fun takePhoto() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

        // 步骤一:创建存储照片的文件
        if (hasSdCard()) {
            // Above M, the camera app gets a FileProvider content URI with write permission
            // granted; older versions get a plain file URI.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {

                photoFile = File.createTempFile("${++tempPhotoIndex}_temp", ".jpg", File(externalCacheDir.absolutePath))

                intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, "com.zalsalix.civaonlineteacher.fileprovider", photoFile!!))
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                startActivityForResult(intent, REQUEST_TAKE_PHOTO)
            } else {
                photoFile = File.createTempFile("${++tempPhotoIndex}_temp", ".jpg", File(externalCacheDir.absolutePath))
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile))
                startActivityForResult(intent, REQUEST_TAKE_PHOTO)
            }
        }
    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Keeps the pending capture file across activity recreation, since the camera result may
        // arrive after a restore.
        photoFile?.let { outState.putString("photoFile", it.absolutePath) }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        savedInstanceState.getString("photoFile")?.let { photoFile = File(it) }
    }

    /**
     * Encodes at JPEG quality 100; Base64.DEFAULT wraps lines, so the result contains newlines.
     */
    internal fun encodeImage(bm: Bitmap): String {
        val baos = ByteArrayOutputStream()
        bm.compress(Bitmap.CompressFormat.JPEG, 100, baos)
        val b = baos.toByteArray()
        println(" b.size =  " + b.size)
        return Base64.encodeToString(b, Base64.DEFAULT)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled or failed results change nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_PICK_PHOTO) {
                picUri = data!!.data
                pictureList.add(pictureList.size - 1, picUri.toString())
                adapter.notifyDataSetChanged()


            } else if (requestCode == REQUEST_TAKE_PHOTO) {
                // 步骤三:显示照片
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                    // Rebuilds the same FileProvider URI that was handed to the camera, so the
                    // grid loads it through the content resolver.
                    picUri = FileProvider.getUriForFile(
                            this, "com.zalsalix.civaonlineteacher.fileprovider",
                            photoFile!!)
                    pictureList.add(pictureList.size - 1, picUri.toString())
                    adapter.notifyDataSetChanged()
                } else {
                    // Only the file-URI path checks that the capture file exists; if it is
                    // missing, a toast is shown instead of adding an entry.
                    if (photoFile!!.exists()) {
                        picUri = Uri.fromFile(photoFile)
                        pictureList.add(pictureList.size - 1, picUri.toString())
                        adapter.notifyDataSetChanged()
                    } else {
                        Toast.makeText(this, "文件不存在！", Toast.LENGTH_SHORT).show()
                    }

                }
            }
        }
    }

    private fun submit() {

        val editTitle: EditText = findViewById(R.id.edit_title)
        title = editTitle.text.toString().trim()
        val editContent: EditText = findViewById(R.id.txtv_content)
        content = editContent.text.toString().trim()


        // Title and content are trimmed first, so whitespace-only input counts as empty.
        if (title.isEmpty()) {
            showMsg("请输入标题")
            return
        }
        if (content.isEmpty()) {
            showMsg("请输入反馈内容")
            return
        }

        // pictures and sysVersion are filled in later, on the main thread, after encoding
        // finishes.
        val body = RequestBody()
        body.title = title
        body.content = content
        body.mobileManufacturers = mobileManufacturers
        body.mobileModel = mobileModel
        body.mobileVersion = mobileVersion
        body.type = type

        showLoading()
        // Collects Base64 strings, each followed by a comma. For example, two images give "A,B,"
        // with a trailing comma.
        val sb = StringBuffer()
        Thread(Runnable {
            try {
            val path = ArrayList<String>()
            for (i in pictureList) {
                if (i != "添加") {
                    path.add(i)
                }
            }
            for (p in path) {
                val imageUri = Uri.parse(p)
                val file: File

                val ips = contentResolver.openInputStream(imageUri)

                // The stream is copied into a cache file because Compressor works on a File.
                file = File.createTempFile("temp", ".jpg", File(externalCacheDir.absolutePath))
                FileHelper.toFile(ips, file)

                var bm: Bitmap? = null

                if (file != null) {

                    bm = Compressor(this).compressToBitmap(file)
                    sb.append(encodeImage(bm)).append(",")
                }
            }
            } catch (e: Exception) {
                e.printStackTrace()
                findViewById<TextView>(R.id.txtv_selectType).post {
                    showMsg("图片处理失败")
                    dismissLoading()
                }
                return@Runnable
            }

            // Posting to the view moves the request setup back onto the main thread. The Rx chain
            // then runs the call on io and delivers results on the main thread.
            findViewById<TextView>(R.id.txtv_selectType).post(Runnable {
                body.pictures = sb.toString()
                body.sysVersion = sysVersion
                api.addUserOpinion(body)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(object : Action1<Response<Any>>{
                            override fun call(it: Response<Any>) {
                                // On success the screen closes. On failure the server's returnInfo
                                // is shown and the form stays open for another attempt.
                                if (it.isSuccess()) {
                                    showMsg("意见反馈提交成功")
                                    finish()
                                } else showMsg(it.returnInfo)
                                dismissLoading()
                            }

                        }, object : Action1<Throwable> {
                            override fun call(e: Throwable) {
                                (e as java.lang.Throwable).printStackTrace()
                                showMsg("提交失败")
                                dismissLoading()
                            }
                        })
            })
        }).start()
    }

    // 查询内容 Uri 对应的图片路径，查询失败时返回 Uri 的 path
    @MainThread
    private fun getAbsoluteImagePath(context: Context, contentUri: Uri): String {

        var path = ""
        println(contentUri)

        runOnUiThread {
            val proj = arrayOf(MediaStore.Images.Media.DATA)
            val loader = CursorLoader(context, contentUri, proj, null, null, null)
            val cursor = loader.loadInBackground()
            try {
                val column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA)
                cursor.moveToFirst()
                path = cursor.getString(column_index)
            } catch (e: Exception) {
                e.printStackTrace()
                path = contentUri.path
            } finally {
                cursor?.close()
            }
        }
        println(" path 222222222222222222 = $path ")
        return path
    }

    /**
     * Only request code 100, the camera request from the source dialog, triggers an action; a
     * denial shows a message and no capture starts.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            100 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    takePhoto()
                } else {
                    showMsg("请检查是否打开相机权限")
                }
            }

        }
    }
}
