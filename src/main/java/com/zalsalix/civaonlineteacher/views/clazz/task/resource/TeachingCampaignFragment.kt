/*
 * Shows one campaign's title, pattern, goal and material as HTML text, and sends the user on to
 * detail screens. newInstance stores the CampaignBean in the fragment arguments, and initView
 * reads it back before any view is filled. The three description views share one gesture detector
 * and one captured word variable. Each touch first records its own field in word and then forwards
 * the event, so a double tap opens WordZoomActivity with the text that was just touched. initClick
 * wires three buttons, and each one shows a message instead of navigating when its part of the
 * bean is empty.
 */
package com.zalsalix.civaonlineteacher.views.clazz.task.resource

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.TextView

import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.base.BaseFragment
import com.zalsalix.civaonlineteacher.bean.CampaignBean
import com.zalsalix.civaonlineteacher.views.clazz.task.CampaignSourceActivity
import com.zalsalix.civaonlineteacher.views.clazz.task.CampaignStepActivity
import com.zalsalix.civaonlineteacher.views.clazz.task.CampaignStudentHomeworkActivity
import com.zalsalix.civaonlineteacher.views.clazz.task.WordZoomActivity

import org.jetbrains.anko.support.v4.startActivity

public class TeachingCampaignFragment : BaseFragment() {
    /**
     * 活动实体
     */
    private lateinit var campaignBean: CampaignBean

    override fun getLayoutId(): Int = R.layout.fragment_teaching_campaign

    override fun initView() {
        // This needs arguments built by newInstance, because the cast fails when the "campaign"
        // entry is missing or holds another type.
        campaignBean = arguments?.getSerializable("campaign") as CampaignBean
        view!!.findViewById<TextView>(R.id.campaign_name_tv).apply { text = Html.fromHtml(campaignBean.gameTitle) }
        // Holds the text of the last touched description view; the double-tap handler reads it, so
        // it must be set before the detector sees each event.
        var word = ""
        val doubleClick = GestureDetector(activity, object : GestureDetector.SimpleOnGestureListener() {
            override fun onDoubleTap(e: MotionEvent?): Boolean {
                startActivity(Intent(activity, WordZoomActivity::class.java).apply { putExtra("analysis", word) })
                return super.onDoubleTap(e)
            }

            // Returning true for the down event makes onTouch return true for ACTION_DOWN, so the
            // view keeps getting the later events that a double tap needs.
            override fun onDown(e: MotionEvent?): Boolean {
                return true
            }
        })
        view!!.findViewById<TextView>(R.id.pattern_tv).apply {
            // A null or empty pattern is shown as an empty string instead of being passed to
            // Html.fromHtml.
            text = Html.fromHtml(if (campaignBean.gamePattern.isNullOrEmpty()) "" else campaignBean.gamePattern)
            setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                    // For example, double-tapping this view sets word to gamePattern just before
                    // the second tap reaches the detector, so the zoom screen shows the pattern
                    // and not the goal touched earlier.
                    word = campaignBean.gamePattern
                    return doubleClick.onTouchEvent(event)
                }

            })
        }
        view!!.findViewById<TextView>(R.id.purpose_tv).apply {
            text = Html.fromHtml(if (campaignBean.gameGoal.isNullOrEmpty()) "" else campaignBean.gameGoal)
            setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                    word = campaignBean.gameGoal
                    return doubleClick.onTouchEvent(event)
                }

            })
        }
        view!!.findViewById<TextView>(R.id.need_tv).apply {
            text = Html.fromHtml(if (campaignBean.gameMaterial.isNullOrEmpty()) "" else campaignBean.gameMaterial)
            setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                    word = campaignBean.gameMaterial
                    return doubleClick.onTouchEvent(event)
                }

            })
        }

        initClick()
    }

    private fun initClick() {
        view!!.findViewById<Button>(R.id.btn_campaign_source).setOnClickListener { setCampaignSource() }
        view!!.findViewById<Button>(R.id.btn_campaign_step).setOnClickListener { setCampaignStep() }
        view!!.findViewById<Button>(R.id.btn_student_homework).setOnClickListener { setCampaignHomework() }
    }

    /**
     * 查看作业结果
     */
    private fun setCampaignHomework() {
        // Only the task title is checked here, so an empty title shows the message whatever the
        // other task fields hold.
        if (campaignBean.gameTask.title.isNullOrEmpty()) {
            showMsg("没有学生任务可以查看")
        } else {
            startActivity<CampaignStudentHomeworkActivity>("homework" to campaignBean.gameTask)
        }
    }

    /**
     * 查看游戏步骤
     */
    private fun setCampaignStep() {
        // The check uses the nested gameStep text, while the whole step object is what gets passed
        // on.
        if (campaignBean.gameStep.gameStep.isNullOrEmpty()) {
            showMsg("没有活动步骤可以查看")
        } else {
            startActivity<CampaignStepActivity>("step" to campaignBean.gameStep)
        }
    }

    /**
     * 查看活动素材
     */
    private fun setCampaignSource() {
        // Only null is checked, so any non-null gameFodder opens CampaignSourceActivity without
        // any further check.
        if (campaignBean.gameFodder == null) {
            showMsg("没有活动素材可以查看")
        } else {
            startActivity<CampaignSourceActivity>("source" to campaignBean.gameFodder)
        }
    }

    override fun initData() {
    }

    companion object {

        /**
         * 创建携带活动数据的TeachingCampaignFragment
         */
        fun newInstance(campaignBean: CampaignBean): TeachingCampaignFragment {
            val fragment = TeachingCampaignFragment()
            val bundle = Bundle()
            // This key must match the one initView reads, or the cast there fails.
            bundle.putSerializable("campaign", campaignBean)
            fragment.arguments = bundle
            return fragment
        }
    }
}
