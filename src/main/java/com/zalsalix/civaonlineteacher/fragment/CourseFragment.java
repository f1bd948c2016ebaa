package com.zalsalix.civaonlineteacher.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.activity.course.TimeTableActivity;
import com.zalsalix.civaonlineteacher.base.BaseFragment;
import com.zalsalix.civaonlineteacher.bean.TimeTable;

import java.io.Serializable;
import java.util.List;

/**
 * 描述：课程Fragment
 */
public class CourseFragment extends BaseFragment {


    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.class_tv)
    TextView classTv;
    @BindView(R.id.date_tv)
    TextView dateTv;
    @BindView(R.id.timetable_num_tv)
    TextView timetableNumTv;
    @BindView(R.id.timetable_tv)
    TextView timetableTv;
    @BindView(R.id.timetable_rl)
    RelativeLayout timetableRl;
    @BindView(R.id.course_tv)
    TextView courseTv;
    @BindView(R.id.course_rl)
    RelativeLayout courseRl;
    @BindView(R.id.time_section_tv)
    TextView timeSectionTv;
    @BindView(R.id.time_rl)
    RelativeLayout timeRl;
    @BindView(R.id.teach_plan_rl)
    RelativeLayout teachPlanRl;
    @BindView(R.id.choose_material_rv)
    RecyclerView chooseMaterialRv;
    @BindView(R.id.course_time_line_rl)
    RelativeLayout courseTimeLineRl;


    private List<TimeTable> timeTableList;//课表集合



    public static CourseFragment newInstance() {
        Bundle args = new Bundle();
        CourseFragment fragment = new CourseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }


    @OnClick({R.id.timetable_rl, R.id.course_time_line_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.timetable_rl:
                Intent intent = new Intent(getActivity(), TimeTableActivity.class);
                intent.putExtra("timetables", (Serializable) timeTableList);
                startActivity(intent);
                break;
        }
    }
}
