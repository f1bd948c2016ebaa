/*
 * Backs a student-picker screen by loading a class's students, wrapping each in a StudentItemModel
 * shown in a RecyclerView, and tracking how many are selected and whether all are. To preselect
 * students, call setStudentData before setClassInfo, because stuIdList is checked only when the
 * list response arrives; otherwise every student starts selected. Single toggles go through
 * notifyChange, and the select-all command changes flags and the count itself. Confirming sends
 * the whole list, with each student's selected flag, to the next screen.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.publish

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import android.os.Bundle
import android.text.TextUtils
import com.zalsalix.cclib.net.CommonsSubscriber
import com.zalsalix.civaonlineteacher.BR
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.bean.message.StudentInfo
import com.zalsalix.civaonlineteacher.bean.message.StudentsBean
import com.zalsalix.civaonlineteacher.doubleteacher.common.base.BaseViewControl
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingAction
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingCommand
import com.zalsalix.civaonlineteacher.doubleteacher.ui.net.MsgResRepository
import com.zalsalix.civaonlineteacher.doubleteacher.ui.publish.vm.StudentItemModel
import com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data.ClassInfo
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter
import me.tatarka.bindingcollectionadapter2.ItemBinding

class SelectStudentModel(app: Application) : BaseViewControl(app) {

    val classInfo: MutableLiveData<ClassInfo> = MutableLiveData()

    val studentAdapter = BindingRecyclerViewAdapter<StudentItemModel>()
    val studentList: MutableLiveData<List<StudentItemModel>> = MutableLiveData()
    val studentItem = ItemBinding.of<StudentItemModel>(BR.itemModel, R.layout.item_select_student)

    /**
     * Items are only ever appended here and never cleared; studentList is given this same list
     * object.
     */
    val data = ArrayList<StudentItemModel>()

    val allChecked: MutableLiveData<Boolean> = MutableLiveData()

    var isPencil: Boolean = false
    /**
     * Starts at 0 from the init block, so the non-null assertions in notifyChange and allClick
     * hold.
     */
    var studentCount: MutableLiveData<Int> = MutableLiveData()

    init {
        studentCount.value = 0
    }

    var stuIdList: MutableLiveData<ArrayList<String>> = MutableLiveData()

    //单个学生选中状态变化时更新计数与全选状态
    fun notifyChange(select: Boolean) {
        // Changes the count by one per toggle. Example: with 5 students and 4 selected, selecting
        // the fifth gives 5, which equals the list size, so allChecked turns true. studentList
        // must already be loaded, or the assertion throws.
        if (select) {
            studentCount.value = studentCount.value!! + 1
            allChecked.value = studentCount.value == studentList.value!!.size
        } else {
            studentCount.value = studentCount.value!! - 1
            allChecked.value = false
        }
    }

    fun setClassInfo(info: ClassInfo) {
        classInfo.value = info
        MsgResRepository.getInstance().getStudentList(info.classId)
                .subscribe(object : CommonsSubscriber<StudentsBean>() {
                    override fun onSuccess(t: StudentsBean?) {
                        if (t == null) return
                        //是否已有预选的学生列表
                        val isCheck = stuIdList.value != null
                        t.stuList.forEach {
                            if (isCheck) {
                                val id: String? = stuIdList.value!!.find { stu
                                    ->
                                    it.userId == stu
                                }
                                // find returns the matching id or null, so a student is selected
                                // only when their userId is in stuIdList.
                                it.selected = !TextUtils.isEmpty(id)
                            } else {
                                it.selected = true
                            }
                            data.add(StudentItemModel(it, this@SelectStudentModel))
                        }
                        studentList.value = data
                        if (!isCheck) {
                            studentCount.value = t.stuList.size
                            allChecked.value = true
                        } else {
                            // The count is the number of students in the list whose id was given.
                            studentCount.value = t.stuList.count { it.selected }
                            allChecked.value = studentCount.value == t.stuList.size
                        }
                    }
                })
    }

    fun setStudentData(ids: ArrayList<String>) {
        stuIdList.value = ids
        // A provisional count that is replaced once setClassInfo's response is handled.
        studentCount.value = ids.size
    }

    val confirmClick = BindingCommand<Void>(object : BindingAction {
        override fun call() {
            //点击确认按钮的处理
            if (studentCount.value == 0) {
                showMsg("请选择学生")
            } else {
                // isPencil chooses which screen receives the students.
                val itemClass = if (isPencil)
                    PencilWorkActivity::class.java
                else
                    TaskSettingActivity::class.java
                val bundle = Bundle()
                val list = ArrayList<StudentInfo>()
                // Every student is passed, including unselected ones, and each bean carries its
                // own selected flag.
                studentList.value?.forEach { list.add(it.bean) }
                bundle.putSerializable("studentBean", StudentsBean(list))
                startActivity(itemClass, bundle)
            }
        }
    })

    //全选按钮被点击时的处理
    val allClick = BindingCommand<Void>(object : BindingAction {
        override fun call() {
            // allChecked sets the direction. When it is true, only items that are not yet selected
            // are flipped, refreshed and counted, so studentCount stays equal to the number of
            // selected students.
            if (allChecked.value!!) {
                //全选
                studentList.value?.let { it ->
                    for (i in 0 until it.size) {
                        val item = it[i]
                        if (!item.bean.selected) {
                            item.bean.selected = true
                            studentAdapter.notifyItemChanged(i)
                            studentCount.value = studentCount.value!! + 1
                        }
                    }
                }
            } else {
                // When it is false, only selected items are cleared, and each one lowers the count
                // by one, which ends at zero.
                studentList.value?.let { it ->
                    for (i in 0 until it.size) {
                        val item = it[i]
                        if (item.bean.selected) {
                            item.bean.selected = false
                            studentAdapter.notifyItemChanged(i)
                            studentCount.value = studentCount.value!! - 1
                        }
                    }
                }
            }
        }

    })
}
