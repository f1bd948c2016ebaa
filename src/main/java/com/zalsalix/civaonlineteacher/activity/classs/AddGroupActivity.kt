/*
 * Creates or edits a class group. The launching intent gives groupId and classId: groupId "1"
 * selects add mode, and any other value selects edit mode, with fields prefilled from a serialized
 * GroupListBean. loadData fills dataArray with candidate students. Tapping the member or leader
 * field sends that list to SelectGroupStudentActivity with request code 100 or 101, and
 * onActivityResult either replaces dataArray or sets groupLeader, then refreshes the summary text
 * and the Save label. The title's right button builds a RequestBody from the students whose status
 * is the empty string and posts it to addGroup or editGroup, closing the screen on success.
 */
package com.zalsalix.civaonlineteacher.activity.classs

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.zalsalix.cclib.net.CommonsSubscriber
import com.zalsalix.cclib.net.Response
import com.zalsalix.cclib.request.RequestUtils
import com.zalsalix.cclib.utils.IntentUtils
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.base.BaseActivity
import com.zalsalix.civaonlineteacher.bean.ClassMembersAndGroupBean
import com.zalsalix.civaonlineteacher.bean.ClassMembersAndGroupBean.GroupListBean
import com.zalsalix.civaonlineteacher.bean.EditGroupAlertBean
import com.zalsalix.civaonlineteacher.bean.EditGroupAlertBean.GroupStuListBean
import com.zalsalix.civaonlineteacher.bean.StusBean
import com.zalsalix.civaonlineteacher.net.RequestBody
import com.umeng.analytics.MobclickAgent

import java.util.ArrayList

