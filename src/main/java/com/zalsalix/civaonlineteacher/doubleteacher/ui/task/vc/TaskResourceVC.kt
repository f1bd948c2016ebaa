/*
 * Holds the list of task resources shown through data binding. Construction fills resourceList
 * with one task-description item and then twenty sentence items, and itemBinding picks each row's
 * layout from the type in the item's bean. loadData stores the page type in an observable field
 * that layouts can watch.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc

import android.app.Application
import android.databinding.ObservableField
import com.zalsalix.civaonlineteacher.BR
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.doubleteacher.common.base.BaseViewModel
import com.zalsalix.civaonlineteacher.doubleteacher.common.base.SingleLiveEvent
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data.PageType
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data.ResourceItemType
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data.ResourceTaskBean
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data.TaskInfoRSP
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import me.tatarka.bindingcollectionadapter2.OnItemBind

class TaskResourceVC(application: Application) : BaseViewModel(application) {

    val type = ObservableField<PageType>()
    val adapter: BindingRecyclerViewAdapter<Any> = BindingRecyclerViewAdapter();
    /**
     * A SingleLiveEvent holding the rows. It is set once, in init.
     */
    val resourceList: SingleLiveEvent<List<ResourceItemIVC>> = SingleLiveEvent<List<ResourceItemIVC>>()
    // BR.itemViewModel is the data-binding variable id the item layouts bind to
    val itemBinding: OnItemBind<ResourceItemIVC> = OnItemBind { itemBinding, position, item ->
        val type = item?.bean?.type
        // If the item or its bean is null, type is null and the row falls through to the list
        // layout.
        if (type == ResourceItemType.TASK_DESCRIBE) {
            itemBinding.set(BR.itemViewModel, R.layout.item_resource_task)
        } else {
            itemBinding.set(BR.itemViewModel, R.layout.item_resource_list)
        }
    }

    init {
        val data = ArrayList<ResourceItemIVC>()
        // Added first, so the description row is always at position 0.
        data.add(ResourceItemIVC(this, ResourceTaskBean(ResourceItemType.TASK_DESCRIBE)))
        // The range 1..20 is inclusive, giving twenty sentence rows and twenty-one rows in all.
        for (i in 1..20) {
            data.add(ResourceItemIVC(this, ResourceTaskBean(ResourceItemType.SENTENCT_TYPE)))
        }
        resourceList.value = data
    }

    fun loadData(taskId: TaskInfoRSP?, type: PageType) {
        this.type.set(type)
    }

}
