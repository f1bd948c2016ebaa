/*
 * Shows one row per week as "Week" plus the week index and name. A tap passes only the week index
 * string and the row position to the listener, not the bean. The list and listener are fixed at
 * construction, and views come from the holder's ButterKnife binding.
 */
package com.zalsalix.civaonlineteacher.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.base.IRecycleViewItemClickListener;
import com.zalsalix.civaonlineteacher.bean.WeekNum;

import java.util.List;

public class SelectWeekAdapter extends RecyclerView.Adapter<SelectWeekAdapter.SelectUnitViewHolder> {
    private List<WeekNum.WeekNumBean> mWeekListBeans;
    private IRecycleViewItemClickListener mIRecycleViewItemClickListener;

    public SelectWeekAdapter(List<WeekNum.WeekNumBean> mWeekListBeans,
                             IRecycleViewItemClickListener mIRecycleViewItemClickListener) {
        this.mWeekListBeans = mWeekListBeans;
        this.mIRecycleViewItemClickListener = mIRecycleViewItemClickListener;
    }

    @Override
    public SelectUnitViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_selectunit_layout, parent, false);
        return new SelectUnitViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SelectUnitViewHolder holder, int position) {
        WeekNum.WeekNumBean bean = mWeekListBeans.get(position);
        String weekIndex = bean.getWeekIndex();

        // For example, index "3" and name "Unit A" give "Week3  Unit A", with two spaces before
        // the name.
        holder.unit_name.setText("Week" + weekIndex + "  " + bean.getWeekName());
        // The lambda captures the bind-time index and position; a later bind of the same holder
        // replaces it.
        holder.rootView.setOnClickListener(view -> {
            mIRecycleViewItemClickListener.onItemClick(weekIndex, position);
        });
    }

    @Override
    public int getItemCount() {
        // Calls size directly, so the list passed to the constructor must not be null.
        return mWeekListBeans.size();
    }

    class SelectUnitViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.unit_name)
        TextView unit_name;
        @BindView(R.id.rootView)
        RelativeLayout rootView;

        public SelectUnitViewHolder(View itemView) {
            super(itemView);
            // Fills unit_name and rootView through the generated binding once per holder.
            ButterKnife.bind(this, itemView);
        }
    }
}
