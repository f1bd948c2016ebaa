/*
 * Lists the week numbers of a book for a class and opens the task picker for the tapped week.
 * initView reads the book, class and selectType extras, and loadData fetches the weeks.
 * onItemClick starts SelectTaskListActivity with request code 100. When that screen returns
 * RESULT_OK, onActivityResult adds the chosen week name to its data and passes it back to this
 * screen's caller.
 */
package com.zalsalix.civaonlineteacher.views.clazz.jobmanage;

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
import com.zalsalix.civaonlineteacher.helper.MobClickUpDateHelper;
import com.zalsalix.civaonlineteacher.net.RequestBody;
import com.zalsalix.civaonlineteacher.widget.CommonTileView;

/**
 * 描述: 作业管理Week选择界面
 */
public class SelectWeekActivity extends BaseActivity implements IRecycleViewItemClickListener<String> {
    @BindView(R.id.titleView)
    CommonTileView mTitleView;
    @BindView(R.id.recyclerView_unitselect)
    RecyclerView mRecyclerViewUnitselect;
    /**
     * These keys differ in case from SelectTaskListActivity's ("bookId" vs "bookid"), so
     * onItemClick copies the values under that screen's own keys.
     */
    public static final String BOOKID = "bookId";
    public static final String CLASSID = "classId";
    private String classId;
    private String bookId;
    private String selectType;

    private SelectWeekAdapter mSelectWeekAdapter;
    public static final String BOOKNAME = "bookName";
    private String bookName;

    @BindView(R.id.txtv_empty)
    TextView txtv_empty;
    /**
     * Set on each tap and read back in onActivityResult, so it names the last week opened.
     */
    private String weekName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_unit;
    }

    @Override
    protected void initView() {
        MobClickUpDateHelper.Companion.setMobUpDate(this,MobClickUpDateHelper.Companion.getEXTRA_70100020());
        mTitleView.setTitle("Week选择");
        bookId = getIntent().getStringExtra(BOOKID);
        bookName = getIntent().getStringExtra(BOOKNAME);
        classId = getIntent().getStringExtra(CLASSID);
        selectType = getIntent().getStringExtra(SelectTaskListActivity.SELECTTYPE);
    }

    @Override
    protected void loadData() {
        showLoading();
        RequestBody body = new RequestBody();
        body.setBookId(bookId);
        body.setClassId(classId);
        getApi().getWeekNum(body)
                .compose(RequestUtils.handleResult())
                .subscribe(new CommonsSubscriber<WeekNum>() {
                    @Override
                    protected void onSuccess(WeekNum bean) {
                        dismissLoading();
                        // A missing body, a null week list or an empty one all show the empty text
                        // and leave the list without an adapter.
                        if (bean == null || bean.getWeekNum() == null || bean.getWeekNum().size() <= 0) {
                            txtv_empty.setVisibility(View.VISIBLE);
                        } else {
                            mSelectWeekAdapter = new SelectWeekAdapter(bean.getWeekNum(), SelectWeekActivity.this);
                            mRecyclerViewUnitselect.setLayoutManager(new LinearLayoutManager(SelectWeekActivity.this));
                            mRecyclerViewUnitselect.setAdapter(mSelectWeekAdapter);
                            txtv_empty.setVisibility(View.GONE);
                        }

                    }
                });
    }

    @Override
    public void onItemClick(@NonNull String data, int position) {
        // A week value "3" becomes weekName "week3", the key SelectTaskListActivity looks up in
        // its "aftAssignment" map.
        weekName = "week" + data;
        Bundle bundle = new Bundle();
        bundle.putString(SelectTaskListActivity.WEEKID, data + "");
        bundle.putString(SelectTaskListActivity.BOOKID, bookId);
        bundle.putString(SelectTaskListActivity.SELECTTYPE, selectType);
        bundle.putString(SelectTaskListActivity.WEEKNAME, weekName);
        // These extras are copied last, so a launching extra under any key set above replaces that
        // value. This is how SelectTaskListActivity receives "aftAssignment".
        bundle.putAll(getIntent().getExtras());
        IntentUtils.startActivityForResult(SelectWeekActivity.this, SelectTaskListActivity.class, bundle, 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 100) {
            if (data != null) {
                // The picker's result is forwarded with weekName added, so the caller gets the
                // picks, bookType and week name in one Intent.
                data.putExtra("weekName", weekName);
                setResult(RESULT_OK, data);
            }
            // Any RESULT_OK for request 100 closes this screen, and when there is no data no
            // result is set.
            finish();
        }
    }
}
