/*
 * Shows one class's members and groups, and lets the teacher create, edit and disband groups. Each
 * onResume fetches data for classId into sourceData, and updateView draws it according to
 * currentType. Type 1 is a linear student list and type 2 is a two-column group grid, and the two
 * top tabs switch between them. The group grid holds a placeholder entry at index 0 that opens
 * group creation. A management toggle turns on selection mode, where taps select groups and the
 * delete bar sends a disband request. initView must run before onResume, because it sets classId
 * and the lateinit lists and layout managers that every later method uses.
 */
package com.zalsalix.civaonlineteacher.activity.classs

import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import com.zalsalix.cclib.net.CommonsSubscriber
import com.zalsalix.cclib.net.Response
import com.zalsalix.cclib.request.RequestUtils
import com.zalsalix.cclib.utils.IntentUtils
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.adapter.ClassManagerGroupAdapter
import com.zalsalix.civaonlineteacher.adapter.ClassManagerStudentAdapter
import com.zalsalix.civaonlineteacher.base.BaseActivity
import com.zalsalix.civaonlineteacher.base.IRecycleViewItemClickListenerForKotlin
import com.zalsalix.civaonlineteacher.bean.ClassMembersAndGroupBean
import com.zalsalix.civaonlineteacher.bean.ClassMembersAndGroupBean.GroupListBean
import com.zalsalix.civaonlineteacher.bean.ClassMembersAndGroupBean.MemberListBean
import com.zalsalix.civaonlineteacher.bean.ClassMembersAndGroupBean.MemberListBean.ItemsBean
import com.zalsalix.civaonlineteacher.fragment.dialog.TipsDialogFragment
import com.zalsalix.civaonlineteacher.net.RequestBody

import com.umeng.analytics.MobclickAgent

import kotlinx.android.synthetic.main.activity_class_manager.*

import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.schedulers.Schedulers

/**
 * Handles clicks for the tabs, back, delete and edit views, and receives item clicks from
 * ClassManagerGroupAdapter through IRecycleViewItemClickListenerForKotlin.
 */
class ClassManagerActivity : BaseActivity(), View.OnClickListener, IRecycleViewItemClickListenerForKotlin {
    override fun onClick(v: View?) {
        // A null view throws here because of the non-null assertion.
        when (v!!.id) {
            R.id.img_return -> {
                finish()
            }

            R.id.txgv_student -> {
                reTopView()
                txgv_student.setBackgroundResource(R.drawable.class_top_bg_select)
                txgv_student.setTextColor(ContextCompat.getColor(this, R.color.c_FFA6512C))
                // currentType changes and the view redraws only after a fetch has filled
                // sourceData; before that, only the tab styling changes.
                if (sourceData != null) {
                    currentType = 1
                    updateView(sourceData, currentType)
                }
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
                // The selection is captured when the dialog opens, and the confirm callback below
                // uses this same list for both the request and the removal.
                val selectList = groupDataArray.filter { it.isSelect }
                if(selectList.isEmpty()){
                    showMsg("你还没有选择要删除的小组")
                    return
                }
                val fragment = TipsDialogFragment.newInstance("确定要解散选中的小组吗？", TipsDialogFragment.TYPE_TWO_BUTTONS)
                fragment.setRightClick(object :View.OnClickListener{
                    override fun onClick(view: View) {
                        //解除分组确定按钮的点击事件
                        MobclickAgent.onEvent(this@ClassManagerActivity, "100015")
                        val body = RequestBody()
                        body.classId = classId
                        // The ids are joined with a leading comma, so selected groups 3 and 7 give
                        // ",3,7".
                        var groupId = ""
                        selectList.forEach {
                            run {
                                groupId += ",${it.groupId}"
                            }
                        }
                        print("groupId = $groupId")
                        body.groupIds = groupId
                        api.delGroupByIds(body)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(object :Action1<Response<Any>>{
                                    override fun call(response: Response<Any>?) {
                                        if (response != null) {
                                            if(response.isSuccess){
                                                showMsg("解散成功")
                                                // removeAll drops the disbanded entries from the
                                                // list the adapter shows, and the unselected
                                                // placeholder stays. Hiding the delete bar then
                                                // shrinks the bottom margin back to 0.
                                                groupDataArray.removeAll(selectList)
                                                groupAdapter!!.notifyDataSetChanged()
                                                txtv_delete.visibility = View.GONE
                                                updateRecyclyViewHeight(txtv_delete.visibility)
                                            } else {
                                                showMsg(response.returnInfo)
                                            }
                                        }
                                        // The dialog closes on success, on a server failure and on
                                        // a null response alike.
                                        fragment.dismiss()
                                    }
                                }, object :Action1<Throwable>{
                                    // A request error only closes the dialog, so no message is
                                    // shown and the list stays unchanged.
                                    override fun call(t: Throwable?) {
                                        fragment.dismiss()
                                    }
                                })
                    }
                })
                fragment.show(this.supportFragmentManager, "TipsDialogFragment")
            }
        }
    }

