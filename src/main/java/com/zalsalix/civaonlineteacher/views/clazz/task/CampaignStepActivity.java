/*
 * Shows the HTML text of a game step, taken from the "step" intent extra, in a scrollable
 * TextView; double-tapping the text opens WordZoomActivity with the same text in its "analysis"
 * extra.
 */
package com.zalsalix.civaonlineteacher.views.clazz.task;

import android.content.Intent;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.TextView;

import butterknife.BindView;

import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.base.BaseActivity;
import com.zalsalix.civaonlineteacher.bean.CampaignBean;
import com.zalsalix.civaonlineteacher.widget.CommonTileView;

public class CampaignStepActivity extends BaseActivity {

    @BindView(R.id.title_view)
    CommonTileView titleView;
    @BindView(R.id.step_tv)
    TextView stepTv;

    @Override
    public int getLayoutId() {
        return R.layout.activity_campaign_step;
    }

    @Override
    protected void initView() {

        final CampaignBean.GameStepBean stepBean = (CampaignBean.GameStepBean) getIntent().getSerializableExtra("step");
        final GestureDetector mDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                Intent intent = new Intent(CampaignStepActivity.this, WordZoomActivity.class);
                // Passes the raw step string rather than the rendered text, so the zoom screen
                // gets the HTML markup.
                intent.putExtra("analysis", stepBean.getGameStep());
                startActivity(intent);
                return super.onDoubleTap(e);
            }
        });
        stepTv.setText(Html.fromHtml(stepBean.getGameStep()));
        stepTv.setMovementMethod(ScrollingMovementMethod.getInstance());
        // Each touch goes to the gesture detector, and returning false leaves the event to the
        // TextView so scrolling still works.
        stepTv.setOnTouchListener((v, event) -> {
            mDetector.onTouchEvent(event);
            return false;
        });
    }

    /**
     * No request is made; the text comes only from the intent.
     */
    @Override
    protected void loadData() {

    }
}
