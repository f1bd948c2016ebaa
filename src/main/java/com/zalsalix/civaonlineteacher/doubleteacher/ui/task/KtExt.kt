/*
 * Checks a string parameter: null or empty shows a short toast and returns false, otherwise
 * returns true.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.task

import com.zalsalix.cclib.utils.ToastUtils
import com.zalsalix.civaonlineteacher.App

fun String?.paramOk() : Boolean{
    if (this == null || this.isEmpty()){
        ToastUtils.showShort(App.getContext(),"参数有误")
        return false
    }
    return true
}
