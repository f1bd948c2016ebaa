/*
 * Backs an ExpandableListView with the list of groups the caller passes in, held by reference and
 * replaced only through setNewData. Group and child views read the initial, name and check value
 * from those beans on each bind. The two getters walk the same beans, so a check value changed on
 * an item is counted at once and shows in the rows after the next refresh. Ids and names come from
 * one shared walk in group-then-child order.
 */
package com.zalsalix.civaonlineteacher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.bean.ChooseStudent;

import java.util.ArrayList;
import java.util.List;

/**
 * Students of a class in groups (group header: the name initial); each student row shows a tick
 * when its check is 1. Collects the ids and names of the ticked students.
 */
public class ChooseStudentAdapter extends BaseExpandableListAdapter {

    private List<ChooseStudent> groups;
    private final Context context;

    public ChooseStudentAdapter(List<ChooseStudent> groups, Context context) {
        this.groups = groups;
        this.context = context;
    }

    /**
     * Swaps the reference and redraws; the list is not copied, so later changes made to it by the
     * caller are seen here.
     */
    public void setNewData(List<ChooseStudent> groups) {
        this.groups = groups;
        notifyDataSetChanged();
    }

    /**
     * Ids come in the same order as getCheckedStudentNames gives names, so the two lists pair up
     * by index while the data stays unchanged.
     */
    public List<String> getCheckedStudentIds() {
        List<String> ids = new ArrayList<>();
        for (ChooseStudent.ItemsBean item : checked()) {
            ids.add(item.getId());
        }
        return ids;
    }

    public List<String> getCheckedStudentNames() {
        List<String> names = new ArrayList<>();
        for (ChooseStudent.ItemsBean item : checked()) {
            names.add(item.getName());
        }
        return names;
    }

    /**
     * A null group list gives an empty result, and groups without items are skipped; only a check
     * of exactly 1 counts, so 0 or 2 are both left out.
     */
    private List<ChooseStudent.ItemsBean> checked() {
        List<ChooseStudent.ItemsBean> list = new ArrayList<>();
        if (groups != null) {
            for (ChooseStudent group : groups) {
                if (group.getItems() == null) {
                    continue;
                }
                for (ChooseStudent.ItemsBean item : group.getItems()) {
                    if (item.getCheck() == 1) {
                        list.add(item);
                    }
                }
            }
        }
        return list;
    }

    @Override
    public int getGroupCount() {
        return groups == null ? 0 : groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<ChooseStudent.ItemsBean> items = groups.get(groupPosition).getItems();
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).getItems().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Positions serve as ids, which is why hasStableIds answers false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A recycled view is reused as is; every bind sets the header text again, so no earlier
        // initial stays on it.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_choose_student_group, parent, false);
        ((TextView) view.findViewById(R.id.choose_student_group_tv)).setText(groups.get(groupPosition).getNameInitial());
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_choose_student_child, parent, false);
        // Both image branches are set on each bind, so a recycled row never keeps another
        // student's tick.
        ChooseStudent.ItemsBean item = groups.get(groupPosition).getItems().get(childPosition);
        ((TextView) view.findViewById(R.id.choose_student_name_tv)).setText(item.getName());
        ((ImageView) view.findViewById(R.id.choose_student_check_iv))
                .setImageResource(item.getCheck() == 1 ? R.drawable.icon_checked : R.drawable.icon_unchecked);
        return view;
    }

    /**
     * True keeps each student row enabled, so taps on it reach the list's child-click handling.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
