/*
 * Lets a teacher pick either group members or a group leader from a student list passed in by
 * Intent, then hands the choice back through setResult. initView reads the extras and wires the
 * header controls, loadData attaches SelectGroupStudentAdapter, and item clicks arrive in
 * onItemClick. In member mode each selection change is written into the status field of the shared
 * dataArray, and reSetSelectData then rebuilds result, selectAll and the count text from it. In
 * leader mode the tapped student is returned after a confirmation dialog.
 */
package com.zalsalix.civaonlineteacher.views.clazz

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.zalsalix.cclib.utils.ClickUtils
import com.zalsalix.cclib.utils.ListUtils
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.adapter.SelectGroupStudentAdapter
import com.zalsalix.civaonlineteacher.base.BaseActivity
import com.zalsalix.civaonlineteacher.base.IRecycleViewItemClickListenerForKotlin
import com.zalsalix.civaonlineteacher.bean.EditGroupAlertBean
import com.zalsalix.civaonlineteacher.widget.CommonTileView
import com.zalsalix.civaonlineteacher.widget.TipsDialogFragment
import java.io.Serializable

class SelectGroupStudentActivity : BaseActivity(), IRecycleViewItemClickListenerForKotlin {

    lateinit var groupId: String
    lateinit var classId: String
    lateinit var leaderName: String
    lateinit var type: String
    lateinit var adapter: SelectGroupStudentAdapter
    lateinit var dataArray: MutableList<EditGroupAlertBean.GroupStuListBean>

    /**
     * Only ever set to true or false, never null; reSetSelectData recomputes it after each change,
     * so it mirrors whether every item currently has status "".
     */
    private var selectAll: Boolean? = false

    /**
     * Items whose status is "", which are the ones counted as selected; used for the count text
     * and the empty check before confirming.
     */
    private var result: List<EditGroupAlertBean.GroupStuListBean> = arrayListOf()

    override fun getLayoutId(): Int {
        return R.layout.activity_select_group_student
    }

    /**
     * Type "1" is member mode and toggles the tapped item; any other type is leader mode.
     */
    override fun onItemClick(any: Any, position: Int) {

        if (type == "1") { //选组员
            any as EditGroupAlertBean.GroupStuListBean
            // Toggle rule: "" or any other value becomes "1", while "1" and "-1" become "", so a
            // "-1" item turns selected on its first tap.
            if (any.status != "1" && any.status != "-1") {
                dataArray[position].status = "1"
            } else {
                dataArray[position].status = ""
            }
            // Redraws the whole list, then refreshes the header count and select-all icon to
            // match.
            adapter.notifyDataSetChanged()
            reSetSelectData()
        } else {//选组长
            //弹框
            any as EditGroupAlertBean.GroupStuListBean
            val tipDialog =
                    TipsDialogFragment.newInstance("确定选择 " + any.userName + "为组长吗?",
                            TipsDialogFragment.TYPE_TWO_BUTTONS)

            // Only the right button returns a result; the chosen bean goes back under the same
            // DATAARRAY key used for member results, so the caller has to know which mode it
            // launched.
            tipDialog.rightClick = (View.OnClickListener {
                tipDialog.dismiss()
                val bundle = Bundle()
                bundle.putSerializable(Const.DATAARRAY, any)
                val intent = Intent()
                intent.putExtras(bundle)
                setResult(Activity.RESULT_OK, intent)
                finish()
            })
            tipDialog.show(supportFragmentManager, "selectGroupLeaderDialog")
        }

    }


    private fun updateTitleView() {
        if (type == "1") {
            // Shows the confirm text only while at least one item has status "".
            if (dataArray.filter { it.status == "" }.isNotEmpty()) {
                findViewById<CommonTileView>(R.id.titleView).setRightText("确定") //确定按钮
            } else {
                findViewById<CommonTileView>(R.id.titleView).setRightText("")
            }
        }
    }


