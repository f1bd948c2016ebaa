/*
 * Lists the units of one e-book so a teacher can pick reading tasks from them and send the picks
 * back. loadData reads the launch extras through initReceive, which calls questData to fetch the
 * unit list by ebookId and load it into ReadTaskAdapter. Toggling a row flips its isSelected flag,
 * and getSelectData then rebuilds selectTask from the adapter and refreshes the counter. The
 * submit button recounts the same way and, if anything is picked, submitSendData posts the picks
 * as a MessageEvent and closes the earlier picker screens along with this one. Tapping a row opens
 * that unit's point-read page in a full-screen web view.
 */
package com.zalsalix.civaonlineteacher.views.clazz.work

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.zalsalix.cclib.net.CommonsSubscriber
import com.zalsalix.cclib.request.RequestUtils
import com.zalsalix.cclib.utils.ListUtils
import com.zalsalix.cclib.widget.CommonEmptyView
import com.zalsalix.civaonlineteacher.App
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.adapter.work.ReadTaskAdapter
import com.zalsalix.civaonlineteacher.base.BasePagerActivity
import com.zalsalix.civaonlineteacher.bean.MessageEvent
import com.zalsalix.civaonlineteacher.bean.work.ChooseReadTaskBean
import com.zalsalix.civaonlineteacher.bean.work.ReadDetailBean
import com.zalsalix.civaonlineteacher.bean.work.SelectTaskBean
import com.zalsalix.civaonlineteacher.bean.work.WeekListBean
import com.zalsalix.civaonlineteacher.net.RequestBody
import com.zalsalix.civaonlineteacher.views.clazz.comment.FullScreenWebViewActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity

import org.greenrobot.eventbus.EventBus

/**
 * The list, its adapter, the empty state and the layout all come through BasePagerActivity hooks
 * that are overridden below.
 */
class ReadWorkMaterialWeekActivity : BasePagerActivity(){
    private var mAdapter: ReadTaskAdapter? = null
    private val dataList = java.util.ArrayList<MultiItemEntity>()
    /**
     * Rebuilt from scratch by getSelectData on every toggle and on submit, so it matches the rows
     * flagged isSelected at that moment; this is the list that submitSendData hands on.
     */
    private var selectTask = java.util.ArrayList<ChooseReadTaskBean>()
    private var materialBean:ReadDetailBean?=null
    /**
     * Set to -1 when the extra is missing; only 1 and 2 map to an event code in submitSendData.
     */
    private var onlineType:Int?=-1
    private var classTaskType:Int?=-1;
    private var weekSelectBean:WeekListBean?=null;
    private var selectWeekListBean:WeekListBean?=null;
    private var dataWeekListBean:WeekListBean?=null;
    private var thisBookId = "";

    companion object {
        val EXTRA_MATERIAL_BEAN = "extra_material_bean";
        val EXTRA_TASK_ONLINE_TYPE = "extra_online_type";
        val EXTRA_TASK_SELECT = "extra_task_select";
        val EXTRA_CLASS_TASK_TYPE = "extra_class_task_type";
        val EXTRA_WEEK_SELECT_BEAN = "extra_week_select_bean";
        /**
         * The keys must match the ones initReceive reads back; the beans travel as Serializable
         * extras.
         */
        fun start(context: Context, materialBean:ReadDetailBean?, classTaskType: Int?, onlineType: Int?, selectTask:ArrayList<SelectTaskBean>?, weekSelectBean: WeekListBean?) {
            val intent = Intent(context, ReadWorkMaterialWeekActivity::class.java)
            intent.putExtra(EXTRA_MATERIAL_BEAN,materialBean);
            intent.putExtra(EXTRA_TASK_ONLINE_TYPE,onlineType);
            intent.putExtra(EXTRA_TASK_SELECT,selectTask);
            intent.putExtra(EXTRA_CLASS_TASK_TYPE,classTaskType);
            intent.putExtra(EXTRA_WEEK_SELECT_BEAN,weekSelectBean);
            context.startActivity(intent)
        }
    }

    override fun initView() {
        super.initView()
    }

    /**
     * Pull-to-refresh is switched off because onRefresh does nothing and the whole unit list
     * arrives in a single request.
     */
    override fun loadData() {
        super.loadData()
        val rl_submit= findViewById<RelativeLayout>(R.id.rl_submit);
        rl_submit?.visibility = View.VISIBLE;
        initReceive();
        val swipeLayout = findViewById<SwipeRefreshLayout>(R.id.swipeLayout);
        swipeLayout?.isEnabled = false;//设置是否能够通过下拉刷新
        initClick();

    }


    private fun initReceive() {
        // materialBean can be null here, and then the title and the ebookId sent by questData are
        // null too.
        materialBean = intent.getSerializableExtra(EXTRA_MATERIAL_BEAN) as ReadDetailBean?;
        mTitleView?.setTitle(materialBean?.ebookName);
        onlineType = intent.getIntExtra(EXTRA_TASK_ONLINE_TYPE,-1);
        classTaskType = intent.getIntExtra(EXTRA_CLASS_TASK_TYPE,-1);
        val arrayList =intent.getSerializableExtra(EXTRA_TASK_SELECT) as ArrayList<*>?;
        selectTask = java.util.ArrayList();
        val rl_submit= findViewById<RelativeLayout>(R.id.rl_submit);
        rl_submit?.visibility = View.VISIBLE;
        // The list is requested only from here, so it loads once each time the activity starts.
        questData();
    }

