/*
 * Models one integral category with a selection flag and offers two list builders: one returns
 * four fixed entries, the other copies a given list into fresh instances. Neither builder reads
 * the fields of the instance it is called on.
 */
package com.zalsalix.civaonlineteacher.bean

import java.io.Serializable

data class IntegralCategoryBean(
    var integralCategoryId: String? = null,
    var score: String? = null,
    var description: String? = null,
    var pictureValue: String? = null,
    var applyClass: String? = null,
    var isSelected: Boolean = false
) : Serializable {

    /**
     * Builds a new list on each call: four unselected entries with empty integralCategoryId and
     * applyClass, a null score passed positionally as the second argument, and pictureValue codes
     * "100" down to "97".
     */
    fun getMediaListBean(): List<IntegralCategoryBean> {

        return listOf(
            IntegralCategoryBean(
                integralCategoryId = "",
                null,
                description = "获得金牌",
                pictureValue = "100",
                applyClass = "",
                isSelected = false
            ),
            IntegralCategoryBean(
                integralCategoryId = "",
                null,
                description = "获得银牌",
                pictureValue = "99",
                applyClass = "",
                isSelected = false
            ),
            IntegralCategoryBean(
                integralCategoryId = "",
                null,
                description = "获得铜牌",
                pictureValue = "98",
                applyClass = "",
                isSelected = false
            ),
            IntegralCategoryBean(
                integralCategoryId = "",
                null,
                description = "获得进步奖",
                pictureValue = "97",
                applyClass = "",
                isSelected = false
            )
        )
    }

    /**
     * Copies each item field by field into a new instance, keeping the input order, so an empty
     * input gives an empty list. Because the copies are separate objects, setting isSelected or
     * other fields on them leaves the input items unchanged.
     */
    fun getIntegralCategoryBean(tempListData: List<IntegralCategoryBean>): List<IntegralCategoryBean> {
        val list = ArrayList<IntegralCategoryBean>()
        for (item: IntegralCategoryBean in tempListData) {
            val intCategory = IntegralCategoryBean(
                integralCategoryId = item.integralCategoryId,
                item.score,
                description = item.description,
                pictureValue = item.pictureValue,
                applyClass = item.applyClass,
                isSelected = item.isSelected
            )
            list.add(intCategory)
        }
        return list
    }

}
