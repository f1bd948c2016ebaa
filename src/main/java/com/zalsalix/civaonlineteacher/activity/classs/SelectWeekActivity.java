/*
 * Shows the weeks of a book for a class, passes the chosen week on to SelectTaskListActivity, then
 * relays that screen's result to its own caller. initView reads the book, class and selection type
 * from the intent. loadData fetches the week numbers and fills the list, or shows an empty text
 * when none come back. onItemClick records the week name and starts the task screen with request
 * code 100; onActivityResult adds that name to the returned intent before finishing.
 */
package com.zalsalix.civaonlineteacher.activity.classs;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zalsalix.cclib.net.CommonsSubscriber;
import com.zalsalix.cclib.request.RequestUtils;
import com.zalsalix.cclib.utils.IntentUtils;
import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.adapter.SelectWeekAdapter;
import com.zalsalix.civaonlineteacher.base.BaseActivity;
import com.zalsalix.civaonlineteacher.base.IRecycleViewItemClickListener;
import com.zalsalix.civaonlineteacher.bean.WeekNum;
import com.zalsalix.civaonlineteacher.net.RequestBody;
import com.zalsalix.civaonlineteacher.widget.CommonTileView;

/**
 * description : 选择单元的界面
 */

public class SelectWeekActivity extends BaseActivity implements IRecycleViewItemClickListener<String> {
    @BindView(R.id.titleView)
    CommonTileView mTitleView;
    @BindView(R.id.recyclerView_unitselect)
    RecyclerView mRecyclerViewUnitselect;
    @BindView(R.id.txtv_empty)
    TextView txtv_empty;

    public static final String BOOKID = "bookId";
    public static final String BOOKNAME = "bookName";
    public static final String CLASSID = "classId";

    private SelectWeekAdapter mSelectWeekAdapter;
    private String bookId;
    private String bookName;
    private String classId;
    private String weekName;
    private String selectType;

    @Override
    protected void initView() {
        mTitleView.setTitle("Week选择");
        bookId = getIntent().getStringExtra(BOOKID);
        bookName = getIntent().getStringExtra(BOOKNAME);
        classId = getIntent().getStringExtra(CLASSID);
        selectType = getIntent().getStringExtra("selectType");
    }

    @Override
    protected void loadData() {
        // The loading indicator is dismissed in onSuccess whether or not any weeks came back.
        showLoading();
        RequestBody body = new RequestBody();
        body.setBookId(bookId);
        body.setClassId(classId);
        getApi().getWeekNum(body).compose(RequestUtils.handleResult()).subscribe(new CommonsSubscriber<WeekNum>() {
            @Override
            protected void onSuccess(WeekNum num) {
                dimssLoading();
                if (num != null && num.getWeekNum() != null && num.getWeekNum().size() > 0) {
                    mSelectWeekAdapter = new SelectWeekAdapter(num.getWeekNum(), SelectWeekActivity.this);
                    mRecyclerViewUnitselect.setLayoutManager(new LinearLayoutManager(SelectWeekActivity.this));
                    mRecyclerViewUnitselect.setAdapter(mSelectWeekAdapter);
                    txtv_empty.setVisibility(View.GONE);
                } else {
                    txtv_empty.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_unit;
    }

    @Override
    public void onItemClick(@NonNull String item, int pos) {
        // Kept in a field because it is needed only when the result comes back; item "3" gives
        // "week3".
        weekName = "week" + item;
        Bundle bundle = new Bundle();
        bundle.putString("weekId", item + "");
        bundle.putString("bookid", bookId);
        bundle.putString("selectType", selectType);
        // Added last, so any key in this activity's own extras with the same name replaces the
        // values above; the caller's "bookId" and the "bookid" here differ in case, and both stay.
        bundle.putAll(getIntent().getExtras());
        IntentUtils.startActivityForResult(this, SelectTaskListActivity.class, bundle, 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed result for request 100 ends this screen; a cancelled task screen leaves
        // the week list open. With no data, this activity finishes without setting a result.
        if (resultCode == RESULT_OK && requestCode == 100) {
            if (data != null) {
                data.putExtra(SelectTaskListActivity.WEEKNAME, weekName);
                setResult(RESULT_OK, data);
            }
            finish();
        }
    }
}
