/*
 * Shows teaching-library materials grouped by week: each outer row gets a week label and a nested
 * list built from that week's materialList. Inner rows show the date, use count, unit and joined
 * class names. Their check icon flips a bean's isChecked flag, and tapping a row opens
 * LessonPreparationActivity. deleteList then walks every week and every material to collect the
 * checked ones for deletion.
 */
package com.zalsalix.civaonlineteacher.views.clazz.preparelesson.teachinglibrary

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.bean.DeleteTeachingLibrary
import com.zalsalix.civaonlineteacher.bean.TeachingLibrary
import com.zalsalix.civaonlineteacher.bean.TimeTable
import com.zalsalix.civaonlineteacher.views.clazz.preparelesson.LessonPreparationActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class ExpandTeachingLibraryAdapter(layoutResId: Int, private val context: Context) : BaseQuickAdapter<TeachingLibrary, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder, teachingLibrary: TeachingLibrary) {

        helper.setText(R.id.week_tv, "week " + teachingLibrary.weekIndex)
        val recyclerView = helper.getView<RecyclerView>(R.id.inner_rv)
        // A new inner adapter and click listener are created on every bind, so the inner adapter
        // keeps no state between binds; check state lives only on the beans.
        val teachingLibraryAdapter = object : BaseQuickAdapter<TeachingLibrary.MaterialListBean, BaseViewHolder>(R.layout.item_teaching_library_expand_prepare_lesson, teachingLibrary.materialList) {
            override fun convert(helper: BaseViewHolder?, materialListBean: TeachingLibrary.MaterialListBean?) {
                val classNames = materialListBean!!.classNames
                var className = ""
                if (classNames.isNotEmpty()) {
                    for (i in classNames.indices) {
                        // For classes A and B this builds "A 、B 、", and the trim below drops only
                        // the final "、", giving "A 、B ".
                        className += classNames[i].className + " " + "、"
                    }
                }
                helper!!.setText(R.id.create_date_tv, materialListBean.createDate)
                        .setText(R.id.use_time_tv, "已使用${materialListBean.times}次")
                        .setText(R.id.tv_unit, materialListBean.book_name + " for " + "Week " + materialListBean.weekIndex)

                // Guards the trim so an empty string, which comes from an empty class list, is not
                // cut; a single-character string is also left as it is.
                if (className.length > 1) {
                    className = className.substring(0, className.length - 1)
                }
                helper.setText(R.id.class_name_tv, className)

                val checkIv = helper.getView<ImageView>(R.id.check_iv)
                if (materialListBean.isChecked()) {
                    checkIv.setImageResource(R.drawable.icon_model_checked)
                } else {
                    checkIv.setImageResource(R.drawable.icon_model_unchecked)
                }

                if (materialListBean.isShow()) {
                    checkIv.visibility = View.VISIBLE
                } else {
                    checkIv.visibility = View.GONE
                }

                checkIv.setOnClickListener {
                    //遍历集合改变小标记
                    for (i in data.indices) {
                        if (i == helper.adapterPosition) {
                            data[i].isChecked = !data[i].isChecked
                        }
                    }
                    notifyDataSetChanged()

                }
            }
        }

        teachingLibraryAdapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            val data = TimeTable()
            // The tapped material is copied into a TimeTable with an empty class name, its
            // createDate as timeQuantum and where set to 0, then passed as a Serializable extra
            // under DATAOBJ.
            val bean = adapter.data[position] as TeachingLibrary.MaterialListBean
            data.materialId = bean.materialId
            data.type = bean.type.toString()
            data.timeQuantum = bean.createDate
            data.className = ""
            data.weekIndex = bean.weekIndex
            data.where = 0
            val mBundle = Bundle()
            mBundle.putSerializable(LessonPreparationActivity.DATAOBJ, data)
            val intent = Intent(context, LessonPreparationActivity::class.java)
            intent.putExtras(mBundle)
            context.startActivity(intent)
        }

        // The layout manager and adapter are replaced on each bind, so a recycled outer row always
        // shows the current week's materials.
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = teachingLibraryAdapter
    }

    /**
     * Builds a fresh list on every read. It is empty when nothing is checked, and each entry keeps
     * the material id and its type as a string.
     */
    val deleteList: ArrayList<DeleteTeachingLibrary.MaterialListBean>
        get() {
            val materialListBeanArrayList = ArrayList<DeleteTeachingLibrary.MaterialListBean>()
            for (i in 0 until data.size) {
                var j = 0
                val len = data[i].materialList.size
                while (j < len) {
                    if (data[i].materialList[j].isChecked) {
                        materialListBeanArrayList.add(DeleteTeachingLibrary.MaterialListBean(data[i].materialList[j].materialId, data[i].materialList[j].type.toString()))
                    }
                    j++
                }
            }
            return materialListBeanArrayList
        }
}
