/*
 * Builds the tab titles and the underline indicator for a MagicIndicator CommonNavigator from a
 * list of strings. getCount and getTitleView both read the list given to setData, so index must
 * stay below its size. Each title fades between gray and the accent colour and has the same
 * padding on its left and right. A tap sends the title's index to the listener, which is read at
 * tap time, so it can be set after the titles are built.
 */
package com.zalsalix.civaonlineteacher.adapter

import android.content.Context
import android.support.v4.content.ContextCompat
import android.view.Gravity

import com.zalsalix.cclib.utils.BaseUtils
import com.zalsalix.civaonlineteacher.R

import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class ViewPagerTitleAdapter : CommonNavigatorAdapter(){

    /**
     * setData stores the caller's list itself, so later changes to it change the count and titles.
     */
    private var channelList = ArrayList<String>()
    private var onMyItemClickListener: OnMyItemClickListener? = null

    fun setData(list: ArrayList<String>){
        this.channelList = list
    }

    fun setItemClickListener(onItemClickListener: OnMyItemClickListener?){
        this.onMyItemClickListener = onItemClickListener
    }

    override fun getTitleView(mContext: Context?, index: Int): IPagerTitleView {
        val commonPagerTitleView = ColorTransitionPagerTitleView(mContext)
        commonPagerTitleView.text = channelList[index]
        commonPagerTitleView.textSize = 12F
        commonPagerTitleView.gravity = Gravity.CENTER
        // The converted 16dp value is computed once and used for both left and right padding, with
        // zero at top and bottom.
        BaseUtils.dip2px(mContext, 16F).run{
            commonPagerTitleView.setPadding(this, 0, this, 0)
        }
        // mContext must not be null here. The selected colour matches the indicator line, so the
        // active title and its underline share one colour.
        commonPagerTitleView.normalColor = ContextCompat.getColor(mContext!!, R.color.base_text_gray)
        commonPagerTitleView.selectedColor = ContextCompat.getColor(mContext, R.color.c_a6512c)

        // Each listener keeps its own index, so tapping the third title reports 2.
        commonPagerTitleView.setOnClickListener {
            onMyItemClickListener?.onMyItemClick(index)
        }
        return commonPagerTitleView
    }

    override fun getCount(): Int {
        return channelList.size
    }

    override fun getIndicator(mContext: Context?): IPagerIndicator {
        val indicator = LinePagerIndicator(mContext)
        // MODE_EXACTLY keeps the line at the fixed 36dp width, whatever the title's width.
        indicator.mode = LinePagerIndicator.MODE_EXACTLY
        indicator.lineWidth = UIUtil.dip2px(mContext, 36.0).toFloat()
        indicator.lineHeight = UIUtil.dip2px(mContext, 3.0).toFloat()
        indicator.setColors(ContextCompat.getColor(mContext!!, R.color.c_a6512c))
        return indicator
    }


    interface OnMyItemClickListener{
        fun onMyItemClick(position: Int)
    }
}
