/*
 * Drives a swipeable RecyclerView list of class task packages, plus a loading row at the end. The
 * view type of each row comes from its bean: rows with an empty package id become a plain loading
 * holder, and all others become a swipe row. onBindViewHolder fills the swipe row with day-level
 * dates, a type icon and label, a title and a finished/total count. It also wires clicks and a
 * swipe listener that call back into the caller's listener with the bound position.
 */
package com.zalsalix.civaonlineteacher.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.base.IRecycleViewItemClickListenerForKotlin;
import com.zalsalix.civaonlineteacher.bean.ClassPackageBean;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

public class JobManagementAdapter extends RecyclerSwipeAdapter<RecyclerView.ViewHolder> {

    private IRecycleViewItemClickListenerForKotlin mIRecycleViewItemClickListener;
    private List<ClassPackageBean> mItemsBeanList;//班级作业List
    private SimpleDateFormat mSimpleDateFormat;
    /**
     * View type codes returned by getItemViewType and checked in onCreateViewHolder.
     */
    private final int TYPE_1 = 1;
    private final int TYPE_2 = 2;
    private int type = TYPE_1;
    /**
     * Stays -1 until a row's swipe layout reports fully open; then it holds that row's bind-time
     * position.
     */
    private int openPosition = -1;

    public JobManagementAdapter(List<ClassPackageBean> itemsBeanList, IRecycleViewItemClickListenerForKotlin iRecycleViewItemClickListener) {
        mItemsBeanList = itemsBeanList;
        mIRecycleViewItemClickListener = iRecycleViewItemClickListener;
        // One formatter is shared for both parsing and formatting. DateFormat.parse reads only a
        // leading date, so any time part after the day is dropped when the value is formatted
        // back.
        mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_work_list_layout, parent, false);
            return new VH(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loadmore_layout, parent, false);
            return new LoadingVH(view);
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // Loading rows are left exactly as inflated; only swipe rows get data and listeners.
        if (viewHolder instanceof VH) {
            final VH holder = ((VH) viewHolder);
            String createDateStr = "";
            String endTimeStr = "";

            /**
             * 给班级作业时间设置数据
             * 转换为yyyy-MM-dd格式
             */
            try {
                // If the create date fails to parse, the exception skips the end-time step too, so
                // both strings stay empty. An empty end time is never parsed, so only the end-time
                // text is left empty.
                createDateStr = mSimpleDateFormat.format(mSimpleDateFormat.parse(mItemsBeanList.get(position).getCreateDate()));
                if (!TextUtils.isEmpty(mItemsBeanList.get(position).getEndTime())) {
                    endTimeStr = mSimpleDateFormat.format(mSimpleDateFormat.parse(mItemsBeanList.get(position).getEndTime()));
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            holder.mTxtvCreatedatetime.setText(createDateStr + "");

            final ClassPackageBean itemsBean = mItemsBeanList.get(position);

            // The date header shows only at the first row of each day. For example, if rows 3 and
            // 4 both format to day D, row 3 shows D and row 4 hides it; row 0 always shows its
            // date.
            if (position == 0) {
                holder.mTxtvCreatedatetime.setVisibility(View.VISIBLE);
            } else {

                String lastCreateDateStrs = "";
                try {
                    // The previous row's date is normalised the same way, so rows compare by day
                    // and not by the raw string. If it is empty or does not parse, it stays empty
                    // and the header stays visible unless this row's string is also empty.
                    if (mItemsBeanList.get(position - 1) != null && !TextUtils.isEmpty(mItemsBeanList.get(position - 1).getCreateDate())) {
                        lastCreateDateStrs = mSimpleDateFormat.format(mSimpleDateFormat.parse(mItemsBeanList.get(position - 1).getCreateDate()));
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                if (createDateStr.equals(lastCreateDateStrs)) {
                    holder.mTxtvCreatedatetime.setVisibility(View.GONE);
                } else {
                    holder.mTxtvCreatedatetime.setVisibility(View.VISIBLE);
                }
            }
            // Package types 0 to 3 each choose an icon, a label and a title format. A null or any
            // other value sets none of the three, so a recycled holder keeps what it showed
            // before.
            if (itemsBean.getPackageType() != null) {
                switch (itemsBean.getPackageType()) {
                    case 0://线上课
                        holder.img_task_type.setImageResource(R.mipmap.icon_check_task_online);
                        holder.tv_task_type_name.setText("线上任务");
                        // Only type 0 adds the preview and review task counts to the title.
                        holder.txtv_work_name.setText(String.format("%s第%d次任务(含预习任务%s个+复习任务%s个)", itemsBean.getCreateDate(), itemsBean.getCurrentPostion()
                                , itemsBean.getPreNum(), itemsBean.getAftNum()));
                        break;
                    case 1://纸质课
                        holder.img_task_type.setImageResource(R.mipmap.icon_check_task_offline);
                        holder.tv_task_type_name.setText("笔头任务");
                        holder.txtv_work_name.setText(String.format("%s第%d次任务", itemsBean.getCreateDate(), itemsBean.getCurrentPostion()));
                        break;
                    case 2://外教
                        holder.img_task_type.setImageResource(R.mipmap.icon_check_task_tutor);
                        holder.tv_task_type_name.setText("Tutor任务");
                        holder.txtv_work_name.setText(String.format("%s第%d次任务", itemsBean.getCreateDate(), itemsBean.getCurrentPostion()));
                        break;
                    case 3://Clay
                        holder.img_task_type.setImageResource(R.mipmap.icon_check_task_clay);
                        holder.tv_task_type_name.setText("Clay活动");
                        holder.txtv_work_name.setText(String.format("%s第%d次任务", itemsBean.getCreateDate(), itemsBean.getCurrentPostion()));
                        break;
                }
            }

            holder.mTxtvMetriaUnitname.setText(itemsBean.getTitle());
            holder.mTxtvEndTime.setText(String.format("任务截止时间：%s", endTimeStr));
            // The finished count is coloured to stand out between the grey label and the grey
            // total.
            String overStatus = String.format("<font color='#999999'>完成： </font><font color='#A6512C'>%s</font>/<font color='#999999'>%s</font>"
                    , itemsBean.getHaveFinishedCount(), itemsBean.getSumCount());

            holder.mTxtvOverStatus.setText(Html.fromHtml(overStatus));

            // position is the one at bind time. After the list changes, rows must be rebound so
            // these listeners get the new index.
            holder.item_layout.setOnClickListener(view -> {
                mIRecycleViewItemClickListener.onItemClick(itemsBean, position);
                holder.swipeLayout.close();
            });

            //设置拖拽方式为拉出
            holder.swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);
            // Holders are recycled, so the listener from the previous bind is removed first.
            // Without this, listeners would pile up on the same swipe layout, each writing its own
            // old position into openPosition.
            holder.swipeLayout.removeSwipeListener(holder.swipeListener);
            holder.swipeListener = new SwipeLayout.SwipeListener() {
                @Override
                public void onStartOpen(SwipeLayout swipeLayout) {

                }

                @Override
                public void onOpen(SwipeLayout swipeLayout) {
                    // Records the position captured when this row was bound.
                    openPosition = position;
                }

                @Override
                public void onStartClose(SwipeLayout swipeLayout) {

                }

                @Override
                public void onClose(SwipeLayout swipeLayout) {

                }

                @Override
                public void onUpdate(SwipeLayout swipeLayout, int leftOffset, int topOffset) {

                }

                @Override
                public void onHandRelease(SwipeLayout swipeLayout, float xvel, float yvel) {

                }
            };
            holder.swipeLayout.addSwipeListener(holder.swipeListener);

            holder.delView.setOnClickListener(v -> {
                // The string "del" in place of the bean lets the shared callback tell a delete tap
                // apart from a row tap.
                mIRecycleViewItemClickListener.onItemClick("del", position);
            });
        }
    }

    /**
     * 刷新界面
     */
    private void refresh() {
        // Redraws every row, which also rebinds the position captured in each row's listeners.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // An empty classPackageId marks the placeholder row that shows the loading layout.
        if (mItemsBeanList.get(position).getClassPackageId().equals("")) {
            return TYPE_2;
        } else {
            return TYPE_1;
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows.
        return (null != mItemsBeanList && mItemsBeanList.size() != 0 ? mItemsBeanList.size() : 0);
    }

    class VH extends RecyclerView.ViewHolder {

        @BindView(R.id.txtv_createdatetime)
        TextView mTxtvCreatedatetime;
        @BindView(R.id.txtv_metria_unitname)
        TextView mTxtvMetriaUnitname;
        @BindView(R.id.txtv_work_name)
        TextView txtv_work_name;
        @BindView(R.id.view_line)
        View mViewLine;
        @BindView(R.id.txtv_end_time)
        TextView mTxtvEndTime;
        @BindView(R.id.txtv_over_status)
        TextView mTxtvOverStatus;
        @BindView(R.id.linearLayout)
        LinearLayout mLinearLayout;
        @BindView(R.id.swipeLayout)
        SwipeLayout swipeLayout;
        /**
         * Not bound from the layout: holds the listener attached on the last bind so the next bind
         * can remove it.
         */
        SwipeLayout.SwipeListener swipeListener;
        @BindView(R.id.img_task_type)
        ImageView img_task_type;
        @BindView(R.id.tv_task_type_name)
        TextView tv_task_type_name;
        @BindView(R.id.type_iv)
        TextView type_iv;
        @BindView(R.id.delView)
        RelativeLayout delView;
        @BindView(R.id.item_layout)
        RelativeLayout item_layout;


        VH(View view) {
            super(view);
            // Fills every @BindView field through the generated binding; the Unbinder it returns
            // is not kept.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for the loading row; it has no fields because onBindViewHolder sets nothing on it.
     */
    class LoadingVH extends RecyclerView.ViewHolder {

        public LoadingVH(View view) {
            super(view);

        }
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        // Every row uses the same swipe layout id, whatever its position.
        return R.id.swipeLayout;
    }
}
