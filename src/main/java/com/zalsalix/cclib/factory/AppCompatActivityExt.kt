/*
 * Activity helpers that build view models through the shared ViewModelFactory, and a context
 * helper that inflates a layout with no parent.
 */
package com.zalsalix.cclib.factory

import android.arch.lifecycle.ViewModel
import android.content.Context
import android.support.v4.app.FragmentActivity
import android.support.v7.app.AppCompatActivity
import android.view.LayoutInflater

fun <T : ViewModel> FragmentActivity.obtainViewModel(viewModelClass: Class<T>) =
    ViewModelFactory.getInstance(application).create(viewModelClass)

fun <T : ViewModel> AppCompatActivity.obtainViewModel(viewModelClass: Class<T>) =
    ViewModelFactory.getInstance(application).create(viewModelClass)

/**
 * Because the root is null, the view comes back unattached.
 */
fun Context.inflate(layoutId: Int) = LayoutInflater.from(this).inflate(layoutId, null, false)
