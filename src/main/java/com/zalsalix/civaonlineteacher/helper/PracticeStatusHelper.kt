/*
 * Turns practice-lesson status codes into display labels and sets up the score area of the
 * practice detail screen. The two label functions take codes as strings and map them to Chinese
 * text, returning "" for null or unknown codes. The score layout function takes Int codes and
 * compares practiceClassStatus with the string constants after toString(). commentStatus picks
 * which views are shown, type picks between satisfaction wording for value 1 and score wording for
 * any other value, and a commentStatus outside 1 to 3 leaves every view untouched.
 */
package com.zalsalix.civaonlineteacher.helper

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.zalsalix.cclib.utils.StringUtils
import com.zalsalix.civaonlineteacher.bean.practice.PracticeDetailBean

class PracticeStatusHelper {
    /**
     * The constants use the same codes that getStatus matches as literals; in this file only
     * PRACTICE_COMMENT and PRACTICE_NOT_COMMENT are compared against.
     */
    companion object {

        //审批中
        const val PRACTICE_APPROVE = "1"
        //已分配
        const val PRACTICE_DISTRIBUTION = "2"
        //已确认
        const val PRACTICE_CONFIRM = "3"
        //练课中
        const val PRACTICE_PRACTICING = "4"
        //超管拒绝
        const val PRACTICE_REJECT_SUPERMARK = "5"
        //园长拒绝
        const val PRACTICE_REJECT_HEADMASTER = "6"
        //已取消
        const val PRACTICE_CANCEL = "7"
        //已点评
        const val PRACTICE_COMMENT = "8"
        //待点评
        const val PRACTICE_NOT_COMMENT = "9"

        /**
         * 获取练课申请状态
         */
        fun getStatus(status: String?): String? {
            // Null and unknown codes both give "", so the result is never null despite the String?
            // type. Codes 2 and 3 share one label, and so do 5 and 6.
            return if (status==null){
                ""
            }else {
                when (status) {
                    "1" -> "审批中"
                    "2", "3" -> "分配中"
                    "4" -> "练课中"
                    "5", "6" -> "已拒绝"
                    "7" -> "已取消"
                    "8" -> "已点评"
                    "9" -> "待点评"
                    else -> ""
                }
            }
        }

        /**
         * 获取练课进度状态
         */
        fun getProgressStatus(status: String?): String? {
            // This is a separate progress code scale: "3" here means rejected, while in getStatus
            // it means assigning, so the PRACTICE_* constants do not apply. Codes 3, 8 and 13 all
            // give the rejected label.
            return if (status==null) {
                ""
            }else {
                when (status) {
                    "1" -> "发起申请"
                    "2" -> "已同意"
                    "3", "8", "13" -> "已拒绝"
                    "4", "9" -> "已取消"
                    "5" -> "分配中"
                    "6" -> "已分配"
                    "7", "10" -> "已确认"
                    "11" -> "再次分配"
                    "12" -> "再次申请"
                    else -> ""
                }
            }
        }

        /**
         * 练课详情分数区域处理
         */
        fun setPracticeDetailScoreLayout(type:Int?,practiceClassStatus: Int?,commentStatus: Int?,isOneByOne: Boolean?,detailBean: PracticeDetailBean?,tvScoreResult:TextView?,tvScoreResultDes:TextView?,imgScoreArrow:ImageView?,tvScoreArrowText:TextView?){
            // State 1 shows a "?" placeholder with the arrow image visible, state 2 shows the real
            // score with every prompt hidden, and state 3 shows the description, whose content
            // depends on isOneByOne. null or any other value leaves the views as they are.
            when(commentStatus){
                1->{
                    tvScoreResultDes?.visibility = View.GONE
                    tvScoreArrowText?.visibility = View.GONE
                    imgScoreArrow?.visibility = View.VISIBLE
                    tvScoreResultDes?.text = "双方点评后可见"
                    if (type==1) {
                        tvScoreArrowText?.text = "去点评练课学员"
                        tvScoreResult?.text = StringUtils.setHtmlText("#974724","练课满意度：","?", "", true)
                    }else {
                        tvScoreArrowText?.text = "去点评练课老师"
                        tvScoreResult?.text = StringUtils.setHtmlText("#974724","练课成绩：","?",  " 分", true)
                    }

                }

                2->{
                    tvScoreResultDes?.visibility = View.GONE
                    tvScoreArrowText?.visibility = View.GONE
                    imgScoreArrow?.visibility = View.GONE
                    if (type==1) {
                        // Only state 2 shows detailBean.score; in the other states the result text
                        // always shows "?".
                        tvScoreResult?.text = StringUtils.setHtmlText("#964522", "练课满意度：", detailBean?.score, "", true)
                    }else {
                        tvScoreResult?.text = StringUtils.setHtmlText("#964522", "练课成绩：", detailBean?.score, "分", true)
                    }
                }
                3 -> {
                    tvScoreResultDes?.visibility = View.VISIBLE
                    when (isOneByOne) {
                        true -> {
                            if (type==1) {
                                tvScoreResult?.text = StringUtils.setHtmlText("#974724", "练课满意度：", "?", "", true)
                            }else{
                                tvScoreResult?.text = StringUtils.setHtmlText("#974724", "练课成绩：", "?", " 分",true)
                            }
                            // The Int is turned into a string to compare with the constants, so 9
                            // becomes "9" and shows the arrow. A null status becomes "null" and
                            // matches nothing, which leaves the description text and the arrow
                            // visibility unchanged.
                            when (practiceClassStatus.toString()) {
                                PRACTICE_COMMENT -> {
                                    tvScoreResultDes?.text = "对方点评后可见"
                                    tvScoreArrowText?.visibility = View.GONE
                                    imgScoreArrow?.visibility = View.GONE
                                }
                                PRACTICE_NOT_COMMENT -> {
                                    tvScoreResultDes?.text = "点评后可见"
                                    tvScoreArrowText?.visibility = View.VISIBLE
                                    imgScoreArrow?.visibility = View.VISIBLE
                                }
                            }
                        }
                        else -> {
                            // A one-to-many class viewed with type 1 always shows the arrow. The
                            // description shows classNum minus commentNum as the pending count;
                            // for example, with 30 and 12 it reads 18 pending and 12 commented.
                            // detailBean, classNum and commentNum must be non-null here, because
                            // !! throws on null.
                            if (type==1) {
                                tvScoreArrowText?.visibility = View.VISIBLE
                                imgScoreArrow?.visibility = View.VISIBLE
                                tvScoreResult?.text = StringUtils.setHtmlText("#974724", "练课满意度：", "?")
                                // 待点评人数 = 班级人数 - 已点评人数
                                tvScoreResultDes?.text = StringUtils.setHtmlText("#974724", "待点评学员", (detailBean?.classNum!! - detailBean.commentNum!!).toString(), "人, 已点评学员${detailBean.commentNum}人", false)
                            }else{
                                // For any type other than 1, a one-to-many class handles the
                                // description and the arrow the same way as the one-to-one branch.
                                tvScoreResult?.text = StringUtils.setHtmlText("#974724", "练课成绩：", "?")

                                when (practiceClassStatus.toString()) {
                                    PRACTICE_COMMENT -> {
                                        tvScoreResultDes?.text = "对方点评后可见"
                                        tvScoreArrowText?.visibility = View.GONE
                                        imgScoreArrow?.visibility = View.GONE
                                    }
                                    PRACTICE_NOT_COMMENT -> {
                                        tvScoreResultDes?.text = "点评后可见"
                                        tvScoreArrowText?.visibility = View.VISIBLE
                                        imgScoreArrow?.visibility = View.VISIBLE
                                    }
                                }
                            }
                        }
                    }
                    // The arrow label is set after the branches, whether or not it is visible, so
                    // its text is ready whenever a branch shows it.
                    if (type==1) {
                        tvScoreArrowText?.text = "去点评练课学员"
                    }else{
                        tvScoreArrowText?.text = "去点评练课老师"
                    }

                }
            }
        }
    }
}
