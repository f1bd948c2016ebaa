/*
 * Turns one ClassCourseBean into a class group for the class notification list. Each entry of its
 * messageList becomes a CourseItemModel, and courseList and courseItem feed those entries to a
 * nested list that uses the item_class_course layout.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.message.vc

import android.arch.lifecycle.MutableLiveData

import com.zalsalix.civaonlineteacher.BR
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.bean.message.ClassCourseBean
import com.zalsalix.civaonlineteacher.doubleteacher.common.base.imp.ItemViewModel

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import me.tatarka.bindingcollectionadapter2.ItemBinding

class ClassItemModel(val bean:ClassCourseBean,viewControl: ClassNotifyControl):ItemViewModel<ClassNotifyControl>(viewControl) {
    val courseAdapter = BindingRecyclerViewAdapter<CourseItemModel>()
    val courseList = MutableLiveData<MutableList<CourseItemModel>>()
    val courseItem:ItemBinding<CourseItemModel> = ItemBinding.of(BR.itemModel,R.layout.item_class_course)
    /**
     * Builds the nested rows once, when the object is created, and hands each one the base class's
     * viewModel. If bean.messageList changes later, courseList stays as it is until it is assigned
     * again.
     */
    init {
        val list = arrayListOf<CourseItemModel>()
        bean.messageList.forEach {
            list.add(CourseItemModel(it,viewModel))
        }
        courseList.value = list
    }
}
