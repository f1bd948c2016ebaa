/*
 * Carries one comment, either voice (file path, name and duration) or plain text, with a flag
 * telling whether saved data exists.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data

/**
 * With every default, an instance means no saved comment exists and it is not voice.
 */
data class AllCommentBean(
    var isExist: Boolean = false,                   //根据taskId查询判断是否有写过的数据
    var isVoive: Boolean = false,                   //是否是语音
    var filePath: String = "",                      //语音数据的filepath 如果是普通文字评论则为空
    var fileName: String = "",                      //语音数据的fileName 如果是普通文字评论则为空
    var timeOfSecond: String = "",                  //语音的时间  如果是普通文字评论则为空
    var text: String = ""                           //普通文字评论
)
