/*
 * Binds a list of class beans to RecyclerView rows, looking up the text views once per holder and
 * the five action buttons on every bind. Each bind sets new click listeners that read the holder's
 * current position when tapped and pass it, with the action number, to the one listener given at
 * construction.
 */
package com.zalsalix.civaonlineteacher.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.base.IRecycleViewItemClickListener;
import com.zalsalix.civaonlineteacher.bean.ClassListBean;
import com.zalsalix.civaonlineteacher.widget.NumberView;

import java.util.List;

/**
 * The teacher's classes: name, school and unread message count, with five actions. An action
 * tap reports its number to the listener with the row position: 1 comments, 2 homework,
 * 3 textbooks, 4 students, 5 lesson preparation.
 */
public class ClassListAdapter extends RecyclerView.Adapter<ClassListAdapter.ClassViewHolder> {

    private final List<ClassListBean> classList;
    private final IRecycleViewItemClickListener<Object> listener;
    private final Activity activity;

    public ClassListAdapter(List<ClassListBean> classList, IRecycleViewItemClickListener<Object> listener, Activity activity) {
        this.classList = classList;
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public ClassViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The given activity inflates the row when present; with a null activity the parent's
        // context is used instead.
        View view = LayoutInflater.from(activity != null ? activity : parent.getContext())
                .inflate(R.layout.item_class_list, parent, false);
        return new ClassViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ClassViewHolder holder, int position) {
        ClassListBean bean = classList.get(position);
        holder.name.setText(bean.getClassName());
        holder.school.setText(bean.getSchoolName());
        // Both branches set visibility because holders are reused: a count of 3 shows "3", while 0
        // or a negative count hides the badge.
        if (bean.getMessageCount() > 0) {
            holder.count.setVisibility(View.VISIBLE);
            holder.count.setText(String.valueOf(bean.getMessageCount()));
        } else {
            holder.count.setVisibility(View.GONE);
        }
        // The order of this array fixes the action numbers, since each action is its index plus
        // one; moving an id here changes what the listener receives.
        int[] ids = {R.id.class_list_comment_btn, R.id.class_list_work_btn, R.id.class_list_book_btn,
                R.id.class_list_student_btn, R.id.class_list_prepare_btn};
        for (int i = 0; i < ids.length; i++) {
            final int action = i + 1;
            holder.itemView.findViewById(ids[i]).setOnClickListener(v -> {
                // The position is read at tap time, not at bind time, so it follows later inserts
                // and removals; a holder that is being removed gives NO_POSITION and the tap is
                // ignored.
                if (listener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    listener.onItemClick(action, holder.getAdapterPosition());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return classList == null ? 0 : classList.size();
    }

    static class ClassViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView school;
        final NumberView count;

        ClassViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.class_list_name_tv);
            school = itemView.findViewById(R.id.class_list_school_tv);
            count = itemView.findViewById(R.id.class_list_count_tv);
        }
    }
}
