/*
 * Opens a chooser between picking photos from the album and taking one with the camera, but only
 * after camera and storage permissions are granted. At click time it reads and writes the
 * activity's shared photoList, adapterPhoto and photoMark, and it removes the footer view it was
 * given once the list holds nine photos.
 */
package com.zalsalix.civaonlineteacher.views.clazz.work

import android.Manifest
import android.app.AlertDialog
import android.view.View

import com.zalsalix.cclib.utils.ClickUtils
import com.drarovik.commonutil.commonutils.photo.PhotoUtil
import com.tbruyelle.rxpermissions2.RxPermissions

class PhotoAddClickListener(private val activity: TaskWorkOfflineActivity, private val addPhotoView: View) : View.OnClickListener {

    override fun onClick(view: View) {

        // A tap that ClickUtils reports as a fast double click returns here, before any permission
        // request is made.
        if (ClickUtils.isFastDoubleClick()) {
            return
        }

        val rxPermissions: RxPermissions = RxPermissions(activity)
        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe { aBoolean ->
                    if (aBoolean!!) {
                        // With ten or more photos the tap does nothing at all.
                        if (activity.photoList.size < 10) {
                            if (activity.photoList.size == 9) {
                                // At nine photos the add footer is removed and no dialog
                                // opens.
                                activity.adapterPhoto.removeFooterView(addPhotoView)
                                return@subscribe
                            }
                            val builder = AlertDialog.Builder(activity)
                            builder.setItems(arrayOf<CharSequence>("相册", "拍照")) { _, i ->
                                when (i) {

                                    // Index 0 picks from the album, limited to the room left under
                                    // nine: with 4 photos, up to 5 can be chosen.
                                    0 -> //从相册选择
                                        PhotoUtil.pickPhoto(activity, 9 - activity.photoList.size)

                                    1 -> {
                                        //拍照
                                        activity.photoMark = System.currentTimeMillis().toString()
                                        PhotoUtil.takePhoto(activity, activity.photoMark, "com.zalsalix.civaonlineteacher")

                                    }
                                }
                            }
                            builder.create().show()
                        }
                    }
                }
    }
}
