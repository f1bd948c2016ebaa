/*
 * Shows a campaign task's homework: the task arrives serialized in the launching intent under
 * "homework", and its HTML title is rendered into a scrollable text view. loadData does nothing.
 */
package com.zalsalix.civaonlineteacher.views.clazz.task;

import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

import butterknife.BindView;

import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.base.BaseActivity;
import com.zalsalix.civaonlineteacher.bean.CampaignBean;
import com.zalsalix.civaonlineteacher.widget.CommonTileView;

public class CampaignStudentHomeworkActivity extends BaseActivity {


    @BindView(R.id.title_view)
    CommonTileView titleView;
    @BindView(R.id.txtv_StudentHomework)
    TextView mTxtvStudentHomework;

    @Override
    public int getLayoutId() {
        return R.layout.activity_campaign_homework;
    }

    @Override
    protected void initView() {
        // The extra must be a CampaignBean.GameTaskBean, or this cast throws ClassCastException.
        CampaignBean.GameTaskBean taskBean = (CampaignBean.GameTaskBean) getIntent().getSerializableExtra("homework");
        // A missing "homework" extra leaves the text view empty instead of failing.
        if (taskBean!=null){
            // The title is HTML and is rendered as styled text.
            mTxtvStudentHomework.setText(Html.fromHtml(taskBean.getTitle()));
            // Lets a long title scroll inside the view instead of being cut off.
            mTxtvStudentHomework.setMovementMethod(ScrollingMovementMethod.getInstance());
        }
    }

    /**
     * Nothing is fetched here; all content comes with the intent.
     */
    @Override
    protected void loadData() {

    }
}
