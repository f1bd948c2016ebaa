/*
 * Shows a class leaderboard that can be switched between individual students and groups, and
 * between this week's and all-time scores. The tab and toggle listeners update the shared rankType
 * and dateType fields and call getData. getData requests the ranking for the classId passed in the
 * intent. Its success handler numbers the entries so that tied scores share a rank, then hands the
 * list to the adapter that matches rankType. Both adapters read dateType again each time they bind
 * a row, so the score column follows whichever period was selected last.
 */
package com.zalsalix.civaonlineteacher.activity.classs

import android.graphics.Color
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.zalsalix.cclib.net.CommonsSubscriber
import com.zalsalix.cclib.request.RequestUtils
import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.base.BaseActivity
import com.zalsalix.civaonlineteacher.bean.RankingBean
import com.zalsalix.civaonlineteacher.net.RequestBody
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class LeagueTableActivity : BaseActivity() {

    /**
     * rankType holds PERSONAL or GROUP; dateType holds THISWEEK or HISTORY, and the same string is
     * sent as the request's type field.
     */
    companion object {
        val PERSONAL = "personal"
        val GROUP = "group"
        val THISWEEK = "1"
        val HISTORY = "2"
    }

    lateinit var groupAdapter: BaseQuickAdapter<RankingBean.GroupListBean, BaseViewHolder>
    lateinit var personalAdapter: BaseQuickAdapter<RankingBean.PerListBean, BaseViewHolder>

    /**
     * Both fields are lateinit, so reading them before initView assigns them throws; loadData
     * depends on that assignment having happened.
     */
    lateinit var dateType: String
    lateinit var rankType: String


    override fun getLayoutId(): Int {
        return R.layout.activity_league_table
    }

    override fun initView() {
        setWhiteStatusBar(false)
        fullScreen(this@LeagueTableActivity)
        dateType = THISWEEK
        rankType = PERSONAL

        // The listeners are attached before the adapters exist, which works because the adapters
        // are only read when a click happens.
        initListener()

        personalAdapter = object : BaseQuickAdapter<RankingBean.PerListBean, BaseViewHolder>(R.layout.item_league_table) {
            override fun convert(helper: BaseViewHolder?, item: RankingBean.PerListBean?) {
                val rankNumTv = helper!!.getView<TextView>(R.id.rank_num_tv)
                val avatarIv = helper!!.getView<ImageView>(R.id.avatar_iv)
                rankNumTv.text = "" + item?.rangking
                // The colour is chosen by the row's position in the list, not by its computed
                // rank, so with scores 90 and 90 both rows show rank 1 but in different colours.
                when (helper!!.adapterPosition) {
                    0 -> {
                        rankNumTv.setTextColor(Color.parseColor("#fd8064"))
                    }
                    1 -> {
                        rankNumTv.setTextColor(Color.parseColor("#64B5FD"))
                    }
                    2 -> {
                        rankNumTv.setTextColor(Color.parseColor("#7ed321"))
                    }
                    else -> {
                        rankNumTv.setTextColor(Color.parseColor("#666666"))
                    }
                }
                Glide.with(this@LeagueTableActivity).load(item!!.headKey).error(R.drawable.ic_launcher).into(avatarIv)
                println("dateType = $dateType")
                var score: Int
                // The choice between weekly and total score is made when the row is bound, from
                // the current dateType, not the period the data was fetched for.
                if (dateType == THISWEEK) {
                    score = item.weekScore
                } else {
                    score = item.totalScore
                }
                // Scores above 10000 are shown in units of ten thousand with integer division, so
                // 25300 displays as "2w" while exactly 10000 displays as "10000".
                helper?.setText(R.id.user_name_tv, item.stuName)
                        ?.setText(R.id.gold_tv, item.goldMedalNum.toString())
                        ?.setText(R.id.silver_tv, item.silverMedalNum.toString())
                        ?.setText(R.id.copper_tv, item.bronzeMedalNum.toString())
                        ?.setText(R.id.improve_tv, item.progressMedalNum.toString())
                        ?.setText(R.id.score_tv, if (score > 10000) "${score / 10000}w" else "${score}")
                // Both adapters inflate the same row layout, so each one sets the medal row's
                // visibility on every bind; the personal adapter shows it and the group adapter
                // hides it.
                helper?.setVisible(R.id.medal_ll, true)
            }
        }

        groupAdapter = object : BaseQuickAdapter<RankingBean.GroupListBean, BaseViewHolder>(R.layout.item_league_table) {
            override fun convert(helper: BaseViewHolder?, item: RankingBean.GroupListBean?) {
                val rankNumTv = helper!!.getView<TextView>(R.id.rank_num_tv)
                val avatarIv = helper!!.getView<ImageView>(R.id.avatar_iv)
                // Unlike the personal rows, group rows display their position plus one rather than
                // the rangking value computed in getData, so tied groups still show consecutive
                // numbers.
                rankNumTv.text = "${helper!!.adapterPosition + 1}"
                when (helper!!.adapterPosition) {
                    0 -> {
                        rankNumTv.setTextColor(Color.parseColor("#fd8064"))
                    }
                    1 -> {
                        rankNumTv.setTextColor(Color.parseColor("#64B5FD"))
                    }
                    2 -> {
                        rankNumTv.setTextColor(Color.parseColor("#7ed321"))
                    }
                    else -> {
                        rankNumTv.setTextColor(Color.parseColor("#666666"))
                    }
                }

                // tempScore is nullable because item is, and the later !! throws if the chosen
                // score is missing.
                var tempScore = if (dateType == THISWEEK) item?.weekScore else item?.totalScore
                Glide.with(this@LeagueTableActivity).load(item!!.groupLogo).error(R.drawable.ic_launcher).into(avatarIv)
                helper?.setText(R.id.user_name_tv, item?.groupName)
                        ?.setText(R.id.score_tv,
                                if (tempScore!! > 10000) "${tempScore!! / 10000}w" else "${tempScore}")
                helper?.setVisible(R.id.medal_ll, false)
            }
        }
        personalAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_LEFT)
        groupAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_LEFT)

        findViewById<RecyclerView>(R.id.league_table_rv).layoutManager = LinearLayoutManager(this@LeagueTableActivity)
        // The personal ranking is shown first, which matches rankType being initialised to
        // PERSONAL above.
        findViewById<RecyclerView>(R.id.league_table_rv).adapter = personalAdapter
    }

    private fun initListener() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                finish()
            }
        })

        // Selecting a tab sets rankType before getData, because the success handler reads rankType
        // to decide which list to fill. The tabs are highlighted by toggling alpha between 1 and
        // 0.5 and showing only the selected indicator.
        findViewById<RelativeLayout>(R.id.personal_rl).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                rankType = PERSONAL
                findViewById<TextView>(R.id.personal_tv).setAlpha(1f)
                findViewById<View>(R.id.personal_indicator).visibility = View.VISIBLE
                findViewById<TextView>(R.id.team_tv).setAlpha(0.5f)
                findViewById<View>(R.id.team_indicator).visibility = View.INVISIBLE
                getData(dateType)
                // The adapter is swapped right away. Until the response arrives, the list shows
                // whatever data that adapter held from its previous load.
                findViewById<RecyclerView>(R.id.league_table_rv).adapter = personalAdapter
            }
        })

        findViewById<RelativeLayout>(R.id.team_rl).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                rankType = GROUP
                findViewById<TextView>(R.id.personal_tv).setAlpha(0.5f)
                findViewById<View>(R.id.personal_indicator).visibility = View.INVISIBLE
                findViewById<TextView>(R.id.team_tv).setAlpha(1f)
                findViewById<View>(R.id.team_indicator).visibility = View.VISIBLE
                getData(dateType)
                findViewById<RecyclerView>(R.id.league_table_rv).adapter = groupAdapter
            }
        })

        findViewById<TextView>(R.id.type_tv).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The period is decided by comparing the button's visible text, so the label and
                // dateType must stay in step. Each tap flips both and reloads the current tab.
                if (findViewById<TextView>(R.id.type_tv).text == "本周") {
                    findViewById<TextView>(R.id.type_tv).text = "历史"
                    dateType = HISTORY
                } else {
                    findViewById<TextView>(R.id.type_tv).text = "本周"
                    dateType = THISWEEK
                }
                getData(dateType)
            }
        })
    }

    private fun getData(type: String) {
        val mRequestBody = RequestBody()
        // classId comes from the launching intent's "classId" extra and is sent as it is, even
        // when it is null.
        var classId = intent.getStringExtra("classId")
        mRequestBody.classId = classId
        mRequestBody.type = type
        // Recording the requested period here lets the success handler see whether a later request
        // has replaced it.
        dateType = type
        getApi().integralRank(mRequestBody)
                .compose(RequestUtils.handleResult())
                .subscribe(object : CommonsSubscriber<RankingBean>() {
                    override fun onSuccess(t: RankingBean?) {
                        // A response is dropped if the period changed while it was in flight, so a
                        // slow this-week reply cannot overwrite a history list. The guard checks
                        // only the period, not rankType.
                        if (type != dateType) return
                        // Entries with the same score as the previous one share its rank
                        if (rankType == PERSONAL) {
                            if (type == THISWEEK) {
                                // Each entry is compared only with the one directly before it.
                                // With week scores 90, 90, 80 the ranks become 1, 1, 2: equal
                                // neighbours copy the previous rank, and the next distinct score
                                // adds one with no gap.
                                var i = 0;
                                t!!.perList.forEach {
                                    if ((i) == 0) {
                                        it.rangking = 1
                                    } else {
                                        if (t!!.perList[i - 1].weekScore == it.weekScore) {
                                            it.rangking = t!!.perList[i - 1].rangking
                                        } else {
                                            it.rangking = t!!.perList[i - 1].rangking + 1
                                        }
                                    }
                                    i++
                                }
                            } else {
                                // This is the same numbering as above but keyed on totalScore for
                                // the history period.
                                var i = 0;
                                t!!.perList.forEach {
                                    if ((i) == 0) {
                                        it.rangking = 1
                                    } else {
                                        if (t!!.perList[i - 1].totalScore == it.totalScore) {
                                            it.rangking = t!!.perList[i - 1].rangking
                                        } else {
                                            it.rangking = t!!.perList[i - 1].rangking + 1
                                        }
                                    }
                                    i++
                                }
                            }
                            // The rank is written into the beans themselves, so the list passed
                            // here already holds the values the personal rows display.
                            personalAdapter.setNewData(t!!.perList)
                        } else {
                            // Group entries get the same dense numbering, keyed on weekScore or
                            // totalScore according to the requested period.
                            if (type == THISWEEK) {
                                var i = 0
                                t!!.groupList.forEach {
                                    if ((i) == 0) {
                                        it.rangking = 1
                                    } else {
                                        if (t!!.groupList[i - 1].weekScore == it.weekScore) {
                                            it.rangking = t!!.groupList[i - 1].rangking
                                        } else {
                                            it.rangking = t!!.groupList[i - 1].rangking + 1
                                        }
                                    }
                                    i++
                                }
                            } else {
                                var i = 0;
                                t!!.groupList.forEach {
                                    if ((i) == 0) {
                                        it.rangking = 1
                                    } else {
                                        if (t!!.groupList[i - 1].totalScore == it.totalScore) {
                                            it.rangking = t!!.groupList[i - 1].rangking
                                        } else {
                                            it.rangking = t!!.groupList[i - 1].rangking + 1
                                        }
                                    }
                                    i++
                                }
                            }
                            groupAdapter.setNewData(t!!.groupList)
                        }
                    }
                })
    }

    /**
     * loadData reuses the current dateType, so the first load fetches this week's personal ranking
     * set up in initView.
     */
    override fun loadData() {
        getData(dateType)
    }
}
