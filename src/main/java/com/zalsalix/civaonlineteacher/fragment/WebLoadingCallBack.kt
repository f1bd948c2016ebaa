/*
 * Lets a fragment's host receive the title of each finished page.
 */
package com.zalsalix.civaonlineteacher.fragment

interface WebLoadingCallBack {
    fun changeTitle(title:String)
}
