/*
 * Helpers for taking, picking and cropping photos, and for turning result Uris into file paths.
 * takePhoto, pickPhoto and the crop methods each launch another activity for a result; the caller
 * handles it in onActivityResult with pickPhotoResult, getCropUri or getCropPath. takePhoto and
 * getTakePhotoFileName derive the same Pictures/<fileName>.jpg location in app external storage
 * from fileName, so the second can recover the path the camera wrote. Crops are written to the
 * activity's cache directory under the given name.
 */
package com.drarovik.commonutil.commonutils.photo

import android.app.Activity
import android.content.Context
import android.content.CursorLoader
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.support.v4.content.FileProvider
import android.widget.Toast
import com.zalsalix.mediautils.R
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.util.FileUtils
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import java.io.File

object PhotoUtil {
    /**
     * Request codes for onActivityResult; crops started by UCrop come back under UCrop's own
     * request code instead.
     */
    const val REQUEST_TAKE_PHOTO = 1
    const val REQUEST_PICK_PHOTO = 2

    /**
     * 启动系统相机拍照
     * activity中该方法后结果通过onActivityResult()回调后处理
     * @param activity
     * @return
     */
    fun takePhoto(activity: Activity, fileName: String, buildConfigApplicationId: String): Uri? {
        // Stays null, and no camera is launched, when external storage is not mounted.
        var uri: Uri? = null
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (hasSdCard()) {
            //注意：>=安卓7.0系统需要使用内容URI代替文件URI
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {//通过FileProvider创建一个content类型的Uri
                val file = File(
                    activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                    , "$fileName.jpg")
                // The authority is applicationId + ".fileprovider" and must match a FileProvider
                // declared in the manifest, or getUriForFile throws.
                uri = FileProvider.getUriForFile(activity, buildConfigApplicationId + ".fileprovider", file)
                // Lets the camera app write the image to, and read, the content Uri.
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
                activity.startActivityForResult(intent, REQUEST_TAKE_PHOTO)
            } else {//无需通过FileProvider创建一个content类型的Uri
                // On API 23 and below a plain file Uri is passed to the camera.
                uri = Uri.fromFile(File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "$fileName.jpg"))
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
                activity.startActivityForResult(intent, REQUEST_TAKE_PHOTO)
            }
        }
        return uri
    }

    private fun hasSdCard(): Boolean {
        return Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()
    }


    /**
     * 从图库选择图片，多选功能添加 最大选择数量
     * activity中该方法后结果通过onActivityResult()回调后处理
     */
    fun pickPhoto(activity: Activity, maxSelectable: Int , theme : Int =  R.style.Matisse_Zhihu) {
        val mimeTypes: Set<MimeType>
        mimeTypes = mutableSetOf(MimeType.JPEG, MimeType.PNG)
        // Lets the user pick up to maxSelectable JPEG or PNG images with numbered selection; the
        // result comes back under REQUEST_PICK_PHOTO.
        Matisse.from(activity)
            .choose(mimeTypes)
            .countable(true)
            .maxSelectable(maxSelectable)
            .theme(theme)
            //R.dimen.grid_expected_size  九宫格图片大小
            .gridExpectedSize(activity.resources.getDimensionPixelSize(R.dimen.grid_expected_size))
            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
            .thumbnailScale(0.85f)
            .imageEngine(Glide4Engine())    // for glide-V4
            .forResult(REQUEST_PICK_PHOTO)
    }

    /**
     * 返回图库选择的图片结果
     * @param data
     * @return
     */
    fun pickPhotoResult(data: Intent?): List<Uri>? {
        // Gives the selected image Uris from a Matisse result Intent.
        return Matisse.obtainResult(data)
    }


    /**
     *开源UCrop 框架裁剪 适用于onActivityResult()
     *
     * @param activity
     * @param source  待裁剪照片的Uri （uri只能裁剪一张图片，多图请用path）
     * @param destinationFileName 输出裁剪照片 文件名字，一般为 UUID.randomUUID().toString() + ".jpg"
     * @param themeOptions  裁剪主题，titleBarColor，statusBarColor等
     * @param xyscale  裁剪模式 宽高比（1, 1） or (4, 3) or (16, 9)，让 UCrop 以预设的高宽比显示图片  默认按图片大小 任意裁剪
     * @param maxWidthAndrHeight  裁剪后的图片分辨率大小 (480, 640) 保存时压缩图片大小 (单位： 像素)
     * @param isUseSourceImageAspectRatio 用图片原始的大小来做高宽比 (如果图片尺寸过大耗费内存，不建议使用)
     */
    fun cropImage(
        activity: Activity
        , source: Uri
        , destinationFileName: String
        , themeOptions: UCrop.Options = UCrop.Options()
        , xyscale: Pair<Float, Float>? = null
        , maxWidthAndrHeight: Pair<Int, Int>? = null
        , isUseSourceImageAspectRatio: Boolean? = null
    ) {
        // The aspect ratio is applied first when given; maxWidthAndrHeight and
        // isUseSourceImageAspectRatio exclude each other, since the source ratio is used only when
        // no size pair is passed and the flag is true.
        val uCrop = UCrop.of(source, Uri.fromFile(File(activity.cacheDir, destinationFileName)))
            .withOptions(themeOptions)
        //先裁剪比例  才能看到效果
        xyscale?.let { uCrop.withAspectRatio(it.first, xyscale.second) }
        //后分辨率大小
        maxWidthAndrHeight?.let { uCrop.withMaxResultSize(it.first, it.second) }
            ?: if (isUseSourceImageAspectRatio == true) uCrop.useSourceImageAspectRatio() else Unit
        // Opens the UCrop screen; read the result with getCropUri or getCropPath.
        uCrop.start(activity)
    }


    /**
     * 返回裁剪的URI
     * @param data
     * @return
     */
    fun getCropUri(data: Intent): Uri? {
        // Returns the output Uri stored in a UCrop result Intent.
        return UCrop.getOutput(data)
    }

    fun getCropPath(context: Context, data: Intent): String? {
        // Expects an Intent from a successful crop, which carries an output Uri.
        val cropUri = getCropUri(data)!!
        return getFilePathForUri(context, cropUri)
    }


    /**
     * 取图库选择结果中的第一张图片进行裁剪
     * @param activity
     * @param data
     * @param destinationFileName
     * @param themeOptions
     * @param xyscale
     * @param maxWidthAndrHeight
     * @param isUseSourceImageAspectRatio
     */
    fun cropImageForMatisse(
        activity: Activity
        , data: Intent?
        , destinationFileName: String
        , themeOptions: UCrop.Options = UCrop.Options()
        , xyscale: Pair<Float, Float>? = null
        , maxWidthAndrHeight: Pair<Int, Int>? = null
        , isUseSourceImageAspectRatio: Boolean? = null
    ) {
        // Does nothing when data is null.
        data?.let {
            val uriList = Matisse.obtainResult(data)

            //开源UCrop 框架裁剪
            uriList?.get(0)?.let {
                // Only the first selected image is cropped, converted to a file path and then to a
                // file Uri as the crop source.
                val path = getFilePathForUri(activity, it)
                // Aspect ratio and size options work as in cropImage.
                val uCrop = UCrop.of(
                    Uri.fromFile(File(path)),
                    Uri.fromFile(File(activity.cacheDir, destinationFileName))
                )
                    .withOptions(themeOptions)
                //先裁剪比例  才能看到效果
                xyscale?.let { uCrop.withAspectRatio(it.first, xyscale.second) }
                //后分辨率大小
                maxWidthAndrHeight?.let { uCrop.withMaxResultSize(it.first, it.second) }
                    ?: if (isUseSourceImageAspectRatio == true) uCrop.useSourceImageAspectRatio() else Unit
                uCrop.start(activity)
            }
        }
    }


    /**
     * 根据FileProvider的Uri查找/获取对应path
     * @param context
     * @param fileName
     * @param buildConfigApplicationId
     * @return
     */
    fun getTakePhotoFileName(context: Context, fileName: String, buildConfigApplicationId: String): String {
        // Rebuilds the same file location takePhoto used, so the same fileName must be passed.
        var uri: Uri? = null
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {//通过FileProvider创建一个content类型的Uri
            val file = File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "$fileName.jpg")
            // On newer versions this Uri only shows that a path is available; the path is taken
            // from the File below.
            uri = FileProvider.getUriForFile(context, buildConfigApplicationId + ".fileprovider", file)
        } else {//无需通过FileProvider创建一个content类型的Uri
            val file = File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "$fileName.jpg")
            if (file.exists()) {
                uri = Uri.fromFile(file)
            } else {
                // The file is missing, so uri stays null and an empty string is returned.
                Toast.makeText(context, "文件不存在！", Toast.LENGTH_SHORT).show()
            }
        }
        return if (uri != null) {
            // For fileName "abc" on API 24 and up this gives <external Pictures dir>/abc.jpg;
            // older versions query the file Uri through getAbsoluteImagePath.
            val realFile = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "$fileName.jpg") else File(getAbsoluteImagePath(context, uri))
            realFile.absolutePath
        } else ""
    }

    /**
     * 通过Uri查找图片绝对路径
     * @param context
     * @param contentUri
     * @return
     */
    fun getAbsoluteImagePath(context: Context, contentUri: Uri): String {
        // This path is kept if the query or reading the DATA column fails.
        var res = contentUri.path   //若下处理有异常 则用uri path（注意相册返回的Uri不要用这种方式处理）
        val proj = arrayOf(MediaStore.Images.Media.DATA)
        // loadInBackground is called directly here, so the query runs on the calling thread.
        val cursor = CursorLoader(context, contentUri, proj, null, null, null).loadInBackground()
        try {
            val column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA)
            cursor.moveToFirst()
            res = cursor.getString(column_index)!!
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // The cursor is closed on both success and failure.
            cursor?.close()
        }
        return res
    }

    /**
     * 通过Uri获取文件真实路径，主要用于相册选择或从文件中获取数据（非拍摄）
     * @param context
     * @param uri
     * @return
     */
    fun getFilePathForUri(context: Context, uri: Uri): String? {
        // Delegates to UCrop's FileUtils.getPath, which may return null.
        return FileUtils.getPath(context, uri)
    }
}
