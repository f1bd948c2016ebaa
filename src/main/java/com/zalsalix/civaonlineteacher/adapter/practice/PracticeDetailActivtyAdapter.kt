/*
 * Binds each PracticeProcessBean into one entry of a progress timeline. The holder's
 * adapterPosition picks the styling: position 1 is treated as the top entry and gets the
 * yellow-named drawables, every later position gets the gray ones, and position data.size counts
 * as the last entry. practiceClassStatus then picks the content. "6" shows a contact block. "8"
 * shows the description and, on the top entry, an action label that depends on
 * mIsShowRepeatSubmit. Any other code shows either the description or a score line, chosen by
 * status and evaluationType. setIsShowRepeatSubmit has to run before the rows bind for its value
 * to take effect.
 */
package com.zalsalix.civaonlineteacher.adapter.practice

import android.annotation.SuppressLint
import android.support.v4.content.ContextCompat
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.zalsalix.cclib.utils.DateUtils
import com.zalsalix.cclib.utils.StringUtils
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.bean.practice.PracticeProcessBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import org.jetbrains.anko.backgroundDrawable

class PracticeDetailActivtyAdapter : BaseQuickAdapter<PracticeProcessBean, BaseViewHolder>(R.layout.item_practice_detail_progress_other_has_estimate) {
    /**
     * Only the exact string "1" turns on the top entry's action label and arrow in the "8" case.
     * The empty default and null both hide them.
     */
    private var mIsShowRepeatSubmit: String? = ""
    /**
     * Rows already bound keep their old look until they are rebound, so call this before the data
     * is shown or notify the adapter afterwards.
     */
    fun setIsShowRepeatSubmit(isShowRepeatSubmit: String?) {
        mIsShowRepeatSubmit = isShowRepeatSubmit
    }

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder?, item: PracticeProcessBean?) {
        // Every view is looked up again on each bind, and the branches below set visibility,
        // colors and backgrounds explicitly, because a recycled holder still carries the previous
        // entry's state.
        val topLine = helper?.getView<View>(R.id.v_top_line)
        val bottomLine = helper?.getView<View>(R.id.v_bottom_practice_line)
        val cutOffLine = helper?.getView<View>(R.id.v_cut_off_line)
        val estimateLayout = helper?.getView<RelativeLayout>(R.id.cl_estimate_layout)
        val progressStatus = helper?.getView<TextView>(R.id.tv_practice_progress_status)
        val classStatus = helper?.getView<TextView>(R.id.tv_practice_class_status)
        val userView = helper?.getView<TextView>(R.id.tv_practice_user)
        val intentView = helper?.getView<TextView>(R.id.tv_intent)
        val arrowImage = helper?.getView<ImageView>(R.id.img_practice_estimate_arrow)
        val desLayout = helper?.getView<RelativeLayout>(R.id.rl_des)
        val estimateResult = helper?.getView<TextView>(R.id.tv_practice_estimate_result)
        val userNameView = helper?.getView<TextView>(R.id.tv_practice_detail_user_name)
        val mobileView = helper?.getView<TextView>(R.id.tv_practice_detail_mobile)
        val timeView = helper?.getView<TextView>(R.id.tv_practice_detail_time)
        val dayView = helper?.getView<TextView>(R.id.tv_practice_time_day)
        val hourView = helper?.getView<TextView>(R.id.tv_practice_time_hour)
        // The !! throws if the holder is null. The top entry gets the first fixed status character
        // and a tint on the arrow, and every other entry gets the second character.
        when(helper?.adapterPosition!!){
            1 ->{
                topLine?.visibility = View.INVISIBLE
                // With a single data item, position 1 is also the last entry, so the lines below
                // it are hidden.
                if (data.size == 1) {
                    bottomLine?.visibility = View.INVISIBLE
                    cutOffLine?.visibility = View.INVISIBLE
                }else {
                    bottomLine?.visibility = View.VISIBLE
                    cutOffLine?.visibility = View.VISIBLE
                }
                estimateLayout?.backgroundDrawable = mContext.resources.getDrawable(R.drawable.shape_4redius_yellow_bg)
                progressStatus?.text = "正"
                progressStatus?.backgroundDrawable = mContext.resources.getDrawable(R.drawable.shape_yellow_round)
                classStatus?.setTextColor(ContextCompat.getColor(mContext, R.color.c_964522))
                intentView?.setTextColor(ContextCompat.getColor(mContext, R.color.practice_has_evimate_color))
                arrowImage?.setImageResource(R.drawable.jiantou_you)
                arrowImage?.setColorFilter(ContextCompat.getColor(mContext, R.color.c_964522))
            }else ->{
                    topLine?.visibility = View.VISIBLE
                    // Position data.size marks the last entry. For example, with 3 items on
                    // positions 1 to 3, position 3 hides its lower lines and positions 2 and 3
                    // keep the upper one.
                    if (helper?.adapterPosition != data.size){
                        bottomLine?.visibility = View.VISIBLE
                        cutOffLine?.visibility = View.VISIBLE
                    } else {
                        bottomLine?.visibility = View.INVISIBLE
                        cutOffLine?.visibility = View.INVISIBLE
                    }
                estimateLayout?.setBackgroundResource(R.drawable.shape_4redius_gray_bg)
                progressStatus?.text = "结"
                progressStatus?.backgroundDrawable = mContext.resources.getDrawable(R.drawable.shape_gray_round)
                classStatus?.setTextColor(ContextCompat.getColor(mContext, R.color.c_333333))
                intentView?.setTextColor(ContextCompat.getColor(mContext, R.color.c_333333))
                arrowImage?.setImageResource(R.drawable.jiantou_you)
                // Removes the tint that the top entry style may have left on a recycled arrow.
                arrowImage?.clearColorFilter()
            }
        }
        classStatus?.text = item?.title
        // An empty or null currentUser removes the user label from the layout.
        if (TextUtils.isEmpty(item?.currentUser)) {
            userView?.visibility = View.GONE
        } else {
            userView?.visibility = View.VISIBLE
            userView?.text = (item?.currentUser)
        }
        // Both labels come from the same parsed createDate, one in the "MM-dd" pattern and one in
        // "HH:mm", so a time of 9:05 shows "09:05".
        dayView?.text = DateUtils.date2Str(DateUtils.str2Date(item?.createDate), "MM-dd")
        hourView?.text = DateUtils.date2Str(DateUtils.str2Date(item?.createDate), "HH:mm")
        // Status codes are compared as strings. A null item or a null code falls to the else
        // branch.
        when (item?.practiceClassStatus) {
            "6" -> {
                // Shows userName, userMobile and expectedClassTime, and hides the result text.
                // Here item is used without a null check because matching "6" needs a non-null
                // item.
                desLayout?.visibility = View.VISIBLE
                userNameView?.visibility = View.VISIBLE
                mobileView?.visibility = View.VISIBLE
                timeView?.visibility = View.VISIBLE
                userNameView?.visibility = View.VISIBLE
                mobileView?.visibility = View.VISIBLE
                timeView?.visibility = View.VISIBLE
                estimateResult?.visibility = View.GONE
                userNameView?.text = item.userName
                mobileView?.text = item.userMobile
                timeView?.text = item.expectedClassTime
                // Only the top entry shows the fixed pending label and the arrow. Later entries
                // hide both.
                when(helper?.adapterPosition!!){
                    1 ->{
                        intentView?.visibility = View.VISIBLE
                        intentView?.text = "待确认"
                        arrowImage?.visibility = View.VISIBLE
                    }
                    else ->{
                        intentView?.visibility = View.GONE
                        arrowImage?.visibility = View.GONE
                    }
                }

            }

            "8" -> {
                when {
                    // A non-empty description replaces the contact fields with the result text. An
                    // empty one hides the whole desLayout.
                    !TextUtils.isEmpty(item.description) -> {
                        userNameView?.visibility = View.GONE
                        mobileView?.visibility = View.GONE
                        timeView?.visibility = View.GONE
                        desLayout?.visibility = View.VISIBLE
                        estimateResult?.visibility = View.VISIBLE
                        estimateResult?.text = item.description
                    }
                    else -> {
                        desLayout?.visibility = View.GONE
                    }
                }
                // On the top entry, the action label and arrow appear only when
                // mIsShowRepeatSubmit is "1". Every other entry hides both.
                when(helper?.adapterPosition!!){
                    1 ->{
                        when(mIsShowRepeatSubmit){
                            "1"->{
                                arrowImage?.visibility = View.VISIBLE
                                intentView?.visibility = View.VISIBLE
                                intentView?.text = "编辑提交"
                            }
                            else ->{
                                intentView?.visibility = View.GONE
                                arrowImage?.visibility = View.GONE
                            }
                        }
                    }
                    else ->{
                        intentView?.visibility = View.GONE
                        arrowImage?.visibility = View.GONE
                    }
                }

            }
            else -> {
                when {
                    !TextUtils.isEmpty(item?.description) -> {
                        userNameView?.visibility = View.GONE
                        mobileView?.visibility = View.GONE
                        timeView?.visibility = View.GONE
                        desLayout?.visibility = View.VISIBLE
                        estimateResult?.visibility = View.VISIBLE
                        estimateResult?.text = item?.description
                    }
                    else -> {
                        desLayout?.visibility = View.GONE
                    }
                }
                // These are the defaults for this branch. The status 2 path below turns the arrow
                // back on.
                arrowImage?.visibility = View.GONE
                intentView?.visibility = View.GONE
                // Any status other than 2, including a null item or a null status, shows the
                // description as the result text. Status 2 shows a score line instead and hides
                // the contact fields.
                when(null == item || null == item.status || item.status != 2){
                    true ->{
                        estimateResult?.visibility = View.VISIBLE
                        estimateResult?.text = item?.description
                    }
                    else ->{
                        desLayout?.visibility = View.VISIBLE
                        //评估结果显示成绩，没有评估结果是修改成响应的文字
                        userNameView?.visibility = View.GONE
                        mobileView?.visibility = View.GONE
                        timeView?.visibility = View.GONE
                        arrowImage?.visibility = View.VISIBLE
                        estimateResult?.visibility = View.VISIBLE
                        if (!TextUtils.isEmpty("")) { item?.userName
                        }
                        // Both calls pass #FFCA7D and the score to StringUtils.setHtmlText.
                        // evaluationType 1 adds userName with a fixed label before the score and a
                        // unit text after it, while any other value or null passes empty strings
                        // in those places.
                        when(null == item || null == item.evaluationType ||  item.evaluationType != 1){
                                true ->{
                                    estimateResult?.text = StringUtils.setHtmlText("#FFCA7D", "", item?.score, "", false)
                                }
                                else ->{
                                    estimateResult?.text = StringUtils.setHtmlText("#FFCA7D", item?.userName + "的成绩:", item?.score, " 分 ", false)
                                }
                        }
                    }
                }

            }
        }

    }
}
