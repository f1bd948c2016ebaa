/*
 * Shows a class's score ranking as a list, switching between a per-student table and a per-group
 * table and between a weekly and a historical period. initView builds one adapter for each table
 * and shows the student table first. The tab and period clicks update rankType and dateType, then
 * call getData, which requests the ranking for the class id from the launching intent. On success,
 * the list for the table chosen at that moment gets rank numbers, where equal scores share a rank,
 * and is handed to that table's adapter. Both adapters read dateType while binding to choose
 * between the weekly and the total score.
 */
package com.zalsalix.civaonlineteacher.views.clazz.comment

import android.graphics.Color
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.zalsalix.cclib.net.CommonsSubscriber
import com.zalsalix.cclib.request.RequestUtils
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.base.BaseActivity
import com.zalsalix.civaonlineteacher.bean.RankingBean
import com.zalsalix.civaonlineteacher.net.RequestBody
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.drarovik.commonutil.commonutils.GlideUtils

class LeagueTableActivity : BaseActivity() {
    lateinit var groupAdapter: BaseQuickAdapter<RankingBean.GroupListBean, BaseViewHolder>
    lateinit var personalAdapter: BaseQuickAdapter<RankingBean.PerListBean, BaseViewHolder>
    /**
     * Holds THISWEEK or HISTORY. It is sent as the request type and read by both adapters during
     * binding, so it must be assigned before loadData or any bind runs; reading an unassigned
     * lateinit throws.
     */
    lateinit var dateType: String
    /**
     * Holds PERSONAL or GROUP. It is set only by the tab clicks and initView, and getData's
     * callback reads it to decide which response list to rank and which adapter gets it.
     */
    lateinit var rankType: String

    /**
     * THISWEEK and HISTORY travel to the server as the request type; PERSONAL and GROUP are only
     * compared locally.
     */
    companion object {
        val THISWEEK = "1"
        val HISTORY = "2"
        val PERSONAL = "personal"
        val GROUP = "group"
    }

    override fun getLayoutId(): Int = R.layout.activity_league_table


