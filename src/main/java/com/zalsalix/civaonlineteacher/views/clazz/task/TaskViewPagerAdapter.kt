/*
 * Pages a fixed list of fragments: position n returns fragments[n] and the count is the list size,
 * so list order sets page order.
 */
package com.zalsalix.civaonlineteacher.views.clazz.task

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter

class TaskViewPagerAdapter(private val fragments: List<Fragment>, fm: FragmentManager) : FragmentPagerAdapter(fm) {
    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        return fragments.size
    }
}