    override fun onItemClick(any: Any, position: Int) {
        // A Unit argument is treated as the create-group entry. Any other value is cast to
        // GroupListBean, so it must be a group bean.
        if (any == Unit) {
            //进入新建分组界面
            val bundle = Bundle()
            bundle.putString("groupId", "1")
            bundle.putString("classId",classId)
            IntentUtils.startActivity(this, AddGroupActivity::class.java, bundle)
        } else {
            // editMode 0 is normal browsing, where a tap opens the group for editing. Any other
            // mode toggles the tapped group's selection.
            if(groupAdapter!!.editMode==0){
                //进入编辑分组界面
                val bundle = Bundle()
                val groupBean = any as GroupListBean
                bundle.putString("groupId", groupBean.groupId)
                bundle.putString("classId",classId)
                bundle.putSerializable("groupBean",groupBean)
                IntentUtils.startActivity(this, AddGroupActivity::class.java, bundle)
            }else{
                // position indexes groupDataArray directly, so adapter positions must match list
                // indices, with the placeholder at 0.
                groupDataArray[position].isSelect = !groupDataArray[position].isSelect
                groupAdapter!!.notifyDataSetChanged()
                // The loop stops at the first selected group, which leaves the delete bar VISIBLE.
                // If no group is selected, the last iteration leaves it GONE.
                for (i in groupDataArray) {
                    if(i.isSelect){
                        txtv_delete.visibility = View.VISIBLE
                        break
                    }else{
                        txtv_delete.visibility = View.GONE
                    }
                }
                updateRecyclyViewHeight(txtv_delete.visibility)
            }
        }
    }

