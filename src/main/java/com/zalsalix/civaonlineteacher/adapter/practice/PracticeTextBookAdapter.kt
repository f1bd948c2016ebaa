/*
 * Shows one textbook name per row in the material-selection list, setting material_name from
 * bookName and keeping no state.
 */
package com.zalsalix.civaonlineteacher.adapter.practice

import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.bean.practice.PracticeTextBookBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class PracticeTextBookAdapter : BaseQuickAdapter<PracticeTextBookBean, BaseViewHolder>(R.layout.item_selectmaterial_layout) {

    override fun convert(helper: BaseViewHolder?, item: PracticeTextBookBean?) {
        helper?.setText(R.id.material_name, item?.bookName)
    }

}
