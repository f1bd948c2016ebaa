/*
 * Shows one lesson's name, class and end time, and pages between three
 * EECHorizontalVersionDetailFragment lists for the before-class, in-class and after-class
 * resources. newInstance stores the PrepareLessonBean, class name and end time in the arguments.
 * initView reads them back into the lateinit fields, fills the header, then builds the pager and
 * tabs.
 */
package com.zalsalix.civaonlineteacher.activity.course

import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentPagerAdapter
import android.support.v4.view.ViewPager
import android.widget.TextView

import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.base.BaseFragment
import com.zalsalix.civaonlineteacher.bean.PrepareLessonBean

/**
 * A simple [Fragment] subclass.
 */
class EECHorizontalVersionFragment : BaseFragment() {


    override fun getLayoutId(): Int = R.layout.activity_eechorizontal_version

    override fun initData() {}

    override fun initView() {
        className = arguments!!.getString(CLASSNAME)
        endTime = arguments!!.getString(ENDTIME)
        prepareLessonBean = arguments!!.getSerializable(DATAOBJ) as PrepareLessonBean
        // Appending an empty string turns a null teachingName into the text "null" rather than
        // failing.
        view!!.findViewById<TextView>(R.id.txtv_teachingName).text = prepareLessonBean.teachingName + ""
        view!!.findViewById<TextView>(R.id.txtv_className).text = "班级:" + className
        view!!.findViewById<TextView>(R.id.txtv_endTime).text = "时间:" + endTime

        val mFragments = arrayListOf<Fragment>()
        // The page order and the type codes "1", "2", "3" line up with the tab titles set below.
        mFragments.add(EECHorizontalVersionDetailFragment.newInstance("1", prepareLessonBean.keqianList))
        mFragments.add(EECHorizontalVersionDetailFragment.newInstance("2", prepareLessonBean.kezhongList))
        mFragments.add(EECHorizontalVersionDetailFragment.newInstance("3", prepareLessonBean.kehouList))
        // childFragmentManager is used because the pages are nested inside this fragment.
        view!!.findViewById<ViewPager>(R.id.viewPager).adapter = object : FragmentPagerAdapter(childFragmentManager) {
            override fun getItem(position: Int): Fragment = mFragments[position]

            override fun getCount(): Int = mFragments.size

        }
        // setupWithViewPager builds one tab per page, so tabs 0 to 2 exist; the titles are set
        // afterwards because the adapter supplies no page titles.
        view!!.findViewById<TabLayout>(R.id.tablayout).setupWithViewPager(this.view!!.findViewById(R.id.viewPager))
        view!!.findViewById<TabLayout>(R.id.tablayout).getTabAt(0)!!.text = "课前"
        view!!.findViewById<TabLayout>(R.id.tablayout).getTabAt(1)!!.text = "课中"
        view!!.findViewById<TabLayout>(R.id.tablayout).getTabAt(2)!!.text = "课后"

    }

    /**
     * Filled from the arguments in initView; reading them before it runs throws.
     */
    lateinit var className: String
    lateinit var endTime: String
    lateinit var prepareLessonBean: PrepareLessonBean

    companion object {
        private const val DATAOBJ = "dataObj"
        private const val CLASSNAME = "className"
        private const val ENDTIME = "endTime"
        fun newInstance(prepareLessonBean: PrepareLessonBean, className: String, endTime: String) =
                EECHorizontalVersionFragment().apply {
                    arguments = Bundle().apply {
                        putSerializable(DATAOBJ, prepareLessonBean as java.io.Serializable)
                        putString(CLASSNAME, className)
                        putString(ENDTIME, endTime)
                    }
                }
    }
}
