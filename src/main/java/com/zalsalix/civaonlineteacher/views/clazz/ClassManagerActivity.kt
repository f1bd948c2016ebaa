/*
 * Shows one class's members or groups in a single RecyclerView: a linear student list or a
 * two-column group grid. Each onResume fetches the class data with getClassMembersAndGroups,
 * caches it in sourceData and renders the tab picked by currentType through updateView. Tab clicks
 * restyle the top bar and re-render from the cached response without a new request. In the group
 * tab, txtx_edit toggles a selection mode and onItemClick toggles selections, which shows or hides
 * the delete bar. txtv_delete confirms through a dialog, calls delGroupByIds, and on success
 * removes the deleted groups from the local list.
 */
package com.zalsalix.civaonlineteacher.views.clazz

import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.util.TypedValue
import android.view.View
import android.widget.RelativeLayout

import com.zalsalix.cclib.net.CommonsSubscriber
import com.zalsalix.cclib.request.RequestUtils
import com.zalsalix.cclib.utils.IntentUtils
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.adapter.ClassManagerGroupAdapter
import com.zalsalix.civaonlineteacher.adapter.ClassManagerStudentAdapter
import com.zalsalix.civaonlineteacher.base.BaseActivity
import com.zalsalix.civaonlineteacher.base.IRecycleViewItemClickListenerForKotlin
import com.zalsalix.civaonlineteacher.bean.ClassMembersAndGroupBean
import com.zalsalix.civaonlineteacher.bean.TeacherBean
import com.zalsalix.civaonlineteacher.helper.MobClickUpDateHelper
import com.zalsalix.civaonlineteacher.net.RequestBody
import com.zalsalix.civaonlineteacher.views.clazz.comment.AddGroupActivity
import com.zalsalix.civaonlineteacher.widget.TipsDialogFragment

import java.io.Serializable

import kotlinx.android.synthetic.main.activity_class_manager.*

import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers

/**
 * 班级管理
 */

class ClassManagerActivity : BaseActivity(), View.OnClickListener, IRecycleViewItemClickListenerForKotlin {

    /**
     * Built once, on the first student render that finds members; later student renders reuse it
     * and studentDataArray as they are.
     */
    var studentAdapter: ClassManagerStudentAdapter? = null
    /**
     * Stays null until the group tab is first rendered; its editMode is 0 while browsing and 1
     * while selecting groups to delete.
     */
    var groupAdapter: ClassManagerGroupAdapter? = null
    lateinit var classId: String
    lateinit var studentDataArray: MutableList<ClassMembersAndGroupBean.MemberListBean.ItemsBean>
    lateinit var llayoutManager: LinearLayoutManager
    lateinit var gridLayoutManager: GridLayoutManager
    /**
     * Latest successful fetch result; while it is null, tab clicks restyle the tabs but render
     * nothing.
     */
    var sourceData: ClassMembersAndGroupBean? = null
    /**
     * Picks the tab: 1 means students and anything else means groups; starting at 1 makes the
     * first fetch show students.
     */
    private var currentType: Int = 1

    override fun getLayoutId(): Int {
        return R.layout.activity_class_manager
    }

    /**
     * Left empty because the fetch runs in onResume, so data reloads each time the screen returns
     * to the front, for example after AddGroupActivity.
     */
    override fun loadData() {

    }

    /**
     * Index 0 always holds a placeholder with an empty groupId, and the real groups follow it;
     * onItemClick positions index straight into this list.
     */
    lateinit var groupDataArray: MutableList<ClassMembersAndGroupBean.GroupListBean>

