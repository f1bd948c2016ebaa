/*
 * Shows a two-column, paged list of attendance-chart items filtered by one chosen year and month.
 * initView fixes the starting month, builds the list and the month picker, and loadData then runs
 * the first onRefresh. A refresh reloads page 1 and replaces the list, and load-more fetches the
 * next page and appends it. Both read the shared pageNo, year and month, and mCurrentCounter
 * against totalCount decides when paging stops. refreshGeneration, captured by each load-more
 * call, lets a page that was requested before a newer refresh be dropped instead of appended.
 */
package com.zalsalix.civaonlineteacher.activity.mine;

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

    @BindView(R.id.bcak_iv)
    ImageView bcakIv;
    @BindView(R.id.filter_tv)
    TextView filterTv;
    @BindView(R.id.xunke_toolbar)
    Toolbar xunkeToolbar;
    @BindView(R.id.xunke_recycler_view)
    RecyclerView xunkeRecyclerView;
    @BindView(R.id.xunke_refresh_layout)
    SwipeRefreshLayout xunkeRefreshLayout;
    /**
     * Created in initXunKeList; refresh replaces its data and load-more appends to it, and its
     * size is the source of mCurrentCounter.
     */
    private BaseQuickAdapter<AttendanceChart.ItemsBean, BaseViewHolder> xunKeAdapter;
    /**
     * Item count now held by the adapter, recomputed after every successful response and compared
     * with totalCount before any further page is fetched.
     */
    private int mCurrentCounter = 0;
    /**
     * Total item count reported by the most recent successful response for the current year and
     * month.
     */
    private int totalCount = 0;
    /**
     * Text shown in filterTv; year and month are cut from it and sent as the request filters.
     */
    private String currentDate;
    private String year;
    private String month;
    /**
     * Page number of the latest request: reset to 1 by onRefresh and raised by one for each
     * load-more call.
     */
    private int pageNo = 1;
    /**
     * Increased on every refresh; load-more callbacks compare it with their own snapshot to detect
     * that the list was reloaded while they waited.
     */
    private int refreshGeneration = 0;
    private TimePickerDialog timePickerDialog;
    /**
     * Time of the selected month, first the current time and then the picker's value;
     * initTimePicker uses it as the picker's starting position.
     */
    private long currentTimeMillis;

    @Override
    protected void initView() {
        pageNo = 1;
        // Must be set before initFilterTv and initTimePicker, which both read it.
        currentTimeMillis = System.currentTimeMillis();
        initFilterTv();
        initXunKeList();
        initTimePicker();
    }

    /**
     * The pattern yields a four-digit year, one separator character, a two-digit month and a
     * closing character, so substring(0, 4) is the year and substring(5, 7) is the zero-padded
     * month, such as 03 for March.
     */
    private void initFilterTv() {
        currentDate = new SimpleDateFormat("yyyy年MM月").format(currentTimeMillis);
        year = currentDate.substring(0, 4);
        month = currentDate.substring(5, 7);
        filterTv.setText(currentDate);
    }

    private void initTimePicker() {
        timePickerDialog = new TimePickerDialog.Builder()
                .setCallBack((timePickerView, millseconds) -> {
                    currentTimeMillis = millseconds;
                    initFilterTv();
                    Drawable drawable = getResources().getDrawable(R.drawable.icon_arrow_xiala);
                    // setCompoundDrawables draws nothing unless the drawable already has bounds,
                    // so its minimum size is set first.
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
                .setThemeColor(ContextCompat.getColor(this, R.color.base_text_brown))
                .setType(Type.YEAR_MONTH)
                .setWheelItemTextNormalColor(ContextCompat.getColor(this, R.color.text_color_black))
                .setWheelItemTextSelectorColor(ContextCompat.getColor(this, R.color.base_text_brown))
                .setWheelItemTextSize(12)
                .build();
    }

    private void initXunKeList() {
        // The activity itself receives swipe refreshes, so swiping runs the same onRefresh as the
        // first load and the picker.
        xunkeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.colorAccent));
        xunkeRefreshLayout.setOnRefreshListener(this);

        xunKeAdapter = new XunkeAdapter(R.layout.item_xunke, this);
        // Scrolling near the end of xunkeRecyclerView makes the adapter call onLoadMoreRequested.
        xunKeAdapter.setOnLoadMoreListener(this, xunkeRecyclerView);
        // Keeps load-more from firing while the loaded items do not fill the screen.
        xunKeAdapter.disableLoadMoreIfNotFullPage();

        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE stops the layout from moving items between the two columns to close
        // gaps.
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        xunkeRecyclerView.setLayoutManager(staggeredGridLayoutManager);
        xunkeRecyclerView.addItemDecoration(new XunKeItemDecoration(this));
        xunkeRecyclerView.setItemAnimator(new DefaultItemAnimator());
        xunkeRecyclerView.setAdapter(xunKeAdapter);
    }

    @Override
    protected void loadData() {
        onRefresh();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs the generated MyXunkeActivity_ViewBinding, which fills the @BindView fields and
        // routes the two clicks to onViewClicked.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_xun_ke_history;
    }

    @OnClick({R.id.bcak_iv, R.id.filter_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bcak_iv:
                finish();
                break;
            case R.id.filter_tv:
                // Shows the other arrow while the picker is open; the picker callback sets the
                // first arrow again.
                Drawable drawable = getResources().getDrawable(R.drawable.icon_arrow_shouqi);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                filterTv.setCompoundDrawables(null, null, drawable, null);
                timePickerDialog.show(getSupportFragmentManager(), "TimePickerDialog");
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        pageNo = 1;
        // Any load-more request still in flight now holds an older generation and its result will
        // be ignored.
        refreshGeneration++;
        xunkeRefreshLayout.setRefreshing(true);
        // The request is sent after a 1000 ms delay, and year and month are read when the delayed
        // block runs, so the newest selection is used.
        xunkeRefreshLayout.postDelayed(() -> {
            RequestBody requestBody = new RequestBody();
            requestBody.setPageNo(pageNo);
            requestBody.setPageSize(10);
            requestBody.setYearIndex(year);
            requestBody.setMonthIndex(month);
            getApi().attendanceChartList(requestBody)
                    .compose(RequestUtils.handleResult())
                    .subscribe(new CommonsSubscriber<AttendanceChart>() {
                        @Override
                        protected void onSuccess(AttendanceChart data) {
                            totalCount = data.getTotalCount();
                            // setNewData replaces the whole list with page 1, and mCurrentCounter
                            // is taken from the adapter rather than from the response.
                            xunKeAdapter.setNewData(data.getItems());
                            mCurrentCounter = xunKeAdapter.getData().size();
                            xunkeRefreshLayout.setRefreshing(false);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            // On failure only the spinner stops; the items already shown stay in
                            // place.
                            xunkeRefreshLayout.setRefreshing(false);
                        }
                    });
        }, 1000);
    }

    @Override
    public void onLoadMoreRequested() {
        // Example: after a refresh with 10 items and totalCount 25, this asks for page 2 (20
        // items), then page 3 (25 items); the next call sees 25 >= 25 and ends paging.
        pageNo++;
        // Snapshot of the refresh generation this page belongs to.
        final int generation = refreshGeneration;
        xunkeRecyclerView.postDelayed(() -> {
            if (mCurrentCounter >= totalCount) {
                xunKeAdapter.loadMoreEnd();
            } else {
                RequestBody requestBody = new RequestBody();
                requestBody.setPageNo(pageNo);
                requestBody.setPageSize(10);
                requestBody.setYearIndex(year);
                requestBody.setMonthIndex(month);
                getApi().attendanceChartList(requestBody)
                        .compose(RequestUtils.handleResult())
                        .subscribe(new CommonsSubscriber<AttendanceChart>() {
                            @Override
                            protected void onSuccess(AttendanceChart data) {
                                // A refresh ran after this request started, so appending would mix
                                // this page into the reloaded list.
                                if (generation != refreshGeneration) {
                                    return;
                                }
                                totalCount = data.getTotalCount();
                                xunKeAdapter.addData(data.getItems());
                                mCurrentCounter = xunKeAdapter.getData().size();
                                xunKeAdapter.loadMoreComplete();
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                if (generation != refreshGeneration) {
                                    return;
                                }
                                // Undoes the increment so that the next load-more attempt asks for
                                // the same page again.
                                pageNo--;
                                xunKeAdapter.loadMoreFail();
                            }
                        });

            }
        }, 500);
    }
}