    private fun initClick() {
        val mTvSure = findViewById<TextView>(R.id.tv_goto_publish);
        mTvSure?.setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View) {
                // Recount first so the size check below sees the current selection and not a stale
                // one.
                getSelectData();
                if (selectTask!=null&& selectTask!!.size==0){
                    showMsg("请选择任务");
                }else{
                    submitSendData();

                }
            }
        })
    }

    private fun submitSendData() {
        val bundle = Bundle();
        bundle.putSerializable("extra_task_material",materialBean);
        bundle.putSerializable("extra_task",selectTask);
        var messageEvent:MessageEvent?=null;
        // onlineType 1 posts event code 23 and 2 posts code 24; subscribers tell the two flows
        // apart by this code.
        if (onlineType!=null &&  onlineType ==1){
            messageEvent = MessageEvent(23,bundle);

        }else if (onlineType!=null &&  onlineType ==2){
            messageEvent = MessageEvent(24,bundle);
        }
        EventBus.getDefault().post(messageEvent);
        // Closing the search and choose screens as well sends the user back past the whole picking
        // flow once the event is posted.
        mApp.finishActivity(WorkReadMaterialSearchActivity::class.java);
        mApp.finishActivity(ChooseReadWorkMaterialActivity::class.java);
        finish();
    }

    @SuppressLint("SetTextI18n")
    private fun getSelectData() {
        // Clearing before re-adding lets a row that was toggled off drop out. For example, with
        // rows 0 and 2 flagged out of three, the size is 2 and the label shows 2.
        selectTask?.clear();
        mAdapter?.data?.let {
            for (item in it) {
                if (item.isSelected == true)
                    selectTask?.add(item)
            }
        }
        val textView = findViewById<TextView>(R.id.tv_has_select);
        textView?.text = "已选 "+selectTask?.size +" 个任务";
    }

    override fun getBaseQuickAdapter(): BaseQuickAdapter<*, *>? {
        mAdapter = ReadTaskAdapter();
        mAdapter?.setSelectedListener(object :ReadTaskAdapter.MyClickListener{
            override fun onSelected(position: Int) {
                // A null or false flag becomes true and a true flag becomes false, so the first
                // tap always selects the row.
                mAdapter?.data?.get(position)?.isSelected = mAdapter?.data?.get(position)?.isSelected != true
                // Every row is redrawn, which updates the checkmark of the toggled row.
                mAdapter?.notifyDataSetChanged();
                getSelectData();
            }

        })
        return mAdapter
    }

    override fun onRefresh() {

    }


    /**
     * Paging is ended at once because the single response already holds every unit.
     */
    override fun onLoadMoreRequested() {
        mAdapter?.loadMoreComplete();
        mAdapter?.loadMoreEnd();
    }

    private fun questData(){
        showLoading();
        val body= RequestBody()
        body.ebookId = materialBean?.ebookId;
        newApi
                .getEBookUnitList(body)
                .compose(RequestUtils.handleResult())
                .subscribe(object : CommonsSubscriber<ArrayList<ChooseReadTaskBean>>() {
                    override fun onSuccess(materialDetails: ArrayList<ChooseReadTaskBean>?) {
                        dismissLoading();
                        if (ListUtils.isEmpty(materialDetails)) showPageEmpty() else {
                            showPageDataLayout();
                            // The adapter is attached to the RecyclerView only when there is data;
                            // an empty result shows the empty page instead.
                            findViewById<RecyclerView>(R.id.rv_list)?.adapter = mAdapter
                            mAdapter?.setNewData(materialDetails)
                        }
                    }

                    // Loading is also dismissed on failure so the spinner does not stay on screen;
                    // the base handling runs first.
                    override fun onFail(errorCode: String?, message: String?) {
                        super.onFail(errorCode, message)
                        dismissLoading();
                    }

                    // The same applies to a thrown error.
                    override fun onError(e: Throwable?) {
                        super.onError(e)
                        dismissLoading();
                    }
                });
    }

    /**
     * The URL is built from the shared urlModel base plus the row's unit id and name, with
     * myTaskId fixed at -1. For example, unit id 5 named U1 gives
     * dist/pointRead/index.html?ebookUnitId=5&myTaskId=-1&unitName=U1.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        FullScreenWebViewActivity.start(this@ReadWorkMaterialWeekActivity,
                App.getInstance().urlModel+"dist/pointRead/index.html?ebookUnitId="
                +mAdapter?.data?.get(position)?.eunitId+"&myTaskId="+
                        "-1"+"&unitName="+mAdapter?.data?.get(position)?.eunitName,
                "")

    }

    /**
     * The base empty page is kept and only its text is replaced with a no-material message.
     */
    override fun showPageEmpty() {
        super.showPageEmpty()
        findViewById<CommonEmptyView>(R.id.base_page_empty_layout).setContentText("啊哦，没有查询到您想要的教材!！")
    }
    /**
     * This layout must contain rl_submit, tv_goto_publish, tv_has_select, swipeLayout and rv_list,
     * because the lookups above use those ids.
     */
    override fun getChildContentLayoutId(): Int {
        return R.layout.activity_material_choose_week
    }
}
