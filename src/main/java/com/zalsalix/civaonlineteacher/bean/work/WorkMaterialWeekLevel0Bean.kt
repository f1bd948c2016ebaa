/*
 * Top row of a two-level expandable week list: an AbstractExpandableItem whose children are
 * WorkMaterialWeekLevel1Bean rows, tagged for WorkMaterialcheckWeekAdapter through its item type
 * and level.
 */
package com.zalsalix.civaonlineteacher.bean.work

import com.zalsalix.civaonlineteacher.adapter.work.WorkMaterialcheckWeekAdapter
import com.chad.library.adapter.base.entity.AbstractExpandableItem
import com.chad.library.adapter.base.entity.MultiItemEntity

import java.io.Serializable

class WorkMaterialWeekLevel0Bean (): AbstractExpandableItem<WorkMaterialWeekLevel1Bean>(), MultiItemEntity, Serializable {
    var bookId:String? = null
    var weekName:String? = null
    var weekIndex:Int? = 0
    var select:Boolean? = false
    var isClue:String? = ""
    override fun getItemType(): Int {
        return WorkMaterialcheckWeekAdapter.TYPE_LEVEL_0
    }

    /**
     * Level 0 marks this as the outermost header row, the one that expands to show its children.
     */
    override fun getLevel(): Int {
        return 0

    }
}
