/*
 * Binds expandable teaching-material rows, each showing a week title with goal and difficulty
 * sections and a button that opens the lesson-preparation editor for that week. A row with an
 * empty week_id reads seqNo and the teaching goal and difficulty fields; otherwise it reads week
 * index, name, content and key points. Tapping a title flips that item's expand flag and redraws
 * the list, unless verification has not passed and the row is not the first. The verification
 * state comes from setVerification.
 */
package com.zalsalix.civaonlineteacher.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsalix.civaonlineteacher.bean.MaterialDetail;
import com.zalsalix.civaonlineteacher.views.clazz.preparelesson.EditPrepareLessonActivity;
import com.zalsalix.civaonlineteacher.widget.TipsDialogFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gensee.fastsdk.R;

public class MaterialDetailAdapter extends BaseQuickAdapter<MaterialDetail, BaseViewHolder> {
    private Context context;
    private String classId;
    private String bookId;
    /**
     * Starts false, so until setVerification(true) is called only the first row responds to title
     * taps.
     */
    private boolean mIsOk = false;

    public MaterialDetailAdapter(int layoutResId,Context context,String classId,String bookId) {
        super(layoutResId);
        this.context=context;
        this.classId=classId;
        this.bookId=bookId;
    }

    public void setVerification(boolean isOk) {
        mIsOk = isOk;
    }

    @Override
    protected void convert(BaseViewHolder helper, MaterialDetail item) {
        TextView titleTv = helper.getView(R.id.title_tv);
        TextView goalTv = helper.getView(com.zalsalix.civaonlineteacher.R.id.goal_tv);
        TextView goalContentTv = helper.getView(com.zalsalix.civaonlineteacher.R.id.goal_content_tv);
        TextView difficultTv = helper.getView(com.zalsalix.civaonlineteacher.R.id.difficult_tv);
        TextView difficultContentTv = helper.getView(com.zalsalix.civaonlineteacher.R.id.difficult_content_tv);
        ImageView arrowIv = helper.getView(com.zalsalix.civaonlineteacher.R.id.arrow_iv);
        RelativeLayout titleRl = helper.getView(com.zalsalix.civaonlineteacher.R.id.title_rl);
        LinearLayout contentLl = helper.getView(com.zalsalix.civaonlineteacher.R.id.content_ll);
        LinearLayout difficultLl = helper.getView(com.zalsalix.civaonlineteacher.R.id.difficult_ll);
        TextView btnTeachPlan = helper.getView(com.zalsalix.civaonlineteacher.R.id.btn_teach_plan);
        // The flag is read inverted: true collapses the row (content hidden, round card
        // background), false shows the content.
        if (item.isExpand()) {
            contentLl.setVisibility(View.GONE);
            arrowIv.setImageResource(com.zalsalix.civaonlineteacher.R.drawable.icon_arrow_expand_xiala);
            titleRl.setBackgroundResource(com.zalsalix.civaonlineteacher.R.drawable.bg_round_card);
        } else {
            contentLl.setVisibility(View.VISIBLE);
            arrowIv.setImageResource(com.zalsalix.civaonlineteacher.R.drawable.icon_arrow_expand_shouqi);
            titleRl.setBackgroundResource(com.zalsalix.civaonlineteacher.R.drawable.shape_material_detail_title);
        }
        titleRl.setOnClickListener(v -> {
            // The adapter position is read at tap time, not at bind time. The cast needs the
            // context to be an AppCompatActivity for the expiry dialog to be shown.
            if (!mIsOk&&helper.getAdapterPosition()>0){
                TipsDialogFragment.Companion.newInstance("您的有效期已过,请联系管理员充值！", TipsDialogFragment.Companion.getTYPE_ONE_BUTTON())
                        .show(((AppCompatActivity)context).getSupportFragmentManager(), "verificationFail");

            }else {
                // Toggles the model flag and redraws all rows; convert then applies the new
                // visibility.
                getData().get(helper.getAdapterPosition()).setExpand(!getData().get(helper.getAdapterPosition()).isExpand());
                notifyDataSetChanged();
            }
        });
        // week_id decides which set of fields fills the row, the section heading and the editor
        // type: "1" here, "0" in the other branch.
        if (TextUtils.isEmpty(item.getWeek_id())) {
            titleTv.setText("Week" + item.getSeqNo());
            goalTv.setText("教学目标");
            goalContentTv.setText(Html.fromHtml(item.getTeaching_goal()));
            difficultContentTv.setText(Html.fromHtml(item.getTeaching_difficult()));
            // The difficulty section is hidden entirely when there is no difficulty text, instead
            // of being shown empty.
            if (TextUtils.isEmpty(item.getTeaching_difficult())) {
                difficultLl.setVisibility(View.GONE);
                difficultContentTv.setVisibility(View.GONE);
            } else {
                difficultLl.setVisibility(View.VISIBLE);
                difficultContentTv.setVisibility(View.VISIBLE);
            }
            btnTeachPlan.setOnClickListener(v -> {
                Intent intent = new Intent(context, EditPrepareLessonActivity.class);
                intent.putExtra("classId", classId);
                intent.putExtra("bookId", bookId);
                intent.putExtra("weekNum", "");
                intent.putExtra("type", "1");
                // Because the outer branch already found week_id empty, this listener always sends
                // seqNo as the week index.
                if (TextUtils.isEmpty(item.getWeek_id())) {
                    intent.putExtra("weekIndex", item.getSeqNo());
                } else {
                    intent.putExtra("weekIndex", String.valueOf(item.getWeek_index()));
                }
                intent.putExtra("from", "教材详情");
                context.startActivity(intent);
            });
        } else {
            // Here week_id is set, so the listener below always sends week_index converted to a
            // string, and no weekNum extra is added.
            titleTv.setText("Week" + item.getWeek_index() + "  " + item.getWeek_name());
            goalTv.setText("教学内容");
            goalContentTv.setText(Html.fromHtml(item.getContent()));
            if (TextUtils.isEmpty(item.getKey_points())) {
                difficultLl.setVisibility(View.GONE);
                difficultContentTv.setVisibility(View.GONE);
            } else {
                difficultLl.setVisibility(View.VISIBLE);
                difficultContentTv.setVisibility(View.VISIBLE);
            }
            btnTeachPlan.setOnClickListener(v -> {
                Intent intent = new Intent(context, EditPrepareLessonActivity.class);
                intent.putExtra("classId", classId);
                intent.putExtra("bookId", bookId);
                intent.putExtra("type", "0");
                if (TextUtils.isEmpty(item.getWeek_id())) {
                    intent.putExtra("weekIndex", item.getSeqNo());
                } else {
                    intent.putExtra("weekIndex", String.valueOf(item.getWeek_index()));
                }
                intent.putExtra("from", "教材详情");
                context.startActivity(intent);
            });
            // The key points fill the same difficulty view that the other branch fills with
            // teaching difficulty.
            difficultContentTv.setText(Html.fromHtml(item.getKey_points()));
        }
    }
}
