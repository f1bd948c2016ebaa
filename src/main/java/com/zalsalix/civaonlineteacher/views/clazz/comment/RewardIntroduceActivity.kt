/*
 * Shows a list of medal descriptions from the server and lets the user edit and save them.
 * loadData fills the adapter. The title bar's right button switches the screen between editing and
 * saving. The button's text is the only record of the current mode, so editIntroduce and the save
 * callback must keep it in step with the adapter's edit state.
 */
package com.zalsalix.civaonlineteacher.views.clazz.comment

import android.content.Context
import android.graphics.Rect
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import com.zalsalix.cclib.net.CommonsSubscriber
import com.zalsalix.cclib.net.Response
import com.zalsalix.cclib.request.RequestUtils
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.adapter.RewardIntroduceAdapter
import com.zalsalix.civaonlineteacher.base.BaseActivity
import com.zalsalix.civaonlineteacher.bean.RewardIntroduce
import com.zalsalix.civaonlineteacher.net.RequestBody

import kotlinx.android.synthetic.main.activity_reward_introduce.*

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class RewardIntroduceActivity : BaseActivity() {
    lateinit var adapter: RewardIntroduceAdapter

    override fun initView() {
        adapter = RewardIntroduceAdapter(R.layout.item_reward_introduce)
        // Leaves 22 pixels below every row and nothing on the other sides.
        reward_rv.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                outRect!!.set(0,0,0,22)
            }
        })
        reward_rv.layoutManager = LinearLayoutManager(this)
        reward_rv.adapter = adapter
        title_view.setRightClick(View.OnClickListener { editIntroduce() })
    }

    /**
     * If the label already reads the save text, this click saves. Otherwise it sets the save label
     * and turns on adapter editing, so the next click saves.
     */
    private fun editIntroduce(){
        if (title_view.getRightText() == "保存"){
            updateMedalDescription()
        }else{
            title_view.setRightText("保存")
            adapter.setEditState(true)
        }
    }

    private fun updateMedalDescription(){
        val body = RequestBody()
        // Sends whatever the adapter holds now, including edits made in the rows.
        body.jsonArray = adapter.getRewardData()
        // The request runs on an IO thread and the result comes back on the main thread, because
        // the callback updates views.
        api.updateMedalDescription(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : CommonsSubscriber<Response<Any>>() {
                    override fun onSuccess(t: Response<Any>?) {
                        // Only a successful response returns to read mode. Otherwise the save
                        // label stays, so another click retries.
                        if (t!!.isSuccess) {
                            title_view.setRightText("编辑")
                            adapter.setEditState(false)
                            adapter.notifyDataSetChanged()
                            Toast.makeText(this@RewardIntroduceActivity, "保存成功", Toast.LENGTH_SHORT).show()
                        }
                    }
                })
        //隐藏软键盘
        try{
            // Runs right after subscribing, without waiting for the response. Any exception here
            // is swallowed, so it cannot stop the save.
            val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(window.decorView.windowToken,0)

        }catch (e:Exception){}
    }

    override fun loadData() {
        val body = RequestBody()
        body.score = "0"
        api.getMedalDescription(body).compose(RequestUtils.handleResult())
                .subscribe(object : CommonsSubscriber<List<RewardIntroduce>>() {
                    override fun onSuccess(rewardIntroduces: List<RewardIntroduce>?) {
                        adapter.setNewData(rewardIntroduces)
                    }
                })
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_reward_introduce
    }
}
