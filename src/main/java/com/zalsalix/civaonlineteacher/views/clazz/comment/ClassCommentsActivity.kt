/*
 * Shows one class's comment pages for a chosen day in a pager with a student page and a group
 * page. Each resume that needs data calls newLoadData, which fetches the comment categories. On
 * the first load it then fetches members and groups, and showAllView builds both fragments. Later
 * loads only hand the new category list to the existing fragments. An EventBus event marks the
 * categories as changed so that the next onResume fetches them again. The chosen day is kept in
 * changeDay, timemill and the header label, and the picker or the today button pushes it to both
 * fragments through updateStatus.
 */
package com.zalsalix.civaonlineteacher.views.clazz.comment

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentPagerAdapter
import android.support.v4.content.ContextCompat
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.zalsalix.cclib.net.CommonsSubscriber
import com.zalsalix.cclib.request.RequestUtils
import com.zalsalix.cclib.utils.IntentUtils
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.base.BaseActivity
import com.zalsalix.civaonlineteacher.base.IRecycleViewItemClickListenerForKotlin
import com.zalsalix.civaonlineteacher.bean.ClassMembersAndGroupBean
import com.zalsalix.civaonlineteacher.bean.IntegralCategoryBean
import com.zalsalix.civaonlineteacher.bean.IntegralCategorysBean
import com.zalsalix.civaonlineteacher.bean.MessageEvent
import com.zalsalix.civaonlineteacher.helper.MobClickUpDateHelper
import com.zalsalix.civaonlineteacher.net.RequestBody
import com.jzxiang.pickerview.TimePickerDialog
import com.jzxiang.pickerview.data.Type
import java.util.Calendar
import kotlinx.android.synthetic.main.activity_class_comments.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The activity is its own View.OnClickListener for the popup items and txtv_right, while the
 * onClickListener field handles the header views.
 */
class ClassCommentsActivity : BaseActivity(), IRecycleViewItemClickListenerForKotlin, View.OnClickListener {
    //时间对话框
    lateinit var timeDialog: TimePickerDialog

    //日历
    lateinit var calendar: Calendar
    //日期
    lateinit var changeDay: String
    //今天
    lateinit var today: String
    //弹窗布局
    lateinit var windowView: View
    //菜单选项
    lateinit var popWondow: PopupWindow
    //fragment
    lateinit var fragments: MutableList<Fragment>

    lateinit var studentDianPingFragment: DianPingFragments
    lateinit var groupDianPingFragment: DianPingFragments

    /**
     * Comes from the KEY_CLASSID extra, or is empty when there are no extras; it is sent with both
     * requests and passed to the fragments and to the settings and report screens.
     */
    lateinit var classId: String

    /**
     * Milliseconds of the selected day; it is set from the calendar in initView and given to the
     * fragments when they are created.
     */
    var timemill: Long = 0

    /**
     * Stays true until showAllView has built the pager, and chooses between creating the fragments
     * and refreshing them.
     */
    var isFirstLoading = true

    /**
     * newLoadData assigns a fresh list on every call, so refreshed categories reach the fragments
     * only through reView.
     */
    lateinit var dianpTypeListData: MutableList<IntegralCategoryBean>

    /**
     * Set by onMessageEvent, then read and cleared in onResume.
     */
    var dpTypeIsChange = false