    override fun initView() {
        groupId = intent.getStringExtra(Const.GROUPID)
        classId = intent.getStringExtra(Const.CLASSID)
        leaderName = intent.getStringExtra(Const.LEADERNAME)
        type = intent.getStringExtra(Const.TYPE)
        // The list is edited in place, and this same object is what the confirm button sends back.
        dataArray = intent.extras.getSerializable(Const.DATAARRAY) as MutableList<EditGroupAlertBean.GroupStuListBean>

        if (type == "1") {
            findViewById<CommonTileView>(R.id.titleView).setTitle("选择组员")
            findViewById<RelativeLayout>(R.id.rl_select_num).visibility =
                    View.VISIBLE
            // Runs before loadData builds the adapter; reSetSelectData touches only views and the
            // list, so it does not need the adapter.
            reSetSelectData()
        } else {
            findViewById<CommonTileView>(R.id.titleView).setTitle("选择组长")
            findViewById<RelativeLayout>(R.id.rl_select_num).visibility =
                    View.GONE

        }

        findViewById<TextView>(R.id.tv_goto_publish).setOnClickListener {
            // Taps within 3000 ms of the previous accepted one are ignored.
            if (ClickUtils.isFastDoubleClick(3000)) return@setOnClickListener
            if (ListUtils.isEmpty(result)) {
                showMsg("请选择组员")
                return@setOnClickListener
            }
            val bundle = Bundle()
            // Returns every student with its status, not just result, so the caller must pick out
            // the status "" entries itself.
            bundle.putSerializable(Const.DATAARRAY, dataArray as Serializable)
            val intent = Intent()
            intent.putExtras(bundle)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

        findViewById<ImageView>(R.id.img_select)?.setOnClickListener {
            // selectAll true means everything is selected, so this branch clears all to "1";
            // otherwise all become "". reSetSelectData then recalculates selectAll from the list
            // rather than trusting these assignments.
            if (selectAll == true) {
                dataArray.forEach {
                    it.status = "1"
                }
                selectAll = false
                findViewById<ImageView>(R.id.img_select)?.setImageResource(R.drawable.xuanzhe)
            } else {
                dataArray.forEach {
                    it.status = ""
                }
                selectAll = true
                findViewById<ImageView>(R.id.img_select)?.setImageResource(R.drawable.xuanzh_xuan)

            }
            adapter.notifyDataSetChanged()
            reSetSelectData()
        }
    }

    private fun reSetSelectData() {
        result = dataArray.filter { it.status == "" }
        // An empty list gives 0 == 0, so it counts as all selected. Example: 5 students with 3 at
        // "" gives selectAll false, the unselected icon and 已选: 3.
        selectAll = result.size == dataArray.size
        if (selectAll == true) {
            findViewById<ImageView>(R.id.img_select)?.setImageResource(R.drawable.xuanzh_xuan)
        } else {
            findViewById<ImageView>(R.id.img_select)?.setImageResource(R.drawable.xuanzhe)

        }
        findViewById<TextView>(R.id.tv_all_select)?.text =
                Html.fromHtml("<font color='#333333'>全选 | 已选: </font><font color='#A6512C'><big>" + result.size + "</big></font> 人")

    }

    override fun loadData() {
        // Passes the same dataArray, so status changes made in this activity show up on the next
        // notifyDataSetChanged.
        adapter = SelectGroupStudentAdapter(dataArray, this, type, leaderName)
        findViewById<RecyclerView>(R.id.recyclerView).run {
            layoutManager = LinearLayoutManager(this@SelectGroupStudentActivity)
            adapter = this@SelectGroupStudentActivity.adapter
        }
    }

    /**
     * Keys for the launching Intent's extras; DATAARRAY also keys the returned bundle in both
     * modes.
     */
    object Const {
        const val GROUPID = "groupid"
        const val CLASSID = "classid"
        const val DATAARRAY = "dataarray"
        const val LEADERNAME = "leaderName"
        const val TYPE = "type"
    }
}
