/*
 * Backs a class-detail screen: it fetches a class's info, students and groups, exposes them as
 * observable fields and lists for data binding, and turns group taps and deletions into list
 * changes and navigation. An edit mode, held in isEditModel, decides what a tap on a group does;
 * selectGroupListIds holds the ids picked while in that mode. initData must run first, because it
 * sets classId, which the delete, refresh and navigation calls all send. Count changes are pushed
 * through dataObser so observers can update totals.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.classes.vc

import android.app.Application
import android.databinding.ObservableArrayList
import android.databinding.ObservableBoolean
import android.databinding.ObservableField
import android.os.Bundle
import android.support.v4.app.FragmentActivity
import android.view.View

import com.zalsalix.cclib.net.CommonsSubscriber
import com.zalsalix.cclib.utils.AppManager
import com.zalsalix.cclib.utils.IntentUtils
import com.zalsalix.civaonlineteacher.bean.ClassMembersAndGroupBean
import com.zalsalix.civaonlineteacher.doubleteacher.common.base.BaseViewControl
import com.zalsalix.civaonlineteacher.doubleteacher.common.base.SingleLiveEvent
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingAction
import com.zalsalix.civaonlineteacher.doubleteacher.common.binding.common.BindingCommand
import com.zalsalix.civaonlineteacher.doubleteacher.ui.classes.data.ClassDetailRepository
import com.zalsalix.civaonlineteacher.doubleteacher.ui.classes.data.bean.ClassInfoBean
import com.zalsalix.civaonlineteacher.doubleteacher.ui.classes.data.bean.Group
import com.zalsalix.civaonlineteacher.doubleteacher.ui.classes.data.bean.GroupListBean
import com.zalsalix.civaonlineteacher.doubleteacher.ui.classes.data.bean.Stu
import com.zalsalix.civaonlineteacher.doubleteacher.ui.classes.data.bean.StuListBean
import com.zalsalix.civaonlineteacher.views.clazz.comment.AddGroupActivity
import com.zalsalix.civaonlineteacher.widget.TipsDialogFragment

import java.io.Serializable

import io.reactivex.functions.Consumer

/**
 * Holds the screen state; every list and field here is changed in place, so bound views update
 * without being handed new objects.
 */
class ClassDetailViewControl(application: Application) : BaseViewControl(application) {
    val className = ObservableField<String>()
    val classNumber = ObservableField<String>()
    val classType = ObservableField<String>()
    val learingProgress = ObservableField<String>()
    val classStartTime = ObservableField<String>()

    /**
     * Carries (student count, group count); later updates keep the first value and replace only
     * the second, falling back to 0 when no value was ever set.
     */
    val dataObser = SingleLiveEvent<Pair<Int, Int>>()
    /** 打开编辑模式事件 */
    val showMore = SingleLiveEvent<String>()
    /** 班级ID  */
    var classId: String = ""
    /**编辑按钮事件*/
    val editGroupCommand = BindingCommand<Void>(object : BindingAction {
        override fun call() {
            showMore.call()
        }
    })
    /** 是否是编辑模式  */
    var isEditModel: ObservableBoolean = ObservableBoolean(false)
    /** 小组列表选中的ID */
    val selectGroupListIds = ObservableArrayList<String>()
    /**小组数据数据源*/
    val groupListDataSource = ObservableArrayList<Group>()
    /** 学生数据数据源  */
    val stuListDataSource = ObservableArrayList<Stu>()


    /**小组列表的点击事件*/
    fun groupItemClicks(position: Int) {
        // In edit mode a tap only toggles the group's id in the selection; a group with a null id
        // is tracked under an empty string.
        if (isEditModel.get()) {
            val group = groupListDataSource[position]
            val groupId = group?.groupId ?: ""
            if (selectGroupListIds.contains(groupId))
                selectGroupListIds.remove(groupId)
            else
                selectGroupListIds.add(groupId)
        } else {
            // Outside edit mode the tapped group is copied into the bean shape the group screen
            // reads, then that screen is opened.
            val group = groupListDataSource[position]
            val mGroupListBean = ClassMembersAndGroupBean.GroupListBean()
            group?.run {
                // The leader is the first student whose userRole equals "4"; if none matches, the
                // leader bean stays at its defaults.
                val groupHasLider = stuList?.filter { it.userRole == "4" }
                val groupLeaderBean = ClassMembersAndGroupBean.GroupListBean.GroupLeaderBean().apply {
                    if (groupHasLider?.isNotEmpty() == true) {
                        stuId = groupHasLider[0].userId
                        stuName = groupHasLider[0].userName
                        this.url = this.url
                    }
                }
                mGroupListBean.groupId = groupId
                mGroupListBean.groupLeader = groupLeaderBean
                // joinToString uses ", " as its separator, so the students Ann and Bo become "Ann,
                // Bo".
                mGroupListBean.groupStuString = stuList?.joinToString { it.userName }
                mGroupListBean.groupName = groupName
                // count falls back to 0 when the group has no student list.
                mGroupListBean.count = stuList?.size ?: 0
                val activity = AppManager.getInstance().currentActivity()
                val bundle = Bundle()
                bundle.putString("groupId", groupId)
                bundle.putString("classId", classId)
                bundle.putSerializable("groupBean", mGroupListBean as Serializable)
                IntentUtils.startActivity(activity, AddGroupActivity::class.java, bundle)
            }
        }
    }

