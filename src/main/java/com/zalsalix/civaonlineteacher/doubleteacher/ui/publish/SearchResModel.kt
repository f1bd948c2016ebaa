/*
 * Backs the resource search screen. search sends the keyword to MsgResRepository.getTeachRes,
 * collects the resourceFiles of every returned resource into one list of SearchItemModel rows, and
 * posts that list to fileList. The layout shows the list with item_file_result through
 * fileAdapter. haveData tells the layout whether the server returned any resources, and
 * onCancelClick closes the screen.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.publish

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import com.zalsalix.cclib.net.CommonsSubscriber
import com.zalsalix.civaonlineteacher.BR
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.bean.message.TeachResBean
import com.zalsalix.civaonlineteacher.doubleteacher.common.base.BaseViewControl
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingAction
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingCommand
import com.zalsalix.civaonlineteacher.doubleteacher.ui.net.MsgResRepository
import com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.vm.SearchItemModel
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import me.tatarka.bindingcollectionadapter2.ItemBinding

/**
 * <p>
 * 搜索课本和资料
 */
class SearchResModel(app: Application) : BaseViewControl(app) {
    val fileAdapter: BindingRecyclerViewAdapter<SearchItemModel> = BindingRecyclerViewAdapter()
    val fileList = MutableLiveData<List<SearchItemModel>>()
    val fileItem = ItemBinding.of<SearchItemModel>(BR.itemModel, R.layout.item_file_result)
    var keyWord = ""
    /**
     * Starts false and is set only after a non-null response.
     */
    val haveData = MutableLiveData<Boolean>().apply { this.value = false }
    val onCancelClick = BindingCommand<Void>(BindingAction {
        finish()
    })

    fun search(keyword: String) {
        keyWord = keyword
        showMsg("正在搜索中...")
        // only the keyword is given, the other parameters keep their defaults
        MsgResRepository.getInstance().getTeachRes(resName = keyword)
                .subscribe(object : CommonsSubscriber<List<TeachResBean>>() {

                    override fun onSuccess(t: List<TeachResBean>?) {
                        // A null response changes neither haveData nor fileList.
                        t?.let {
                            // haveData counts resources, not files. For example, two resources
                            // whose resourceFiles are both null give haveData true and an empty
                            // fileList.
                            haveData.value = it.isNotEmpty()
                            val files = arrayListOf<SearchItemModel>()
                            for (fileListBean in it) {
                                // A resource with null resourceFiles adds no rows. One resource
                                // with 2 files and another with 3 give 5 rows, in the order of the
                                // response.
                                fileListBean.resourceFiles?.let { file ->
                                    for (fileBean in file) {
                                        files.add(SearchItemModel(fileBean, this@SearchResModel))
                                    }
                                }
                            }
                            fileList.value = files
                        }
                    }
                })

    }
}
