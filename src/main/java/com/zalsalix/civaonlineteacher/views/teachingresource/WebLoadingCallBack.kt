/*
 * Receives each finished page's title from ItemTeacherGrouwFragment, empty when missing.
 */
package com.zalsalix.civaonlineteacher.views.teachingresource

interface WebLoadingCallBack {
    fun changeTitle(title : String)
}
