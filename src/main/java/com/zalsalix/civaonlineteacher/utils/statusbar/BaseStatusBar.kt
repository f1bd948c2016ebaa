package com.zalsalix.civaonlineteacher.utils.statusbar

import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager

/**
 * Status-bar styling of one phone brand; BaseStatusBarColorUtils picks the one for Build.BRAND.
 * The base implementations use the platform's own flags.
 */
abstract class BaseStatusBar {

    abstract fun changeStatusBarIcon(window: Window?, darkmode: Boolean?)

    abstract fun changeImmersedWindow(window: Window?)

    /**
     * Dark status-bar text and icons when darkmode is true, light ones otherwise (API 23+).
     */
    open fun setLightStatusBarIcon(window: Window?, darkmode: Boolean?) {
        if (window == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return
        val decor = window.decorView
        var flags = decor.systemUiVisibility
        flags = if (darkmode == true) {
            flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
        decor.systemUiVisibility = flags
    }

    /**
     * Lays the content out under a transparent status bar.
     */
    open fun setImmersedWindow(window: Window?) {
        if (window == null) return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            window.statusBarColor = Color.TRANSPARENT
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
    }
}
