/*
 * Shows the Mine page: it inflates fragment_mine_dt_layout, binds MineViewControl to the viewModel
 * layout variable, and copies the rows published in pageItemData into the MineListView.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.mine

import android.arch.lifecycle.Observer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import com.zalsalix.civaonlineteacher.BR
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.databinding.FragmentMineDtLayoutBinding
import com.zalsalix.civaonlineteacher.doubleteacher.common.base.CCBaseFragment2
import com.zalsalix.civaonlineteacher.doubleteacher.ui.mine.data.bean.ItemViewBean
import com.zalsalix.civaonlineteacher.doubleteacher.ui.mine.vc.MineViewControl
import com.zalsalix.civaonlineteacher.doubleteacher.ui.mine.view.MineListView

class MineFragment : CCBaseFragment2<FragmentMineDtLayoutBinding, MineViewControl>() {

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Observed with the fragment as lifecycle owner. A null or empty list adds nothing, and
        // because rows are only ever appended, each later emission adds its items after the
        // existing ones. view!! assumes the view exists when data arrives.
        viewModel.pageItemData.observe(this,
            Observer<ArrayList<ItemViewBean>?> { data ->
                data?.takeIf { it.size > 0 }?.forEach {
                    view!!.findViewById<MineListView>(R.id.mine_list_view).addItem(it)
                }
            }
        )
    }

    override fun getLayoutId(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fragment_mine_dt_layout
    }

}
