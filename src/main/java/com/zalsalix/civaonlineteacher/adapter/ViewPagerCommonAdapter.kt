/*
 * Serves a fixed list of fragments to a ViewPager by index, and the page count equals the list's
 * size.
 */
package com.zalsalix.civaonlineteacher.adapter

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter

class ViewPagerCommonAdapter(fm: FragmentManager, private var fragmentList: ArrayList<Fragment>)
    : FragmentPagerAdapter(fm){

    override fun getItem(position: Int): Fragment = fragmentList[position]

    override fun getCount() = fragmentList.size
}