    /**
     * A new params object replaces the recycler's layout params. The top margin is always 50dp,
     * and the bottom margin is 50dp only while the delete bar shows. For example, on a density-2.0
     * screen this gives 100px top and either 100px or 0px bottom.
     */
    fun updateRecyclyViewHeight(visiable:Int) {
        val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)
        if(visiable==View.VISIBLE){
            params.apply {

                topMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50F, resources.displayMetrics).toInt()
                bottomMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50F, resources.displayMetrics).toInt()
            }
        } else {
            params.apply {
                topMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50F, resources.displayMetrics).toInt()
                bottomMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0F, resources.displayMetrics).toInt()
            }
        }
        recyclerView.layoutParams = params
    }

    // 1: student list, 2: group list
    private var currentType = 1
    /**
     * Nothing loads here; fetching happens in onResume so that data refreshes every time the
     * screen returns.
     */
    override fun loadData() {
    }

    /**
     * Both tabs are reset to the unselected style, and the click handler then highlights the
     * chosen one.
     */
    private fun reTopView() {
        txgv_student.setBackgroundResource(0)
        txgv_student.setTextColor(ContextCompat.getColor(this, R.color.c_FF666666))

        txgv_group.setBackgroundResource(0)
        txgv_group.setTextColor(ContextCompat.getColor(this, R.color.c_FF666666))
    }

    override fun initView() {
        // classId must be present in the launching intent, because the later request bodies are
        // built from it.
        classId = intent.getStringExtra("classId")
        txgv_student.setOnClickListener(this)
        txgv_group.setOnClickListener(this)
        img_return.setOnClickListener(this)
        txtv_delete.setOnClickListener(this)
        img_return.setOnClickListener(this)
        // These lists and layout managers are created once. The adapters keep references to the
        // same lists, so later clear/add followed by notifyDataSetChanged updates them in place.
        studentDataArray = mutableListOf()
        llayoutManager = LinearLayoutManager(this)
        gridLayoutManager = GridLayoutManager(this, 2)
        groupDataArray = mutableListOf()
        // The management button is shown only after updateGroupView has created groupAdapter.
        // Cancelling clears every selection and hides the delete bar.
        txtx_edit.setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View) {
                if(groupAdapter!!.editMode==0){
                    groupAdapter!!.editMode = 1
                    txtx_edit.text = "取消"
                    groupAdapter!!.notifyDataSetChanged()
                } else {
                    txtx_edit.text = "管理"
                    groupAdapter!!.editMode = 0
                    for (bean in groupDataArray) {
                        bean.isSelect = false
                    }
                    groupAdapter!!.notifyDataSetChanged()
                    txtv_delete.visibility = View.GONE
                    updateRecyclyViewHeight(txtv_delete.visibility)
                }
            }
        })
    }

    /**
     * The latest server response is kept here so the tabs can redraw without a new request.
     */
    var sourceData: ClassMembersAndGroupBean? = null//网络数据
    var studentAdapter: ClassManagerStudentAdapter? = null

    lateinit var studentDataArray: MutableList<ItemsBean>
    var groupAdapter: ClassManagerGroupAdapter? = null
    lateinit var groupDataArray: MutableList<GroupListBean>
    lateinit var llayoutManager: LinearLayoutManager
    lateinit var gridLayoutManager: GridLayoutManager

    lateinit var classId:String

    /**
     * Only the success path is handled here; errors go to CommonsSubscriber's default handling.
     */
    private fun getClassMembersAndGroups(body:RequestBody) {
        api.getClassMembersAndGroups(body)
                .compose(RequestUtils.handleResult())
                .subscribe(object : CommonsSubscriber<ClassMembersAndGroupBean>() {
                    override fun onSuccess(data: ClassMembersAndGroupBean?) {
                        sourceData = data
                        updateView(sourceData, currentType)
                    }
                })
    }

    /**
     * Any currentType other than 1 renders the group grid.
     */
    private fun updateView(data: ClassMembersAndGroupBean?, currentType: Int) {
        if (data != null) {
            if (currentType == 1) {
                updateStudentView(data)
            } else {
                updateGroupView(data)
            }
        }
    }

    /**
     * groupDataArray is rebuilt on each call as the placeholder with an empty groupId followed by
     * the server groups, and the adapter is created only once. For example, 3 groups give a size
     * of 4, which shows the management button, while 0 groups give a size of 1, which hides it.
     */
    private fun updateGroupView(data: ClassMembersAndGroupBean) {
        if(groupAdapter==null){
            var item = ClassMembersAndGroupBean.GroupListBean()
            item.groupId = ""
            groupDataArray.add(item)
            if (!data.groupList.isEmpty()) {
                groupDataArray.addAll(data.groupList)
            }
            groupAdapter = ClassManagerGroupAdapter(groupDataArray,this)
        }else{
            groupDataArray.clear()
            var item = ClassMembersAndGroupBean.GroupListBean()
            item.groupId = ""
            groupDataArray.add(item)
            if (!data.groupList.isEmpty()) {
                groupDataArray.addAll(data.groupList)
            }
            groupAdapter!!.notifyDataSetChanged()
        }

        // The adapter and layout manager are reassigned because the same recycler also shows the
        // student list.
        recyclerView.layoutManager = gridLayoutManager
        recyclerView.adapter = groupAdapter
        recyclerView.visibility = View.VISIBLE
        if(groupDataArray.size>1){
            txtx_edit.visibility = View.VISIBLE
        }else{
            txtx_edit.visibility = View.GONE
        }
    }

    private fun updateStudentView(data: ClassMembersAndGroupBean) {
        txtx_edit.visibility = View.GONE
        // The student list is built only on the first call. Later calls ignore data and reuse
        // studentDataArray as it was first filled.
        if (studentAdapter==null) {
            if (data.memberList != null && !data.memberList.isEmpty()) {
                // Teachers are merged in only when there are students. Each teacher group is
                // copied field by field into a new MemberListBean and appended to data.memberList,
                // which changes sourceData itself.
                if (data.teachList != null && !data.teachList.isEmpty()) {
                    for (memberListBean in data.teachList) {
                        val newItem = ClassMembersAndGroupBean.MemberListBean()
                        val list = mutableListOf<ClassMembersAndGroupBean.MemberListBean.ItemsBean>()
                        newItem.items = list
                        newItem.nameInitial = memberListBean.nameInitial
                        for (item in memberListBean.items) {
                            val itemsBean = ClassMembersAndGroupBean.MemberListBean.ItemsBean()
                            itemsBean.userMobile = item.teachMobile
                            itemsBean.userType = item.teachType
                            itemsBean.name = item.teachName
                            itemsBean.id = item.teachId
                            itemsBean.headKey = item.teacHeadKey
                            itemsBean.nameInitial = item.nameInitial
                            list.add(itemsBean)
                        }
                        data.memberList.add(newItem)
                    }
                }

                //加载学生列表
                val memberList: MutableList<ClassMembersAndGroupBean.MemberListBean> = data.memberList
                // sortBy is stable, so a teacher group appended above stays after a student group
                // that has the same initial.
                if (memberList.size > 1) {
                    memberList.sortBy { it.nameInitial }
                }
                // The grouped members are flattened into one list, and each item takes its group's
                // initial, presumably for section headers in the adapter.
                for (memberBean in memberList) {
                    val items: List<MemberListBean.ItemsBean> = memberBean.items
                    for (itemBean in items) {
                        itemBean.nameInitial = memberBean.nameInitial
                        studentDataArray.add(itemBean)
                    }
                }
                //调整学生列表
                studentAdapter = ClassManagerStudentAdapter(studentDataArray)
                recyclerView.layoutManager = llayoutManager
                recyclerView.adapter = studentAdapter
                recyclerView.visibility = View.VISIBLE
            } else {
                recyclerView.visibility = View.GONE
                showMsg("还没有学生")
            }
        }else{
            // On later calls only visibility and the recycler binding change.
            if(studentDataArray.isEmpty()){
                recyclerView.visibility = View.GONE
                showMsg("还没有学生")
            }else{
                recyclerView.layoutManager = llayoutManager
                recyclerView.adapter = studentAdapter
                recyclerView.visibility = View.VISIBLE
            }
        }
        // Switching to the student view leaves group management mode, clears selections and hides
        // the delete bar, so the group grid starts clean the next time it is shown.
        if(groupAdapter!=null){
            txtx_edit.text = "管理"
            groupAdapter!!.editMode = 0
            for (bean in groupDataArray) {
                bean.isSelect = false
            }
            groupAdapter!!.notifyDataSetChanged()
            txtv_delete.visibility = View.GONE
            updateRecyclyViewHeight(txtv_delete.visibility)
        }
    }

    /**
     * Refetching on every resume refreshes the grid after returning from AddGroupActivity.
     */
    override fun onResume() {
        super.onResume()
        val body = RequestBody()
        body.classId = classId
        getClassMembersAndGroups(body)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_class_manager
    }
}
