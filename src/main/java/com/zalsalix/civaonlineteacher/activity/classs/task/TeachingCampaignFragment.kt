/*
 * Shows one teaching campaign's title, pattern, goal and material as HTML text, and opens detail
 * screens for its source material, steps and student homework. newInstance stores the CampaignBean
 * in the fragment arguments, and initView reads it back, so the fragment has to be created through
 * newInstance. The three text views share one GestureDetector and one captured word variable. Each
 * touch first records that view's text and then feeds the event to the detector, so a double tap
 * zooms the text of the view being tapped. Each of the three buttons checks its part of the bean,
 * then either shows a message or starts an activity with that part as a Serializable extra.
 */
package com.zalsalix.civaonlineteacher.activity.classs.task

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.TextView

import com.zalsalix.civaonlineteacher.R
import com.zalsalix.civaonlineteacher.activity.classs.CampaignSourceActivity
import com.zalsalix.civaonlineteacher.activity.classs.CampaignStepActivity
import com.zalsalix.civaonlineteacher.activity.classs.CampaignStudentHomeworkActivity
import com.zalsalix.civaonlineteacher.base.BaseFragment
import com.zalsalix.civaonlineteacher.bean.CampaignBean

import java.io.Serializable

class TeachingCampaignFragment : BaseFragment() {

    private lateinit var campaignBean: CampaignBean

    companion object {

        /**
         * Packs the bean under the key "campaign", which initView reads back; putSerializable only
         * accepts it because CampaignBean is Serializable.
         */
        fun newInstance(campaignBean: CampaignBean): TeachingCampaignFragment {

            val teachingCampaignFragment = TeachingCampaignFragment()
            val bundle = Bundle()
            bundle.putSerializable("campaign",campaignBean)

            teachingCampaignFragment.arguments = bundle

            return teachingCampaignFragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_teaching_campaign
    }
    @SuppressLint("ClickableViewAccessibility")
    override fun initView() {
        // The !! throws if the fragment was built without arguments, which happens when it is not
        // created through newInstance.
        campaignBean = arguments!!.getSerializable("campaign") as CampaignBean
        val name = view.findViewById<TextView>(R.id.campaign_name_tv)
        name.text = Html.fromHtml(campaignBean.gameTitle)
        // Text of the last touched view, shown enlarged on double tap
        var word = ""
        val detector = GestureDetector(activity, object : GestureDetector.SimpleOnGestureListener() {
            // Returning true on the down event makes onTouchEvent return true, so each touch
            // listener below consumes the gesture and keeps receiving its later events; without
            // that, the second tap would never be recognised.
            override fun onDown(e: MotionEvent?): Boolean {
                return true
            }

            override fun onDoubleTap(e: MotionEvent?): Boolean {
                // word holds the raw HTML string of the view touched last, not the rendered text
                // shown on screen.
                val intent = Intent(activity, WordZoomActivity::class.java).putExtra("analysis", word)
                startActivity(intent)
                return super.onDoubleTap(e)
            }
        })
        val pattern = view.findViewById<TextView>(R.id.pattern_tv)
        pattern.text = Html.fromHtml(campaignBean.gamePattern)
        pattern.setOnTouchListener(object :View.OnTouchListener{
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                // Set before forwarding the event, because onDoubleTap runs inside
                // detector.onTouchEvent and must see this view's text.
                word = campaignBean.gamePattern
                return detector.onTouchEvent(event)
            }
        })

        val purpose = view.findViewById<TextView>(R.id.purpose_tv)
        purpose.text = Html.fromHtml(campaignBean.gameGoal)
        purpose.setOnTouchListener(object :View.OnTouchListener{
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                word = campaignBean.gameGoal
                return detector.onTouchEvent(event)
            }
        })

        val need = view.findViewById<TextView>(R.id.need_tv)
        need.text = Html.fromHtml(campaignBean.gameMaterial)
        need.setOnTouchListener(object :View.OnTouchListener{
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                word = campaignBean.gameMaterial
                return detector.onTouchEvent(event)
            }
        })

        initClick()

    }

    /**
     * Wires the three detail buttons; each handler validates its part of campaignBean before
     * starting an activity.
     */
    private fun initClick() {
        view.findViewById<Button>(R.id.btn_campaign_source).setOnClickListener {
            setCampaignSource()
        }

        view.findViewById<Button>(R.id.btn_campaign_step).setOnClickListener {
            setCampaignStep()
        }

        view.findViewById<Button>(R.id.btn_student_homework).setOnClickListener {
            setCampaignHomework()
        }
    }

    /**
     * Homework opens only when gameTask exists and has a non-empty title. A null task or an empty
     * title instead shows a message that there is no student homework to view.
     */
    private fun setCampaignHomework() {
        if (campaignBean.gameTask == null ||
                TextUtils.isEmpty(campaignBean.gameTask.title)){
            showMsg("没有学生作业可以查看")
        }else{
            val intent = Intent(activity, CampaignStudentHomeworkActivity::class.java)
            // The cast selects the Serializable overload of putExtra, and the task travels under
            // the key "homework".
            intent.putExtra("homework",campaignBean.gameTask as Serializable)
            startActivity(intent)
        }
    }

    /**
     * Steps open only when gameStep exists and its own gameStep text is non-empty; otherwise a
     * message says there are no activity steps to view.
     */
    private fun setCampaignStep() {
        if (campaignBean.gameStep == null ||
                TextUtils.isEmpty(campaignBean.gameStep.gameStep)){
            showMsg("没有活动步骤可以查看")
        }else{
            val intent = Intent(activity, CampaignStepActivity::class.java)
            intent.putExtra("step",campaignBean.gameStep as Serializable)
            startActivity(intent)
        }
    }

    /**
     * Source material is checked only for null, so any non-null gameFodder opens
     * CampaignSourceActivity even if it carries no content.
     */
    private fun setCampaignSource() {
        if (campaignBean.gameFodder == null){
            showMsg("没有活动素材可以查看")
        }else{
            val intent = Intent(activity, CampaignSourceActivity::class.java)
            intent.putExtra("source",campaignBean.gameFodder as Serializable)
            startActivity(intent)
        }
    }

    override fun initData() {
    }

}
