/*
 * Splash screen: it shows the splash drawable full screen, asks for read access to external
 * storage with request code 100 if it is missing, and then routes onward. After a 2.5 second delay
 * it opens LoginActivity when both the stored token and ccuserid are empty, otherwise
 * MainActivity, and finishes itself. A refused permission only adds a toast; routing goes ahead
 * either way, and startActivity is reached only once, from onCreate or from the permission result.
 */
package com.zalsalix.civaonlineteacher.activity

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.support.v4.app.ActivityCompat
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
    override fun onCreate(savedInstanceState: Bundle?) {
        // Title removal and the full-screen flags come before super.onCreate because window
        // features must be requested before any content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN)
        super.onCreate(savedInstanceState)
        window.setBackgroundDrawableResource(R.drawable.splash)
        if (ActivityCompat.checkSelfPermission(this, STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf<String>(STORAGE), 100)
        } else {
            startActivity()
        }

    }

    private fun startActivity() {
        val instance = App.getInstance()
        val token = instance.spUtils.getString("token")
        val ccuserid = instance.spUtils.getString("ccuserid")
        // Posted on the decor view, so the splash stays visible for 2500 ms before the next screen
        // starts.
        window.decorView.postDelayed({
            // Login is chosen only when both values are empty; a stored token with no ccuserid
            // still leads to MainActivity.
            if(token == "" && ccuserid == "") {
                IntentUtils.startActivity(this@WelcomeActivity,LoginActivity::class.java)
            }else{
                IntentUtils.startActivity(this@WelcomeActivity,MainActivity::class.java)
            }
            finish()
        },2500)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty result means the request was cancelled, so routing continues without the toast.
        if(permissions.isEmpty()) {
            if(requestCode == 100) startActivity()
            return
        }
        // Code 100 is the one used in onCreate's request.
        if(requestCode == 100) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //同意
                startActivity()
            } else {
                // The toast asks the user to allow reading the SD card, since some features will
                // not work without it, and then routing continues.
                ToastUtils.show(this@WelcomeActivity, "请打开读取SD卡权限,否则部分功能无法使用", Toast.LENGTH_SHORT)
                startActivity()
            }
        }
    }

    companion object {
        /**
         * The only permission this screen checks or requests.
         */
        val STORAGE = Manifest.permission.READ_EXTERNAL_STORAGE
    }
}
