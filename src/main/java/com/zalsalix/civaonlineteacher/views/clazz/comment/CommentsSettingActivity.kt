/*
 * Lets a teacher view and manage a class's comment categories in a three-column grid. Tapping a
 * tile or the title bar's right action opens an edit screen, and dragging a tile onto a drop zone
 * deletes it. Each onResume clears the shared data list and refetches categories for classId,
 * positive ones first and then negative. It then builds a fresh adapter over that list. A
 * successful delete trims the same list and refreshes the grid. initView must run before onResume,
 * since classId and data are lateinit.
 */
package com.zalsalix.civaonlineteacher.views.clazz.comment

import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.DragEvent
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.zalsalix.cclib.net.CommonsSubscriber
import com.zalsalix.cclib.net.Response
import com.zalsalix.cclib.request.RequestUtils
import com.zalsalix.cclib.utils.IntentUtils
import com.zalsalix.cclib.utils.MateriaDialogUtils
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.adapter.CommentsSettingAdapter
import com.zalsalix.civaonlineteacher.base.BaseActivity
import com.zalsalix.civaonlineteacher.base.IRecycleViewItemClickListenerForKotlin
import com.zalsalix.civaonlineteacher.bean.IntegralCategoryBean
import com.zalsalix.civaonlineteacher.bean.IntegralCategorysBean
import com.zalsalix.civaonlineteacher.bean.MessageEvent
import com.zalsalix.civaonlineteacher.net.RequestBody
import com.zalsalix.civaonlineteacher.utils.ILongClickDeleteListener
import com.zalsalix.civaonlineteacher.widget.CommonTileView
import org.greenrobot.eventbus.EventBus
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class CommentsSettingActivity : BaseActivity(), IRecycleViewItemClickListenerForKotlin, ILongClickDeleteListener, View.OnDragListener {

    /**
     * Read from the launching intent, then sent to the category fetch and to every edit screen
     * this activity opens.
     */
    lateinit var classId: String
    lateinit var rlayout_delete: RelativeLayout
    /**
     * One list shared with the adapter and changed in place, so notifyDataSetChanged is enough to
     * redraw the grid.
     */
    lateinit var data: MutableList<IntegralCategoryBean>
    /**
     * Assigned only in updateView, so it exists only after the first fetch has succeeded.
     */
    lateinit var commentsSettingAdapter: CommentsSettingAdapter

    /**
     * Long-click callback from the adapter; it only reveals the drop zone, and the request is sent
     * later, on drop.
     */
    override fun delete(v: Any, postion: Int) {
        rlayout_delete.visibility = View.VISIBLE
    }

    /**
     * Only IntegralCategoryBean arguments send a request; any other object is ignored, and postion
     * is not read.
     */
    fun callDelete(v: Any, postion: Int) {
        if (v is IntegralCategoryBean) {
            showLoading()
            val body = RequestBody()
            body.integralCategoryId = v.integralCategoryId
            api.delCommentsTypes(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : CommonsSubscriber<Response<*>>() {
                        override fun onSuccess(response: Response<*>?) {
                            if (response!!.isSuccess) {
                                // Event code 3 tells EventBus subscribers that a category was
                                // removed.
                                EventBus.getDefault().post(MessageEvent(3, null))
                                val list = arrayListOf<IntegralCategoryBean>()
                                // Matches by integralCategoryId rather than by position, and only
                                // the first match is removed from data.
                                data.filterTo(list, { it.integralCategoryId == v.integralCategoryId })
                                data.remove(list[0])
                                commentsSettingAdapter.notifyDataSetChanged()
                                rlayout_delete.visibility = View.GONE
                            }
                            dismissLoading()
                        }

                        // A rejected request hides the zone and leaves data unchanged.
                        override fun onFail(errorCode: String?, message: String?) {
                            super.onFail(errorCode, message)
                            rlayout_delete.visibility = View.GONE
                            dismissLoading()
                        }

                        override fun onError(e: Throwable?) {
                            super.onError(e)
                            dismissLoading()
                        }
                    })
        }
    }

    override fun initView() {
        // classId is lateinit, so it must be set here before onResume builds the fetch request.
        classId = intent.getStringExtra("classId")
        rlayout_delete = findViewById(R.id.rlayout_delete)
        data = arrayListOf()
        val commonTileView = findViewById<CommonTileView>(R.id.commonTileView)
        // Opens the edit screen with classId only; onItemClick also passes the tapped bean.
        commonTileView.setRightClick(View.OnClickListener {
            val bundle = Bundle()
            bundle.putString("classId", classId)
            IntentUtils.startActivity(this@CommentsSettingActivity, CommentsEditActivity::class.java, bundle)
        })
        // The drop zone is the drag target, and this activity's onDrag handles its events.
        rlayout_delete.setOnDragListener(this)
    }

    override fun loadData() {

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_comments_setting
    }

    //点比页的拖拽监听
    override fun onDrag(v: View?, event: DragEvent?): Boolean {
        val action = event?.action
        when (action) {
            // Drag start shows the idle hint and the lighter colour; ENTERED switches to the
            // release hint and the other colour, and EXITED restores the start state.
            DragEvent.ACTION_DRAG_STARTED -> {
                println("ACTION_DRAG_STARTED")
                val txtv_desc = findViewById<TextView>(R.id.txtv_desc)
                txtv_desc.text = "长按拖动到此处删除"
                rlayout_delete.setBackgroundColor(ContextCompat.getColor(this, R.color.c_FFA57D))
            }
            DragEvent.ACTION_DRAG_ENTERED -> {
                val txtv_desc = findViewById<TextView>(R.id.txtv_desc)
                txtv_desc.text = "松开删除"
                rlayout_delete.setBackgroundColor(ContextCompat.getColor(this, R.color.c_fc9223))
            }
            DragEvent.ACTION_DRAG_EXITED -> {
                val txtv_desc = findViewById<TextView>(R.id.txtv_desc)
                txtv_desc.text = "长按拖动到此处删除"
                rlayout_delete.setBackgroundColor(ContextCompat.getColor(this, R.color.c_FFA57D))
            }
            DragEvent.ACTION_DROP -> {
                // localState is the view handed over when the drag began: a category tile's
                // rlayout_item, as CommentsSettingAdapter starts the drag from it.
                val view: View = event?.localState as View
                // 停止拖动后，若view为在删除区域，则删除，否则，恢复
                if (view.id == R.id.rlayout_item) {
                    // Refuses to delete the last category: with one item in data a dialog is shown
                    // and no request is sent.
                    if (data.size <= 1) {
                        MateriaDialogUtils.showSingleButton(this, "点评项不支持全部删除", MaterialDialog.SingleButtonCallback { dialog, _ -> dialog.dismiss() })
                    } else {
                        // The tile's tag holds its index in data. For example, tag "4" selects
                        // data[4], which with three positive categories is the second negative
                        // one.
                        val tag = (view.tag).toString().toInt()
                        callDelete(data[tag], tag)
                    }
                }
                // Hidden on every drop, whether or not a request was sent.
                rlayout_delete.visibility = View.GONE
            }
        }
        // Returning true for every action, including ACTION_DRAG_STARTED, keeps this view
        // receiving the rest of the drag.
        return true
    }

    /**
     * Passes the tapped bean as a Serializable extra so the edit screen can change that category.
     */
    override fun onItemClick(any: Any, position: Int) {
        if (any is IntegralCategoryBean) {
            val bundle = Bundle()
            bundle.putString("classId", classId)
            bundle.putSerializable("data", any)
            IntentUtils.startActivity(this, CommentsEditActivity::class.java, bundle)
        }
    }

    /**
     * Runs after each successful fetch, so every refetch replaces the adapter and layout manager
     * instead of reusing them.
     */
    private fun updateView() {
        commentsSettingAdapter = CommentsSettingAdapter(this, R.layout.item_comments_setting_layout, data, this, this)
        val manager = GridLayoutManager(this, 3)
        findViewById<RecyclerView>(R.id.recyclerView_comments).layoutManager = manager
        findViewById<RecyclerView>(R.id.recyclerView_comments).adapter = commentsSettingAdapter
    }

    fun showDelView() {
        rlayout_delete.visibility = View.VISIBLE
    }

    fun hideDelView() {
        rlayout_delete.visibility = View.GONE
    }

    override fun onResume() {
        super.onResume()
        // Empties the grid at once so no old items show while the refetch runs; on the first
        // resume the adapter is still null and ?. skips the notify.
        data.clear()
        findViewById<RecyclerView>(R.id.recyclerView_comments).adapter?.notifyDataSetChanged()
        val body = RequestBody()
        body.setClassId(classId)
        api.getCommentsTypes(body)
                .compose(RequestUtils.handleResult<IntegralCategorysBean>())
                .subscribe(object : CommonsSubscriber<IntegralCategorysBean?>() {
                    override fun onSuccess(response: IntegralCategorysBean?) {
                        if (response != null) {
                            // Null or empty groups are skipped; a null response leaves the grid
                            // unbuilt.
                            if (response.positiveIntegralCategorys != null && response.positiveIntegralCategorys.size > 0) {
                                data.addAll(response.positiveIntegralCategorys)
                            }
                            if (response.negativeIntegralCategorys != null && response.negativeIntegralCategorys.size > 0) {
                                data.addAll(response.negativeIntegralCategorys)
                            }
                            updateView()
                        }
                    }
                })
    }

}
