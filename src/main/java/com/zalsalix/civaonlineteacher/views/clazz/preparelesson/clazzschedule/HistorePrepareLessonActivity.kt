/*
 * Shows the edit history of a lesson plan, picked by book and week, as groups of records from the
 * server. The user checks one record and applies it to their lesson preparation. start() packs the
 * class and time fields into intent extras, and loadData() reads them back through initReceive()
 * before questData() fetches the records. The adapter's check listener stores the chosen
 * materialId and enables the save button. Saving asks for confirmation, and applyMaterial() then
 * sends the request, posts events on success and closes both this screen and
 * LessonPreparationActivity.
 */
package com.zalsalix.civaonlineteacher.views.clazz.preparelesson.clazzschedule

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.zalsalix.cclib.net.CommonsSubscriber
import com.zalsalix.cclib.net.Response
import com.zalsalix.cclib.request.RequestUtils
import com.zalsalix.cclib.utils.ClickUtils
import com.zalsalix.cclib.utils.IntentUtils
import com.zalsalix.cclib.utils.ListUtils
import com.zalsalix.cclib.utils.MateriaDialogUtils
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.base.BasePagerActivity
import com.zalsalix.civaonlineteacher.bean.HistoryPrepareLessonBean
import com.zalsalix.civaonlineteacher.bean.MessageEvent
import com.zalsalix.civaonlineteacher.bean.TimeTable
import com.zalsalix.civaonlineteacher.net.RequestBody
import com.zalsalix.civaonlineteacher.views.clazz.preparelesson.LessonPreparationActivity
import com.zalsalix.civaonlineteacher.views.clazz.preparelesson.clazzschedule.adapter.HistoryPrepareAdapter
import com.zalsalix.civaonlineteacher.views.clazz.preparelesson.clazzschedule.adapter.HistoryPrepareDetailAdapter
import com.chad.library.adapter.base.BaseQuickAdapter

