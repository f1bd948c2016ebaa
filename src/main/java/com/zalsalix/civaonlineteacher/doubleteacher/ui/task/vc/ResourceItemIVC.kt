/*
 * Item view model for one resource entry that nests its own RecyclerView of WordSentenceIVC
 * children. The adapter, the child list and the itemBinding are meant to be bound together by the
 * item layout.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.task.vc

import com.zalsalix.civaonlineteacher.BR
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.doubleteacher.common.base.SingleLiveEvent
import com.zalsalix.civaonlineteacher.doubleteacher.common.base.imp.ItemViewModel
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data.ResourceItemType
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data.ResourceTaskBean

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import me.tatarka.bindingcollectionadapter2.OnItemBind

class ResourceItemIVC(viewModel: TaskResourceVC, val bean: ResourceTaskBean) : ItemViewModel<TaskResourceVC>(viewModel) {
    val adapter: BindingRecyclerViewAdapter<WordSentenceIVC> = BindingRecyclerViewAdapter<WordSentenceIVC>()
    /**
     * The child list always holds exactly two children, a word entry and then a sentence entry,
     * each with a new ResourceTaskBean instead of this item's bean.
     */
    val resourceList = SingleLiveEvent<List<WordSentenceIVC>>().apply {
        value = ArrayList<WordSentenceIVC>().apply {
            add(WordSentenceIVC(viewModel, ResourceTaskBean(ResourceItemType.WORD_TYPE)))
            add(WordSentenceIVC(viewModel, ResourceTaskBean(ResourceItemType.SENTENCT_TYPE)))
        }
    }
    /**
     * WORD_TYPE gets the word layout, and every other case, including a null item or bean, falls
     * to the sentence layout; both bind the child to BR.itemViewModel.
     */
    val itemBinding = OnItemBind<WordSentenceIVC>{itemBinding, position, item ->
        when(item?.bean?.type){
            ResourceItemType.WORD_TYPE ->{
                itemBinding.set(BR.itemViewModel, R.layout.item_resource_word)
            }
            else->{
                itemBinding.set(BR.itemViewModel, R.layout.item_resource_sentence)
            }
        }
    }
}
