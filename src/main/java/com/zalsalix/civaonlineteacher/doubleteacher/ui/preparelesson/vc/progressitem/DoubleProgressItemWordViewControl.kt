/*
 * Builds the view state for one progress entry that holds word resources, shown as a collapsible
 * list of child rows. init copies bean.showMore into showDataLast. getDataList then reads that
 * flag to choose between all rows and the first five, and along the way it updates showMore, the
 * arrow drawable placeImg and the parent's progressList entry. The toggle command flips
 * showDataLast and notifies both this row's adapter and the parent's adapter at position.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.progressitem

import android.app.Activity
import android.arch.lifecycle.MutableLiveData
import android.graphics.drawable.Drawable

import com.zalsalix.cclib.utils.ListUtils
import com.zalsalix.cclib.widget.DividerItemDecoration
import com.zalsalix.civaonlineteacher.BR
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.doubleteacher.common.base.imp.ItemViewModel
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingAction
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingCommand
import com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.model.DoubleProgressDetailBean
import com.zalsalix.civaonlineteacher.doubleteacher.ui.preparelesson.vc.DoubleMaterialDetailViewControl
import com.zalsalix.civaonlineteacher.utils.getDrawable

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import me.tatarka.bindingcollectionadapter2.ItemBinding

class DoubleProgressItemWordViewControl(viewModel: DoubleMaterialDetailViewControl, var bean: DoubleProgressDetailBean, var position: Int, var listSize: Int) : ItemViewModel<DoubleMaterialDetailViewControl>(viewModel) {

    val wordList = MutableLiveData<List<DoubleProgressItemWordDetailViewControl>>()
    val wordItemBinding: ItemBinding<DoubleProgressItemWordDetailViewControl> = ItemBinding.of(BR.itemViewModel, R.layout.item_double_progress_item_word_detail)
    val wordAdapter: BindingRecyclerViewAdapter<DoubleProgressItemWordDetailViewControl> = BindingRecyclerViewAdapter()
    val itemDecoration: DividerItemDecoration = viewModel.itemDecoration
    val activity: MutableLiveData<Activity> = viewModel.activity

    val time = MutableLiveData<String>()

    /**
     * This is true only when the list has more than five entries, and it controls whether the
     * expand control is shown.
     */
    val showMore = MutableLiveData<Boolean>()
    /**
     * This is the expanded state: true lists every row. It starts from bean.showMore.
     */
    val showDataLast = MutableLiveData<Boolean>()

    var placeImg: Drawable = R.drawable.icon_double_teacher_progress_down.getDrawable()

    // Lists longer than 5 show only the first 5 unless expanded
    private fun getDataList(): List<DoubleProgressItemWordDetailViewControl> {
        val list = ArrayList<DoubleProgressItemWordDetailViewControl>()
        if (!ListUtils.isEmpty(bean.list)) {
            // With 7 entries this is true, and the collapsed branch keeps indexes 0 to 4. With
            // exactly 5 it is false, and all five are listed.
            showMore.value = bean.list!!.size > 5
            if (bean.list!!.size > 5) {
                if (showDataLast.value == true) {
                    // This stores the opposite of the expanded state on the parent's progressList
                    // entry at position. progressList must hold a value, and position must be a
                    // valid index into it.
                    viewModel.progressList.value!![position].showMore = false
                    placeImg = R.drawable.icon_double_teacher_progress_up.getDrawable()
                    var i = 0
                    while (i < bean.list!!.size) {
                        val data = bean.list!![i]
                        list.add(DoubleProgressItemWordDetailViewControl(this, data))
                        i++
                    }
                } else {
                    viewModel.progressList.value!![position].showMore = true
                    placeImg = R.drawable.icon_double_teacher_progress_down.getDrawable()
                    var i = 0
                    while (i < bean.list!!.size) {
                        if (i >= 5) {
                            break
                        }
                        val data = bean.list!![i]
                        list.add(DoubleProgressItemWordDetailViewControl(this, data))
                        i++
                    }
                }
            } else {
                // Five or fewer entries are always listed in full, whatever showDataLast holds.
                for (data in bean.list!!.iterator()) {
                    list.add(DoubleProgressItemWordDetailViewControl(this, data))
                }
            }
        } else {
            // With an empty list there is no toggle, and wordList ends up empty.
            showMore.value = false
        }
        return list
    }

    private fun setItemNotify() {
        viewModel.progressAdapter.notifyItemChanged(position)
    }

    val showMoreClick: BindingCommand<Void> = BindingCommand(object : BindingAction {
        override fun call() {
            // A null state counts as collapsed, so the first tap expands the list.
            showDataLast.value = showDataLast.value != true
            // wordList and placeImg are not recomputed here; only the two adapters are notified.
            wordAdapter.notifyDataSetChanged()
            setItemNotify()
        }
    })

    init {
        // This must be set before getDataList runs, because that method reads showDataLast to
        // choose between five rows and all rows.
        showDataLast.value = bean.showMore

        wordList.value = getDataList()
        // Whole minutes, plus one when the remainder is at least 5
        time.value = "${bean.interactiveTime!! / 60 + if (bean.interactiveTime!! % 60 >= 5) 1 else 0}分钟"
    }
}