import org.greenrobot.eventbus.EventBus

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class HistorePrepareLessonActivity :BasePagerActivity(),View.OnClickListener{

    /**
     * Row clicks are ignored here. Taps on single records come through the two adapter listeners
     * set in getBaseQuickAdapter.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {

    }

    /**
     * Created in getBaseQuickAdapter. Each entry of its data is a group holding an items list of
     * records, and every other method reaches it through safe calls, so they do nothing while it
     * is null.
     */
    private var myAdapter : HistoryPrepareAdapter? = null
    /**
     * initReceive overwrites these defaults from the intent extras before any request is built.
     */
    private var bookId:String=""
    private var weekIndex:String="0"
    private var timeQuantum:String="0"
    private var type:String="0"
    private var classID:String=""
    /**
     * Set only by the check listener to the checked record's materialId. The save button stays
     * disabled until a record is checked, so applyMaterial normally sees a chosen value here.
     */
    private var materialId:String?=""
    private var className:String?=""
    private var materialClassId:String=""

    companion object {
        /**
         * Writes each argument under the matching EXTRA_ key below, and initReceive reads them
         * back with the same keys.
         */
        fun start(context: Context,bookId: String?,weekIndex: String?,timeQuantum: String?,type: String?,classID: String?,materialClassId: String?,className: String?) {
            val intent = Intent(context, HistorePrepareLessonActivity::class.java)
            intent.putExtra(EXTRA_BOOKID,bookId)
            intent.putExtra(EXTRA_WEEKINDEX,weekIndex)
            intent.putExtra(EXTRA_TIME,timeQuantum)
            intent.putExtra(EXTRA_CLASSTYPE,type)
            intent.putExtra(EXTRA_CLASSID,classID)
            intent.putExtra(EXTRA_MATERIACLASSID,materialClassId)
            intent.putExtra(EXTRA_CLASS_NAME,className)
            context.startActivity(intent)
        }
        val EXTRA_BOOKID = "extra_bookId"
        val EXTRA_WEEKINDEX = "extra_weekIndex"
        val EXTRA_TIME = "extra_time"
        val EXTRA_CLASSTYPE = "extra_class_type"
        val EXTRA_CLASSID = "extra_class_id"
        val EXTRA_CLASS_NAME = "extra_class_name"
        val EXTRA_MATERIACLASSID = "extra_material_class_id"
    }
    /**
     * Pull-to-refresh is switched off and onRefresh is empty. initReceive must run before
     * questData because the request is built from bookId and weekIndex.
     */
    override fun loadData() {
        super.loadData()

        val mSwipeLayout = findViewById<SwipeRefreshLayout>(R.id.swipeLayout)
        mSwipeLayout?.isEnabled = false
        initReceive()
        questData()

    }

    /**
     * Copies the extras into fields, sets the title, starts with save disabled and wires the save
     * button to onClick.
     */
    private fun initReceive() {
        val intent = intent
        bookId= intent.getStringExtra(EXTRA_BOOKID)
        weekIndex= intent.getStringExtra(EXTRA_WEEKINDEX)
        type = intent.getStringExtra(EXTRA_CLASSTYPE)
        timeQuantum = intent.getStringExtra(EXTRA_TIME)
        classID=intent.getStringExtra(EXTRA_CLASSID)
        className= intent?.getStringExtra(EXTRA_CLASS_NAME)
        materialClassId=intent.getStringExtra(HasPrepareLessonActivity.EXTRA_MATERIACLASSID)

        mTitleView?.setTitle("修改历史")
        setBtnEnable(enable=false)

        findViewById<TextView>(R.id.tv_save).setOnClickListener(this)
    }

    /**
     * Builds the adapter and registers three things on it: load-more against rv_list, the record
     * check listener and the record click listener.
     */
    override fun getBaseQuickAdapter(): BaseQuickAdapter<*, *>? {
        myAdapter = HistoryPrepareAdapter()
        myAdapter?.setOnLoadMoreListener(this,findViewById<RecyclerView>(R.id.rv_list))
        myAdapter?.setCheckOnlickListener(object :HistoryPrepareAdapter.OnCheckClickListener{
            // Keeps exactly one record checked across all groups. For example, with groups 0 to 2
            // and a tap on item 1 of group 1, that item is checked and its materialId stored.
            // Every other item of group 1 and all items of groups 0 and 2 are unchecked.
            override fun onCheckClick(position: Int, childAdapter: HistoryPrepareDetailAdapter, parentPos: Int) {

                // Only the clicked record of the clicked group stays checked
                for (i in myAdapter?.data?.indices ?: throw NullPointerException()) {
                    if (i == parentPos) {
                        for (j in myAdapter?.data?.get(parentPos)?.items?.indices!!) {
                            if (j == position) {
                                materialId =  myAdapter?.data?.get(parentPos)?.items?.get(j)?.materialId
                                myAdapter?.data?.get(parentPos)?.items?.get(j)?.ischecked=true
                            } else {
                                myAdapter?.data?.get(parentPos)?.items?.get(j)?.ischecked=false
                            }
                            childAdapter.notifyItemChanged(j)
                        }

                    } else {
                        for (j in   myAdapter?.data?.get(i)?.items?.indices!!) {

                            myAdapter?.data?.get(i)?.items?.get(j)?.ischecked=false
                            childAdapter.notifyItemChanged(j)
                        }

                    }
                }
                // Redraws the whole parent list so the other groups' child lists also show their
                // cleared state.
                myAdapter?.notifyDataSetChanged()
                // A record is now chosen, so saving becomes possible.
                setBtnEnable(enable = true)
            }

        })
        myAdapter?.setOnMyItemClickListener(object :HistoryPrepareAdapter.OnMyItemChildClickListener{
            // Opens LessonPreparationActivity with a TimeTable. Book and material come from the
            // tapped record; class, type, time and materialClassId come from this screen's fields.
            override fun onMyItemChildClick(position: Int, childAdapter: HistoryPrepareDetailAdapter, parentPos: Int) {
                val timeTable = TimeTable()
                // The !! throws if the adapter, the group or the item is missing at that position.
                val historyPrepareLessonBean = myAdapter?.data?.get(parentPos)?.items?.get(position)!!
                timeTable.bookId = historyPrepareLessonBean.bookId
                timeTable.bookName = historyPrepareLessonBean.bookName
                timeTable.materialId = historyPrepareLessonBean.materialId
                timeTable.materialClassId = materialClassId
                timeTable.type = type.toString()
                // The week comes from the record itself, not from this screen's weekIndex, and !!
                // throws if the record has none.
                timeTable.weekIndex = historyPrepareLessonBean.weekIndex!!
                timeTable.className = className
                timeTable.timeQuantum = timeQuantum
                timeTable.classId = classID
                timeTable.where = 0
                val bundle = Bundle()
                bundle.putSerializable(LessonPreparationActivity.DATAOBJ, timeTable)
                IntentUtils.startActivity(this@HistorePrepareLessonActivity, LessonPreparationActivity::class.java, bundle)

            }

        })
        return myAdapter
    }

    /**
     * Asks for the modification records of bookId and weekIndex. A null or empty answer shows the
     * empty layout. Otherwise the list becomes the adapter's data. Both branches end load-more at
     * once, since one response carries the whole list.
     */
    private fun questData() {
        val body = RequestBody()
        body.bookId=bookId
        body.weekIndex=weekIndex
        api.findModificationRecords(body)
                .compose(RequestUtils.handleResult())
                .subscribe(object : CommonsSubscriber<List<HistoryPrepareLessonBean>>(){
                    override fun onSuccess(lessonModel: List<HistoryPrepareLessonBean>?) {
                        if (lessonModel == null|| ListUtils.isEmpty(lessonModel)){
                            showEmpty()
                            myAdapter?.loadMoreComplete()
                            myAdapter?.loadMoreEnd()
                        }else{
                            showDataLayout()
                            myAdapter?.setNewData(lessonModel)
                            // The adapter is attached to the RecyclerView only once records have
                            // arrived.
                            findViewById<RecyclerView>(R.id.rv_list).adapter=myAdapter
                            myAdapter?.loadMoreComplete()
                            myAdapter?.loadMoreEnd()
                        }
                    }

                })
    }

    override fun onRefresh() {
    }
    /**
     * No further pages exist, so any load-more request is ended immediately.
     */
    override fun onLoadMoreRequested() {
        myAdapter?.loadMoreComplete()
        myAdapter?.loadMoreEnd()
    }

    /**
     * A fast double tap is dropped. Otherwise the confirmation dialog opens, and applyMaterial
     * runs only from the callback given to it.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_save -> if (ClickUtils.isFastDoubleClick()) {
                return
            } else {
                MateriaDialogUtils.showTitleDialog(this@HistorePrepareLessonActivity,"提示","是否应用该条记录更新你的备课内容",object : MaterialDialog.SingleButtonCallback {
                    override fun onClick(dialog: MaterialDialog, which: DialogAction) {
                        applyMaterial()
                    }

                })
            }

        }

    }

    /**
     * Sends the chosen materialId together with all class and time fields, with operation "0". The
     * loading view is dismissed on success, on failure and on error.
     */
    private fun applyMaterial() {
        showLoading()
        val body = RequestBody()
        body.bookId=bookId
        body.weekIndex=weekIndex
        body.classType=type
        body.materialId=materialId
        body.materialClassId=materialClassId
        body.classId=classID
        body.timeQuantum=timeQuantum
        // timeQuantum must have at least ten characters, or substring throws. For a 16-character
        // value, only its first ten characters are sent.
        body.targetDate=timeQuantum.substring(0,10)
        body.operation="0"
        api.addPrepareClass(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : CommonsSubscriber<Response<Any?>>(){
                    override fun onSuccess(t: Response<Any?>?) {
                        dismissLoading()
                        t ?: throw NullPointerException()
                        // Only a successful response posts event 14, carrying the same
                        // ten-character prefix, and then event 18. It then closes
                        // LessonPreparationActivity and this screen. Otherwise the screen stays
                        // open with loading dismissed.
                        if(t.isSuccess){
                            val msgEvent = MessageEvent(14, Bundle())
                            msgEvent.data=timeQuantum.substring(0,10)
                            EventBus.getDefault().post(msgEvent)
                            EventBus.getDefault().post(MessageEvent(18, Bundle()))
                            mApp.finishActivity(LessonPreparationActivity::class.java)
                            finish()
                        }
                    }

                    override fun onFail(errorCode: String?, message: String?) {
                        super.onFail(errorCode, message)
                        dismissLoading()
                    }

                    override fun onError(e: Throwable?) {
                        super.onError(e)
                        dismissLoading()
                    }
                })
    }

    /**
     * Only the enabled state and background color change; the text stays white in both states.
     */
    fun setBtnEnable(enable: Boolean) {
        if (enable) {
            findViewById<TextView>(R.id.tv_save).isEnabled=true
            findViewById<TextView>(R.id.tv_save).setTextColor(ContextCompat.getColor(baseContext, R.color.white))
            findViewById<TextView>(R.id.tv_save).setBackgroundColor(ContextCompat.getColor(baseContext, R.color.c_A6512C))
        } else {
            findViewById<TextView>(R.id.tv_save).isEnabled=false
            findViewById<TextView>(R.id.tv_save).setTextColor(ContextCompat.getColor(baseContext, R.color.white))
            findViewById<TextView>(R.id.tv_save).setBackgroundColor(ContextCompat.getColor(baseContext, R.color.c_D8D8D8_line))
        }
    }

    /**
     * The save button and its divider appear only when records are shown.
     */
    override fun showDataLayout() {
        super.showDataLayout()
        findViewById<TextView>(R.id.tv_save).visibility= View.VISIBLE
        findViewById<View>(R.id.view).visibility= View.VISIBLE
    }

    /**
     * Hides the save button and divider when there are no records, so nothing can be applied.
     */
    override fun showEmpty() {
        super.showEmpty()
        findViewById<TextView>(R.id.tv_save).visibility= View.GONE
        findViewById<View>(R.id.view).visibility= View.GONE
    }

    /**
     * An error hides the save button and divider, as for the empty state.
     */
    override fun showError() {
        super.showError()
        findViewById<TextView>(R.id.tv_save).visibility= View.GONE
        findViewById<View>(R.id.view).visibility= View.GONE
    }

    override fun getChildContentLayoutId(): Int {
        return R.layout.activity_history_prepare_lesson
    }

}
