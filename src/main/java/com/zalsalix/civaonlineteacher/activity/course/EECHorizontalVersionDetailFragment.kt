/*
 * Lists one lesson phase's resources in an expandable list, after stripping out steps whose hide
 * flag is not "0". It reads a type string and a serializable list of ResourceBean from its
 * arguments, so instances should come from newInstance. An empty list shows the empty-state view
 * instead of the list.
 */
package com.zalsalix.civaonlineteacher.activity.course

import android.os.Bundle
import android.view.View
import android.widget.ExpandableListView
import android.widget.TextView

import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.adapter.HVExpandableListAdapter
import com.zalsalix.civaonlineteacher.base.BaseFragment
import com.zalsalix.civaonlineteacher.bean.ResourceBean

/**
 * A simple [Fragment] subclass.
 */
class EECHorizontalVersionDetailFragment : BaseFragment() {

    override fun getLayoutId(): Int = R.layout.fragment_eechorizontal_version_detail

    override fun initData() {}

    override fun initView() {
        // The type string is handed unchanged to HVExpandableListAdapter.
        val type = arguments!!.getString(TYPE)
        val dataBean = arguments!!.getSerializable(DATABEAN) as List<ResourceBean>
        if (dataBean.isNotEmpty()) {
            for (bean in dataBean) {
                // Keep only the steps that are not hidden ("0")
                val deleteList = arrayListOf<ResourceBean.StepList>()
                for (i in bean.stepList) {
                    if (i.isHide != "0") {
                        deleteList.add(i)
                    }
                }
                // Removal runs after the scan because removing from stepList inside the loop over
                // it would throw ConcurrentModificationException.
                for (k in deleteList) {
                    bean.stepList.remove(k)
                }
            }
            adapter = HVExpandableListAdapter(type, dataBean, activity)
            view!!.findViewById<ExpandableListView>(R.id.expandListView).setAdapter(adapter)
            view!!.findViewById<TextView>(R.id.empty_view).visibility = View.GONE
            view!!.findViewById<ExpandableListView>(R.id.expandListView).visibility = View.VISIBLE
        } else {
            view!!.findViewById<ExpandableListView>(R.id.expandListView).visibility = View.GONE
            view!!.findViewById<TextView>(R.id.empty_view).visibility = View.VISIBLE
        }
    }

    /**
     * Assigned only in the non-empty branch of initView, so reading it when the list was empty
     * throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: HVExpandableListAdapter

    companion object {
        private const val TYPE = "param1"
        private const val DATABEAN = "param2"
        /**
         * Packs the type and the list into the arguments bundle; the list must actually be
         * serializable, or the cast throws ClassCastException.
         */
        fun newInstance(param1: String, param2: List<ResourceBean>) =
                EECHorizontalVersionDetailFragment().apply {
                    arguments = Bundle().apply {
                        putString(TYPE, param1)
                        putSerializable(DATABEAN, param2 as java.io.Serializable)
                    }
                }
    }
}
