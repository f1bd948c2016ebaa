/*
 * Lets a teacher create a class group or edit an existing one by choosing its name, members and
 * leader, then saving it through the API. The extra groupId "1" selects add mode; any other value
 * is edit mode, and the screen is first filled from a passed group bean. loadData fills dataArray
 * with the class's students. The member and leader text views open SelectGroupStudentActivity, and
 * the results come back through onActivityResult. Students whose status is empty count as selected
 * members, and groupLeader must be set before the save handler runs.
 */
package com.zalsalix.civaonlineteacher.views.clazz.comment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.zalsalix.cclib.net.CommonsSubscriber
import com.zalsalix.cclib.net.Response
import com.zalsalix.cclib.request.RequestUtils
import com.zalsalix.cclib.utils.ClickUtils
import com.zalsalix.cclib.utils.IntentUtils
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.base.BaseActivity
import com.zalsalix.civaonlineteacher.bean.ClassMembersAndGroupBean
import com.zalsalix.civaonlineteacher.bean.EditGroupAlertBean
import com.zalsalix.civaonlineteacher.bean.StusBean
import com.zalsalix.civaonlineteacher.doubleteacher.ui.classes.data.ClassDetailRepository
import com.zalsalix.civaonlineteacher.helper.MobClickUpDateHelper
import com.zalsalix.civaonlineteacher.net.RequestBody
import com.zalsalix.civaonlineteacher.views.clazz.SelectGroupStudentActivity
import com.zalsalix.civaonlineteacher.widget.CommonTileView
import java.io.Serializable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class AddGroupActivity : BaseActivity(), View.OnClickListener {

    /**
     * Holds the current group's students first, then the students outside it. It is filled
     * asynchronously by loadData and replaced by the result of the member picker.
     */
    lateinit var dataArray: MutableList<EditGroupAlertBean.GroupStuListBean?>
    /**
     * "1" means a new group and picks addGroup on save; any other value is sent to editGroup as
     * the group being edited.
     */
    private var groupId = "1"
    private var classId = ""
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.txtv_grouplistName -> {
                // Stays empty until the editGroupAlert request in loadData delivers students, so
                // nothing can be picked before then.
                if (dataArray.isEmpty()) {
                    showMsg("没有可以编辑的学员")
                    return
                }
                val bundle = Bundle()
                bundle.putString("groupid", groupId)
                bundle.putString("classid", classId)
                val leader = findViewById<TextView>(R.id.txtv_leaderName).text.toString()
                bundle.putString("leaderName", leader.trim())
                bundle.putString("type", "1")
                // The picker receives the whole list with request code 100, so it can mark
                // students as selected or unselected.
                bundle.putSerializable("dataarray", dataArray as Serializable)
                IntentUtils.startActivityForResult(this, SelectGroupStudentActivity::class.java, bundle, 100)
            }
            R.id.txtv_leaderName -> {
                // A leader can only be picked from the selected members, so only that subset is
                // passed, with request code 101.
                val list = dataArray.filter { it?.status == "" }
                if (list.isEmpty()) {
                    showMsg("请先选择组员")
                    return
                }
                val bundle = Bundle()
                bundle.putString("groupid", groupId)
                bundle.putString("classid", classId)
                val leader = findViewById<TextView>(R.id.txtv_leaderName).text.toString()
                bundle.putString("leaderName", leader.trim())
                bundle.putString("type", "2")
                bundle.putSerializable("dataarray", list as Serializable)
                IntentUtils.startActivityForResult(this, SelectGroupStudentActivity::class.java, bundle, 101)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_add_group
    }

    override fun initView() {
        // Both extras are read before any view setup because the title, the prefill and the save
        // branch all depend on groupId.
        groupId = intent.getStringExtra("groupId")
        classId = intent.getStringExtra("classId")
        if (groupId == "1") {
            findViewById<CommonTileView>(R.id.titleView).setTitle("添加小组")
        } else {
            findViewById<CommonTileView>(R.id.titleView).setTitle("编辑小组")
            val bean = intent.extras.getSerializable("groupBean") as ClassMembersAndGroupBean.GroupListBean
            setView(bean)
        }
        findViewById<TextView>(R.id.txtv_grouplistName).setOnClickListener(this)
        findViewById<TextView>(R.id.txtv_leaderName).setOnClickListener(this)
        findViewById<CommonTileView>(R.id.titleView).setRightClick {
            // Clicks within 3000 ms of the last one are ignored, so one tap cannot send the add or
            // edit request twice.
            if (ClickUtils.isFastDoubleClick(3000)) {
                return@setRightClick
            }
            val groupname = findViewById<EditText>(R.id.edit_groupName).text.toString()
            if (groupname.trim().isEmpty()) {
                showMsg("请设置小组名称")
                return@setRightClick
            }
            val body = RequestBody()
            body.classId = classId
            body.groupId = groupId
            val gpName = findViewById<EditText>(R.id.edit_groupName).text.toString()
            body.groupName = gpName.trim()
            // Only selected members are sent. A member is flagged "4" when its id matches
            // groupLeader's id and "3" otherwise, so a group has at most one "4" entry.
            val list = dataArray.filter { it?.status == "" }
            val stusBeansList = ArrayList<StusBean>()
            for (i in list.indices) {
                val stuBean = StusBean()
                stuBean.stuId = list[i]?.id
                if (list[i]?.id == groupLeader.id) {
                    stuBean.isGroupLeader = "4"
                } else {
                    stuBean.isGroupLeader = "3"
                }
                stusBeansList.add(stuBean)
            }
            body.stus = stusBeansList
            if (groupId == "1") {
                // The analytics event is logged before the request and does not depend on its
                // outcome.
                MobClickUpDateHelper.setMobUpDate(this, MobClickUpDateHelper.EXTRA_100014)
                api.addGroup(body).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : CommonsSubscriber<Response<Any>>() {
                            override fun onSuccess(t: Response<Any>?) {
                                // The screen closes only on a successful response. The repository
                                // is notified first so that screens observing group data can
                                // reload.
                                if (t!!.isSuccess) {
                                    showMsg("添加成功")
                                    ClassDetailRepository.getInstance().notifyGroupDataOnChange()
                                    finish()
                                }
                            }
                        })
            } else {
                MobClickUpDateHelper.setMobUpDate(this, MobClickUpDateHelper.EXTRA_100016)
                api.editGroup(body).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : CommonsSubscriber<Response<Any>>() {
                            override fun onSuccess(t: Response<Any>?) {
                                if (t!!.isSuccess) {
                                    showMsg("修改成功")
                                    ClassDetailRepository.getInstance().notifyGroupDataOnChange()
                                    finish()
                                }
                            }
                        })
            }
        }
    }

    override fun loadData() {
        val body = RequestBody()
        body.groupId = groupId
        body.classId = classId
        // A fresh list is assigned before the request so dataArray is initialised even if the
        // request fails or returns null.
        dataArray = ArrayList()
        // This request uses RequestUtils.handleResult instead of the explicit io/main schedulers
        // used by the save calls.
        api.editGroupAlert(body).compose(RequestUtils.handleResult()).subscribe(object : CommonsSubscriber<EditGroupAlertBean?>() {
            override fun onSuccess(t: EditGroupAlertBean?) {
                if (t != null) {
                    dataArray.addAll(t.listNowGroupStuList)
                    dataArray.addAll(t.notInGroupStuList)
                }
            }
        })
    }

    /**
     * Assigned either in setView from the existing group's leader or when the leader picker
     * returns with code 101.
     */
    private lateinit var groupLeader: EditGroupAlertBean.GroupStuListBean
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                100 -> {
                    // The picker returns the full student list, which replaces dataArray in place
                    // so selection state survives later picks.
                    val serializable = data!!.extras.getSerializable("dataarray") as MutableList<EditGroupAlertBean.GroupStuListBean?>
                    dataArray.clear()
                    dataArray.addAll(serializable)
                    val filter = dataArray.filter { it?.status == "" }
                    // Builds the member summary. With five selected students A to E, it shows
                    // "A,B,C" followed by a suffix carrying the total of 5. With three or fewer,
                    // all names are joined and the trailing comma is dropped, and no selection
                    // gives an empty text.
                    val memberNames = if (filter.size > 3) {
                        var result = ""
                        val subList = filter.subList(0, 3)
                        subList.forEach {
                            result += "${it?.userName},"
                        }
                        result = result.substring(0, result.length - 1)
                        "$result" + "等共${filter.size}人"
                    } else {
                        var result = ""
                        filter.forEach {
                            result += "${it?.userName},"
                        }
                        result.dropLast(1)
                    }
                    findViewById<TextView>(R.id.txtv_grouplistName).text = memberNames
                    val filters = serializable.filter { it?.status == "" }
                    // The leader is matched by the displayed user name, not by id, against the
                    // newly selected members.
                    val leaderMatches = filters.filter { findViewById<TextView>(R.id.txtv_leaderName).text.toString().trim() == it?.userName }
                    // The current leader is no longer among the selected members
                    if (leaderMatches.isEmpty()) {
                        // Clearing the leader text and the title's right text forces the user to
                        // choose a leader again after removing the old one from the group.
                        findViewById<TextView>(R.id.txtv_leaderName).text = ""
                        findViewById<CommonTileView>(R.id.titleView).setRightText("")
                    }
                }
                101 -> {
                    // For request 101 the picker returns a single student under the same
                    // "dataarray" key, not a list.
                    val bean = data!!.extras.getSerializable("dataarray") as EditGroupAlertBean.GroupStuListBean
                    groupLeader = bean
                    findViewById<TextView>(R.id.txtv_leaderName).text = groupLeader.userName
                    // The save action text appears once a leader is chosen.
                    findViewById<CommonTileView>(R.id.titleView).setRightText("保存")
                }
            }
        }
    }

    private fun setView(bean: ClassMembersAndGroupBean.GroupListBean?) {
        if (bean != null) {
            findViewById<EditText>(R.id.edit_groupName).setText(bean.groupName)
            // Moves the cursor to the end of the prefilled name.
            findViewById<EditText>(R.id.edit_groupName).setSelection(findViewById<EditText>(R.id.edit_groupName).text.length)
            if (bean.getGroupLeader() != null) {
                // Rebuilt from the group bean's leader so that the save handler can compare ids
                // without waiting for loadData.
                groupLeader = EditGroupAlertBean.GroupStuListBean()
                groupLeader.userName = bean.getGroupLeader().stuName
                groupLeader.id = bean.getGroupLeader().stuId
                if (!TextUtils.isEmpty(bean.groupStuString)) {
                    // groupStuString is split on commas. With more than three parts, the first
                    // three names are joined and followed by a suffix carrying bean.count as the
                    // total.
                    val strings = bean.groupStuString.split(",")
                    val memberNames = if (strings.size > 3) {
                        var names = ""
                        for (name in strings.subList(0, 3)) {
                            names += name
                            names += ","
                        }
                        names = names.substring(0, names.length - 1)
                        "$names" + "等共" + bean.count + "人"
                    } else {
                        // With three or fewer parts, the last character is removed only when the
                        // string is longer than two characters. Otherwise the string is shown
                        // unchanged.
                        if (bean.groupStuString.isNotEmpty() && bean.groupStuString.length > 2) {
                            bean.groupStuString.substring(0, bean.groupStuString.length - 1)
                        } else bean.groupStuString
                    }
                    findViewById<TextView>(R.id.txtv_grouplistName).text = memberNames
                }

            }
            // The right text is left empty when the leader text is empty and set to the save label
            // otherwise, matching the state used by onActivityResult.
            findViewById<TextView>(R.id.txtv_leaderName).text = bean.getGroupLeader()?.stuName
            if (findViewById<TextView>(R.id.txtv_leaderName).text == "") {
                findViewById<CommonTileView>(R.id.titleView).setRightText("")
            } else {
                findViewById<CommonTileView>(R.id.titleView).setRightText("保存")
            }
        }
    }
}
