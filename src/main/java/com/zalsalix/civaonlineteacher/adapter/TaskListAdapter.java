/*
 * Lists the tasks of one week, labelling each with the week index, a dot and the row's 1-based
 * position. A selection icon shows each task's select flag. Tapping the icon reports the position,
 * current flag and task id to the check listener, and tapping the row reports the task and
 * position to the click listener. The adapter never changes the flag itself, so the icon only
 * changes when a row is bound again after the flag has changed.
 */
package com.zalsalix.civaonlineteacher.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.base.IRecycleViewItemClickListener;
import com.zalsalix.civaonlineteacher.bean.TaskBean;
import com.zalsalix.civaonlineteacher.views.clazz.IRecycleViewItemCheckListener;

import java.util.List;

public class TaskListAdapter extends RecyclerView.Adapter<TaskListAdapter.SelectTaskViewHolder> {
    private List<TaskBean.TaskListBean> mTaskBeans;
    private IRecycleViewItemClickListener mIRecycleViewItemClickListener;
    /**
     * The week prefix used in every row label; it is fixed for the adapter's lifetime.
     */
    private String mWeekIndex;
    private IRecycleViewItemCheckListener mIRecycleViewItemCheckListener;

    public TaskListAdapter(List<TaskBean.TaskListBean> mTaskBeans, IRecycleViewItemClickListener mIRecycleViewItemClickListener, String mWeekIndex, IRecycleViewItemCheckListener mIRecycleViewItemCheckListener) {
        this.mTaskBeans = mTaskBeans;
        this.mWeekIndex = mWeekIndex;
        this.mIRecycleViewItemCheckListener = mIRecycleViewItemCheckListener;
        this.mIRecycleViewItemClickListener = mIRecycleViewItemClickListener;
    }

    @Override
    public SelectTaskViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_selecttask_layout, parent, false);
        return new SelectTaskViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SelectTaskViewHolder holder, int position) {
        TaskBean.TaskListBean bean = mTaskBeans.get(position);
        String taskName = bean.getTaskName();
        // Null or empty names become "" and other names are trimmed, so the label never shows
        // "null".
        if (TextUtils.isEmpty(taskName)){
            taskName = "";
        }else {
            taskName = taskName.trim();
        }
        // For example, week index "2", position 0 and name " Read aloud " give "2.1  Read aloud".
        holder.task_name.setText(String.format("%s.%s  %s", mWeekIndex, position + 1, taskName));

        // isSelect is read inside the lambda, so the listener gets the flag as it is at tap time,
        // not at bind time.
        holder.img_selectStatus.setOnClickListener(view ->
                mIRecycleViewItemCheckListener.onItemCheck(position, bean.isSelect(), bean.getTaskId()));

        holder.rootView.setOnClickListener(view -> {
            mIRecycleViewItemClickListener.onItemClick(bean, position);
        });

        // The icon is set from the flag on every bind, so a recycled row never keeps the previous
        // task's icon.
        if (bean.isSelect()) {
            holder.img_selectStatus.setImageResource(R.drawable.xuanzh_xuan);
        } else {
            holder.img_selectStatus.setImageResource(R.drawable.xuanzhe);
        }
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give 0 rows.
        return (mTaskBeans == null || mTaskBeans.size() <= 0) ? 0 : mTaskBeans.size();
    }

    class SelectTaskViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.task_name)
        TextView task_name;
        @BindView(R.id.rootView)
        RelativeLayout rootView;
        @BindView(R.id.img_selectStatus)
        ImageView img_selectStatus;

        public SelectTaskViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