    /**
     * Defaults are set before initListener and before the adapters are built, so the first getData
     * asks for the weekly student table.
     */
    override fun initView() {
        setWhiteStatusBar(false)
        fullScreen(this)
        dateType = THISWEEK
        rankType = PERSONAL
        initListener()

        // The student rows use the rangking value computed in getData, so tied students show the
        // same number.
        personalAdapter = object : BaseQuickAdapter<RankingBean.PerListBean, BaseViewHolder>(R.layout.item_league_table) {

            override fun convert(helper: BaseViewHolder?, item: RankingBean.PerListBean?) {
                val textView = helper!!.getView<TextView>(R.id.rank_num_tv)
                val imageView = helper.getView<ImageView>(R.id.avatar_iv)
                textView.text = item?.rangking.toString()

                // The first three adapter positions get their own colours and the rest share a
                // fourth, whatever their computed rank; two tied students at positions 2 and 3
                // therefore show the same number in different colours.
                when (helper.adapterPosition) {
                    0 -> textView.setTextColor(Color.parseColor("#fd8064"))
                    1 -> textView.setTextColor(Color.parseColor("#64B5FD"))
                    2 -> textView.setTextColor(Color.parseColor("#7ed321"))
                    else -> textView.setTextColor(Color.parseColor("#666666"))
                }
                GlideUtils.loadPlaceImage(this@LeagueTableActivity, item?.headKey, imageView, ContextCompat.getDrawable(this@LeagueTableActivity, R.drawable.icon_defult), ContextCompat.getDrawable(this@LeagueTableActivity, R.drawable.icon_defult))
                println("dateType = $dateType")
                // This decides at bind time, so rows bound after a period toggle but before the
                // new data arrives show the other score field of the old items.
                val score: Int?
                if (dateType == THISWEEK) {
                    score = item?.weekScore
                } else {
                    score = item?.totalScore
                }
                // Scores above 10000 are shown in units of ten thousand with integer division:
                // 25300 becomes "2w", while exactly 10000 stays "10000". A null score passes null
                // as the text.
                helper.setText(R.id.user_name_tv, item?.stuName)
                        .setText(R.id.gold_tv, item?.goldMedalNum.toString())
                        .setText(R.id.silver_tv, item?.silverMedalNum.toString())
                        .setText(R.id.copper_tv, item?.bronzeMedalNum.toString())
                        .setText(R.id.improve_tv, item?.progressMedalNum.toString())
                        .setText(R.id.score_tv, if (score != null) if (score > 10000) (score / 10000).toString() + "w" else score.toString() + "" else null)
                // Both adapters inflate the same row layout, so each one sets the medal row's
                // visibility explicitly.
                helper.setVisible(R.id.medal_ll, true)
            }
        }

        // Group rows show the adapter position plus one as their number, not the rangking computed
        // in getData, so tied groups get consecutive numbers.
        groupAdapter = object : BaseQuickAdapter<RankingBean.GroupListBean, BaseViewHolder>(R.layout.item_league_table) {

            override fun convert(helper: BaseViewHolder?, item: RankingBean.GroupListBean?) {
                val textView = helper!!.getView<TextView>(R.id.rank_num_tv)
                val imageView = helper.getView<ImageView>(R.id.avatar_iv)
                // adapterPosition is zero-based; the top row shows 1.
                val position = helper.adapterPosition + 1
                textView.text = position.toString()
                when (helper.adapterPosition) {
                    0 -> textView.setTextColor(Color.parseColor("#fd8064"))
                    1 -> textView.setTextColor(Color.parseColor("#64B5FD"))
                    2 -> textView.setTextColor(Color.parseColor("#7ed321"))
                    else -> textView.setTextColor(Color.parseColor("#666666"))
                }
                val score: Int?
                if (dateType == THISWEEK) {
                    score = item?.weekScore
                } else {
                    score = item?.totalScore
                }
                GlideUtils.loadPlaceImage(this@LeagueTableActivity, item!!.groupLogo, imageView, ContextCompat.getDrawable(this@LeagueTableActivity, R.drawable.icon_defult), ContextCompat.getDrawable(this@LeagueTableActivity, R.drawable.icon_defult))
                helper.setText(R.id.user_name_tv, item.groupName)
                        .setText(R.id.score_tv, if (score!! > 10000) (score / 10000).toString() + "w" else score.toString() + "")
                // Group rows carry no medal counts, so the medal row is hidden.
                helper.setVisible(R.id.medal_ll, false)
            }
        }

        personalAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_LEFT)
        groupAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_LEFT)
        // The student adapter is attached first to match the rankType default.
        findViewById<RecyclerView>(R.id.league_table_rv).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.league_table_rv).adapter = personalAdapter

    }


    /**
     * Each tab click restyles both tabs, so exactly one tab is opaque and has a visible indicator.
     */
    private fun initListener() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        findViewById<RelativeLayout>(R.id.personal_rl).setOnClickListener {
            rankType = PERSONAL
            findViewById<TextView>(R.id.personal_tv).alpha = 1.0f
            findViewById<View>(R.id.personal_indicator).visibility = View.VISIBLE
            findViewById<TextView>(R.id.team_tv).alpha = 0.5f
            findViewById<View>(R.id.team_indicator).visibility = View.INVISIBLE
            // The adapter is swapped right after the request starts, so until the response arrives
            // the list shows whatever that adapter held from its last load.
            getData(dateType)
            findViewById<RecyclerView>(R.id.league_table_rv).adapter = personalAdapter
        }
        findViewById<RelativeLayout>(R.id.team_rl).setOnClickListener {
            rankType = GROUP
            findViewById<TextView>(R.id.personal_tv).alpha = 0.5f
            findViewById<View>(R.id.personal_indicator).visibility = View.INVISIBLE
            findViewById<TextView>(R.id.team_tv).alpha = 1.0f
            findViewById<View>(R.id.team_indicator).visibility = View.VISIBLE
            getData(dateType)
            findViewById<RecyclerView>(R.id.league_table_rv).adapter = groupAdapter
        }
        // The label text itself is the toggle state: each click flips the text and sets dateType
        // to match, then reloads with the new period for the current tab.
        findViewById<TextView>(R.id.type_tv).setOnClickListener {
            if (findViewById<TextView>(R.id.type_tv).text == "本周") {
                findViewById<TextView>(R.id.type_tv).text = "历史"
                dateType = HISTORY
            } else {
                findViewById<TextView>(R.id.type_tv).text = "本周"
                dateType = THISWEEK
            }
            getData(dateType)
        }
    }

    /**
     * Sends classId from the intent and the period type. The single response carries both perList
     * and groupList, and only the one for the current rankType is used.
     */
    private fun getData(type: String) {
        val requestBody = RequestBody()
        requestBody.classId = intent.getStringExtra("classId")
        requestBody.type = type
        // Recording the requested period lets the callback recognise a response that a later
        // request has superseded.
        dateType = type
        api.integralRank(requestBody)
                .compose(RequestUtils.handleResult())
                .subscribe(object : CommonsSubscriber<RankingBean>() {
                    override fun onSuccess(rankBean: RankingBean?) {
                        // If the period changed while this request was in flight, the response is
                        // dropped so an older period cannot overwrite the newer one.
                        if (type != dateType) return
                        // rankType is read when the response arrives, so a tab switch during the
                        // request sends this data to the newly chosen tab's adapter.
                        if (rankType == PERSONAL) {
                            if (type == THISWEEK) {
                                // Dense ranking over the list in the order received: the first
                                // item gets 1, an item with the same score as the one before
                                // copies its rank, and any other item gets one more. Scores 90,
                                // 90, 80 give ranks 1, 1, 2. An empty list assigns nothing.
                                rankBean!!.perList.forEachIndexed { index, perListBean ->
                                    if (index == 0) perListBean.rangking = 1
                                    else {
                                        if (rankBean.perList[index - 1].weekScore == perListBean.weekScore) {
                                            perListBean.rangking = rankBean.perList[index - 1].rangking
                                        } else {
                                            perListBean.rangking = rankBean.perList[index - 1].rangking + 1
                                        }
                                    }
                                }
                            } else {
                                // Same ranking as above, compared on totalScore for the historical
                                // period.
                                rankBean!!.perList.forEachIndexed { index, perListBean ->
                                    if (index == 0) perListBean.rangking = 1
                                    else {
                                        if (rankBean.perList[index - 1].totalScore == perListBean.totalScore) {
                                            perListBean.rangking = rankBean.perList[index - 1].rangking
                                        } else {
                                            perListBean.rangking = rankBean.perList[index - 1].rangking + 1
                                        }
                                    }
                                }
                            }
                            // Replaces the student adapter's items with the newly ranked list.
                            personalAdapter.setNewData(rankBean.perList)
                        } else {
                            if (type == THISWEEK) {
                                // Group ranks are computed the same way, although the group rows
                                // display their position instead.
                                rankBean!!.groupList.forEachIndexed { index, groupListBean ->
                                    if (index == 0) groupListBean.rangking = 1
                                    else {
                                        if (rankBean.groupList[index - 1].weekScore == groupListBean.weekScore) {
                                            groupListBean.rangking = rankBean.groupList[index - 1].rangking
                                        } else {
                                            groupListBean.rangking = rankBean.groupList[index - 1].rangking + 1
                                        }
                                    }
                                }
                            } else {
                                rankBean!!.groupList.forEachIndexed { index, groupListBean ->
                                    if (index == 0) groupListBean.rangking = 1
                                    else {
                                        if (rankBean.groupList[index - 1].totalScore == groupListBean.totalScore) {
                                            groupListBean.rangking = rankBean.groupList[index - 1].rangking
                                        } else {
                                            groupListBean.rangking = rankBean.groupList[index - 1].rangking + 1
                                        }
                                    }
                                }
                            }
                            // Replaces the group adapter's items with the newly ranked list.
                            groupAdapter.setNewData(rankBean.groupList)

                        }
                    }
                })
    }

    /**
     * Loads with the current dateType, which initView has already set to THISWEEK.
     */
    override fun loadData() {
        getData(dateType)
    }
}
