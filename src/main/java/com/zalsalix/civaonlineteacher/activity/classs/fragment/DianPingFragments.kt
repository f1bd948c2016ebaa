/*
 * Lets a teacher award score categories and medals to class members, either per student or per
 * group, and sends the choices to the server. newInstance packs the mode, class id, comment time,
 * category list and roster into the arguments. initView must set up the lists and the scroller
 * before initData reads those arguments, because initData appends to the lateinit lists and
 * showView touches the views. showView flattens the roster into studentListData or groupListData,
 * dataWarp gives every entry its category lists, and reView attaches the matching adapter.
 * Selections live as isSelected flags on those shared objects; the bottom button enables itself
 * when any flag is set, and submitDianP turns the set flags into an AddScoreBody, resubmitting
 * with userconfirm set when the server asks for confirmation.
 */
package com.zalsalix.civaonlineteacher.activity.classs.fragment

import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.zalsalix.cclib.net.CommonsSubscriber
import com.zalsalix.cclib.net.Response
import com.zalsalix.cclib.request.RequestUtils
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.adapter.DianPingFragmentAdapter
import com.zalsalix.civaonlineteacher.base.BaseFragment
import com.zalsalix.civaonlineteacher.base.BaseRecycleViewAdapter
import com.zalsalix.civaonlineteacher.base.IRecycleViewItemClickListenerForKotlin
import com.zalsalix.civaonlineteacher.bean.AddScoreBody
import com.zalsalix.civaonlineteacher.bean.ClassMembersAndGroupBean
import com.zalsalix.civaonlineteacher.bean.DianPingResult
import com.zalsalix.civaonlineteacher.bean.GroupsBean
import com.zalsalix.civaonlineteacher.bean.IntegralCategoryBean
import com.zalsalix.civaonlineteacher.bean.StudentDianPBean
import com.zalsalix.civaonlineteacher.fragment.dialog.TipsDialogFragment
import com.zalsalix.civaonlineteacher.net.RequestBody
import com.zalsalix.civaonlineteacher.utils.IconUtils
import com.zalsalix.civaonlineteacher.widget.LoadingDialog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.android.synthetic.main.fragment_dianping_layout.*
import java.io.Serializable
import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.Date
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Acts as its own click listener for the submit bar and as the item-click listener handed to
 * DianPingFragmentAdapter, so both routes end in methods of this fragment.
 */
class DianPingFragments : BaseFragment() ,IRecycleViewItemClickListenerForKotlin, View.OnClickListener{
    /**
     * Only rlayout_submit registers this listener, and only while a selection exists, so a click
     * here always means there is something to submit.
     */
    override fun onClick(v: View?) {
        submitDianP()
    }

    /**
     * Compared against TYPE_STUDENT everywhere, so any other value, including TYPE_GROUP, takes
     * the group branches.
     */
    internal var type: String? = ""
    internal var classId: String? = ""
    /**
     * Comment time in epoch milliseconds, set from the arguments and replaced by updateStatus,
     * then formatted into AddScoreBody.commentTime at submit.
     */
    private var timemill: Long? = null
    private var mSimpleDateFormat: SimpleDateFormat? = null
    private var classMembersAndGroupBean: ClassMembersAndGroupBean? = null
    /**
     * Created empty in initView and filled by initData and showView; their elements are the same
     * objects whose isSelected flags and scores the adapters change, so reset and submit read the
     * rows' state straight from them.
     */
    lateinit var dianpTypeListData :MutableList<IntegralCategoryBean>
    lateinit var studentListData :MutableList<ClassMembersAndGroupBean.MemberListBean.ItemsBean>
    lateinit var groupListData :MutableList<ClassMembersAndGroupBean.GroupListBean>
    /**
     * Holds DianPingFragmentAdapter in student mode or the anonymous group adapter otherwise; the
     * slidebar listener checks its type before scrolling.
     */
    private var adapter: BaseRecycleViewAdapter<*>? = null
    override fun initData() {
        // Needs initView to have run first, since the addAll below and showView fail on
        // uninitialised lateinit lists or views.
        type = arguments.getString(TYPE)
        classId = arguments.getString("classId")
        val dianpTypeListData: List<IntegralCategoryBean> = arguments.getSerializable("dianpTypeListData") as List<IntegralCategoryBean>
        // Copied into the field before showView, because showView ends in reView and dataWarp,
        // which build every entry's category list from this field.
        this.dianpTypeListData.addAll(dianpTypeListData)
        // getLong gives 0 when the key is absent, though newInstance always puts it.
        timemill = arguments.getLong("timemill")
        classMembersAndGroupBean = arguments.getSerializable("classMembersAndGroupBean") as ClassMembersAndGroupBean
        showView(classMembersAndGroupBean)
    }

