/*
 * Binds each row through the binding-collection library, then attaches to the row's nested
 * rvCourse list a CourseDecoration built from the item that a subclass returns for that position.
 * Subclasses only supply getData, and every bound row layout must contain rvCourse.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.message.adapter

import android.databinding.ViewDataBinding
import android.support.v7.widget.RecyclerView
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.doubleteacher.ui.message.decoration.CourseDecoration
import com.zalsalix.civaonlineteacher.doubleteacher.ui.message.vc.ClassItemModel
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter

abstract class ClassNotifyAdapter<T>:BindingRecyclerViewAdapter<T>() {
    override fun onBindBinding(binding: ViewDataBinding?, variableId: Int, layoutRes: Int, position: Int, item: T) {
        super.onBindBinding(binding, variableId, layoutRes, position, item)
        if (binding?.root==null){
            return
        }

        // Replace the previous decoration so recycled views don't stack them
        if (binding.root.findViewById<RecyclerView>(R.id.rvCourse).itemDecorationCount != 0) {
            binding.root.findViewById<RecyclerView>(R.id.rvCourse).removeItemDecorationAt(0)
        }

        // This runs after the removal above, so a rebound row ends with a single CourseDecoration
        // built from this position's data.
        binding.root.findViewById<RecyclerView>(R.id.rvCourse).addItemDecoration(CourseDecoration(getData(position)))
    }

    abstract fun getData(position: Int): ClassItemModel?

}