    fun initData(classId: String) {
        this@ClassDetailViewControl.classId = classId
        // classId is stored before the request, so taps and deletes made while it is loading
        // already use the new id.
        ClassDetailRepository.getInstance().getStuAndGroupData(classId, object : CommonsSubscriber<Bundle>() {
            override fun onSuccess(t: Bundle?) {
                // The casts are non-nullable, so the bundle must hold all three entries under
                // these keys, or onSuccess throws.
                val groupListBean = t?.getSerializable("groupList") as GroupListBean
                val stuListBean = t.getSerializable("stuList") as StuListBean
                val classInfoBean = t.getSerializable("classInfo") as ClassInfoBean
                // The headcount comes from the student list size, for example 12 students gives
                // "12人".
                updateClassInfo(classInfoBean, stuListBean.stuList?.size ?: 0)
                // New items are appended to the existing lists rather than replacing them.
                groupListDataSource.addAll(groupListBean.groupList)
                stuListDataSource.addAll(stuListBean.stuList)
                dataObser.value = Pair(stuListDataSource.size, groupListDataSource.size)
            }
        })
    }

    private fun updateClassInfo(classInfoBean: ClassInfoBean, number: Int) {
        classInfoBean.classDetail?.run {
            this@ClassDetailViewControl.className.set(this.className)
            classNumber.set(number.toString() + "人")
            this@ClassDetailViewControl.classType.set(this.classType)
            learingProgress.set(this.learningPhase)
            // The server string is read as "yyyy-MM-dd HH:mm:ss" and shown as "yyyy.MM.dd HH:mm";
            // any parse failure shows "--:--".
            try {
                val df = "yyyy-MM-dd HH:mm:ss"
                val sdf = org.apache.commons.lang3.time.FastDateFormat.getInstance(df)
                classStartTime.set(org.apache.commons.lang3.time.DateFormatUtils.format(sdf.parse(this.createDateStr), "yyyy.MM.dd HH:mm"))
            } catch (e: Exception) {
                e.printStackTrace()
                classStartTime.set("--:--")
            }
        }
    }


    /**开启或关闭编辑模式的请求*/
    fun switchGroupClickable() {
        // Edit mode cannot be entered with no groups; leaving it always clears the selection so a
        // later session starts empty.
        if (groupListDataSource.size <= 0)
            showMsg("没有可以编辑的小组")
        else {
            if (isEditModel.get()) {
                selectGroupListIds.clear()
                isEditModel.set(false)
            } else
                isEditModel.set(true)

        }
    }

    /**解散选中小组的请求*/
    fun deleGroups(view: View) {
        val dialogFragment = TipsDialogFragment.newInstance("确定要解散选中的小组吗？", TipsDialogFragment.TYPE_TWO_BUTTONS)
        dialogFragment.rightClick = (object : View.OnClickListener {
            override fun onClick(v: View) {
                // Selected ids are sent as one string, for example ids a and b become "a, b".
                val groupIds = selectGroupListIds.joinToString()
                ClassDetailRepository.getInstance().deleteGroups(classId, groupIds, Consumer {
                    if (it){
                        showMsg("解散成功")
                        // For each deleted id only the first group with that id is removed from
                        // the local list, which avoids reloading it from the server.
                        selectGroupListIds.forEach { id->
                            val groupList = groupListDataSource.filter {
                                it.groupId  == id
                            }
                            if (groupList.isNotEmpty())
                                groupListDataSource.remove(groupList[0])
                        }
                        dataObser.value = Pair(dataObser.value?.first?:0,groupListDataSource.size)
                        // When the last group is gone, edit mode is switched off because nothing
                        // is left to select.
                        if(groupListDataSource.size <= 0)
                            isEditModel.set(false)
                        selectGroupListIds.clear()
                        dialogFragment.dismiss()
                    }else{
                        showMsg("解散失败")
                        dialogFragment.dismiss()
                    }

                })

            }
        })
        val currentActivity = AppManager.getInstance().currentActivity()
        // The dialog is shown only when the current activity is a FragmentActivity; otherwise the
        // call does nothing.
        if (currentActivity is FragmentActivity) {
            dialogFragment.show(currentActivity.supportFragmentManager, "dialog")
        }

    }

    /**刷新小组列表*/
    fun refreshGroupData() {
        ClassDetailRepository.getInstance().getClassGroupList(classId).subscribe(object : CommonsSubscriber<GroupListBean?>() {
            override fun onSuccess(t: GroupListBean?) {
                // The list is cleared before the null check, so a null response leaves it empty
                // and dataObser is not updated.
                groupListDataSource.clear()
                t?.run {
                    groupListDataSource.addAll(t.groupList)
                    dataObser.value = Pair(dataObser.value?.first?:0, groupListDataSource.size)
                }
            }
        })

    }


    companion object {
        /** 学生列表  */
        const val TYPE_STUDENT = 0
        /** 小组列表  */
        const val TYPE_GROUP = 1
    }


}
