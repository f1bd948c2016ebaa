/*
 * Shows one page of comment templates, lets the teacher pick one, and reports the pick to the
 * hosting activity. newInstance stores the list and a page index in the arguments. initView reads
 * them back and either fills the RecyclerView or shows the empty-state text. A row click goes from
 * MyAdapter to onItemClick, which records the chosen text in currenDianPingText, redraws the list
 * and passes the page index to the host's OnFragmentInteractionListener. resetAdapter clears the
 * highlight, and the host must implement the listener or attachment throws.
 */
package com.zalsalix.civaonlineteacher.views.clazz

import android.content.Context
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.base.BaseFragment
import com.zalsalix.civaonlineteacher.base.BaseRecycleViewAdapter
import com.zalsalix.civaonlineteacher.base.IRecycleViewItemClickListenerForKotlin
import com.zalsalix.civaonlineteacher.bean.Comment
import java.io.Serializable

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class AssessTempFragment : BaseFragment(), IRecycleViewItemClickListenerForKotlin {
    override fun getLayoutId(): Int {
        return R.layout.fragment_assess_temp
    }

    override fun initData() {

    }

    /**
     * These hold the template list and the page index that is returned to the host; both stay null
     * until initView reads the arguments.
     */
    private var param1: List<Comment>? = null
    private var param2: Int? = null
    private var listener: OnFragmentInteractionListener? = null
    lateinit var adapter: MyAdapter
    /**
     * Holds the text of the last chosen template; it stays empty until a row is clicked, and
     * resetAdapter does not clear it.
     */
    var currenDianPingText: String = ""
    override fun onItemClick(any: Any, position: Int) {
        if (any is Comment) {
            //选中评语
            currenDianPingText = any.comment
            adapter.notifyDataSetChanged()
            if (listener != null) {
                // The host receives the page index, not the row position, so it can tell which
                // template page the pick came from.
                listener!!.onFragmentInteraction(param2!!)
            }
        }

    }

    override fun initView() {

        arguments?.let {
            param1 = it.getSerializable(ARG_PARAM1) as List<Comment>
            param2 = it.getInt(ARG_PARAM2)
        }
        // The adapter is created only for a non-empty list; the early return keeps the empty-state
        // lines below from hiding the list again.
        param1?.let {
            if (!it.isEmpty()) {
                adapter = MyAdapter(it, this@AssessTempFragment)
                view!!.findViewById<RecyclerView>(R.id.recycler_view).visibility = View.VISIBLE
                view!!.findViewById<TextView>(R.id.txtv_nodata).visibility = View.GONE
                val mDivider = DividerItemDecoration(activity, DividerItemDecoration.VERTICAL)
                activity?.let { act ->
                    var drawable = ContextCompat.getDrawable(act, R.drawable.item_diver_tran)
                    if (drawable != null) {
                        mDivider.setDrawable(drawable)
                    }
                }
                view!!.findViewById<RecyclerView>(R.id.recycler_view).addItemDecoration(mDivider)
                view!!.findViewById<RecyclerView>(R.id.recycler_view).layoutManager = LinearLayoutManager(activity)
                view!!.findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
                return
            }
        }
        view!!.findViewById<RecyclerView>(R.id.recycler_view).visibility = View.GONE
        view!!.findViewById<TextView>(R.id.txtv_nodata).visibility = View.VISIBLE
    }

    /**
     * 重置选中状态
     */

    fun resetAdapter() {
        // adapter is lateinit and is never assigned when the list was empty, so accessing it
        // throws in that case; the catch turns that into a no-op.
        try {
            adapter.selectPostion = -1
            adapter.notifyDataSetChanged()
        } catch (e: Exception) {
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnFragmentInteractionListener) {
            listener = context
        } else {
            throw RuntimeException(context.toString() + " must implement OnFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    /**
     * 点评模板点击接口
     */
    interface OnFragmentInteractionListener {
        fun onFragmentInteraction(postion: Int)
    }

    class MyAdapter(var param1: List<Comment>, var listener: IRecycleViewItemClickListenerForKotlin) : BaseRecycleViewAdapter(R.layout.item_assesstemp_layout, param1, listener) {
        /**
         * Holds the position of the highlighted row, with -1 meaning none; bindView checks only
         * the row whose position equals this value.
         */
        var selectPostion: Int = -1
        override fun bindView(itemView: View?, position: Int) {
            if (itemView != null) {
                if (selectPostion == position) {
                    itemView.findViewById<ImageView>(R.id.img_check).setImageResource(R.drawable.xuanzh_xuan)
                } else {
                    itemView.findViewById<ImageView>(R.id.img_check).setImageResource(R.drawable.xuanzhe)
                }
                itemView.findViewById<TextView>(R.id.txtv_desc).text = param1[position].comment
                // The icon is checked at once for immediate feedback, and onItemClick then
                // requests a full redraw. That rebind runs on a later layout pass, so
                // selectPostion already holds the new position when the rows are redrawn.
                itemView.setOnClickListener {
                    itemView.findViewById<ImageView>(R.id.img_check).setImageResource(R.drawable.xuanzh_xuan)
                    listener.onItemClick(param1[position], position)
                    selectPostion = position
                }
            }
        }
    }

    companion object {
        /**
         * Creates a new instance of this fragment.
         *
         * @param index Index passed back to the listener.
         * @param param1 Comment templates to show.
         * @return A new instance of fragment AssessTempFragment.
         */
        @JvmStatic
        fun newInstance(index: Int, param1: List<Comment>) =
                AssessTempFragment().apply {
                    // Both values travel in the arguments Bundle so they survive fragment
                    // recreation; a list that is not Serializable makes the cast throw.
                    arguments = Bundle().apply {
                        putSerializable(ARG_PARAM1, param1 as Serializable)
                        putInt(ARG_PARAM2, index)
                    }
                }
    }
}
