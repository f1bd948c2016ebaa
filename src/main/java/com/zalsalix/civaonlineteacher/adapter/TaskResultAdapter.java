/*
 * Shows a list of assignment items, each as a row with a task name, a unit title and an end date
 * normalised to year-month-day. A section label appears above a row only when its work type
 * differs from the row before it. Because of that, runs of the same type share one label that
 * reads either as a review task or a preview task. Taps on the status text go back to the caller
 * through the click listener given to the constructor, together with the row position.
 */
package com.zalsalix.civaonlineteacher.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.base.IRecycleViewItemClickListener;
import com.zalsalix.civaonlineteacher.views.clazz.jobmanage.optation.bean.AnssignmentItemBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

public class TaskResultAdapter extends RecyclerView.Adapter<TaskResultAdapter.ViewHolder> {
    /**
     * Backing list, read by index on every bind; getItemCount treats null as empty.
     */
    private List<AnssignmentItemBean> mItemsBeanList;
    private IRecycleViewItemClickListener mIRecycleViewItemClickListener;
    /**
     * One formatter shared by all binds; it both parses and re-prints end times with the same
     * date-only pattern.
     */
    private SimpleDateFormat mSimpleDateFormat;

    public TaskResultAdapter(List<AnssignmentItemBean> itemsBeanList, IRecycleViewItemClickListener iRecycleViewItemClickListener) {
        mItemsBeanList = itemsBeanList;
        mIRecycleViewItemClickListener = iRecycleViewItemClickListener;
        mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_work_list_pre_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AnssignmentItemBean anssignmentItemBean = mItemsBeanList.get(position);
        // The first row always shows its label; later rows show it only when the type changes.
        // Example: types 1,1,2,2 show labels on rows 0 and 2 only.
        if (position == 0) {
            holder.mTxtvCreatedatetime.setVisibility(View.VISIBLE);
        } else {
            // TextUtils.equals also treats two null types as equal, so consecutive null types hide
            // the label.
            if (!TextUtils.equals(mItemsBeanList.get(position - 1).getWorkType(), anssignmentItemBean.getWorkType())) {
                holder.mTxtvCreatedatetime.setVisibility(View.VISIBLE);
            } else {
                holder.mTxtvCreatedatetime.setVisibility(View.GONE);
            }
        }
        //复习任务
        if ("1".equals(anssignmentItemBean.getWorkType())) {
            holder.mTxtvCreatedatetime.setText("复习任务");
            holder.mTxtvCreatedatetime.setBackgroundResource(R.drawable.shape_item_time_bg);
        } else if ("2".equals(anssignmentItemBean.getWorkType())) {//预习任务
            holder.mTxtvCreatedatetime.setText("预习任务");
            holder.mTxtvCreatedatetime.setBackgroundResource(R.drawable.shape_item_time_bg2);
        }
        // Stays empty if the end time is missing or cannot be parsed, so the row then shows the
        // prefix with nothing after it.
        String endTime = "";
        try {
            if (!TextUtils.isEmpty(mItemsBeanList.get(position).getEndTime())) {
                // parse reads only as much as the pattern needs, so a value with a trailing time
                // of day comes back as just its date part.
                endTime = mSimpleDateFormat.format(mSimpleDateFormat.parse(mItemsBeanList.get(position).getEndTime()));

            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The lambda keeps the position given at bind time and always passes 0 as the first
        // argument.
        holder.mTxtvOverStatus.setOnClickListener(v -> mIRecycleViewItemClickListener.onItemClick(0, position));
        holder.mTxtvWorkName.setText("" + anssignmentItemBean.getTaskName().trim());
        holder.mTxtvMetriaUnitname.setText(anssignmentItemBean.getTitle());
        holder.mTxtvEndTime.setText(String.format("任务截止时间：%s", endTime));
    }

    @Override
    public int getItemCount() {
        // A null or empty list reports zero rows, so onBindViewHolder is never asked for an index.
        if (null == mItemsBeanList || mItemsBeanList.size() == 0) {
            return 0;
        } else {
            return mItemsBeanList.size();
        }
    }

    /**
     * Holds the row's child views; its fields are package-visible so the binding class can assign
     * them.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtv_createdatetime)
        TextView mTxtvCreatedatetime;
        @BindView(R.id.img_workType)
        ImageView mImgWorkType;
        @BindView(R.id.txtv_workname)
        TextView mTxtvWorkName;
        @BindView(R.id.txtv_metria_unitname)
        TextView mTxtvMetriaUnitname;
        @BindView(R.id.view_line)
        View mViewLine;
        @BindView(R.id.txtv_end_time)
        TextView mTxtvEndTime;
        @BindView(R.id.txtv_overstatus)
        TextView mTxtvOverStatus;
        @BindView(R.id.linearLayout)
        LinearLayout mLinearLayout;

        ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView through the matching binding class.
            ButterKnife.bind(this, itemView);
        }
    }
}
