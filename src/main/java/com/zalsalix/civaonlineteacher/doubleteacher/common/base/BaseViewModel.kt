package com.zalsalix.civaonlineteacher.doubleteacher.common.base

import android.app.Application
import android.arch.lifecycle.AndroidViewModel
import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleObserver
import android.arch.lifecycle.OnLifecycleEvent
import android.os.Bundle
import android.view.View

/**
 * Base of the double-teacher view models. A view model asks its screen to start another screen or
 * to close through [uc]; BaseMvvmActivity2 and CCBaseFragment2 observe those events, and register
 * the view model on their lifecycle so that [onDestroy] runs when the screen is destroyed.
 */
abstract class BaseViewModel(application: Application) : AndroidViewModel(application), LifecycleObserver {

    val uc = UIChangeLiveData()

    fun startActivity(clz: Class<*>, bundle: Bundle? = null) {
        uc.startActivityEvent.value = StartActivityEvent(clz, bundle)
    }

    fun finish() {
        uc.finishEvent.call()
    }

    fun finish(view: View) = finish()

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    open fun onDestroy() {
    }

    class StartActivityEvent(val clz: Class<*>, val bundle: Bundle?)

    class UIChangeLiveData {
        val startActivityEvent = SingleLiveEvent<StartActivityEvent>()
        val finishEvent = SingleLiveEvent<Void>()
    }
}