    override fun initView() {

        // Every request and each AddGroupActivity launch uses this id, and onResume needs it to be
        // set before building its request body.
        classId = intent.getStringExtra("classId")
        txgv_student.setOnClickListener(this)
        txgv_group.setOnClickListener(this)
        img_return.setOnClickListener(this)
        txtv_delete.setOnClickListener(this)
        img_return.setOnClickListener(this)

        studentDataArray = ArrayList()
        llayoutManager = LinearLayoutManager(this)
        gridLayoutManager = GridLayoutManager(this, 2)
        groupDataArray = ArrayList()

        // Leaving edit mode clears every selection, hides the delete bar and restores the list's
        // bottom margin, so the next edit session starts empty.
        txtx_edit.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (groupAdapter!!.editMode == 0) {
                    groupAdapter!!.editMode = 1
                    txtx_edit.text = "取消"
                    groupAdapter!!.notifyDataSetChanged()

                } else {
                    txtx_edit.text = "管理"
                    groupAdapter!!.editMode = 0
                    for (groupBean: ClassMembersAndGroupBean.GroupListBean in groupDataArray) {
                        groupBean.isSelect = false
                    }
                    groupAdapter!!.notifyDataSetChanged()
                    txtv_delete.visibility = View.GONE
                    updateRecyclyViewHeight(txtv_delete.visibility)
                }
            }

        })
    }

    override fun onClick(view: View?) {
        when (view!!.id) {

            R.id.txgv_student -> {
                // Clears the styling on both tabs first, so that only the clicked tab keeps the
                // highlight.
                reTopView()
                txgv_student.setBackgroundResource(R.drawable.class_top_bg_select)
                txgv_student.setTextColor(ContextCompat.getColor(this, R.color.c_FFA6512C))
                if (sourceData != null) {
                    currentType = 1
                    updateView(sourceData, currentType)
                }
            }

            R.id.img_return -> {
                finish()
            }
            R.id.txgv_group -> {

                reTopView()
                txgv_group.setBackgroundResource(R.drawable.class_top_bg_select_right)
                txgv_group.setTextColor(ContextCompat.getColor(this, R.color.c_FFA6512C))
                if (sourceData != null) {
                    currentType = 2
                    updateView(sourceData, currentType)
                }
            }

            R.id.txtv_delete -> {
                // Snapshot of the groups selected when the button was pressed; the dialog callback
                // and the later removeAll both use this same list.
                val selectList: List<ClassMembersAndGroupBean.GroupListBean> = groupDataArray!!.filter { it.isSelect }
                if (selectList.isEmpty()) {
                    showMsg("你还没有选择要删除的小组")
                    return
                }
                val fragment = TipsDialogFragment.newInstance("确定要解散选中的小组吗？", TipsDialogFragment.TYPE_TWO_BUTTONS)
                fragment.rightClick = (object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        MobClickUpDateHelper.setMobUpDate(this@ClassManagerActivity, MobClickUpDateHelper.EXTRA_100025)
                        var body: RequestBody = RequestBody()
                        body.classId = classId
                        // The loop puts a comma before every id, so selected groups "7" and "9"
                        // produce ",7,9".
                        var groupIds: String = "";
                        for (bean: ClassMembersAndGroupBean.GroupListBean in selectList) {
                            groupIds += "," + bean.groupId
                        }
                        System.out.print("groupId = " + groupIds)
                        body.groupIds = groupIds
                        api.delGroupByIds(body)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(Action1 {

                                    if (it != null) {
                                        if (it.isSuccess) {
                                            showMsg("解散成功")
                                            // Removes the deleted groups locally, so the grid
                                            // updates without a new fetch; the placeholder stays
                                            // at index 0.
                                            groupDataArray!!.removeAll(selectList)
                                            groupAdapter!!.notifyDataSetChanged()
                                            txtv_delete.visibility = View.GONE
                                            updateRecyclyViewHeight(txtv_delete.visibility)
                                        } else {
                                            showMsg(it.returnInfo)
                                        }
                                    }

                                    // The dialog closes once the response arrives, whatever its
                                    // outcome, and the error handler below also closes it.
                                    fragment.dismiss()
                                }, Action1<Throwable> {
                                    showMsg("解散失败")
                                    fragment.dismiss()
                                })
                    }
                })
                fragment.show(supportFragmentManager, "TipsDialogFragment")
            }
        }
    }

    /**
     * Three cases. A Unit item opens AddGroupActivity to create a group with groupId "1". In edit
     * mode, a click toggles the selection at that position. Otherwise the clicked group opens with
     * its id and bean.
     */
    override fun onItemClick(any: Any, position: Int) {

        if (any == Unit) {
            MobClickUpDateHelper.setMobUpDate(this, MobClickUpDateHelper.EXTRA_100024)
            val bundle = Bundle()
            bundle.putString("groupId", "1")
            bundle.putString("classId", classId)
            IntentUtils.startActivity(this, AddGroupActivity::class.java, bundle)
        } else if (groupAdapter!!.editMode != 0) {
            groupDataArray!!.get(position).isSelect = !groupDataArray!!.get(position).isSelect
            groupAdapter!!.notifyDataSetChanged()

            // The loop stops at the first selected group and leaves the bar visible; if no group
            // is selected, the last pass leaves it gone.
            for (groupBean: ClassMembersAndGroupBean.GroupListBean in groupDataArray!!) {
                if (groupBean.isSelect) {
                    txtv_delete.visibility = View.VISIBLE
                    break
                } else {
                    txtv_delete.visibility = View.GONE
                }
            }

            // The list's margins must follow the delete bar's visibility so the bar does not cover
            // the bottom rows.
            updateRecyclyViewHeight(txtv_delete.visibility)
        } else {
            MobClickUpDateHelper.setMobUpDate(this, MobClickUpDateHelper.EXTRA_100026)
            val bundle = Bundle()
            bundle.putString("groupId", (any as ClassMembersAndGroupBean.GroupListBean).groupId)
            bundle.putString("classId", classId)
            bundle.putSerializable("groupBean", any as Serializable)
            IntentUtils.startActivity(this, AddGroupActivity::class.java, bundle)
        }
    }

    /**
     * The top margin is always 50dp, and the bottom margin is 50dp only while the delete bar
     * shows; at density 2.0, 50dp becomes 100px. The new params replace any earlier layout rules
     * on recyclerView.
     */
    public fun updateRecyclyViewHeight(visiable: Int) {
        val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)

        if (visiable == View.VISIBLE) {
            // 50dp to px
            params.topMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50f, resources.displayMetrics).toInt()
            // 50 dp to px
            params.bottomMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50f, resources.displayMetrics).toInt()

        } else {
            params.topMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50f, resources.displayMetrics).toInt()
            // 0 dp to px
            params.bottomMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0f, resources.displayMetrics).toInt()
        }

        recyclerView.layoutParams = params
    }

    private fun reTopView() {

        // A resource id of 0 removes the background drawable.
        txgv_student.setBackgroundResource(0)
        txgv_student.setTextColor(ContextCompat.getColor(this, R.color.c_FF666666))

        txgv_group.setBackgroundResource(0)
        txgv_group.setTextColor(ContextCompat.getColor(this, R.color.c_FF666666))
    }


    /**
     * Uses RequestUtils.handleResult to process the response, then stores the bean in sourceData
     * and renders the current tab, so a refresh keeps the user on the tab they chose.
     */
    private fun getClassMembersAndGroups(body: RequestBody) {

        api
                .getClassMembersAndGroups(body)
                .compose(RequestUtils.handleResult())
                .subscribe(object : CommonsSubscriber<ClassMembersAndGroupBean>() {

                    override fun onSuccess(t: ClassMembersAndGroupBean?) {
                        sourceData = t

                        updateView(sourceData, currentType)
                    }
                })

    }

    /**
     * Type 1 renders students and any other type renders groups; a null response renders nothing.
     */
    private fun updateView(memberBeanTotal: ClassMembersAndGroupBean?, type: Int) {

        if (memberBeanTotal != null && type == 1) {
            updateStudentView(memberBeanTotal)
        } else if (memberBeanTotal != null) {
            updateGroupView(memberBeanTotal)
        }
    }

    /**
     * Rebuilds groupDataArray on every call with the placeholder first, so the adapter sees fresh
     * data; the adapter is created the first time and only notified after that.
     */
    private fun updateGroupView(memberBeanTotal: ClassMembersAndGroupBean) {

        if (groupAdapter == null) {
            val firstBean: ClassMembersAndGroupBean.GroupListBean = ClassMembersAndGroupBean.GroupListBean()
            firstBean.groupId = ""
            groupDataArray.add(firstBean)

            if (!memberBeanTotal.groupList.isEmpty()) {
                groupDataArray.addAll(memberBeanTotal.groupList)
            }

            groupAdapter = ClassManagerGroupAdapter(groupDataArray, this)

        } else {
            groupDataArray.clear()
            val firstBean: ClassMembersAndGroupBean.GroupListBean = ClassMembersAndGroupBean.GroupListBean()
            firstBean.groupId = ""
            groupDataArray.add(firstBean)

            if (!memberBeanTotal.groupList.isEmpty()) {
                groupDataArray.addAll(memberBeanTotal.groupList)
            }

            groupAdapter!!.notifyDataSetChanged()
        }

        // Both tabs share one RecyclerView, so the grid layout manager and adapter must be set
        // again on each switch.
        recyclerView.layoutManager = gridLayoutManager
        recyclerView.adapter = groupAdapter
        recyclerView.visibility = View.VISIBLE

        // The edit button shows only when real groups exist; the placeholder alone gives a size of
        // 1.
        if (groupDataArray!!.size > 1) {
            txtx_edit.visibility = View.VISIBLE
        } else {
            txtx_edit.visibility = View.GONE
        }

    }

    /**
     * On the first render that finds members, teachers are turned into extra sections of
     * memberList, the sections are sorted by initial and flattened into one item list. Teachers
     * are added only if memberList already has entries, so a class with teachers but no students
     * shows the empty message.
     */
    private fun updateStudentView(memberBeanTotal: ClassMembersAndGroupBean) {

        txtx_edit.visibility = View.GONE
        if (studentAdapter == null) {
            if (memberBeanTotal.memberList != null && !memberBeanTotal.memberList.isEmpty()) {

                if (memberBeanTotal.teachList != null && !memberBeanTotal.teachList.isEmpty()) {

                    for (teachBean: TeacherBean in memberBeanTotal.teachList) {
                        var memberBean = ClassMembersAndGroupBean.MemberListBean()
                        val memberItems = ArrayList<ClassMembersAndGroupBean.MemberListBean.ItemsBean>()
                        memberBean.items = memberItems
                        memberBean.nameInitial = teachBean.nameInitial

                        for (teachChileBean: TeacherBean.ItemsBean in teachBean.items) {
                            var itemsBean = ClassMembersAndGroupBean.MemberListBean.ItemsBean()
                            itemsBean.userMobile = teachChileBean.teachMobile
                            itemsBean.userType = teachChileBean.teachType
                            itemsBean.name = teachChileBean.teachName
                            itemsBean.id = teachChileBean.teachId
                            itemsBean.headKey = teachChileBean.teacHeadKey
                            itemsBean.nameInitial = teachChileBean.nameInitial
                            memberItems.add(itemsBean)
                        }
                        // Changes the response's own memberList in place; this runs only while
                        // studentAdapter is null.
                        memberBeanTotal.memberList.add(memberBean)
                    }
                }

                if (memberBeanTotal.memberList.size > 1) {
                    // Sorted by section, for example sections "B"[x] and "A"[y, z] become A, B,
                    // and flattening then gives y, z, x.
                    memberBeanTotal.memberList.sortBy { it.nameInitial }
                }

                for (member: ClassMembersAndGroupBean.MemberListBean in memberBeanTotal.memberList) {
                    for (item: ClassMembersAndGroupBean.MemberListBean.ItemsBean in member.items) {
                        // Each item takes its section's initial, so the student adapter can read
                        // the grouping letter from the flat list.
                        item.nameInitial = member.nameInitial
                        studentDataArray.add(item)
                    }
                }

                studentAdapter = ClassManagerStudentAdapter(studentDataArray)
                recyclerView.layoutManager = llayoutManager
                recyclerView.adapter = studentAdapter

                recyclerView.visibility = View.VISIBLE

            } else {
                recyclerView.visibility = View.GONE
                showMsg("还没有学生")

            }

        } else {

            // Later renders do not rebuild studentDataArray, so the empty check uses the list from
            // the first build.
            if (studentDataArray.isEmpty()) {
                recyclerView.visibility = View.GONE
                showMsg("还没有学生")
            } else {
                recyclerView.layoutManager = llayoutManager
                recyclerView.adapter = studentAdapter

                recyclerView.visibility = View.VISIBLE
            }
        }

        // Showing students resets group edit mode and selections, so the group tab opens in browse
        // mode again.
        if (groupAdapter != null) {
            txtx_edit.text = "管理"
            groupAdapter!!.editMode = 0
            for (groupBean: ClassMembersAndGroupBean.GroupListBean in groupDataArray) {
                groupBean.isSelect = false
            }
            groupAdapter!!.notifyDataSetChanged()
            txtv_delete.visibility = View.GONE
            updateRecyclyViewHeight(txtv_delete.visibility)
        }
    }

    /**
     * Fetches again on every resume so that changes made in AddGroupActivity appear.
     */
    override fun onResume() {
        super.onResume()

        var body: RequestBody = RequestBody()
        body.classId = classId
        getClassMembersAndGroups(body)
    }
}
