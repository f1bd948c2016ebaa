package com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson

import android.app.Activity
import android.arch.lifecycle.Observer

import com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.DoubleSearchMaterialViewControl

/**
 * Hands the screen to its view model once the view model reports it is initialised (isInitOb).
 */
class InitObserver(private val viewModel: DoubleSearchMaterialViewControl, private val activity: Activity) : Observer<Boolean> {
    override fun onChanged(t: Boolean?) {
        viewModel.activity.value = activity
    }
}
