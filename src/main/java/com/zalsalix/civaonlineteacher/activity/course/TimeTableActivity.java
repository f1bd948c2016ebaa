/*
 * Lists timetable entries for a class in a RecyclerView and opens the lesson-preparation screen
 * for the entry that is tapped. initView reads the class id from the "CLASSID" extra and builds an
 * adapter whose convert fills each row. A row shows the book name, the class name, and a day and
 * time range cut from timeQuantum, plus connecting lines between rows. loadData builds a request
 * with type "3" and that class id. Tapping an entry passes it in a Bundle under
 * LessonPreparationActivity's DATAOBJ key; the back icon finishes the activity.
 */
package com.zalsalix.civaonlineteacher.activity.course;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalsalix.cclib.utils.IntentUtils;
import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.base.BaseActivity;
import com.zalsalix.civaonlineteacher.bean.TimeTable;
import com.zalsalix.civaonlineteacher.net.RequestBody;
import com.zalsalix.civaonlineteacher.views.clazz.preparelesson.LessonPreparationActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class TimeTableActivity extends BaseActivity {
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.timetable_tv)
    TextView timetableTv;
    @BindView(R.id.timetable_num_tv)
    TextView timetableNumTv;
    @BindView(R.id.timetable_rl)
    RelativeLayout timetableRl;
    @BindView(R.id.timetable_rv)
    RecyclerView timetableRv;
    @BindView(R.id.list_rl)
    RelativeLayout listRl;
    @BindView(R.id.empty_tv)
    TextView emptyTv;
    /**
     * Null when the launching intent has no "CLASSID" extra.
     */
    private String classId;
    /**
     * Created with a null data list, so the list starts empty.
     */
    private BaseQuickAdapter<TimeTable, BaseViewHolder> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_timetable;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        classId = getIntent().getStringExtra("CLASSID");
        adapter = new BaseQuickAdapter<TimeTable, BaseViewHolder>(R.layout.item_time_table, null) {
            @Override
            protected void convert(BaseViewHolder helper, TimeTable item) {
                View topline = helper.getView(R.id.top_line);
                View bottomline = helper.getView(R.id.bottom_line);
                // Hide the connecting line above the first item and below the last one
                topline.setVisibility(helper.getAdapterPosition() == 0 ? View.INVISIBLE : View.VISIBLE);
                // With 3 items, row 2 equals size - 1 and gets no bottom line.
                bottomline.setVisibility(helper.getAdapterPosition() == adapter.getData().size() - 1 ? View.INVISIBLE : View.VISIBLE);
                // If timeQuantum is shorter than these offsets, substring throws and the catch
                // leaves the time fields that could not be filled blank. Under 10 characters no
                // time is set. From 10 up to 29 characters only the day is set.
                helper.setText(R.id.course_tv, item.getBookName())
                        .setText(R.id.class_tv, "班级：" + item.getClassName())
                        .setText(R.id.time_day_tv, "")
                        .setText(R.id.time_section_tv, "");
                // The blanks set just above stop a reused row from keeping the previous item's
                // times when substring throws. A null timeQuantum also lands in the catch, leaving
                // both time fields blank. For a 40-character value the day is chars 5 to 9, and
                // the section is chars 11 to 18, then " -", then chars 30 to 39.
                try {
                    helper.setText(R.id.time_day_tv, item.getTimeQuantum().substring(5, 10))
                            .setText(R.id.time_section_tv, item.getTimeQuantum().substring(11, 19) + " -" + item.getTimeQuantum().substring(30, item.getTimeQuantum().length()));
                } catch (Exception e) {
                }
            }
        };
        // Lays the rows out as a vertical list.
        timetableRv.setLayoutManager(new LinearLayoutManager(this));
        timetableRv.setAdapter(adapter);
        // Looks up the entry by the clicked position through the adapter passed to the callback.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            TimeTable data = (TimeTable) adapter1.getItem(position);
            Bundle bundle = new Bundle();
            bundle.putSerializable(LessonPreparationActivity.Companion.getDATAOBJ(), data);
            IntentUtils.startActivity(this, LessonPreparationActivity.class, bundle);
        });
    }

    @Override
    protected void loadData() {
        // Request type "3" scoped to this screen's class id.
        RequestBody requestBody = new RequestBody();
        requestBody.setType("3");
        requestBody.setClassId(classId);
    }

    @OnClick(R.id.back_iv)
    public void onViewClicked() {
        // The back icon only closes this screen.
        finish();
    }
}
