/*
 * Runs a feedback screen that collects a feedback type, a title, the content and a list of image
 * URIs, then sends them to the server. initView puts the "添加" placeholder into pictureList, adds
 * any image passed in the launch extras, and binds the list to a four-column grid. Tapping the
 * placeholder opens the gallery, or requests camera permission and then calls takePhoto.
 * onActivityResult inserts each returned URI just before the placeholder, so the placeholder stays
 * at the end. submit checks the input, Base64-encodes the images on a worker thread, and then
 * calls api.addUserOpinion from the main thread.
 */
package com.zalsalix.civaonlineteacher.activity.mine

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
import android.util.Base64
import android.view.View
import android.widget.ImageView
import android.widget.Toast

import com.bumptech.glide.Glide
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.base.BaseActivity
import com.zalsalix.civaonlineteacher.net.RequestBody
import com.zalsalix.civaonlineteacher.utils.FileHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import id.zelory.compressor.Compressor

import java.io.ByteArrayOutputStream
import java.io.File

import kotlinx.android.synthetic.main.activity_feedback.*

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class FeedbackActivity : BaseActivity(), BaseQuickAdapter.OnItemClickListener ,ActivityCompat.OnRequestPermissionsResultCallback{

    /**
     * Acts only when the list holds fewer than 9 entries and the tapped entry is the placeholder.
     * With 8 pictures plus the placeholder the size is 9, so the tap is ignored.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        if(adapter!!.data.size < 9 && adapter.data[position] == "添加"){
            AlertDialog.Builder(this)
                    .setItems(arrayOf("相册选择",  "拍照"), {_, i ->
                        when (i) {
                            // The picked image comes back in onActivityResult under
                            // REQUEST_PICK_PHOTO.
                            0 -> {
                                val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                                intent.type = "image/*"
                                startActivityForResult(intent, REQUEST_PICK_PHOTO)
                            }
                            // The camera is not opened here. Request code 100 is matched in
                            // onRequestPermissionsResult, which calls takePhoto only when
                            // permission is granted.
                            1 -> //调摄像头
                                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA),100)
                        }
                    })
                    .create()
                    .show()

        }
    }

    override fun loadData() {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_feedback
    }
    private val CAMERA = 202
    /**
     * Request code for the startup permission request. onRequestPermissionsResult handles only
     * code 100, so results for this code go to super only.
     */
    private val WRITE = 203
    /**
     * Incremented before each capture and used as the prefix of the temp file name, for example
     * "1_temp…jpg". getA and setA read and write it.
     */
    private var photoIndex = 0             // 照片索引
    private var picUri: Uri? = null
    private val REQUEST_TAKE_PHOTO = 1   // 拍一张照片
    private val REQUEST_PICK_PHOTO = 2   // 从相册选择
    private val REQUEST_CROP_PHOTO = 3   // 裁剪一张图片
    /**
     * The file the camera app writes into. takePhoto sets it, onActivityResult reads it, and the
     * instance state saves and restores its path.
     */
    private var photoFile: File? = null
    var handler: Handler? = null
    var imgData = false

    override fun initView() {
        // Device details are gathered once here and copied into the request in submit.
        mobileVersion = Build.VERSION.SDK_INT.toString()
        sysVersion = "1.0.0.release"
        mobileModel = Build.MODEL
        mobileManufacturers = Build.BRAND
        ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.CAMERA),WRITE)
        txtv_selectType.setOnClickListener{
            AlertDialog.Builder(this)
                    .setItems(typeArray, { _, i ->
                        type = typeArray[i]
                        txtv_selectType.text = typeArray[i]
                    })
                    .create()
                    .show()
        }
        submit.setOnClickListener{ submit() }

        //添加图片逻辑
        val bundle = intent.getExtras()
        // "添加" is a sentinel string. The adapter, onItemClick and submit all compare against it,
        // so the literal must match in each place.
        if (bundle == null) {
            pictureList.add("添加")
        } else {
            pictureList.add("添加")
            val imgPath = bundle.getString("imgPath")
            val uri = Uri.fromFile(File(imgPath))
            // With only the placeholder in the list the size is 1, so the image goes to index 0
            // and the placeholder moves to index 1.
            pictureList.add(pictureList.size-1,"$uri")

        }
        adapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_feedback,pictureList) {
            override fun convert(helper: BaseViewHolder, item: String) {
                val btnDelete = helper.getView(R.id.btn_delete) as ImageView
                // Real entries load their URI and show the delete button. The placeholder shows
                // the add drawable with no delete button, so it cannot be removed.
                if(item !="添加"){
                    Glide.with(this@FeedbackActivity)
                            .load(Uri.parse(item))
                            .into(helper.getView<ImageView>(R.id.img_circle))
                    btnDelete.visibility = View.VISIBLE
                }else{
                    Glide.with(this@FeedbackActivity)
                            .load(R.drawable.shape_feedback_add_bg)
                            .into(helper.getView<ImageView>(R.id.img_circle))
                    btnDelete.visibility = View.GONE
                }
                btnDelete.setOnClickListener{
                    // Removes by adapterPosition at click time, so the index reflects earlier
                    // deletions.
                    pictureList.removeAt(helper.adapterPosition)
                    notifyDataSetChanged()
                }
            }

            // Shows at most 8 cells. Any entries past the eighth stay in pictureList, and submit
            // still reads the whole list.
            override fun getItemCount(): Int {
                if(pictureList.size>8){
                    return 8
                }
                return pictureList.size
            }
        }
        adapter.onItemClickListener = this
        photo_rv.layoutManager = GridLayoutManager(this,4)
        photo_rv.adapter = adapter

    }
    var pictureList:MutableList<String> = mutableListOf()
    private lateinit var adapter:BaseQuickAdapter<String,BaseViewHolder>
    /**
     * 判断sdcard是否被挂载
     */
    private fun hasSdCard(): Boolean {
        return Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED
    }

    private var mCurrentPhotoPath = "" //照片路径

    private fun takePhoto() {
        // 兼容android7.0 使用共享文件的形式
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // When external storage is not mounted, nothing happens and no camera opens.
        if (hasSdCard()) {
            // Above API 23 the camera gets a FileProvider content URI with a write grant. The
            // authority string must match the one in onActivityResult.
            if (Build.VERSION.SDK_INT > 23) {
                photoIndex++
                photoFile = File.createTempFile("${photoIndex}_temp", ".jpg", File(externalCacheDir.absolutePath))
                intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, "com.zalsalix.civaonlineteacher.fileprovider", photoFile!!))
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                startActivityForResult(intent, REQUEST_TAKE_PHOTO)
            } else {
                // On API 23 and below a plain file URI is passed instead.
                photoIndex++
                photoFile = File.createTempFile("${photoIndex}_temp", ".jpg", File(externalCacheDir.absolutePath))
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
                // 开启一个带有返回值的Activity，请求码为REQUEST_TAKE_PHOTO
                startActivityForResult(intent, REQUEST_TAKE_PHOTO);
            }

        }
    }


    /**
     * 获取当前Int 用于类似命名连续递增
     *
     */
    public fun getA() : Int {
        return photoIndex
    }

    public fun setA(a: Int) {
        photoIndex = a
    }

    fun encodeImage(bm:Bitmap):String{
        val baos:ByteArrayOutputStream  = ByteArrayOutputStream()
        // Compresses to JPEG at quality 100. Base64.DEFAULT wraps the output with line breaks.
        bm.compress(Bitmap.CompressFormat.JPEG,100,baos)
        val b:ByteArray = baos.toByteArray()
        println(" b.size =  "+ b.size)
        return Base64.encodeToString(b,Base64.DEFAULT)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Keeps the file path so that onActivityResult can still find the photo if the activity is
        // recreated while the camera app is open.
        photoFile?.let { outState.putString("photoFile", it.absolutePath) }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        savedInstanceState.getString("photoFile")?.let { photoFile = File(it) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored, and the list is left unchanged.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                //相册
                REQUEST_PICK_PHOTO -> {
                    // The gallery URI is inserted just before the placeholder, keeping the
                    // placeholder last.
                    picUri = data!!.data
                    pictureList.add(pictureList.size -1 , "$picUri")
                    adapter.notifyDataSetChanged()
                }
                //拍照的解析方式
                REQUEST_TAKE_PHOTO -> {
                    // 开启到页面显示图片
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                        // Rebuilds the same FileProvider URI that takePhoto passed to the camera.
                        // The version test matches takePhoto's check of SDK_INT > 23.
                        picUri = FileProvider.getUriForFile(this, "com.zalsalix.civaonlineteacher.fileprovider", photoFile!!)
                        pictureList.add(pictureList.size -1 , "$picUri")
                        adapter.notifyDataSetChanged()
                    } else {
                        // Only this branch checks that the camera actually wrote the file.
                        if (!photoFile!!.exists()) {
                            Toast.makeText(this, "文件不存在！", Toast.LENGTH_SHORT).show()
                            return
                        }
                        picUri = Uri.fromFile(photoFile)
                        pictureList.add(pictureList.size -1 , "$picUri")
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    private var type: String = "" //反馈类型
    private var title:String = ""
    private var content:String = ""
    private var pictures:List<String> = arrayListOf()
    private var mobileVersion: String = ""
    private var sysVersion: String = ""
    private var mobileModel: String = ""
    private var mobileManufacturers: String = ""
    /**
     * The labels shown in the type dialog. The chosen label itself is sent as the type.
     */
    val typeArray = arrayOf("优化建议", "bug反馈", "内容错误", "其他", "无效")

    private fun submit() {
        title = edit_title.text.toString().trim()
        content = txtv_content.text.toString().trim()
        //提交逻辑
        if (title.isEmpty()) {
            showMsg("请输入标题")
            return
        }else if (content.isEmpty()) {
            showMsg("请输入反馈内容")
            return
        }

        val params = RequestBody()
        params.title = title
        params.content = content
        params.mobileManufacturers = mobileManufacturers
        params.mobileModel = mobileModel
        params.mobileVersion = mobileVersion
        params.type = type


        // Every path below ends in dimssLoading: image failure, server reply and network error.
        showLoading()
        val buffer = StringBuffer()
        // Reading, copying and compressing the images runs on a plain thread to keep it off the
        // main thread.
        Thread {
            try {
            // The placeholder is skipped. contentResolver opens both the content and file URIs
            // stored in the list.
            for(path in pictureList.filter { it != "添加" }){
                val uri = Uri.parse(path)
                val inputStream = contentResolver.openInputStream(uri)
                // Each image is copied to its own temp file in the external cache before
                // Compressor reads it.
                val f = File.createTempFile("temp", ".jpg", File(externalCacheDir.absolutePath))
                FileHelper.toFile(inputStream, f)
                if (f != null) {
                    var compressBitmap = Compressor(this).compressToBitmap(f)
                    val encodedImage:String = encodeImage(compressBitmap)
                    // Each image is followed by a comma, so two images give "A,B," and no images
                    // give "".
                    buffer.append(encodedImage).append(",")
                }
            }
            } catch (e: Exception) {
                e.printStackTrace()
                // Posting to a view returns to the main thread for the message and the loading
                // state.
                txtv_selectType.post {
                    showMsg("图片处理失败")
                    dimssLoading()
                }
                return@Thread
            }

            // Builds and sends the request on the main thread. The call subscribes on io and
            // delivers its result on the main thread.
            txtv_selectType.post {


                params.pictures = buffer.toString()
                params.sysVersion = sysVersion
                api.addUserOpinion(params)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe({
                            if (it.isSuccess()) {
                                showMsg("意见反馈提交成功")
                                // The screen closes only on success. On a server-side failure the
                                // input stays for another attempt.
                                finish()
                            } else {
                                showMsg(it.returnInfo)
                            }
                            dimssLoading()
                        }, {
                            it.printStackTrace()
                            showMsg("提交失败")
                            dimssLoading()
                        })
            }

        }.start()

    }
    /**
     * 通过多媒体数据库的帮助类获取提供者的相关信息。
     */
    @MainThread
    private fun getAbsoluteImagePath(context: Context, contentUri: Uri):String {
        var urlpath = ""
        println(contentUri)
        // When already on the UI thread, runOnUiThread runs the block at once, so urlpath is set
        // before the return.
        runOnUiThread {
            val proj = arrayOf(MediaStore.Images.Media.DATA)
            val loader = CursorLoader(context, contentUri, proj, null, null, null)
            val c = loader.loadInBackground()
            var path = ""
            try {
                // get col index
                val i = c!!.getColumnIndex(MediaStore.Images.Media.DATA)
                c.moveToFirst()
                // get value by col index
                path = c.getString(i)
            } catch (e: Exception) {
                e.printStackTrace()
                // If the DATA column cannot be read, the URI's own path is used instead.
                path = contentUri.getPath()
            } finally {
                c?.close()
            }
            urlpath = path
        }
        println(" path 222222222222222222 = $urlpath ")
        return urlpath
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if(requestCode==100){
            // CAMERA is the only permission in request 100, so grantResults[0] is its result.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                takePhoto()
            } else {
                showMsg("请检查是否打开相机权限")
            }
        }
    }
}
