/*
 * Shows a paged two-column grid of attendance chart items for one chosen month, with
 * pull-to-refresh, load-more and a year-month picker. The chosen time is held in
 * currentTimeMillis, and initFilterTv turns it into the year and month strings that every request
 * sends. onRefresh reloads page 1 after a one-second delay. onLoadMoreRequested asks for the next
 * page after half a second, until the loaded count reaches the server's total. refreshGeneration
 * ties each load-more to the refresh it followed, so a page that arrives after a newer refresh is
 * ignored.
 */
package com.zalsalix.civaonlineteacher.views.mine;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalsalix.cclib.net.CommonsSubscriber;
import com.zalsalix.cclib.request.RequestUtils;
import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.adapter.XunKeItemDecoration;
import com.zalsalix.civaonlineteacher.adapter.XunkeAdapter;
import com.zalsalix.civaonlineteacher.base.BaseActivity;
import com.zalsalix.civaonlineteacher.bean.AttendanceChart;
import com.zalsalix.civaonlineteacher.net.RequestBody;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;

import java.text.SimpleDateFormat;

public class MyXunkeActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    private TimePickerDialog timePickerDialog;
    private long currentTimeMillis;
    /**
     * currentDate, year and month are all derived from currentTimeMillis by initFilterTv. They
     * must be recomputed together before a request reads them.
     */
    private String currentDate;
    private String year;
    private String month;
    BaseQuickAdapter<AttendanceChart.ItemsBean, BaseViewHolder> xunKeAdapter;
    @BindView(R.id.xunke_toolbar)
    Toolbar xunkeToolbar;
    @BindView(R.id.filter_tv)
    TextView filterTv;
    @BindView(R.id.xunke_refresh_layout)
    SwipeRefreshLayout xunkeRefreshLayout;
    @BindView(R.id.xunke_recycler_view)
    RecyclerView xunkeRecyclerView;
    @BindView(R.id.bcak_iv)
    ImageView bcakIv;
    /**
     * mCurrentCounter is how many items the adapter holds and totalCount is the server's total.
     * Both start at 0, so a load-more before the first refresh succeeds ends loading at once.
     */
    int mCurrentCounter = 0;
    int totalCount = 0;
    private int pageNo = 1;
    /**
     * Bumped by every onRefresh; a load-more compares its captured copy with this value to tell
     * whether a refresh started in between.
     */
    private int refreshGeneration = 0;

    @Override
    protected void initView() {
        pageNo = 1;
        currentTimeMillis = System.currentTimeMillis();
        initFilterTv();
        initXunKeList();
        initTimePicker();

    }

    private void initFilterTv() {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月");
        currentDate = sdf.format(currentTimeMillis);
        // The pattern puts the four-digit year at indices 0–3, the 年 character at 4 and the
        // two-digit month at 5–6. These substrings therefore yield the year and a zero-padded
        // month such as "03".
        year = currentDate.substring(0, 4);
        month = currentDate.substring(5, 7);
        filterTv.setText(currentDate);
    }

    private void initTimePicker() {
        timePickerDialog = new TimePickerDialog.Builder()
                .setCallBack((timePickerView, millseconds) -> {
                    // The picked time replaces currentTimeMillis so initFilterTv can recompute
                    // year, month and the label. The arrow set on opening is then swapped back,
                    // and page 1 of the new month is loaded.
                    currentTimeMillis = millseconds;
                    initFilterTv();
                    Drawable drawable = getResources().getDrawable(R.drawable.icon_arrow_xiala);
                    // setCompoundDrawables draws with the drawable's own bounds, which default to
                    // empty. They are set to its minimum size first so the icon is visible.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    filterTv.setCompoundDrawables(null, null, drawable, null);
                    onRefresh();
                })
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setTitleStringId("开始时间")
                .setYearText("年")
                .setMonthText("月")
                .setCyclic(true)
                .setCurrentMillseconds(currentTimeMillis)
                .setThemeColor(ContextCompat.getColor(MyXunkeActivity.this, R.color.base_text_brown))
                .setType(Type.YEAR_MONTH)
                .setWheelItemTextNormalColor(ContextCompat.getColor(MyXunkeActivity.this, R.color.text_color_black))
                .setWheelItemTextSelectorColor(ContextCompat.getColor(MyXunkeActivity.this, R.color.base_text_brown))
                .setWheelItemTextSize(12)
                .build();
    }

    private void initXunKeList() {
        /**
         * swipeRefreshLayout
         */
        xunkeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.colorAccent));
        xunkeRefreshLayout.setOnRefreshListener(this);
        /**
         * xunKeAdapter
         */
        xunKeAdapter = new XunkeAdapter(R.layout.item_xunke, this);
        // setOnLoadMoreListener also gives the adapter the RecyclerView. The no-argument
        // disableLoadMoreIfNotFullPage on the next line uses it to check whether the items fill
        // the screen.
        xunKeAdapter.setOnLoadMoreListener(this, xunkeRecyclerView);
        xunKeAdapter.disableLoadMoreIfNotFullPage();
        /**
         * xunKeRecyclerView
         */
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE stops the layout manager from moving items between the two columns to
        // close gaps, so items do not jump while pages are appended.
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        xunkeRecyclerView.setLayoutManager(staggeredGridLayoutManager);
        xunkeRecyclerView.addItemDecoration(new XunKeItemDecoration(this));
        xunkeRecyclerView.setItemAnimator(new DefaultItemAnimator());
        xunkeRecyclerView.setAdapter(xunKeAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_xun_ke_history;
    }

    @Override
    protected void loadData() {
        onRefresh();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @OnClick({R.id.bcak_iv, R.id.filter_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bcak_iv:
                finish();
                break;
            case R.id.filter_tv:
                // Shows icon_arrow_shouqi while the picker is open; the picker callback puts
                // icon_arrow_xiala back after a confirmed choice.
                Drawable drawable = getResources().getDrawable(R.drawable.icon_arrow_shouqi);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                filterTv.setCompoundDrawables(null, null, drawable, null);
                timePickerDialog.show(getSupportFragmentManager(), "TimePickerDialog");
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Resetting pageNo lets later load-mores count on from page 1. The generation bump makes
        // any load-more still in flight drop its result.
        pageNo = 1;
        refreshGeneration++;
        xunkeRefreshLayout.setRefreshing(true);
        // The request is built when the one-second delay ends, so it uses the pageNo, year and
        // month current at that moment, not when onRefresh was called.
        xunkeRefreshLayout.postDelayed(() -> {
            RequestBody body = new RequestBody();
            body.setPageNo(pageNo);
            body.setPageSize(10);
            body.setYearIndex(year);
            body.setMonthIndex(month);
            getApi().attendanceChartList(body)
                    .compose(RequestUtils.handleResult())
                    .subscribe(new CommonsSubscriber<AttendanceChart>() {
                        @Override
                        protected void onSuccess(AttendanceChart attendanceChart) {
                            // setNewData replaces the list rather than appending. mCurrentCounter
                            // is read back from the adapter so it matches what is shown.
                            xunKeAdapter.setNewData(attendanceChart.getItems());
                            totalCount = attendanceChart.getTotalCount();
                            mCurrentCounter = xunKeAdapter.getData().size();
                            xunkeRefreshLayout.setRefreshing(false);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            xunkeRefreshLayout.setRefreshing(false);
                        }
                    });
        }, 1000);
    }

    @Override
    public void onLoadMoreRequested() {
        // pageNo advances before the delay, so the request below asks for the page after the last
        // one loaded; the onError branch undoes this.
        pageNo++;
        final int generation = refreshGeneration;
        xunkeRecyclerView.postDelayed(() -> {
            // Example with pages of 10 and a total of 25: refresh loads 10, and two load-mores
            // bring the count to 20 and then 25. The next call sees 25 >= 25 and ends loading
            // without a request.
            if (mCurrentCounter >= totalCount) {
                xunKeAdapter.loadMoreEnd();
            } else {
                RequestBody body = new RequestBody();
                body.setPageNo(pageNo);
                body.setPageSize(10);
                body.setYearIndex(year);
                body.setMonthIndex(month);
                getApi().attendanceChartList(body)
                        .compose(RequestUtils.handleResult())
                        .subscribe(new CommonsSubscriber<AttendanceChart>() {
                            @Override
                            protected void onSuccess(AttendanceChart attendanceChart) {
                                // A refresh started after this load-more has reset the list and
                                // pageNo. Appending this older page, or changing pageNo, would mix
                                // it into the new list.
                                if (generation != refreshGeneration) {
                                    return;
                                }
                                totalCount = attendanceChart.getTotalCount();
                                xunKeAdapter.addData(attendanceChart.getItems());
                                mCurrentCounter = xunKeAdapter.getData().size();
                                //数据加载完毕
                                xunKeAdapter.loadMoreComplete();
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                if (generation != refreshGeneration) {
                                    return;
                                }
                                // Stepping pageNo back makes the retry offered by loadMoreFail ask
                                // for the same page again.
                                pageNo--;
                                xunKeAdapter.loadMoreFail();
                            }
                        });
            }
        }, 500);
    }
}
