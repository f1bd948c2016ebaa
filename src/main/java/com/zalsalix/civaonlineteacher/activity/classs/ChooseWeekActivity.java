/*
 * Lets the user pick one week of a book and hands the choice back to the calling screen. initView
 * reads the book id, class id and book name from the intent and sets up the list. loadData posts
 * the book and class ids to getWeekNum and either fills the list or shows the empty text. Tapping
 * a row returns RESULT_OK with the week index, the book id and a display name, then finishes.
 */
package com.zalsalix.civaonlineteacher.activity.classs;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalsalix.cclib.net.CommonsSubscriber;
import com.zalsalix.cclib.request.RequestUtils;
import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.base.BaseActivity;
import com.zalsalix.civaonlineteacher.bean.WeekNum;
import com.zalsalix.civaonlineteacher.net.RequestBody;
import com.zalsalix.civaonlineteacher.widget.CommonTileView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择Week
 */

public class ChooseWeekActivity extends BaseActivity {

    private List<WeekNum.WeekNumBean> weekNums = new ArrayList<>();
    @BindView(R.id.title_view)
    CommonTileView mTitleView;
    @BindView(R.id.recycler_view_week_select)
    RecyclerView recyclerViewWeekSelect;
    @BindView(R.id.txtv_empty)
    TextView txtv_empty;
    private String bookId;
    private String classId;
    private String bookName;
    /**
     * Keys for reading the incoming extras; BOOKID also labels the book id in the returned result.
     */
    public final static String BOOKID = "bookId";
    public final static String BOOKNAME = "bookName";
    private BaseQuickAdapter<WeekNum.WeekNumBean, BaseViewHolder> adapter;

    @Override
    protected void initView() {
        mTitleView.setTitle("Week选择");
        bookId = getIntent().getStringExtra(ChooseWeekActivity.BOOKID);
        classId = getIntent().getStringExtra("classId");
        bookName = getIntent().getStringExtra(ChooseWeekActivity.BOOKNAME);
        adapter = new BaseQuickAdapter<WeekNum.WeekNumBean, BaseViewHolder>(R.layout.item_selectunit_layout) {
            @Override
            protected void convert(BaseViewHolder helper, WeekNum.WeekNumBean item) {
                // A week with index 3 and name "Review" shows as "week3  Review", with two spaces.
                helper.setText(R.id.unit_name, "week" + item.getWeekIndex() + "  " + item.getWeekName());
            }
        };
        // The returned name joins book name and index: book "Unit Book" with week 3 gives "Unit
        // Book- Week3".
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            Intent intent = new Intent();
            intent.putExtra("weekIndex", adapter.getItem(position).getWeekIndex());
            intent.putExtra(BOOKID, bookId);
            intent.putExtra("name", bookName + "- Week" + adapter.getItem(position).getWeekIndex());
            setResult(RESULT_OK, intent);
            finish();
        });
        recyclerViewWeekSelect.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewWeekSelect.setAdapter(adapter);
    }

    @Override
    protected void loadData() {
        RequestBody body = new RequestBody();
        body.setBookId(bookId);
        body.setClassId(classId);
        getApi().getWeekNum(body)
                .compose(RequestUtils.handleResult())
                .subscribe(new CommonsSubscriber<WeekNum>() {
                    @Override
                    protected void onSuccess(WeekNum weekNum) {

                        // A null response, null list or empty list shows the empty text and leaves
                        // rows already in the adapter unchanged.
                        if (weekNum != null && weekNum.getWeekNum() != null && weekNum.getWeekNum().size() > 0) {
                            txtv_empty.setVisibility(View.GONE);
                            adapter.setNewData(weekNum.getWeekNum());
                        } else {
                            txtv_empty.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_week;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through ChooseWeekActivity_ViewBinding, after super.onCreate
        // has returned.
        ButterKnife.bind(this);

    }

}
