/*
 * Two-method callback that PencilAudioItemModel passes to PlayRecordHandler.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.vm

interface IRecordCallBack {

    fun readTime(time: Int)

    fun end()
}
