/*
 * Lists CommentTeacherBean rows by teacherName. The constructor's status sets the second label for
 * every row: 0 writes a fixed prompt text, and any other value clears it.
 */
package com.zalsalix.civaonlineteacher.adapter.practice

import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.bean.practice.CommentTeacherBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * status is a public var, so changing it affects only rows bound afterwards unless the adapter is
 * notified.
 */
class PracticeCommentAdapter(var status: Int) : BaseQuickAdapter<CommentTeacherBean, BaseViewHolder>(R.layout.item_practice_comment) {

    override fun convert(helper: BaseViewHolder?, item: CommentTeacherBean?) {
        helper?.setText(R.id.tv_item_practice_comment_name , item?.teacherName)
        if (status == 0) {
            helper?.setText(R.id.tv_practice_comment_text,"去评价")
        }else{
            helper?.setText(R.id.tv_practice_comment_text,"")
        }

    }
}
