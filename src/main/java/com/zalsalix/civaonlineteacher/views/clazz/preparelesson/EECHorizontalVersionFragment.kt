/*
 * Shows one lesson's name, class and end time, and pages its pre-class, in-class and after-class
 * resource lists in three tabs. newInstance stores the lesson bean, class name and end time in the
 * arguments bundle. initView reads them back into the lateinit fields and fills the header texts.
 * It then builds one detail fragment per list, feeds them to a ViewPager through a
 * FragmentPagerAdapter, and links a TabLayout whose three tabs are relabelled afterwards.
 */
package com.zalsalix.civaonlineteacher.views.clazz.preparelesson

import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentPagerAdapter
import android.support.v4.view.ViewPager
import android.widget.TextView

import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.base.BaseFragment
import com.zalsalix.civaonlineteacher.bean.PrepareLessonBean

/*
* Shows a lesson with its class name and end time, and its pre-class, in-class and after-class resources in tabs
* */
class EECHorizontalVersionFragment : BaseFragment() {

    /**
     * These are set only from arguments in initView and read right after, so a fragment created
     * without arguments throws on first access.
     */
    lateinit var prepareLessonBean: PrepareLessonBean;
    lateinit var className: String;
    lateinit var endTime: String;

    companion object {
        private var DATAOBJ = "dataObj";
        private var CLASSNAME = "className";
        private var ENDTIME = "endTime";

        fun newInstance(prepareLessonBean: PrepareLessonBean,className: String,endTime:String):EECHorizontalVersionFragment {
            return EECHorizontalVersionFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(DATAOBJ, prepareLessonBean)
                    putString(CLASSNAME, className)
                    putString(ENDTIME, endTime)
                }
            }
        }
    }

    override fun initData() {

    }

    override fun initView() {

        arguments?.let {
            className = it.getString(CLASSNAME);
            endTime = it.getString(ENDTIME);
            prepareLessonBean = it.getSerializable(DATAOBJ) as PrepareLessonBean;
        }

        // Each lookup uses view!!, so this throws if the fragment's view has not been created yet.
        view!!.findViewById<TextView>(R.id.txtv_teachingName).text = prepareLessonBean.teachingName.toString();
        view!!.findViewById<TextView>(R.id.txtv_className).text = "班级:$className";
        view!!.findViewById<TextView>(R.id.txtv_endTime).text = "时间:$endTime";

        // List order fixes tab order: index 0 holds keqianList with type "1", index 1 kezhongList
        // with "2", index 2 kehouList with "3".
        val fragmentList = ArrayList<EECHorizontalVersionDetailFragment>();

        fragmentList.add(EECHorizontalVersionDetailFragment.newInstance("1",prepareLessonBean.keqianList));
        fragmentList.add(EECHorizontalVersionDetailFragment.newInstance("2",prepareLessonBean.kezhongList));
        fragmentList.add(EECHorizontalVersionDetailFragment.newInstance("3",prepareLessonBean.kehouList));

        view!!.findViewById<ViewPager>(R.id.viewPager).apply {
            // The child fragment manager is used because the pages are nested inside this
            // fragment.
            adapter = object : FragmentPagerAdapter(childFragmentManager){
                override fun getItem(position: Int): Fragment = fragmentList[position];
                override fun getCount(): Int = fragmentList.size;
            };
        };

        //关联viewpager和tablayout
        view!!.findViewById<TabLayout>(R.id.tablayout).setupWithViewPager(view!!.findViewById(R.id.viewPager));

        // The tabs exist only after setupWithViewPager creates them from the adapter's count of 3,
        // so these labels must follow it, and getTabAt(0..2)!! depends on that count.
        view!!.findViewById<TabLayout>(R.id.tablayout).getTabAt(0)!!.text = "课前";
        view!!.findViewById<TabLayout>(R.id.tablayout).getTabAt(1)!!.text = "课中";
        view!!.findViewById<TabLayout>(R.id.tablayout).getTabAt(2)!!.text = "课后";
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_eechorizontal_version;
    }

}
