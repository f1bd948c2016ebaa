/*
 * Lists a class's comment categories in a three-column grid and deletes one when it is dragged
 * onto a delete area. onResume clears data and refetches the positive, then negative, categories
 * for classId, rebuilding the adapter after each successful fetch. A long click from the adapter
 * reaches delete, which only reveals the delete area. That area's drag listener recolours itself
 * while an item hovers. On a drop it reads the dragged view's tag as an index into data and calls
 * callDelete, which sends the request, removes the entry, posts a MessageEvent on EventBus and
 * hides the area. classId and data are lateinit and are assigned in initView.
 */
package com.zalsalix.civaonlineteacher.activity.classs

import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.DragEvent
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.zalsalix.cclib.net.CommonsSubscriber
import com.zalsalix.cclib.net.Response
import com.zalsalix.cclib.request.RequestUtils
import com.zalsalix.cclib.utils.IntentUtils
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

    lateinit var rlayout_delete: RelativeLayout
    lateinit var commentsSettingAdapter: CommentsSettingAdapter
    /**
     * Positive categories followed by negative ones, in grid order; a dragged item's tag indexes
     * into this list.
     */
    lateinit var data: MutableList<IntegralCategoryBean>
    lateinit var classId: String

    override fun getLayoutId(): Int {
        return R.layout.activity_comments_setting
    }

    /**
     * Long-click callback from the adapter: it only shows the drop target, and removal waits for a
     * drop handled in onDrag; postion is not used.
     */
    override fun delete(v: Any, postion: Int) {
        showDelView()
    }

    /**
     * Arguments that are not an IntegralCategoryBean do nothing; postion is not read, and the
     * local entry is matched by integralCategoryId instead.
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
                            // Only a success flag removes the item and hides the area; otherwise
                            // just the loading indicator is dismissed.
                            if (response!!.isSuccess) {
                                //发送信息
                                EventBus.getDefault().post(MessageEvent(3, null))
                                //移除删除项
                                data.remove(data.filter { it.integralCategoryId == v.integralCategoryId }[0])
                                commentsSettingAdapter.notifyDataSetChanged()
                                hideDelView()
                            }
                            dimssLoading()
                        }

                        // A failed call hides the delete area, while onError below only dismisses
                        // loading.
                        override fun onFail(errorCode: String?, message: String?) {
                            super.onFail(errorCode, message)
                            hideDelView()
                            dimssLoading()
                        }

                        override fun onError(e: Throwable?) {
                            super.onError(e)
                            dimssLoading()
                        }
                    })
        }
    }

    override fun initView() {
        // The class whose categories are listed; it is read from the "classId" extra and reused
        // for every fetch and edit launch.
        classId = intent.getStringExtra("classId")
        rlayout_delete = findViewById(R.id.rlayout_delete)
        // Starts empty; no adapter exists until the first fetch succeeds and calls updateView.
        data = ArrayList()
        val commonTileView = findViewById(R.id.commonTileView) as CommonTileView
        commonTileView.setRightClick {
            val bundle = Bundle()
            bundle.putString("classId", classId)
            IntentUtils.startActivity(this@CommentsSettingActivity,
                    CommentsEditActivity::class.java, bundle)
        }
        // Only the delete area listens for drags here, so drops elsewhere are not handled by this
        // activity.
        rlayout_delete.setOnDragListener(this)
    }

    /**
     * Returning true for every event, including ACTION_DRAG_STARTED, keeps this view receiving the
     * later events of the drag.
     */
    override fun onDrag(v: View?, event: DragEvent?): Boolean {
        when (event?.action) {
            // Start and exit both restore the idle text and lighter colour; entering switches to
            // the release prompt and darker colour.
            DragEvent.ACTION_DRAG_STARTED -> {
                println("ACTION_DRAG_STARTED")
                (findViewById(R.id.txtv_desc) as TextView).text = "长按拖动到此处删除"
                rlayout_delete.setBackgroundColor(ContextCompat.getColor(this@CommentsSettingActivity, R.color.c_FFA57D))
            }
            DragEvent.ACTION_DROP -> {
                // A drop of any view other than a comment item skips deletion but still hides the
                // area.
                val localState = event!!.localState as View
                if (localState.id == R.id.txtv_comments_item) {
                    // the dragged item's tag holds its position in data
                    val inx = localState.tag.toString().toInt()
                    callDelete(data[inx], inx)
                }
                // The area hides at once on drop, before the server answers.
                hideDelView()
            }
            DragEvent.ACTION_DRAG_EXITED -> {
                (findViewById(R.id.txtv_desc) as TextView).text = "长按拖动到此处删除"
                rlayout_delete.setBackgroundColor(ContextCompat.getColor(this@CommentsSettingActivity, R.color.c_FFA57D))
            }
            DragEvent.ACTION_DRAG_ENTERED -> {
                (findViewById(R.id.txtv_desc) as TextView).text = "松开删除"
                rlayout_delete.setBackgroundColor(ContextCompat.getColor(this@CommentsSettingActivity, R.color.c_fc9223))
            }
        }
        return true
    }

    override fun loadData() {}

    /**
     * Opens the editor with classId and the tapped category under "data"; the title's right click
     * opens it with classId only.
     */
    override fun onItemClick(any: Any, position: Int) {
        if (any is IntegralCategoryBean) {
            val bundle = Bundle()
            bundle.putString("classId", classId)
            bundle.putSerializable("data", any)
            IntentUtils.startActivity(this@CommentsSettingActivity,
                    CommentsEditActivity::class.java, bundle)
        }
    }

    /**
     * Builds a new adapter and layout manager on every call, so each refetch replaces the previous
     * grid setup.
     */
    private fun updateView() {
        commentsSettingAdapter = CommentsSettingAdapter(this, R.layout.item_comments_setting_layout, data, this, this)
        val gridLayoutManager = GridLayoutManager(this, 3)
        (findViewById(R.id.recyclerView_comments) as RecyclerView).layoutManager = gridLayoutManager
        (findViewById(R.id.recyclerView_comments) as RecyclerView).adapter = commentsSettingAdapter
    }

    fun showDelView() {
        rlayout_delete.visibility = View.VISIBLE
    }

    fun hideDelView() {
        rlayout_delete.visibility = View.GONE
    }

    override fun onResume() {
        super.onResume()
        // Clearing before refetch drops stale entries; on the first resume no adapter is set yet,
        // so the safe call skips the notify.
        data.clear()
        (findViewById(R.id.recyclerView_comments) as RecyclerView).adapter?.notifyDataSetChanged()
        //拿自定义评分
        val body = RequestBody()
        body.classId = classId
        api.getCommentsTypes(body).compose(RequestUtils.handleResult<IntegralCategorysBean>())
                .subscribe(object : CommonsSubscriber<IntegralCategorysBean>() {
                    override fun onSuccess(response: IntegralCategorysBean?) {
                        response?.let {
                            // Null or empty lists are skipped; with 2 positive and 1 negative,
                            // indices 0–1 are positive and 2 is negative.
                            if (it.positiveIntegralCategorys != null && it.positiveIntegralCategorys.size > 0)
                                data.addAll(it.positiveIntegralCategorys)
                            if (it.negativeIntegralCategorys != null && it.negativeIntegralCategorys.size > 0)
                                data.addAll(it.negativeIntegralCategorys)
                            updateView()
                        }
                    }
                })
    }
}