    override fun initView() {
        // HH is the 24-hour field, so a time of 9:05:03 in the evening formats as 21:05:03.
        mSimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        studentListData = mutableListOf()
        groupListData = mutableListOf()
        dianpTypeListData = mutableListOf()
        // weizhi is the touched section; getPositionForSection maps it to that section's first row
        // and offset 0 puts the row at the top. The type check makes the bar do nothing in group
        // mode, where showView also hides it.
        slidebar.setOnTouchLetterChangeListenner { touching,weizhi ->
            val adapter = adapter
            if (adapter is DianPingFragmentAdapter) {
                val i = adapter.getPositionForSection(weizhi)
                val linearLayoutManager = dianp_layout.layoutManager as LinearLayoutManager
                linearLayoutManager.scrollToPositionWithOffset(i, 0)
            }
        }
    }
    private fun submitDianP(){
        // The dialog is dismissed in onSuccess and in the three-argument onFail.
        val loadingDialog = LoadingDialog.newInstance()
        loadingDialog.show(childFragmentManager,"showDialog")
        val studentDianPBeans = mutableListOf<StudentDianPBean>()
        val groupDianPBeans = mutableListOf<GroupsBean>()
        // Each selected category and each selected medal becomes its own StudentDianPBean, so a
        // student with two selected categories and one selected medal yields three beans.
        studentListData.forEach { item->
            val selectedCategories = mutableListOf<IntegralCategoryBean>()
            item.integralCategoryBean.forEach {
                it.isSelected?.apply {
                    if (this){
                        selectedCategories.add(it)
                    }
                }
            }
            selectedCategories.forEach {
                // The score arrives as text: "5" gives 5, while an empty string or text such as
                // "abc" that parseInt rejects gives 0 instead of failing the submit.
                val score:Int = try {
                    if(!TextUtils.isEmpty(it.score))
                        Integer.parseInt(it.score)
                    else
                            0
                } catch ( e: Exception) {
                            e.printStackTrace()
                    0
                     }
                // pictureValue!! throws if a selected category has no picture value.
                val stuDPBean = StudentDianPBean(item.id, score, it.description, it.pictureValue!!)
                studentDianPBeans.add(stuDPBean) }
            // Destructuring takes the third, fourth and sixth components as description, photo URL
            // and selected flag; medals carry no score, so the bean gets null.
            item.mediaListBean.forEach {
                val (_, _, desc, photoUrl, _, selected) = it
                selected?.apply { if (this) {
                    val stuDPBean = StudentDianPBean(item.id, null, desc, photoUrl!!)
                    studentDianPBeans.add(stuDPBean)} }
            }
        }
        // Group beans keep the score as its raw string, unlike the parsed student score, and send
        // the leader's stuId turned into text.
        groupListData.forEach { item->
            val selectedCategories = mutableListOf<IntegralCategoryBean>()
            item.integralCategoryBean.forEach {
                it.isSelected?.apply {
                    if (this) {
                        selectedCategories.add(it)
                    } } }
            selectedCategories.forEach {
                groupDianPBeans.
                        add(GroupsBean(item.groupId, item.groupName, it.score, it.description,
                                it.pictureValue,GroupsBean.GroupLeader(""+item.groupLeader.stuId))) }
        }
        // Both lists are built, but only the one matching the mode is attached to the body.
        val addScoreBody = AddScoreBody()
        addScoreBody.userconfirm = userconfirm
        if (TYPE_STUDENT == type) {
            addScoreBody.stus = studentDianPBeans
        } else {
            addScoreBody.groups = groupDianPBeans }
        addScoreBody.classId = classId
        // A null timemill falls back to epoch zero, formatted in the device's time zone.
        addScoreBody.commentTime = mSimpleDateFormat?.format(Date(timemill ?: 0L))
        api.addScore(addScoreBody).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : CommonsSubscriber<Response<*>>() {
                override fun onSuccess(response: Response<*>) {
                    // On success the flag goes back to "false", so the next submit needs a fresh
                    // confirmation, and all selections and scores are cleared.
                    if (response.isSuccess) {
                        showMsg("提交成功")
                        userconfirm = false.toString()
                        resetListData()
                    } else {
                        showMsg(response.returnInfo)
                    }
                    loadingDialog.dismiss()
                }

                override fun onFail(errorCode: String?, message: String?) {}
                override fun onFail(errorCode: String, message: String, responseJson: String) {
                    // The raw error body is parsed again with Gson because the 0090 reply lists
                    // the already-rewarded students in content.
                    val responseType: Type = object : TypeToken<Response<List<DianPingResult>>>() {}.type
                    val response = Gson().fromJson<Response<List<DianPingResult>>>(responseJson, responseType)
                    // "0090": some students were already given these medals, the teacher has to confirm
                    if ("0090" == errorCode && response != null) {
                        // With a content list the confirm dialog appears, and its right button
                        // resubmits with userconfirm set to "true".
                        if (response != null && response.content != null) {
                            showTips(response.content)
                        } else {
                            showMsg(message)
                        }
                    } else {
                        // Any other code just shows the server's message.
                        showMsg(message)
                        loadingDialog.dismiss()
                    }
                    loadingDialog.dismiss()
                }
            })
    }

    /**
     * Joins the student names with commas and drops the last comma, e.g. [A, B] gives "A,B," and
     * then "A,B"; the list must hold at least one name, since deleteCharAt(-1) throws on an empty
     * builder.
     */
    private fun showTips(content: List<DianPingResult>) {
        val builder = StringBuilder()
        for (s in content) {
            builder.append(s.stuName)
            builder.append(",")
        }
        builder.deleteCharAt(builder.length - 1)
        val tipsDialogFragment = TipsDialogFragment.newInstance(" 已经给" + builder.toString() + "发过奖牌了,是否还要继续?")
        // Confirming calls submitDianP again, which rebuilds the body from the flags that are
        // still selected, now with userconfirm "true".
        tipsDialogFragment.setRightClick(View.OnClickListener {
            userconfirm = true.toString()
            tipsDialogFragment.dismiss()
            submitDianP()
        })
        // Shown on the activity's fragment manager, whereas the loading dialog uses
        // childFragmentManager.
        tipsDialogFragment.show(activity.supportFragmentManager, "confirDP")
    }

    /**
     * Clears every flag and resets scores to 0 in the current mode's list, then redraws.
     * updateButtomView scans only studentListData, which has nothing selected after the reset and
     * is empty in group mode, so the button ends up disabled either way.
     */
    private fun resetListData() {
        if (type == TYPE_STUDENT) {
            studentListData.forEach {it->
                it.integralCategoryBean.forEach {it1->
                    it1.isSelected = false
                }
                it.mediaListBean.forEach {it1->
                    it1.isSelected = false
                }
                it.score = 0
            }
        } else {
            groupListData.forEach {
                it.integralCategoryBean.forEach {it1->
                    it1.isSelected = false
                }
                it.score = 0
            }
        }
        adapter!!.notifyDataSetChanged()
        updateButtomView()
    }

    /**
     * Sent as the text "true" or "false", not a Boolean; after a confirmed resubmit it stays
     * "true" until a submit succeeds.
     */
    var userconfirm: String = false.toString()
    /**
     * Student-mode check that stops at the first student with any selected category or medal;
     * isSelected!! throws if any flag is null.
     */
    private fun updateButtomView() {
        var canSubmitSelect = false
        for (item in studentListData) {
            val integralCategoryBeans = item.integralCategoryBean
            for (datum in integralCategoryBeans!!) {
                if (datum.isSelected!!) {
                    canSubmitSelect = true
                    break
                }
            }
            if (canSubmitSelect) {
                break
            }
            val medals = item.mediaListBean
            for (datum in medals!!) {
                if (datum.isSelected!!) {
                    canSubmitSelect = true
                    break
                }
            }
            if (canSubmitSelect) {
                break
            }
        }
        // Enabling attaches this fragment as the listener and uses the active colours; disabling
        // removes the listener and greys the bar, and isClickable follows the same result.
        if (canSubmitSelect) {
            rlayout_submit.setOnClickListener(this)
            rlayout_submit.setBackgroundColor(resources.getColor(R.color.white))
            txtv_submit.setTextColor(resources.getColor(R.color.c_974724))
        } else {
            rlayout_submit.setOnClickListener(null)
            rlayout_submit.setBackgroundColor(resources.getColor(R.color.bg_cccccc))
            txtv_submit.setTextColor(resources.getColor(R.color.white))
        }
        rlayout_submit.isClickable = canSubmitSelect
    }

    /**
     * Group version. It changes the colours, the clickable state and the click listener.
     */
    fun updateGroupButtomView() {
        // Called by each category click in the group adapter after the flag has been toggled, so
        // it sees the new state.
        var canSubmitSelect = false
        for (item in groupListData) {
            val integralCategoryBeanList = item.integralCategoryBean!!
            if (!integralCategoryBeanList.isEmpty()) {
                for (item1 in integralCategoryBeanList) {
                    if (item1.isSelected!!) {
                        canSubmitSelect = true
                        break
                    }
                }
            }
            if (canSubmitSelect) {
                break
            }
        }
        if (canSubmitSelect) {
            rlayout_submit.setOnClickListener(this)
            rlayout_submit.setBackgroundColor(resources.getColor(R.color.white))
            txtv_submit.setTextColor(resources.getColor(R.color.c_974724))
        } else {
            rlayout_submit.setOnClickListener(null)
            rlayout_submit.setBackgroundColor(resources.getColor(R.color.bg_cccccc))
            txtv_submit.setTextColor(resources.getColor(R.color.white))
        }
        rlayout_submit.isClickable = canSubmitSelect
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Only student rows trigger a recount; the group adapter is built with a null listener and
     * calls updateGroupButtomView itself.
     */
    override fun onItemClick(data: Any, position: Int) {
        if (data is ClassMembersAndGroupBean.MemberListBean.ItemsBean) {
            updateButtomView()
        }
    }

    private fun getStudentOrGroup(body: RequestBody) {
        api.getClassMembersAndGroups(body!!).compose<ClassMembersAndGroupBean>(RequestUtils.handleResult())
            .subscribe(object : CommonsSubscriber<ClassMembersAndGroupBean?>() {
                override fun onSuccess(classMembersAndGroupBean: ClassMembersAndGroupBean?) {
                    if (classMembersAndGroupBean != null) {
                        showView(classMembersAndGroupBean)
                    }
                }
            })
    }

    /**
     * Entries are appended, not replaced. Student mode flattens the letter sections into one list,
     * copying each member into a new ItemsBean that also carries its section's nameInitial.
     */
    private fun showView(classMembersAndGroupBean: ClassMembersAndGroupBean?) {
        if (type == TYPE_STUDENT) {
            val memberListBeans = classMembersAndGroupBean!!.getMemberList()
            for (memberListBean:ClassMembersAndGroupBean.MemberListBean in memberListBeans.toMutableList()) {
                val items = memberListBean.items
                items!!.forEach {
                    val itemsBean = ClassMembersAndGroupBean.MemberListBean.ItemsBean()
                    itemsBean.name = it.name
                    itemsBean.nameInitial = memberListBean.nameInitial
                    itemsBean.score = it.score
                    itemsBean.headKey = it.headKey
                    itemsBean.id = it.id
                    itemsBean.userMobile = it.userMobile
                    itemsBean.userType = it.userType
                    itemsBean.integralCategoryBean = it.integralCategoryBean
                    itemsBean.mediaListBean = it.mediaListBean
                    studentListData.add(itemsBean)
                }
            }
            slidebar.visibility = View.VISIBLE
        } else {
            // Groups are added as they are, and the slidebar is hidden in this mode.
            val grouplist = classMembersAndGroupBean!!.getGroupList()
            for (groupListBean in grouplist.toMutableList()) {
                groupListData!!.add(groupListBean)
            }
            slidebar.visibility = View.GONE
        }
        reView(dianpTypeListData)
    }

    /**
     * dataWarp runs first, so the adapters show the lists it has just set rather than those that
     * came with the roster.
     */
    fun reView(dianpTypeListData: List<IntegralCategoryBean>) {
        dataWarp(dianpTypeListData)
        if (type == TYPE_STUDENT) {
            adapter = DianPingFragmentAdapter(studentListData, this)
        } else {
            // Each group row shows the leader's avatar, with the default head image while loading
            // or on error, plus the group name and total, hides the tag and medal areas, and nests
            // a six-column grid of that group's categories.
            adapter = object : BaseRecycleViewAdapter<ClassMembersAndGroupBean.GroupListBean>(R.layout.item_dianp_layout!!, groupListData, null) {
                public override fun bindView(itemView: View?, rootPosition: Int) {
                    if (itemView != null) {
                        val groupListBean: ClassMembersAndGroupBean.GroupListBean = groupListData!!.get(rootPosition)
                        val imgvAvatar = itemView.findViewById<ImageView>(R.id.imgv_avatar)
                        Glide.with(itemView.context).load(groupListBean.getGroupLeader().url).placeholder(R.drawable.morentouxiang).error(R.drawable.morentouxiang).into(imgvAvatar)
                        val txtvName = itemView.findViewById<TextView>(R.id.txtv_name)
                        val rootTxtvScore = itemView.findViewById<TextView>(R.id.txtv_score)
                        val txtvTagS = itemView.findViewById<TextView>(R.id.txtv_tag_s)
                        val dpLayout = itemView.findViewById<RecyclerView>(R.id.dp_layout)
                        txtvTagS.setVisibility(View.GONE)
                        txtvName.setText(groupListBean.groupName)
                        rootTxtvScore.setText("总分:" + groupListBean.score)
                        dpLayout.setLayoutManager(GridLayoutManager(itemView.context, 6))
                        val integralCategoryBeans: List<IntegralCategoryBean> = groupListBean.integralCategoryBean!!
                        val baseRecycleViewAdapter: BaseRecycleViewAdapter<IntegralCategoryBean> = object : BaseRecycleViewAdapter<IntegralCategoryBean>(R.layout.item_dianp_type_layout!!, integralCategoryBeans, null) {
                            public override fun bindView(itemView: View?, position: Int) {
                                val integralCategoryBean: IntegralCategoryBean = integralCategoryBeans.get(position)
                                val itemScore = integralCategoryBean.score
                                val description = integralCategoryBean.description
                                val pictureValue = integralCategoryBean.pictureValue
                              val  selected = integralCategoryBean.isSelected
                              val  imgMask = itemView!!.findViewById<ImageView>(R.id.img_mask)
                              val  icon: ImageView = itemView.findViewById<ImageView>(R.id.icon)
                              val  txtvDesc = itemView.findViewById<TextView>(R.id.txtv_desc)
                              val  txtvScore = itemView.findViewById<TextView>(R.id.txtv_score)
                                txtvDesc.setText(description)
                                // itemScore!! and the later parseInt calls need every category
                                // score to be numeric text; unlike submitDianP, nothing here falls
                                // back to 0.
                                txtvScore.text = "" + itemScore!!
                                // The mask covers unselected cells and is removed from selected
                                // ones.
                                if (selected!!) {
                                    imgMask.visibility = View.GONE
                                } else {
                                    imgMask.visibility = View.VISIBLE
                                }
                                icon.setImageResource(IconUtils.getResId(Integer.parseInt(pictureValue)))
                                // Toggling flips the flag, adds or removes the category's score
                                // from the group total, updates the total text directly and
                                // re-checks the button; e.g. a total of 10 with a "-2" category
                                // becomes 8 when selected and 10 again when deselected.
                                itemView.setOnClickListener{
                                    if (groupListData!!.get(rootPosition).integralCategoryBean!![position].isSelected!!) {
                                        imgMask.visibility = View.VISIBLE
                                        groupListData!!.get(rootPosition).integralCategoryBean!![position].isSelected = false
                                        val score = Integer.parseInt(integralCategoryBean.score!!) * -1
                                        groupListData!!.get(rootPosition).score = groupListData!!.get(rootPosition).score + score
                                        rootTxtvScore.text = "总分: " + groupListData!!.get(rootPosition).score
                                        updateGroupButtomView()
                                    } else {
                                        val score = Integer.parseInt(integralCategoryBean.score!!)
                                        groupListData!!.get(rootPosition).score = groupListData!!.get(rootPosition).score + score
                                        rootTxtvScore.text = "总分: " + groupListData!!.get(rootPosition).score
                                        imgMask.visibility = View.GONE
                                        groupListData!!.get(rootPosition).integralCategoryBean!![position].isSelected = true
                                        updateGroupButtomView()
                                    }
                                }
                                // Positive scores get the green badge; zero and negative scores
                                // get red.
                                if (integralCategoryBean.score!!.toInt() > 0) {
                                    txtvScore.setBackgroundResource(R.drawable.shape_green_round)
                                } else {
                                    txtvScore.setBackgroundResource(R.drawable.shape_red_round)
                                }
                            }
                        }
                        dpLayout.setAdapter(baseRecycleViewAdapter)
                        val llayoutMedal = itemView.findViewById<LinearLayout>(R.id.llayout_Medal)
                        llayoutMedal.visibility = View.GONE
                    }
                }
            }
        }
        // A new LinearLayoutManager is set each time, and the slidebar listener casts the layout
        // manager back to this type.
        dianp_layout.layoutManager = LinearLayoutManager(activity)
        dianp_layout.adapter = adapter
        rlayout_submit.visibility = View.VISIBLE
    }

    /**
     * Sets each entry's lists to null and then to new ones from IntegralCategoryBean helpers;
     * students get both a category and a medal list, groups only a category list, matching group
     * rows that hide medals.
     */
    private fun dataWarp(dianpTypeListData: List<IntegralCategoryBean>) {
        if (type == TYPE_STUDENT) {
            for (itemsBean:ClassMembersAndGroupBean.MemberListBean.ItemsBean in studentListData) {
                itemsBean.mediaListBean = null
                itemsBean.integralCategoryBean = null
                itemsBean.mediaListBean = IntegralCategoryBean().mediaListBean
                itemsBean.integralCategoryBean = IntegralCategoryBean().getIntegralCategoryBean(dianpTypeListData!!)
            }
        } else {
            for (groupListBean:ClassMembersAndGroupBean.GroupListBean in groupListData) {
                groupListBean.integralCategoryBean = null
                groupListBean.integralCategoryBean = IntegralCategoryBean().getIntegralCategoryBean(dianpTypeListData!!)
            }
        }
    }

    override fun getLayoutId() = R.layout.fragment_dianping_layout
    interface CallBack {
        fun getScore(score: Int)
    }

    /**
     * Takes a new comment time, clears every flag and score in the current mode and redraws,
     * without re-checking the submit button; adapter!! throws if reView has not run yet.
     */
    fun updateStatus(timemill: Long) {
        this.timemill = timemill
        if (type == TYPE_STUDENT) {
            studentListData?.forEach {it->
                it.integralCategoryBean.forEach {it1->
                    it1.isSelected = false
                }
                it.mediaListBean.forEach {it2->
                    it2.isSelected = false
                }
                it.score = 0
            }
        } else {
            groupListData?.forEach { it1->
                it1.integralCategoryBean.forEach {it->
                    it.isSelected = false
                }
                it1.score = 0
            }
        }
        adapter!!.notifyDataSetChanged()
    }

    companion object {
        /**
         * Argument key shared by newInstance and initData.
         */
        val TYPE = "type"
        val TYPE_STUDENT = "student"
        val TYPE_GROUP = "group"
        /**
         * timemill!! throws on null, and the cast throws ClassCastException if the given List is
         * not Serializable.
         */
        fun newInstance(type: String, dianpTypeListData: List<IntegralCategoryBean>, classId: String, timemill: Long?, classMembersAndGroupBean: ClassMembersAndGroupBean): DianPingFragments {
            val args = Bundle()
            val fragment = DianPingFragments()
            args.putString(TYPE, type)
            args.putString("classId", classId)
            args.putLong("timemill", timemill!!)
            args.putSerializable("dianpTypeListData", dianpTypeListData as Serializable)
            args.putSerializable("classMembersAndGroupBean", classMembersAndGroupBean as Serializable)
            fragment.arguments = args
            return fragment
        }
    }
}
