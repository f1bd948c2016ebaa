/*
 * Shows weekly material checks as a two-level list: level-0 rows are week headers that expand or
 * collapse their children, and level-1 rows hold a nested RecyclerView that lists one week's tasks
 * through WorkMaterialCheckWeekInnerAdapter. Selection lives on the task beans and on the level-1
 * bean's selectedAll flag. After every toggle the flag is recomputed and copied onto the last task
 * in the list. Clicks inside the inner list are reported through MyDataClickListener. setType
 * decides whether clicking a task opens its task list or toggles its selection.
 */
package com.zalsalix.civaonlineteacher.adapter.work

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.zalsalix.cclib.utils.ListUtils
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.bean.work.WorkMaterialWeekLevel0Bean
import com.zalsalix.civaonlineteacher.bean.work.WorkMaterialWeekLevel1Bean
import com.zalsalix.civaonlineteacher.helper.GoToTaskListHelper
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity

class WorkMaterialcheckWeekAdapter(data: List<MultiItemEntity>?) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(
        data) {
    companion object {
        /**
         * The row type comes from each MultiItemEntity's itemType and is matched against these
         * values in convert.
         */
        val TYPE_LEVEL_0 = 0
        var TYPE_LEVEL_1 = 1
            private set

    }

    //单项点击，全选点击的回调
    interface MyDataClickListener {
        /**
         * Gets the clicked task's position inside the inner list, not its position in this
         * adapter.
         */
        fun singleClick(position: Int)
        /**
         * Called after select-all flips every task in one week.
         */
        fun AllSelectClick()
    }

    init {
        // Each type gets its own layout; the level-1 layout must contain rv_work_material_level2.
        addItemType(TYPE_LEVEL_0, R.layout.item_work_material_week)
        addItemType(TYPE_LEVEL_1, R.layout.item_work_material_week_level2)


    }

    private var mDataClickListener: MyDataClickListener? = null
    public fun setDataClickListener(dataClickListener: MyDataClickListener?) {
        mDataClickListener = dataClickListener
    }


    override fun convert(helper: BaseViewHolder?, item: MultiItemEntity?) {


        when (helper?.itemViewType) {
            TYPE_LEVEL_0 -> {
                var lev0Item: WorkMaterialWeekLevel0Bean? = item as WorkMaterialWeekLevel0Bean
                helper!!.setText(R.id.title_tv, lev0Item?.weekName)
                // The arrow shows the header's current expanded state and is redrawn on each bind.
                helper.setImageResource(R.id.arrow_iv, if (lev0Item?.isExpanded == true) R.drawable.icon_arrow_xiala else R.drawable.icon_arrow_shouqi)
                helper!!.itemView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // The position is read when the click happens, not at bind time, because
                        // expanding or collapsing inserts or removes rows and shifts the positions
                        // below.
                        var pos = helper!!.adapterPosition
                        if (lev0Item?.isExpanded == true) {
                            collapse(pos)
                        } else {
                            expand(pos)
                        }
                    }

                })


            }
            TYPE_LEVEL_1 ->
            {
                var lev1Item: WorkMaterialWeekLevel1Bean? = item as WorkMaterialWeekLevel1Bean
                var rvInner = helper!!.getView<RecyclerView>(R.id.rv_work_material_level2)
                var type = 2
                var targetType = ""
                var mAdapter: WorkMaterialCheckWeekInnerAdapter? = null
                // A recycled row keeps its inner adapter, so rebinding reuses it instead of
                // building a new one.
                mAdapter = if (rvInner.adapter == null) WorkMaterialCheckWeekInnerAdapter() else rvInner.adapter as WorkMaterialCheckWeekInnerAdapter?
                if (!ListUtils.isEmpty(lev1Item?.weekTaskList)) {
                    // selectedAll starts true and is cleared by the first task whose selected is
                    // false. For example, [true, true, false] gives false and [true, true] gives
                    // true.
                    lev1Item?.selectedAll = true
                    for (weekTask in lev1Item?.weekTaskList!!) {
                        //如果有一项没选中，就是没有全选
                        if (weekTask.selected == false) {
                            lev1Item.selectedAll = false
                            break
                        }
                    }
                    //第一个进入时候，全选框需要初始化好，后面只考虑点击事件。
                    lev1Item.weekTaskList!!.get(lev1Item.weekTaskList!!.size - 1).selectedAll = lev1Item.selectedAll
                }
                // A new layout manager is set on every bind.
                rvInner.layoutManager = LinearLayoutManager(mContext)
                rvInner.adapter = mAdapter
                // Passes the current classTaskType so the inner adapter gets the same mode as this
                // adapter.
                mAdapter?.setType(classTaskType)//设置类型


                mAdapter?.setNewData(lev1Item?.weekTaskList)
                mAdapter?.setSelectItemListener(object : WorkMaterialCheckWeekInnerAdapter.singleItemSelect {
                    override fun selectItem(position: Int) {
                        //点击项，颠倒一下选中状态
                        mAdapter!!.data.get(position)?.selected = mAdapter?.data?.get(position)?.selected != true
                        //如果所有项都是选中状态，则全选也为选中状态。
                        lev1Item?.selectedAll = true
                        for (weekTask in mAdapter!!.data) {
                            //如果有一项没选中，就是没有全选
                            if (weekTask.selected == false) {
                                lev1Item?.selectedAll = false
                                break
                            }
                        }
                        // The last task carries a copy of the week flag, so both the clicked row
                        // and the last row are refreshed.
                        mAdapter!!.data.get(mAdapter!!.data.size - 1)?.selectedAll = lev1Item?.selectedAll
                        mAdapter!!.notifyItemChanged(position)
                        mAdapter!!.notifyItemChanged(mAdapter!!.data.size - 1)
                        //点击单个item后的回调
                        if (mDataClickListener != null) {
                            mDataClickListener!!.singleClick(position)
                        }

                    }
                })
                mAdapter?.setAllItemSelectListener(object : WorkMaterialCheckWeekInnerAdapter.AllItemSelect {
                    override fun selectAll() {
                        // Works as a toggle: if all tasks are selected it clears them all,
                        // otherwise it selects them all.
                        if (lev1Item?.selectedAll == true) {
                            //全不选
                            for (weekTask in mAdapter!!.data) {
                                weekTask.selected = false
                            }
                            lev1Item?.selectedAll = false
                        } else {
                            //全选
                            for (weekTask in mAdapter!!.data) {
                                weekTask.selected=true
                            }
                            lev1Item?.selectedAll = true

                        }
                        mAdapter!!.data.get(mAdapter!!.data.size - 1)?.selectedAll = lev1Item?.selectedAll
                        // Refreshes this outer adapter, so convert runs again and recomputes
                        // selectedAll from the updated tasks.
                        notifyDataSetChanged()
                        //点击全选后回调
                        if (mDataClickListener != null) {
                            mDataClickListener!!.AllSelectClick()
                        }
                    }


                })
                //根据isClue确定类型
                when (lev1Item!!.isClue) {
                    "1" -> {
                        // isClue "1" gives type 1 with an empty targetType; "0" gives type 2 with
                        // targetType "2". Any other value keeps the defaults, type 2 and "".
                        type = 1
                        targetType = ""
                    }
                    "0" -> {
                        type = 2
                        targetType = "" + 2
                    }
                }
                //点击item：classTaskType为0时进入任务列表，否则切换选中状态
                mAdapter?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
                    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
                        // Only 0 opens the task list. Any other value, including the default -1
                        // and null, toggles the task exactly as selectItem does.
                        if (classTaskType == 0) {
                            // Passes the task's id and name, plus the type and targetType worked
                            // out from isClue above.
                            GoToTaskListHelper.gotoTaskList(mContext, mAdapter!!.data.get(position).taskId, targetType, "" + mAdapter!!.data.get(position).taskName, type, "")
                        } else {
                            mAdapter!!.data.get(position)?.selected = mAdapter?.data?.get(position)?.selected != true

                            lev1Item?.selectedAll = true
                            for (weekTask in mAdapter!!.data) {
                                //如果有一项没选中，就是没有全选
                                if (weekTask.selected == false) {
                                    lev1Item?.selectedAll = false
                                    break
                                }
                            }
                            mAdapter!!.data.get(mAdapter!!.data.size - 1)?.selectedAll = lev1Item?.selectedAll
                            mAdapter!!.notifyItemChanged(position)
                            mAdapter!!.notifyItemChanged(mAdapter!!.data.size - 1)
                            //点击单个item后的回调
                            if (mDataClickListener != null) {
                                mDataClickListener!!.singleClick(position)
                            }


                        }
                    }

                })

            }
        }
    }

    /**
     * Starts at -1, which means selection mode. The click handler reads this property when the
     * click happens, so a later setType also changes how rows that are already bound behave.
     */
    private var classTaskType: Int? = -1
    //设置类型
    fun setType(mClassTaskType: Int?) {
        // Already-bound inner adapters keep their old type until their row is bound again.
        this.classTaskType = mClassTaskType
    }


}
