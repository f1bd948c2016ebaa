/*
 * Launches the gallery picker or the camera from an Activity, then shows the returned image in an
 * ImageView and turns it into a Base64 string. The caller must pass its activity result into
 * onActivityForResult, which checks it against the same request codes. The camera path works only
 * because both calls rebuild the same temp.jpg in the app's external Pictures directory. Above API
 * 23 that file is reached through a FileProvider uri, and through a file uri otherwise. Gallery
 * results are resolved to a file path by a media query, falling back to a cached copy, then
 * compressed and JPEG-encoded.
 */
package com.zalsalix.civaonlineteacher.utils

import android.app.Activity
import android.content.Context
import android.content.CursorLoader
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.support.v4.content.FileProvider
import android.util.Base64
import android.widget.ImageView
import android.widget.Toast

import com.drarovik.commonutil.commonutils.GlideUtils

import id.zelory.compressor.Compressor

import java.io.ByteArrayOutputStream
import java.io.File

class PhotosUtils {

    /**
     * Request codes passed to startActivityForResult and matched in onActivityForResult; the two
     * values must stay distinct.
     */
    val REQUEST_TAKE_PHOTO = 1
    val REQUEST_PICK_PHOTO = 2

    /**
     * Opens an image picker over external media; the chosen item comes back as data.data under
     * REQUEST_PICK_PHOTO.
     */
    fun photosForGrally(activity: Activity) {
        val intent = Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        intent.setType("image/*")
        activity.startActivityForResult(intent, REQUEST_PICK_PHOTO)

    }

    fun takePhoto(activity: Activity) {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // Without mounted external storage no intent is started, so the caller never gets a
        // result.
        if (hasSdCard()) {
            //7.0 后不能轻易使用Uri.fromFile 会出现FileUriExposedException 使用FileProvider 生成一个临时的contenturi
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                // Each capture overwrites the same temp.jpg, which onActivityForResult reads back
                // by rebuilding the identical path.
                val mTempFile = File(activity
                        .getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                        "temp.jpg")
                intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(activity, "com.zalsalix.civaonlineteacher.fileprovider", mTempFile))
                // The write grant lets the camera app write the picture into this content uri.
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                activity.startActivityForResult(intent, REQUEST_TAKE_PHOTO)
            } else {
                intent.putExtra(MediaStore.EXTRA_OUTPUT,
                        Uri.fromFile(File(activity
                                .getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                                "temp.jpg")))
                activity.startActivityForResult(intent, REQUEST_TAKE_PHOTO)
            }

        }

    }

    private fun hasSdCard(): Boolean {
        val status = Environment.getExternalStorageState()
        return status == Environment.MEDIA_MOUNTED
    }

    /**
     * Returns the Base64 JPEG of the picked or captured image. It returns an empty string when the
     * result isn't RESULT_OK, the request code is unknown, pick data is null, or the older-API
     * temp file is missing. Example: a pick with RESULT_OK loads data.data into img, resolves its
     * path, compresses the file and encodes it.
     */
    fun onActivityForResult(img: ImageView, requestCode: Int, resultCode: Int, data: Intent?): String {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_PICK_PHOTO) {// 从图库获取照片
                if (data != null) {
                    val packageUri = data.data
                    GlideUtils.loadFitCenterImage(img.context, packageUri, img)// 将照片设置到imageView
                    val path = getAbsoluteImagePath(img.context, packageUri)
                    // Compressor reads a File, so the uri must first be resolved to a path, which
                    // may be the cached copy.
                    val bm = Compressor(img.context).compressToBitmap(File(path))
                    return encodeImage(bm)
                }
            } else if (requestCode == REQUEST_TAKE_PHOTO) {// 拍摄照片确定
                var photoUri: Uri?=null
                // On API 24+ the uri is built without checking that temp.jpg exists, so a missing
                // file only surfaces when it is compressed.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                    val externalFilesDir = img.context
                            .getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                    val mTempFile = File(externalFilesDir, "temp.jpg")
                    photoUri = FileProvider.getUriForFile(img.context, "com.zalsalix.civaonlineteacher.fileprovider", mTempFile)

                    GlideUtils.loadFitCenterImage(img.context, photoUri, img) // 将照片设置到imageView
                } else {
                    val externalFilesDir = img.context
                            .getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                    val f = File(externalFilesDir, "temp.jpg")
                    if (f.exists()) {
                        photoUri = Uri.fromFile(f)
                        GlideUtils.loadFitCenterImage(img.context, photoUri, img) // 将照片设置到imageView
                    } else {
                        Toast.makeText(img.context, "文件不存在！", Toast.LENGTH_SHORT).show()
                    }
                }

                if (photoUri != null) {
                    val mTempFile: File
                    // The newer branch reads temp.jpg directly, while the older one resolves the
                    // file uri through getAbsoluteImagePath.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                        val externalFilesDir = img.context
                                .getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                        mTempFile = File(externalFilesDir, "temp.jpg")
                    } else {
                        val absolutePath = getAbsoluteImagePath(img.context, photoUri)
                        mTempFile = File(absolutePath)
                    }
                    val bm = Compressor(img.context).compressToBitmap(mTempFile)
                    return encodeImage(bm)
                }
            }
        }
        return ""
    }


    /**
     * Reads the DATA column to get a filesystem path. A null or empty cursor, or a missing column,
     * throws inside the try, so a content uri is copied to a cache file and that file's path is
     * returned; any other uri returns its own path.
     */
    fun getAbsoluteImagePath(context: Context, contentUri: Uri): String {
        println(contentUri)
        val proj = arrayOf(MediaStore.Images.Media.DATA)
        // loadInBackground runs the query synchronously on the calling thread.
        val loader = CursorLoader(context, contentUri, proj, null, null, null)
        val cursor: Cursor? = loader.loadInBackground()
        try {
            val column_index = cursor!!.getColumnIndex(MediaStore.Images.Media.DATA)

            cursor.moveToFirst()
            val result: String = cursor.getString(column_index)
            return result
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            cursor?.close()
        }
        // Fall back to a cached copy, or the uri's own path, when the media column can't be read
        if (contentUri.scheme == "content") {
            return copyToCacheFile(context, contentUri)
        }
        return contentUri.path

    }

    /**
     * Copies the uri's bytes into picked.jpg in the cache dir, replacing any earlier copy; if no
     * stream opens, the uri's own path is returned.
     */
    private fun copyToCacheFile(context: Context, uri: Uri): String {
        val file = File(context.cacheDir, "picked.jpg")
        val input = context.contentResolver.openInputStream(uri) ?: return uri.path
        // use closes both streams even when the copy throws.
        input.use { file.outputStream().use { output -> it.copyTo(output) } }
        return file.path
    }

    private fun encodeImage(bm: Bitmap): String {
        val baos = ByteArrayOutputStream()
        // Quality 100 re-encodes the compressed bitmap with the least JPEG loss; Base64.DEFAULT
        // wraps lines, so the string contains newlines.
        bm.compress(Bitmap.CompressFormat.JPEG, 100, baos)
        val b = baos.toByteArray()
        return Base64.encodeToString(b, Base64.DEFAULT)
    }


}
