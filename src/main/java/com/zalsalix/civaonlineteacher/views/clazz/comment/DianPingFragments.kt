/*
 * Shows a class's students or groups as a scrollable list for awarding score categories (and
 * medals, for students), then sends the selections to the server. Arguments from newInstance are
 * read in initData, flattened into studentListData or groupListData by showView, and each item
 * gets its own category list in dataWarp before reView binds an adapter. Tapping items toggles
 * isSelected flags and running totals, and the submit bar is enabled only while some selection
 * exists. submitDianP gathers the selected entries into one AddScoreBody. A server code of "0090"
 * triggers a confirm dialog that resubmits with userconfirm set to "true".
 */
package com.zalsalix.civaonlineteacher.views.clazz.comment

import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.zalsalix.cclib.net.CommonsSubscriber
import com.zalsalix.cclib.net.Response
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
import com.zalsalix.civaonlineteacher.helper.MobClickUpDateHelper
import com.zalsalix.civaonlineteacher.utils.IconUtils
import com.zalsalix.civaonlineteacher.widget.SlideBar
import com.zalsalix.civaonlineteacher.widget.TipsDialogFragment
import com.drarovik.commonutil.commonutils.GlideUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class DianPingFragments : BaseFragment(), IRecycleViewItemClickListenerForKotlin, View.OnClickListener {


    /**
     * Either a DianPingFragmentAdapter (student mode) or an inline group adapter, chosen in
     * reView. The SlideBar scrolling in initView only works with the former.
     */
    private var adapter: BaseRecycleViewAdapter? = null
    /**
     * Sent as classId in every AddScoreBody.
     */
    internal var classId: String? = ""
    private var classMembersAndGroupBean: ClassMembersAndGroupBean? = null
    /**
     * Epoch milliseconds of the comment time. It is formatted into commentTime on submit, and a
     * null value is sent as the epoch (Date(0)).
     */
    private var timemill: Long? = null
    /**
     * Flat list of students built by showView; it is empty in group mode. Selections and scores
     * live on these items.
     */
    private lateinit var studentListData:MutableList<ClassMembersAndGroupBean.MemberListBean.ItemsBean >
     /**
      * Groups copied from the arguments in group mode; it is empty in student mode.
      */
     lateinit var   groupListData:MutableList<ClassMembersAndGroupBean.GroupListBean >
    /**
     * Shared list of score categories. dataWarp builds each item's own category list from it, and
     * the group adapter reads labels from it by index.
     */
    private lateinit var dianpTypeListData:MutableList<IntegralCategoryBean >
    private var mSimpleDateFormat: SimpleDateFormat? = null
   // type = student 学生 否则是小组
    internal var type: String? = ""
    /**
     * Stored as the text "false" or "true" and sent as AddScoreBody.userconfirm. It becomes "true"
     * only after the user confirms the 0090 dialog, and goes back to "false" after a successful
     * submit.
     */
    var userconfirm = false.toString()


    interface CallBack {
        fun getScore(score: Int)
    }

   /**
    * Only registered on the submit bar while some selection exists, so a click always means
    * submit.
    */
   override fun onClick(v: View?) {
        submitDianP()
    }

     override fun getLayoutId(): Int {
        return R.layout.fragment_dianping_layout
    }

    /**
     * dianpTypeListData is assigned in initView, so initView must run before this or addAll throws
     * UninitializedPropertyAccessException. The category list is loaded before showView because
     * showView passes it on to reView.
     */
    override fun initData() {
        val arguments = arguments
        if (arguments != null) {
            type = arguments.getString(TYPE)
            classId=arguments.getString("classId")

            dianpTypeListData.addAll(arguments.getSerializable("dianpTypeListData") as List<IntegralCategoryBean>)
            // getLong returns 0 if the key is missing, so timemill is never null after this line.
            timemill = arguments.getLong("timemill")
            classMembersAndGroupBean = arguments.getSerializable("classMembersAndGroupBean") as ClassMembersAndGroupBean
            showView(classMembersAndGroupBean)
        }
    }

    /**
     * Creates the three backing lists and the date formatter, and wires the letter index bar to
     * the list.
     */
    override fun initView() {

         mSimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
        studentListData= mutableListOf()
        groupListData= mutableListOf()
        dianpTypeListData = mutableListOf()
        // The letter bar scrolls the list to the first student whose section matches the touched
        // initial. In group mode the adapter is not a DianPingFragmentAdapter and the bar is
        // hidden, so touches do nothing.
        contentView?.let { view ->
            val slideBar = view.findViewById<SlideBar>(R.id.slidebar)
            if(null!=slideBar){
                slideBar.setOnTouchLetterChangeListenner(object :SlideBar.OnTouchLetterChangeListenner{
                    override fun onTouchLetterChange(isTouched: Boolean, nameInitial:String) {
                        if (adapter is DianPingFragmentAdapter) {
                            val adapter = adapter as DianPingFragmentAdapter
                            val position = adapter.getPositionForSection(nameInitial)
                            val layoutManager=contentView?.findViewById<RecyclerView>(R.id.dianp_layout)?.layoutManager as LinearLayoutManager
                            // An offset of 0 places the matched row at the top of the visible
                            // list.
                            layoutManager.scrollToPositionWithOffset(position, 0)
                        }
                    }

                })
            }
        }
    }

    /**
     * 提交点评
     */
    private fun submitDianP() {
        // Loading is dismissed in onSuccess and in the three-argument onFail.
        showLoading()

        val tempStudentScoresBeen: ArrayList<StudentDianPBean> = ArrayList()
        val tempGroupScoresBeen: ArrayList<GroupsBean> = ArrayList()
        var hasDataToServer = false

        // Builds one StudentDianPBean for every selected category of every student. For example, a
        // student with two selected categories and one selected medal adds three entries.
        for (itemsBean in studentListData) {
            val items: List<IntegralCategoryBean> = itemsBean.integralCategoryBean.filter {
                it.isSelected }

            for (integralCategoryBeanData in items) {
                val scoreText = integralCategoryBeanData.score
                var score = 0
                try {
                    // An empty or non-numeric score text leaves score at 0; the exception is
                    // printed, not rethrown.
                    if (!TextUtils.isEmpty(scoreText)) {
                        score = scoreText!!.toInt()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                val id = itemsBean.id
                val title = integralCategoryBeanData.description
                val pictureValue = integralCategoryBeanData.pictureValue
                // pictureValue must be non-null here, or !! throws.
                tempStudentScoresBeen.add(StudentDianPBean(id, score, title, pictureValue!!))
                hasDataToServer = true
            }

          var medalDatas = itemsBean.mediaListBean
            for (medalData in medalDatas) {
                val description = medalData.description
                val value = medalData.pictureValue
                if (medalData.isSelected) {
                    val stuId = itemsBean.id
                    // Medals are sent with a null score and carry only description and picture
                    // value.
                    tempStudentScoresBeen.add(StudentDianPBean(stuId, null, description, value!!))
                    hasDataToServer = true
                }
            }
        }

        // Group entries pass the score text through as-is, unlike student entries, which are
        // parsed to Int.
        for (groupListBean in groupListData) {


            val   selectIntegrals: List<IntegralCategoryBean>  =groupListBean.integralCategoryBean.filter {
                it.isSelected
            }

            for (selectIntegral in selectIntegrals) {
                val groupId = groupListBean.groupId
                val groupName = groupListBean.groupName
                val score = selectIntegral.score
                val description = selectIntegral.description
                val pictureValue = selectIntegral.pictureValue

                val groupLeader = groupListBean.groupLeader
                val leader = groupLeader.stuId
                // String concatenation turns the leader's stuId into text, whatever its type.
                val stuId = "" + leader
                tempGroupScoresBeen.add(GroupsBean(groupId, groupName, score, description, pictureValue, GroupsBean.GroupLeader(stuId)))
                hasDataToServer=true
            }
        }


        val postBody = AddScoreBody()
        postBody.userconfirm = userconfirm
         // Both lists are always built, but only the one matching the mode is put into the body.
         // The analytics event in student mode depends on whether anything was selected; group
         // mode always logs the same event.
         if ( TYPE_STUDENT == type) {
             if (hasDataToServer) {
                 MobClickUpDateHelper.setMobUpDate(context, MobClickUpDateHelper.EXTRA_100012);
             } else {
                 MobClickUpDateHelper.setMobUpDate(context, MobClickUpDateHelper.EXTRA_100011);
             }
            postBody.stus=tempStudentScoresBeen
        } else {
            MobClickUpDateHelper.setMobUpDate(context,MobClickUpDateHelper.EXTRA_100010);
            postBody.groups=tempGroupScoresBeen
        }
        postBody.classId=classId
        var format: String?=null
         // The pattern gives text like "2020-01-31 08:05:00" in the device's default time zone.
         if(mSimpleDateFormat!=null){
             format=mSimpleDateFormat!!.format(Date(timemill?:0))
         }
        postBody.commentTime=format


        // The request runs on the IO scheduler and its callbacks run on the main thread, so they
        // may touch views directly.
        api.addScore(postBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : CommonsSubscriber<Response<*>>() {
            override fun onSuccess(response: Response<*>) {
                //点评信息提交成功 然后将list 清空当前的分数
                if (response.isSuccess) {
                    // On success, all selections and totals are cleared through resetListData, and
                    // userconfirm goes back to "false" so the next submit asks again.
                    showMsg("提交成功")
                    userconfirm = false.toString()
                    resetListData()
                } else {
                    showMsg(response.returnInfo)
                }
                dismissLoading()
            }

            override fun onFail(code: String?, message: String?) {
            }

            override fun onFail(errorCode: String, message: String, responseJson: String) {
                // The anonymous TypeToken subclass keeps the generic type, so Gson can parse
                // content as a list of DianPingResult.
                val typeToken = object : TypeToken<Response<List<DianPingResult>>>() {

                }
                val responseFromJson: Response<*>? = Gson().fromJson(responseJson,typeToken.type)
                dismissLoading()
                // Error code "0090" carries a list of students whose content triggers the confirm
                // dialog. Any other code just shows the server message.
                if ("0090" == errorCode) {
                    //用户已经获得过奖牌
                    if (responseFromJson != null) {
                        val content = responseFromJson.content
                        if (content != null) {
                            showTips(responseFromJson.content as List<DianPingResult>)
                        } else {
                            showMsg(message)
                        }
                    }
                } else {
                    showMsg(message)
                }
            }
        })
    }


    /**
     * Builds a confirm dialog naming each returned student. Confirming marks userconfirm "true"
     * and runs submitDianP again with the same selections, because those are not cleared on
     * failure.
     */
    private fun showTips(result: List<DianPingResult>) {
        val stringBuilder = StringBuilder()
        for (dianp in result) {
            stringBuilder.append(dianp.stuName)
            stringBuilder.append(",")
        }
        // Drops the trailing comma, so names A and B give "A,B". This needs at least one result,
        // or the index is -1.
        stringBuilder.deleteCharAt(stringBuilder.length - 1)

        val tipsDialogFragment = TipsDialogFragment.newInstance(" 已经给" + stringBuilder + "发过奖牌了,是否还要继续?")
        tipsDialogFragment.rightClick = (object:View.OnClickListener{
            override fun onClick(v: View?) {
                userconfirm = true.toString()
                tipsDialogFragment.dismiss()
                submitDianP()
            }
        })
        tipsDialogFragment.show(activity?.supportFragmentManager,"confirDP")
    }

    /**
     * Clears every isSelected flag and total score for the current mode, redraws the list, then
     * updates the submit bar.
     */
    private fun resetListData() {
        if (type.equals(TYPE_STUDENT)) {
            for (listBean in studentListData) {
                for (medalData in listBean.integralCategoryBean) {
                    medalData.isSelected=false
                }
                for (medalData in listBean.mediaListBean) {
                    medalData.isSelected=false
                }
                listBean.score =0

            }
        }else{
            for (listBean in groupListData) {
                for (medalData in listBean.integralCategoryBean) {
                    medalData.isSelected=false
                }
                listBean.score =0
            }
        }

        adapter!!.notifyDataSetChanged()
        // In group mode studentListData is empty, so updateButtomView sees no selection and
        // disables the bar.
        updateButtomView()
    }

    /**
     * Enables the submit bar (white background, colored text, click listener) if any student has a
     * selected category or medal; otherwise it greys the bar out and removes the listener.
     */
    private fun updateButtomView() {

        val booleanList: List<Boolean> = studentListData.map {
            (it.integralCategoryBean.any { it.isSelected }) ||  (it.mediaListBean.any { it.isSelected } )  };
        if (booleanList.any { it }) {
            contentView?.let {
                it.findViewById<RelativeLayout>(R.id.rlayout_submit)?.setOnClickListener(this)
                it.findViewById<RelativeLayout>(R.id.rlayout_submit)?.setBackgroundColor(resources.getColor(R.color.white))
                it.findViewById<TextView>(R.id.txtv_submit)?.setTextColor(resources.getColor(R.color.c_974724))
            }
        } else {
            contentView?.let {
                it.findViewById<RelativeLayout>(R.id.rlayout_submit)?.setOnClickListener(null)
                it.findViewById<RelativeLayout>(R.id.rlayout_submit)?.setBackgroundColor(resources.getColor(R.color.bg_cccccc))
                it.findViewById<TextView>(R.id.txtv_submit)?.setTextColor(resources.getColor(R.color.white))
            }
        }

    }

    /**
     * Same enable/disable logic as updateButtomView, but it checks only the groups' category
     * selections. Groups have no medal list.
     */
    fun updateGroupButtomView() {
        val booleanList = groupListData.map { it.integralCategoryBean.any { it.isSelected } }
        if (booleanList.any{it}) {
            contentView?.let {
                it.findViewById<RelativeLayout>(R.id.rlayout_submit)?.setBackgroundColor(resources.getColor(R.color.white))
                it.findViewById<TextView>(R.id.txtv_submit)?.setTextColor(resources.getColor(R.color.c_974724))
                it.findViewById<RelativeLayout>(R.id.rlayout_submit)?.setOnClickListener(this)
            }

        } else {
            contentView?.let {
                it.findViewById<RelativeLayout>(R.id.rlayout_submit)?.setBackgroundColor(resources.getColor(R.color.bg_cccccc))
                it.findViewById<TextView>(R.id.txtv_submit)?.setTextColor(resources.getColor(R.color.white))
                it.findViewById<RelativeLayout>(R.id.rlayout_submit)?.setOnClickListener(null)
            }

        }

    }

    /**
     * Called by the student adapter. Only a student item refreshes the submit bar; other objects
     * are ignored.
     */
    override fun onItemClick(o: Any, position: Int) {
        if (o is ClassMembersAndGroupBean.MemberListBean.ItemsBean) {

            updateButtomView()
        }
    }

    /**
     * Fills the list for the current mode, then calls reView. The bean must be non-null, or !!
     * throws.
     */
    private fun showView(classMembersAndGroupBean: ClassMembersAndGroupBean?) {
        if (type.equals(TYPE_STUDENT)) {
            val memberList = classMembersAndGroupBean!!.memberList
            var listBeans = memberList.toMutableList()
            for (bean in listBeans) {
                var itemsBeans = bean.items
                for (itemsBean in itemsBeans) {
                    // Each student is copied into a new ItemsBean so that it takes its section's
                    // nameInitial, which the letter index bar uses for lookup. For example, a
                    // section "L" with two students adds two items, each with initial "L".
                    var temPItemsBean = ClassMembersAndGroupBean.MemberListBean.ItemsBean()
                    temPItemsBean.name = itemsBean.name
                    temPItemsBean.nameInitial = bean.nameInitial
                    temPItemsBean.score = itemsBean.score
                    temPItemsBean.headKey = itemsBean.headKey
                    temPItemsBean.id = itemsBean.id

                    temPItemsBean.userMobile = itemsBean.userMobile
                    temPItemsBean.userType = itemsBean.userType
                    temPItemsBean.integralCategoryBean = itemsBean.integralCategoryBean
                    temPItemsBean.mediaListBean = itemsBean.mediaListBean
                    studentListData.add(temPItemsBean)
                }
            }
            // The letter index bar is shown only for students.
            contentView?.findViewById<SlideBar>(R.id.slidebar)?.visibility=View.VISIBLE
        }else{
            val groupList = classMembersAndGroupBean!!.groupList
            // This local list shadows the field; the loop appends to this.groupListData.
            var groupListData = groupList.toMutableList()
            for(data in groupListData){
                this.groupListData.add(data)
            }
            contentView?.findViewById<SlideBar>(R.id.slidebar)?.visibility=View.GONE
        }
        reView(dianpTypeListData)
    }



    /**
     * Replaces every item's category lists via dataWarp, which drops any current selections, then
     * creates and attaches a new adapter for the current mode.
     */
    fun reView(dianpTypeListData: List<IntegralCategoryBean>) {
        dataWarp(dianpTypeListData)
        if (type.equals(TYPE_STUDENT)) {
            adapter =DianPingFragmentAdapter(studentListData,this)
        } else {
            adapter = object : BaseRecycleViewAdapter(R.layout.item_dianp_layout, groupListData, null) {
                override fun bindView(itemView: View?, rootPosition: Int) {
                    itemView?.let { itemView ->
                        val groupListBean = groupListData[rootPosition]
                        val head = itemView.findViewById<ImageView>(R.id.img_headIcon)
                        GlideUtils.loadPlaceImage(itemView.context, groupListBean.groupLeader.url, head, ContextCompat.getDrawable(itemView.context, R.drawable.icon_defult), ContextCompat.getDrawable(itemView.context, R.drawable.icon_defult))
                        val uName = itemView.findViewById<TextView>(R.id.txtv_name)
                        val uScore = itemView.findViewById<TextView>(R.id.txtv_score)
                        val nameInitial = itemView.findViewById<TextView>(R.id.txtv_tag_s)
                        val group_Type = itemView.findViewById<RecyclerView>(R.id.recyclerView)
                        // Groups have no letter sections, so the section header is hidden.
                        nameInitial.visibility = View.GONE
                        uName.text = groupListBean.groupName
                        uScore.text=String.format(getString(R.string.dianp_countScore),groupListBean.score )

                        group_Type.layoutManager = GridLayoutManager(itemView.context, 6)
                        group_Type.adapter = object :BaseRecycleViewAdapter(R.layout.item_dianp_type_layout, groupListBean.integralCategoryBean, null){
                            override fun bindView(itemView: View?, position: Int) {
                                // Text and score come from the shared type list by index, while
                                // the mask and clicks use the group's own list at the same index.
                                // Both lists must stay in the same order.
                                val integralCategoryBeanData = dianpTypeListData[position]
                                val score = integralCategoryBeanData.score
                                val description = integralCategoryBeanData.description
                                val pictureValue = integralCategoryBeanData.pictureValue
                                val selected = groupListData[rootPosition].integralCategoryBean[position].isSelected
                                val draw_mask = itemView!!.findViewById<ImageView>(R.id.img_mask)
                                val icon = itemView.findViewById<ImageView>(R.id.img_type)
                                val txtv_integralName = itemView.findViewById<TextView>(R.id.txtv_desc)
                                val txt_score=itemView.findViewById<TextView>(R.id.txtv_score)
                                txtv_integralName.text = description
                                txt_score.text = score

                                if (selected) {
                                    draw_mask.visibility = View.GONE
                                } else {
                                    draw_mask.visibility = View.VISIBLE
                                }
                                // pictureValue must parse as an integer, or parseInt throws
                                // NumberFormatException.
                                icon.setImageResource(IconUtils.getResId(Integer.parseInt(pictureValue)))
                                itemView.setOnClickListener(object :View.OnClickListener{
                                    override fun onClick(v: View?) {
                                        //这组scores 是小组的总分数
                                        val dianpTypeBean = groupListData[rootPosition].integralCategoryBean[position]
                                        // Toggling adds or removes the category's score from the
                                        // group total. For example, with a total of 5 and a
                                        // category score of "3", selecting gives 8 and deselecting
                                        // returns to 5. The score text must be a valid integer.
                                        if (dianpTypeBean.isSelected) {
                                            draw_mask.visibility = View.VISIBLE
                                            dianpTypeBean.isSelected = false
                                            var tempScore= -1 * score!!.toInt()
                                            groupListData[rootPosition].score =(groupListData[rootPosition].score+(tempScore))
                                            uScore.text =String.format( getString(R.string.dianp_countScore),groupListData[rootPosition].score
                                            )
                                            updateGroupButtomView()
                                        } else {
                                            var  tempScore =  score!!.toInt()
                                            groupListData[rootPosition].score=(groupListData[rootPosition].score+(tempScore))
                                            uScore.text =String.format(getString(R.string.dianp_countScore), groupListData[rootPosition].score
                                            )
                                            draw_mask.visibility = View.GONE
                                            dianpTypeBean.isSelected = true
                                            updateGroupButtomView()
                                        }
                                    }
                                })

                                // Positive scores get a green badge; zero and negative scores get
                                // a red one.
                                if (score!!.toInt() > 0) {
                                    txt_score.setBackgroundResource(R.drawable.shape_green_round)
                                } else {
                                    txt_score.setBackgroundResource(R.drawable.shape_red_round)
                                }
                            }
                        }

                        val llayout_Medal = itemView.findViewById<LinearLayout>(R.id.llayout_Medal)
                        // Medals apply only to students, so group rows hide the medal area.
                        llayout_Medal.visibility = View.GONE


                    }

                }
            }

        }
        // The layout manager and adapter are set each time reView runs, so a second call replaces
        // the previous adapter.
        contentView?.findViewById<RecyclerView>(R.id.dianp_layout)?.layoutManager = LinearLayoutManager(activity)
        contentView?.findViewById<RecyclerView>(R.id.dianp_layout)?.adapter = adapter
        contentView?.findViewById<RelativeLayout>(R.id.rlayout_submit)?.visibility = View.VISIBLE

    }



    /**
     * Gives every item category entries from tempListData; each student also gets a medal list.
     * This replaces whatever lists the items held before.
     */
    private fun dataWarp(tempListData: List<IntegralCategoryBean>) {
        if (type.equals(TYPE_STUDENT)) {
            for (listBean in studentListData) {
                listBean.mediaListBean = null
                listBean.integralCategoryBean=null
                listBean.mediaListBean = IntegralCategoryBean().getMediaListBean()
                listBean.integralCategoryBean  = IntegralCategoryBean().getIntegralCategoryBean(tempListData)
            }
        } else {
            for (listBean in groupListData) {
                listBean.integralCategoryBean = null
                listBean.integralCategoryBean = IntegralCategoryBean().getIntegralCategoryBean(tempListData)
            }
        }

    }


    companion object {



        const val TYPE = "type"

        const val TYPE_STUDENT = "student"

        /**
         * timemill must be non-null, or !! throws. dianpTypeListData must be Serializable (an
         * ArrayList, for example), or the cast throws ClassCastException.
         */
        fun newInstance(type: String, dianpTypeListData: List<IntegralCategoryBean>, classId: String, timemill: Long?, classMembersAndGroupBean: ClassMembersAndGroupBean): DianPingFragments {

            val args = Bundle()
            args.putString("type", type)
            args.putString("classId", classId)
            args.putLong("timemill", timemill!!)

            args.putSerializable("dianpTypeListData", dianpTypeListData as Serializable)

            args.putSerializable("classMembersAndGroupBean", classMembersAndGroupBean)
            val fragment = DianPingFragments()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * 更新点评时间, 并清空所有选中状态和分数
     * @param timemill
     */

    fun updateStatus(timemill: Long) {
        // The new time is used by the next submit. This clears the same flags and totals as
        // resetListData, but it does not refresh the submit bar.
        this.timemill = timemill
        if (type.equals(TYPE_STUDENT)) {
            for (listBean in studentListData) {
                for ( medalData  in listBean.integralCategoryBean) {
                    medalData.isSelected=false
                }
                for ( medalData  in listBean.mediaListBean) {
                    medalData.isSelected=false
                }
                listBean.score=0
            }
        }else{
            for (previewGroupListBean in groupListData) {
                for (itemMPreviewGroupBean in previewGroupListBean.integralCategoryBean) {
                    itemMPreviewGroupBean.isSelected=false
                }
                previewGroupListBean.score=0
            }
        }
        // The adapter is null-checked here because updateStatus may be called before reView has
        // created one.
        adapter?.notifyDataSetChanged()
    }
}
