/*
 * Starts video recording on a tap once camera, microphone and storage permissions are all granted;
 * if any is refused, nothing happens.
 */
package com.zalsalix.civaonlineteacher.views.clazz.work

import android.Manifest
import android.view.View

import com.drarovik.commonutil.commonutils.video.VideoUtil
import com.tbruyelle.rxpermissions2.RxPermissions

class VideoRecordClickListener(private val activity: TaskWorkOfflineActivity) : View.OnClickListener {

    override fun onClick(view: View) {
        val rxPermissions = RxPermissions(activity)
        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe {
                    if (it) {
                        // Each granted tap creates a new VideoUtil and passes it the activity to
                        // record with.
                        VideoUtil().record(activity)
                    }
                }
    }
}
