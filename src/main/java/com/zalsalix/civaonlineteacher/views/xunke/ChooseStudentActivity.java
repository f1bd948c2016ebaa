/*
 * Lets the user tick students of one class, grouped in an expandable list, and returns the ticked
 * ids and names. loadData reads classId from the starting Intent, fetches the groups, counts every
 * student, expands all groups and shows the count on the all row. A tap on a child flips that
 * child's check flag, and the all row sets or clears every flag at once, after which the adapter
 * is told to redraw. The finish text asks the adapter for the checked ids and names and returns
 * them with result code 2.
 */
package com.zalsalix.civaonlineteacher.views.xunke;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalsalix.cclib.request.RequestUtils;
import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.adapter.ChooseStudentAdapter;
import com.zalsalix.civaonlineteacher.base.BaseActivity;
import com.zalsalix.civaonlineteacher.bean.ChooseStudent;
import com.zalsalix.civaonlineteacher.net.RequestBody;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChooseStudentActivity extends BaseActivity {
    @BindView(R.id.finish_tv)
    TextView finishTv;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.choose_student_elv)
    ExpandableListView chooseStudentElv;
    @BindView(R.id.student_all)
    RelativeLayout student_all;
    @BindView(R.id.check_box)
    ImageView check_box;
    @BindView(R.id.student_name_tv)
    TextView student_name_tv;

    /**
     * Holds the empty list given to the adapter until loadData swaps in the server's list.
     */
    private List<ChooseStudent> chooseStudentList;
    private ChooseStudentAdapter chooseStudentAdapter;
    private String classId;
    /**
     * Follows only the all row's own taps. It flips on every tap of that row and is not changed
     * when single students are ticked, so the next all tap decides by this flag rather than by the
     * current checks.
     */
    private boolean isAll = false;

    /**
     * Total number of students across all groups, taken from the last load and returned as the
     * size extra.
     */
    private int studentSize;

    @Override
    protected void initView() {
        chooseStudentList = new ArrayList<>();
        chooseStudentAdapter = new ChooseStudentAdapter(chooseStudentList, this);
        chooseStudentElv.setOnChildClickListener((expandableListView, view, groupPosition, childPosition, id) -> {
            // The check value acts as a flag: 0 becomes 1, and any other value becomes 0.
            if (chooseStudentList.get(groupPosition).getItems().get(childPosition).getCheck() == 0) {
                chooseStudentList.get(groupPosition).getItems().get(childPosition).setCheck(1);
            } else {
                chooseStudentList.get(groupPosition).getItems().get(childPosition).setCheck(0);
            }
            chooseStudentAdapter.setNewData(chooseStudentList);
            // Returning false reports the child click as not handled.
            return false;
        });
        chooseStudentElv.setAdapter(chooseStudentAdapter);

    }

    @Override
    protected void loadData() {

        // If the extra is absent, getStringExtra returns null and classId stays null.
        classId = getIntent().getStringExtra("classId");
        RequestBody body = new RequestBody();
        body.setClassId(classId);

        getApi().getClassStudentList(body)
                .compose(RequestUtils.handleResult())
                .subscribe(chooseStudents -> {

                    chooseStudentList = chooseStudents;

                    // Counts children one by one. Two groups holding 3 and 4 students give 7.
                    int size = 0;
                    for (ChooseStudent chooseStudent : chooseStudentList) {
                        for (ChooseStudent.ItemsBean itemsBean : chooseStudent.getItems()) {
                            size += 1;
                        }
                    }

                    chooseStudentAdapter.setNewData(chooseStudentList);
                    // Groups are expanded after setNewData so the list already contains them.
                    for (int i = 0; i < chooseStudents.size(); i++) {
                        chooseStudentElv.expandGroup(i);
                    }

                    studentSize = size;
                    student_name_tv.setText("所有人(" + size + ")");
                });
        // Runs straight away, before the response arrives, and removes the default group arrow.
        chooseStudentElv.setGroupIndicator(null);

    }

    @OnClick({R.id.iv_back, R.id.finish_tv, R.id.student_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.finish_tv:
                // The adapter decides which students count as checked.
                List<String> ids = chooseStudentAdapter.getCheckedStudentIds();
                List<String> names = chooseStudentAdapter.getCheckedStudentNames();

                Intent intent = new Intent();
                // The cast selects the Serializable overload of putExtra, so the caller must read
                // both lists back with getSerializableExtra.
                intent.putExtra("ids", (Serializable) ids);
                intent.putExtra("names", (Serializable) names);
                // size is the class total from loadData, not the number of students checked.
                intent.putExtra("size", studentSize);
                setResult(2, intent);

                finish();
                break;
            case R.id.student_all:
                // With isAll false, a tap checks everyone and shows the checked icon. With isAll
                // true, it clears everyone.
                if (!isAll){
                    for (ChooseStudent chooseStudent : chooseStudentList) {
                        for (ChooseStudent.ItemsBean itemsBean : chooseStudent.getItems()) {
                            itemsBean.setCheck(1);
                        }
                    }
                    check_box.setImageResource(R.drawable.icon_checked);
                }else{
                    for (ChooseStudent chooseStudent : chooseStudentList) {
                        for (ChooseStudent.ItemsBean itemsBean : chooseStudent.getItems()) {
                            itemsBean.setCheck(0);
                        }
                    }
                    check_box.setImageResource(R.drawable.icon_unchecked);
                }
                isAll = !isAll;
                // The flags were changed on the list items in place, so a redraw is enough and no
                // new data is handed over.
                chooseStudentAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_student;
    }
}
