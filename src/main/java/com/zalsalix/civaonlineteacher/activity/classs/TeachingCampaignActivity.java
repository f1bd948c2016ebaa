/*
 * Displays one teaching activity taken from a serialized TaskResourceRecent passed in the intent.
 * It offers three buttons that open the activity's material, its steps and the student homework.
 * Nothing is fetched: loadData is empty, and initView picks the item at the given position and
 * renders its title, pattern, goal and material as HTML. campaignBean, set in initView, is what
 * each button checks before starting its screen.
 */
package com.zalsalix.civaonlineteacher.activity.classs;

import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.base.BaseActivity;
import com.zalsalix.civaonlineteacher.bean.CampaignBean;
import com.zalsalix.civaonlineteacher.bean.TaskResourceRecent;
import com.zalsalix.civaonlineteacher.views.clazz.task.CampaignSourceActivity;
import com.zalsalix.civaonlineteacher.views.clazz.task.CampaignStepActivity;
import com.zalsalix.civaonlineteacher.views.clazz.task.CampaignStudentHomeworkActivity;

public class TeachingCampaignActivity extends BaseActivity {

    @BindView(R.id.campaign_name_tv)
    TextView campaignNameTv;
    @BindView(R.id.pattern_tv)
    TextView pattern_tv;
    @BindView(R.id.purpose_tv)
    TextView purposeTv;
    @BindView(R.id.need_tv)
    TextView needTv;
    @BindView(R.id.btn_campaign_source)
    Button btnCampaignSource;
    @BindView(R.id.btn_campaign_step)
    Button btnCampaignStep;
    @BindView(R.id.btn_student_homework)
    Button btnStudentHomework;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.button_rl)
    RelativeLayout buttonRl;
    private CampaignBean campaignBean;


    @Override
    public int getLayoutId() {
        return R.layout.activity_teaching_compaign;
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void initView() {
        // Requires the "data" extra and an item at "position" (default 0) whose teach game is set.
        // A missing extra or an out-of-range position fails here.
        TaskResourceRecent data = (TaskResourceRecent) getIntent().getSerializableExtra("data");
        int position = getIntent().getIntExtra("position", 0);
        campaignBean = data.getItems()
                .get(position)
                .getTeachGame();
        // Html.fromHtml turns the stored markup into styled text, so tags in these fields are
        // rendered rather than shown literally.
        campaignNameTv.setText(Html.fromHtml(campaignBean.getGameTitle()));
        pattern_tv.setText(Html.fromHtml(campaignBean.getGamePattern()));
        purposeTv.setText(Html.fromHtml(campaignBean.getGameGoal()));
        needTv.setText(Html.fromHtml(campaignBean.getGameMaterial()));
    }

    @OnClick({R.id.btn_campaign_source, R.id.btn_campaign_step, R.id.btn_student_homework})
    public void onViewClicked(View view) {
        // Each button forwards only its own part of the bean, and when that part is absent it
        // shows a message instead of opening an empty screen.
        switch (view.getId()) {
            case R.id.btn_campaign_source:
                if (campaignBean != null && campaignBean.getGameFodder() != null) {
                    Intent intent = new Intent(this, CampaignSourceActivity.class);
                    intent.putExtra("source", campaignBean.getGameFodder());
                    startActivity(intent);
                } else {
                    showMsg("没有活动素材可以查看");
                }
                break;
            case R.id.btn_campaign_step:
                // Steps count as present only when the step object exists and its step text is
                // non-empty. Homework likewise needs a non-empty title, while material only needs
                // to be non-null.
                if (campaignBean != null && campaignBean.getGameStep() != null && !TextUtils.isEmpty(campaignBean.getGameStep()
                        .getGameStep())) {
                    Intent intent = new Intent(this, CampaignStepActivity.class);
                    intent.putExtra("step", campaignBean.getGameStep());
                    startActivity(intent);
                } else {
                    showMsg("没有活动步骤可以查看");
                }
                break;
            case R.id.btn_student_homework:
                if (campaignBean != null && campaignBean.getGameTask() != null && !TextUtils.isEmpty(campaignBean.getGameTask()
                        .getTitle())) {
                    Intent intent = new Intent(this, CampaignStudentHomeworkActivity.class);
                    intent.putExtra("homework", campaignBean.getGameTask());
                    startActivity(intent);
                } else {
                    showMsg("没有学生作业可以查看");
                }
                break;
        }
    }
}
