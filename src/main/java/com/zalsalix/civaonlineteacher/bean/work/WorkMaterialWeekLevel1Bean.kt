/*
 * Child row under a WorkMaterialWeekLevel0Bean, carrying that week's WeekTask list; it is only a
 * MultiItemEntity, so it has no children of its own.
 */
package com.zalsalix.civaonlineteacher.bean.work

import com.zalsalix.civaonlineteacher.adapter.work.WorkMaterialcheckWeekAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity

import java.io.Serializable
import java.util.ArrayList

class WorkMaterialWeekLevel1Bean :
    Serializable,
    MultiItemEntity{
    var bookId:String? = null
    var weekName:String? = null
    var weekTaskList:ArrayList<WeekTask>? = ArrayList()
    var selectedAll:Boolean? = false
    var weekIndex:Int? = 0
    var isClue:String? = "0"
    /**
     * Stored count only; this class does not derive it from weekTaskList.
     */
    var selectCount:Int? = 0

    override fun getItemType(): Int {
        return WorkMaterialcheckWeekAdapter.TYPE_LEVEL_1
    }
}
