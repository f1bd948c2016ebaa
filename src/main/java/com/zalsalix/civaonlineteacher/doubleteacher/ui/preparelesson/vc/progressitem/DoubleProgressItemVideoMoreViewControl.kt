/*
 * Builds the view state for one progress entry that holds videos. On construction it wraps each
 * resource in bean.list as a DoubleProgressItemVideoDetailViewControl child, publishes the
 * children through videoList to the bound RecyclerView, and formats bean.interactiveTime into a
 * minute label. Children reach the Activity through mContext, which is shared by reference with
 * the parent DoubleMaterialDetailViewControl.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.progressitem

import android.app.Activity
import android.arch.lifecycle.MutableLiveData

import com.zalsalix.cclib.utils.ListUtils
import com.zalsalix.cclib.widget.DividerItemDecoration
import com.zalsalix.civaonlineteacher.App
import com.zalsalix.civaonlineteacher.BR
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.doubleteacher.common.base.imp.ItemViewModel
import com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.model.DoubleProgressDetailBean
import com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.DoubleMaterialDetailViewControl
import com.zalsalix.civaonlineteacher.utils.getColor

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import me.tatarka.bindingcollectionadapter2.ItemBinding

class DoubleProgressItemVideoMoreViewControl(viewModel: DoubleMaterialDetailViewControl, var bean: DoubleProgressDetailBean, var position: Int, var listSize: Int) : ItemViewModel<DoubleMaterialDetailViewControl>(viewModel) {

    val mContext: MutableLiveData<Activity> = viewModel.activity
    val videoList = MutableLiveData<List<DoubleProgressItemVideoDetailViewControl>>()
    val videoItemBinding: ItemBinding<DoubleProgressItemVideoDetailViewControl> = ItemBinding.of(BR.itemViewModel, R.layout.item_double_progress_video_detail)
    val videoAdapter: BindingRecyclerViewAdapter<DoubleProgressItemVideoDetailViewControl> = BindingRecyclerViewAdapter()
    /**
     * The word item reuses its parent's decoration, but each video item builds its own divider
     * from the application context.
     */
    val itemDecoration: DividerItemDecoration = DividerItemDecoration(App.getInstance().application, 12.0f, R.color.white.getColor())
    val time = MutableLiveData<String>()
    private fun getDataList(): List<DoubleProgressItemVideoDetailViewControl> {
        val list = ArrayList<DoubleProgressItemVideoDetailViewControl>()
        // When ListUtils reports the list empty, videoList is set to an empty list, and bean.list
        // is only dereferenced after this check.
        if (!ListUtils.isEmpty(bean.list)) {
            for (data in bean.list!!.iterator()) {
                list.add(DoubleProgressItemVideoDetailViewControl(this, data))
            }
        }
        return list
    }

    /**
     * interactiveTime must be non-null or the label line throws. For example, 125 gives 125 / 60 =
     * 2 and 125 % 60 = 5, so the label shows 3.
     */
    init {
        videoList.value = getDataList()
        videoAdapter.notifyDataSetChanged()
        // Whole minutes, plus one when the remainder is at least 5
        time.value = "${bean.interactiveTime!! / 60 + if (bean.interactiveTime!! % 60 >= 5) 1 else 0}分钟"
    }
}
