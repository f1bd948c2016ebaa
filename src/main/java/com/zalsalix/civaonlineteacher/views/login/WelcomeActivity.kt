/*
 * Shows a full-screen splash, makes sure read-external-storage permission has been asked for, then
 * opens the login screen or the main screen after a half-second delay, depending on stored
 * credentials. onResume checks the permission and, if it is missing, requests it with code 100;
 * onRequestPermissionsResult then continues to startActivity whether the permission was granted or
 * denied. The navigating flag set in startActivity stops later resumes from asking again or
 * scheduling a second navigation.
 */
package com.zalsalix.civaonlineteacher.views.login

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Bundle
import android.support.v4.app.ActivityCompat
import android.support.v7.app.AlertDialog
import android.support.v7.app.AppCompatActivity
import android.view.Window
import android.view.WindowManager
import android.widget.Toast
import com.zalsalix.cclib.utils.IntentUtils
import com.zalsalix.cclib.utils.ToastUtils
import com.zalsalix.civaonlineteacher.App
import com.zalsalix.civaonlineteacher.MainActivity
import com.zalsalix.civaonlineteacher.R

class WelcomeActivity : AppCompatActivity() {
    companion object {
        val STORAGE = Manifest.permission.READ_EXTERNAL_STORAGE
        val EXTRA_NOTIFY = "isFirst_notify"
    }

    var dialog: AlertDialog? = null
    private var navigating = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // The window feature and fullscreen flag are set before super.onCreate, since window
        // features must be requested before any content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        super.onCreate(savedInstanceState)
        // No layout is set, so the splash drawable as window background is the whole screen.
        window.setBackgroundDrawableResource(R.drawable.splash)
    }

    override fun onResume() {
        super.onResume()
        // The activity resumes again after the permission dialog closes; without this guard a
        // second delayed navigation could be queued.
        if (navigating) return
        if (ActivityCompat.checkSelfPermission(this, STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Request code 100 must match the check in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, arrayOf(STORAGE), 100)
        } else {
            startActivity()
        }
    }

    @SuppressLint("CheckResult")
    private fun startActivity() {
        // Set before the delay so that a resume during the 500 ms wait does not restart the flow.
        navigating = true
        val mApp = App.getInstance()
        val token = mApp.spUtils.getString("token")
        val ccUserId = mApp.spUtils.getString("ccuserid")
        window.decorView.postDelayed({
            // Login opens only when both stored values equal the empty string; if either is
            // non-empty (for example a token but no user id), MainActivity opens.
            if (token == "" && ccUserId == "") {
                IntentUtils.startActivity(this@WelcomeActivity, LoginActivity::class.java)
            } else {
                IntentUtils.startActivity(this@WelcomeActivity, MainActivity::class.java)
            }
            // Finishing removes the splash, so Back from the next screen does not return here.
            finish()
        }, 500)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // A denial does not block: both branches call startActivity, and the denied branch also
        // shows a toast saying some features need the storage permission.
        if (permissions.isNotEmpty() && requestCode == 100) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startActivity()
            } else {
                ToastUtils.show(this, "请打开读取SD卡权限,否则部分功能无法使用", Toast.LENGTH_SHORT)
                startActivity()
            }
        }
    }

}
