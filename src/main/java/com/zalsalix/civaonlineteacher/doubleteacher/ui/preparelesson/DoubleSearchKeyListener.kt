package com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson

import android.view.KeyEvent
import android.view.View

/**
 * Key listener of the search field: keys go on to the field; the search itself runs on the IME
 * search action.
 */
object DoubleSearchKeyListener : View.OnKeyListener {
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        return false
    }
}
