/*
 * A single shared factory, built lazily under double-checked locking, whose create builds view
 * models through their no-argument constructors.
 */
package com.zalsalix.cclib.factory

import android.app.Application
import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider

class ViewModelFactory private constructor(application: Application) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return super.create(modelClass)
    }

    companion object {

        @Volatile
        private var instance: ViewModelFactory? = null

        fun getInstance(application: Application) =
                instance ?: synchronized(this) {
                    instance ?: ViewModelFactory(application)
                            .also { instance = it }
                }
    }

}