    private val onClickListener = View.OnClickListener { v ->
        when (v.id) {
            // The date label and the arrow icon both open the same picker.
            R.id.txtv_month_day, R.id.img_more -> {
                MobClickUpDateHelper.setMobUpDate(this, MobClickUpDateHelper.EXTRA_100018)
                timeDialog.show(supportFragmentManager, "timeSelect")
            }
            R.id.left_drawable -> finish()
            // Back to today: the label, changeDay, timemill and both fragments, as the picker does.
            R.id.txtv_today -> {
                changeDay = today
                txtv_month_day.text = changeDay
                timemill = System.currentTimeMillis()
                if (null != studentDianPingFragment) studentDianPingFragment.updateStatus(timemill)
                if (null != groupDianPingFragment) groupDianPingFragment.updateStatus(timemill)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_class_comments
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        EventBus.getDefault().register(this)
        contentLoadingProgressBar.show()
        contentLoadingProgressBar.indeterminateDrawable.setColorFilter(ContextCompat.getColor(this, R.color.c_964522), PorterDuff.Mode.MULTIPLY)

        classId = if (intent != null && intent.extras != null) {
            intent.extras.getString(KEY_CLASSID)
        } else {
            ""
        }

        calendar = Calendar.getInstance()
        // Calendar.MONTH is zero-based, so a MONTH of 2 and a DATE of 5 give "3月5日".
        today = "${calendar.get(Calendar.MONTH) + 1}月${calendar.get(Calendar.DATE)}日"
        timemill = calendar.timeInMillis
        changeDay = today
        txtv_month_day.text = today

        left_drawable.setOnClickListener(onClickListener)
        txtv_today.setOnClickListener(onClickListener)
        txtv_month_day.setOnClickListener(onClickListener)
        img_more.setOnClickListener(onClickListener)

        // The popup is inflated once here; its day, week and month items are relabeled and act as
        // the settings, report and reward entries handled in onClick.
        windowView = layoutInflater.inflate(R.layout.pop_classperformance_layout, null, false)
        val settingItem = windowView.findViewById<TextView>(R.id.txtv_day)
        val reportItem = windowView.findViewById<TextView>(R.id.txtv_week)
        val rewardItem = windowView.findViewById<TextView>(R.id.txtv_month)
        settingItem.text = "点评设置"
        reportItem.text = "班级报告"
        rewardItem.text = "奖励说明"

        popWondow = PopupWindow(windowView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        popWondow.contentView = windowView
        // The width is 120dp, converted to pixels for the current screen density.
        popWondow.width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 120f, resources.displayMetrics).toInt()
        popWondow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popWondow.isTouchable = true
        windowView.findViewById<TextView>(R.id.txtv_day).setOnClickListener(this)
        windowView.findViewById<TextView>(R.id.txtv_week).setOnClickListener(this)
        windowView.findViewById<TextView>(R.id.txtv_month).setOnClickListener(this)
        txtv_right.setOnClickListener(this)

        // The callback stores a year-month-day changeDay, shows a label that includes the year,
        // and hands the picked instant to both fragments.
        timeDialog = TimePickerDialog.Builder()
                .setCallBack { _, millseconds ->
                    calendar.timeInMillis = millseconds
                    val year = calendar.get(Calendar.YEAR)
                    val month = calendar.get(Calendar.MONTH) + 1
                    val day = calendar.get(Calendar.DAY_OF_MONTH)
                    changeDay = "$year-$month-$day"
                    txtv_month_day.text = "$year" + "年" + "$month" + "月" + "$day" + "日"
                    // This writes the same year, month and day back, so the time of day from
                    // millseconds is kept in timemill.
                    calendar.set(year, month - 1, day)
                    timemill = calendar.timeInMillis
                    if (null != studentDianPingFragment) studentDianPingFragment.updateStatus(millseconds)
                    if (null != groupDianPingFragment) groupDianPingFragment.updateStatus(millseconds)
                }
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setCurrentMillseconds(System.currentTimeMillis())
                .setMaxMillseconds(System.currentTimeMillis())
                .setCyclic(false)
                .setTitleStringId("请选择时间")
                .setThemeColor(ContextCompat.getColor(this, R.color.c_a6512c))
                .setType(Type.YEAR_MONTH_DAY)
                .build()

    }

    /**
     * Positive categories are appended before negative ones, and null or empty groups are skipped;
     * a null response leaves the list empty but still goes on to the next step.
     */
    private fun newLoadData() {
        dianpTypeListData = ArrayList()
        val body = RequestBody()
        body.classId = classId
        api.getCommentsTypes(body)
                .compose(RequestUtils.handleResult())
                .subscribe(object : CommonsSubscriber<IntegralCategorysBean>() {
                    override fun onSuccess(integralCategorys: IntegralCategorysBean?) {
                        if (integralCategorys != null) {
                            if (integralCategorys.positiveIntegralCategorys != null && integralCategorys.positiveIntegralCategorys.isNotEmpty()) {
                                dianpTypeListData.addAll(integralCategorys.positiveIntegralCategorys)
                            }
                            if (integralCategorys.negativeIntegralCategorys != null && integralCategorys.negativeIntegralCategorys.isNotEmpty()) {
                                dianpTypeListData.addAll(integralCategorys.negativeIntegralCategorys)
                            }
                        }
                        // Only the first load needs members and groups; later loads skip that
                        // request and refresh through showAllView(null).
                        if (isFirstLoading) getStuAndGroup() else showAllView(null)
                    }
                })
    }

    /**
     * When the response is null, showAllView is not called, so the progress bar and loading view
     * stay shown.
     */
    private fun getStuAndGroup() {
        val body = RequestBody()
        body.classId = classId
        api.getClassMembersAndGroups(body)
                .compose(RequestUtils.handleResult())
                .subscribe(object : CommonsSubscriber<ClassMembersAndGroupBean>() {
                    override fun onSuccess(data: ClassMembersAndGroupBean?) {
                        if (null != data)
                            showAllView(data)
                    }
                })
    }

    private fun showAllView(classMembersAndGroupBean: ClassMembersAndGroupBean?) {
        if (isFirstLoading) {
            // A null bean on the first load shows a message and returns, leaving isFirstLoading
            // true so the next resume tries again.
            if (classMembersAndGroupBean == null) {
                showMsg("数据异常")
                return
            }
            contentLoadingProgressBar.hide()
            loadview.visibility = View.GONE
            fragments = ArrayList()
            // Both fragments get the same categories, class id, time and members; only the first
            // argument differs.
            studentDianPingFragment = DianPingFragments.newInstance("student", dianpTypeListData, classId, timemill, classMembersAndGroupBean)
            groupDianPingFragment = DianPingFragments.newInstance("group", dianpTypeListData, classId, timemill, classMembersAndGroupBean)
            fragments.add(studentDianPingFragment)
            fragments.add(groupDianPingFragment)
            // Pages follow the order of the fragments list, so page 0 is the student fragment and
            // page 1 is the group fragment.
            viewPager_comments.adapter = object : FragmentPagerAdapter(supportFragmentManager) {
                override fun getItem(position: Int): Fragment {
                    return fragments[position]
                }

                override fun getCount(): Int {
                    return fragments.size
                }
            }
            // setupWithViewPager creates one tab per adapter page, two here, which is why
            // getTabAt(0) and getTabAt(1) are expected to be non-null.
            tablayout_comments.setupWithViewPager(viewPager_comments)
            tablayout_comments.getTabAt(0)!!.text = "学生"
            tablayout_comments.getTabAt(1)!!.text = "小组"
            // The date controls and the menu button become visible only once the pager exists.
            txtv_today.visibility = View.VISIBLE
            txtv_month_day.visibility = View.VISIBLE
            img_more.visibility = View.VISIBLE
            txtv_right.visibility = View.VISIBLE
            // Clearing the flag here sends every later category refresh to the else branch.
            isFirstLoading = false
            dismissLoading()
        } else {
            // On later loads the fragments keep their state and only receive the new category
            // list.
            studentDianPingFragment?.reView(dianpTypeListData)
            groupDianPingFragment?.reView(dianpTypeListData)
        }
    }

    override fun loadData() {

    }

    /**
     * The first resume always loads; later resumes reload only after a category change event, and
     * the flag is cleared as soon as the request starts.
     */
    override fun onResume() {
        super.onResume()
        if (isFirstLoading) {
            newLoadData()
        } else {
            if (dpTypeIsChange) {
                newLoadData()
                dpTypeIsChange = false
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(messageEvent: MessageEvent) {
        // Only events whose what is 3 count as a category change.
        if (messageEvent.what == 3) {
            dpTypeIsChange = true
            println("dpTypeIsChange = ${dpTypeIsChange}")
        }
    }

    override fun onItemClick(any: Any, position: Int) {

    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            // Each popup item records an analytics event, opens its screen and then dismisses the
            // popup; only the settings and report screens receive classId.
            R.id.txtv_day -> {
                val bundle = Bundle()
                bundle.putString("classId", classId)
                MobClickUpDateHelper.setMobUpDate(this, MobClickUpDateHelper.EXTRA_100013)
                IntentUtils.startActivity(this, CommentsSettingActivity::class.java, bundle)
                popWondow.dismiss()
            }
            R.id.txtv_week -> {
                MobClickUpDateHelper.setMobUpDate(this, MobClickUpDateHelper.EXTRA_100014)
                val bundle = Bundle()
                bundle.putString("classId", classId)
                IntentUtils.startActivity(this, ClassroomReportActivity::class.java, bundle)
                popWondow.dismiss()
            }
            R.id.txtv_month -> {
                MobClickUpDateHelper.setMobUpDate(this, MobClickUpDateHelper.EXTRA_100015)
                IntentUtils.startActivity(this, RewardIntroduceActivity::class.java)
                popWondow.dismiss()
            }
            // Opens the menu right below txtv_right with zero offsets.
            R.id.txtv_right -> popWondow.showAsDropDown(txtv_right, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0f, resources.displayMetrics).toInt(), 0)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initView so the bus stops delivering events to a
        // destroyed activity.
        EventBus.getDefault().unregister(this)
    }

    companion object {

        /**
         * This key reads the incoming extra and has the same text as the "classId" key put into
         * the bundles for the other screens.
         */
        val KEY_CLASSID = "classId"
    }


}
