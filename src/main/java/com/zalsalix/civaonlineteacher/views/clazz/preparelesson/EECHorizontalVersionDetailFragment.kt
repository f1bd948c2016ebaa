/*
 * Shows one list of lesson resources in an expandable list, or an empty-state text when the list
 * is empty. A caller builds the fragment through newInstance, which packs a type string and the
 * resource list into the arguments bundle. initView later reads both back and hands them, with the
 * host activity, to HVExpandableListAdapter.
 */
package com.zalsalix.civaonlineteacher.views.clazz.preparelesson

import android.os.Bundle
import android.view.View
import android.widget.ExpandableListView
import android.widget.TextView

import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.adapter.HVExpandableListAdapter
import com.zalsalix.civaonlineteacher.base.BaseFragment
import com.zalsalix.civaonlineteacher.bean.ResourceBean

import java.io.Serializable

class EECHorizontalVersionDetailFragment : BaseFragment() {

    /**
     * Assigned only when the list is non-empty and an activity is attached, so reading it in any
     * other case throws UninitializedPropertyAccessException.
     */
    lateinit var adapter:HVExpandableListAdapter;

    companion object {
        private var TYPE = "param1";
        private var DATABEAN = "param2";

        /**
         * The list is cast to Serializable before storing, so a list implementation that is not
         * Serializable fails here with ClassCastException.
         */
        fun newInstance(type: String, resourceList: List<ResourceBean>): EECHorizontalVersionDetailFragment {
            return EECHorizontalVersionDetailFragment().apply {
                arguments = Bundle().apply {
                    putString(TYPE, type)
                    putSerializable(DATABEAN, resourceList as Serializable)
                }
            }
        }

    }

    override fun initData() {
    }

    override fun initView() {
        arguments?.let {
            val type = it.getString(TYPE)
            // This cast is unchecked, so a wrong element type would only surface later, inside the
            // adapter.
            val list: List<ResourceBean> = it.getSerializable(DATABEAN) as List<ResourceBean>;
            if(list.size > 0){
                // With a non-empty list but no activity, neither view's visibility is touched and
                // the layout keeps its default state.
                if(activity != null){
                    adapter = HVExpandableListAdapter(type,list,activity!!);
                    contentView?.findViewById<ExpandableListView>(R.id.expandListView)?.setAdapter(adapter);
                    contentView?.findViewById<TextView>(R.id.empty_view)?.visibility = View.GONE;
                    contentView?.findViewById<ExpandableListView>(R.id.expandListView)?.visibility = View.VISIBLE;
                }
            }else{
                // An empty list hides the list view and shows the empty text, and no adapter is
                // created.
                contentView?.findViewById<ExpandableListView>(R.id.expandListView)?.visibility = View.GONE;
                contentView?.findViewById<TextView>(R.id.empty_view)?.visibility = View.VISIBLE;
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_eechorizontal_version_detail;
    }

}