import kotlinx.android.synthetic.main.activity_add_group.*

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class AddGroupActivity : BaseActivity(), View.OnClickListener {
    /**
     * Candidate students for the group; an entry counts as a member only when its status is the
     * empty string. It is created in loadData and refilled in place from picker results, so it
     * must be assigned before onClick or the save handler reads it.
     */
    lateinit var dataArray: MutableList<EditGroupAlertBean.GroupStuListBean>
    /**
     * Set in edit mode from the intent's group and replaced by the leader picker result; the save
     * handler compares each member's id against its id.
     */
    private lateinit var groupLeader: GroupStuListBean
    /**
     * The same value also goes into every request body as groupId, so add mode sends "1" to the
     * server.
     */
    private var groupId = "1"//1表示添加小组 其他表示编辑小组
    private var classId: String = ""

    override fun initView() {
        groupId = intent.getStringExtra("groupId")
        classId = intent.getStringExtra("classId")
        if (groupId == "1") {
            titleView.setTitle("添加小组")
        } else {
            titleView.setTitle("编辑小组")
            // Edit mode only: the launcher must put a serializable GroupListBean under the key
            // "groupBean".
            val groupBean = intent.extras.getSerializable("groupBean") as GroupListBean
            setView(groupBean)
        }
        txtv_grouplistName.setOnClickListener(this)
        txtv_leaderName.setOnClickListener(this)
        titleView.setRightClick(View.OnClickListener {
            // The name is trimmed before the length check, so a name of only whitespace is
            // rejected as empty.
            if (edit_groupName.text.trim().toString().length == 0) {
                showMsg("请设置小组名称")
                return@OnClickListener
            }
            val body = RequestBody()
            body.classId = classId
            body.groupId = groupId
            body.groupName = edit_groupName.text.trim().toString()
            // Entries with a non-empty status stay in dataArray for the picker but are left out of
            // the request.
            val students = dataArray.filter { it.status == "" }
            val stusBeen: MutableList<StusBean> = ArrayList<StusBean>()
            for (stu in students) {
                val stusBean = StusBean()
                stusBean.stuId = stu.id
                // The leader gets role code "4" and every other member gets "3". If the leader's
                // id is not among the members, all members are sent as "3".
                if (stu.id == groupLeader.id) {
                    stusBean.isGroupLeader = "4"
                } else {
                    stusBean.isGroupLeader = "3"
                }
                stusBeen.add(stusBean)

            }
            body.stus = stusBeen
            if (groupId == "1") {
                // Add and edit report different analytics event ids, so the two actions are
                // counted separately.
                MobclickAgent.onEvent(this, "100014")
                getApi()
                        .addGroup(body)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : CommonsSubscriber<Response<Any>>() {
                            override fun onSuccess(t: Response<Any>?) {
                                // On a response that is not a success, the screen stays open and
                                // this handler shows nothing.
                                if (t!!.isSuccess) {
                                    showMsg("添加成功")
                                    finish()
                                }
                            }
                        })

            } else {
                MobclickAgent.onEvent(this, "100016")
                getApi()
                        .editGroup(body)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : CommonsSubscriber<Response<Any>>() {
                            override fun onSuccess(t: Response<Any>?) {
                                if (t!!.isSuccess) {
                                    showMsg("修改成功")
                                    finish()
                                }
                            }
                        })
            }
        })
    }

    /**
     * Prefills the edit form. The member summary is built from groupStuString split on commas.
     * With more than three pieces, the first three are joined and "等共" + count + "人" is added; for
     * example, "A,B,C,D," gives "A,B,C等共4人" when count is 4. Otherwise the raw string is shown,
     * with its last character dropped when it is longer than two characters; for example, "A,B,"
     * becomes "A,B".
     */
    private fun setView(groupBean: ClassMembersAndGroupBean.GroupListBean?) {
        if (groupBean != null) {
            edit_groupName.setText(groupBean.groupName)
            edit_groupName.setSelection(edit_groupName.text.length)
            // The member summary and groupLeader are set only when the group has a leader;
            // otherwise the member field keeps its layout text.
            if (groupBean.groupLeader != null) {
                groupLeader = GroupStuListBean()

                groupLeader.userName = groupBean.groupLeader.stuName
                groupLeader.id = groupBean.groupLeader.stuId
                val groupStuString = groupBean.groupStuString
                val split = groupStuString.split(",")
                var strName = ""
                if (split.size > 3) {
                    for (name in split.subList(0, 3)) {
                        strName = strName + name + ","

                    }
                    strName = strName.substring(0, strName.length - 1)
                    strName += "等共" + groupBean.count + "人"
                } else {
                    strName = groupBean.groupStuString
                    if (strName.isNotEmpty()) {
                        if (strName.length > 2)
                            strName = strName.substring(0, strName.length - 1)
                    }
                }
                txtv_grouplistName.text = strName
            }

            txtv_leaderName.text = groupBean.groupLeader?.stuName ?: ""
            // The Save label is shown only when a leader name is present, and is cleared
            // otherwise.
            if (txtv_leaderName.text == "") {
                titleView.setRightText("")
            } else {
                titleView.setRightText("保存")
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_add_group
    }

    override fun onClick(v: View?) {
        when (v?.getId()) {
            R.id.txtv_grouplistName -> {//选择组员
                // The member picker gets the whole dataArray with type "1" and request 100, so
                // non-members can be added.
                if (dataArray.isEmpty()) {
                    showMsg("没有可以编辑的学员")
                    return
                }
                val bundle = Bundle()
                bundle.putString("groupid", groupId)
                bundle.putString("classid", classId)
                bundle.putString("leaderName", txtv_leaderName.text.trim().toString())
                bundle.putString("type", "1")
                // The cast relies on the list's runtime ArrayList type, which is Serializable; the
                // same holds for the filtered list below.
                bundle.putSerializable("dataarray", dataArray as java.io.Serializable)
                IntentUtils.startActivityForResult(this@AddGroupActivity, SelectGroupStudentActivity::class.java, bundle, 100)
            }
            R.id.txtv_leaderName -> {//设置组长
                // The leader picker gets only current members, with type "2" and request 101, so a
                // leader can be chosen only from the group.
                var groupStudents = dataArray.filter { it.status == "" }
                if (groupStudents.isEmpty()) {
                    showMsg("请先选择组员")
                    return
                }
                val bundle = Bundle()
                bundle.putString("groupid", groupId)
                bundle.putString("classid", classId)
                bundle.putString("leaderName", txtv_leaderName.text.trim().toString())
                bundle.putString("type", "2")
                bundle.putSerializable("dataarray", groupStudents as java.io.Serializable)
                IntentUtils.startActivityForResult(this@AddGroupActivity, SelectGroupStudentActivity::class.java, bundle, 101)
            }
        }
    }

    /**
     * Requests the candidate list for this group and class: current members come first, then
     * students not in any group. dataArray is reset to an empty list before the call, so clicks
     * made before the response see no students.
     */
    override fun loadData() {
        val body = RequestBody()
        body.groupId = groupId
        body.classId = classId
        dataArray = ArrayList<EditGroupAlertBean.GroupStuListBean>()
        getApi()
                .editGroupAlert(body)
                .compose(RequestUtils.handleResult())
                .subscribe(object : CommonsSubscriber<EditGroupAlertBean>() {
                    override fun onSuccess(t: EditGroupAlertBean?) {
                        if (t != null) {
                            dataArray.addAll(t.listNowGroupStuList)
                            dataArray.addAll(t.notInGroupStuList)
                        }
                    }
                })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                100 -> {//组员
                    // The member picker returns the whole list with updated statuses under
                    // "dataarray". Its contents replace dataArray's in place, so the same list
                    // object stays in use.
                    val students = data!!.extras.getSerializable("dataarray") as MutableList<EditGroupAlertBean.GroupStuListBean>
                    dataArray.clear()
                    dataArray.addAll(students)
                    val groupStudents = dataArray.filter { it.status == "" }
                    var studentUserNames: String = ""
                    // Shows up to three member names joined by commas, and adds the total when
                    // there are more. Five members A to E give "A,B,C等共5人", two give "A,B", and
                    // none gives an empty string.
                    if (groupStudents.size > 3) {
                        for (stu: EditGroupAlertBean.GroupStuListBean in groupStudents.subList(0, 3)) {//最多显示3个
                            studentUserNames = studentUserNames + stu.userName + ","
                        }
                        studentUserNames = studentUserNames.substring(0, studentUserNames.length - 1)
                        studentUserNames += "等共" + groupStudents.size + "人"
                    } else {
                        for (stu: EditGroupAlertBean.GroupStuListBean in groupStudents) {//最多显示3个
                            studentUserNames = studentUserNames + stu.userName + ","
                        }
                        if (studentUserNames.isNotEmpty()) {
                            studentUserNames = studentUserNames.substring(0, studentUserNames.length - 1)
                        }

                    }
                    txtv_grouplistName.text = studentUserNames
                    //如果重新选择了学员组，那么也需要有一个判断，如果组长不属于新的学员组则不显示组长
                    // The leader is matched by display name, not id. If the shown leader is no
                    // longer a member, the name and the Save label are cleared until a new leader
                    // is chosen.
                    val members = students.filter { it.status == "" }
                    val leaders = members.filter { txtv_leaderName.text.trim().toString() == it.userName }
                    if (leaders.isEmpty()) {
                        txtv_leaderName.text = ""
                        titleView.setRightText("")
                    }

                }
                101 -> {//设置组长
                    // The leader picker returns a single GroupStuListBean under the same
                    // "dataarray" key; choosing a leader brings the Save label back.
                    groupLeader = data!!.extras.getSerializable("dataarray") as GroupStuListBean
                    txtv_leaderName.text = groupLeader.userName
                    titleView.setRightText("保存")
                }
            }
        }
    }

}
