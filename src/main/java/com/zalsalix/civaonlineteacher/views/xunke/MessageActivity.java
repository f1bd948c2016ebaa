/*
 * Shows a paged list of messages with pull-to-refresh and load more. onRefresh resets pageNum to 1
 * and fetches, and the load-more callback increments pageNum and fetches the next page.
 * getSystemMessageData captures the page it asked for. Page 1 replaces the data and shows or hides
 * the empty view, later pages are appended, and the page count from the server decides whether
 * load more stays open. pageNum is the state shared by refresh, load more and the response
 * callbacks.
 */
package com.zalsalix.civaonlineteacher.views.xunke;

import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalsalix.cclib.net.CommonsSubscriber;
import com.zalsalix.cclib.request.RequestUtils;
import com.zalsalix.civaonlineteacher.App;
import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.base.BaseActivity;
import com.zalsalix.civaonlineteacher.bean.message.ItemMessageBean;
import com.zalsalix.civaonlineteacher.bean.message.MessageListBean;
import com.zalsalix.civaonlineteacher.net.RequestBody;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MessageActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener{
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.system_message_tv)
    TextView systemMessageTv;

    @BindView(R.id.message_rv)
    RecyclerView messageRv;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.hideView)
    RelativeLayout hideView;

    /**
     * Rows render their content as HTML through Html.fromHtml. The adapter starts with no data
     * until the first page arrives.
     */
    private BaseQuickAdapter<ItemMessageBean, BaseViewHolder> systemAdapter;

    /**
     * The page most recently requested, starting at 1. A failed later page steps it back.
     */
    private int pageNum = 1;
    /**
     * The same page size is sent with every request.
     */
    private int pageSize = 10;

    @Override
    protected void initView() {
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.colorPrimaryDark));
        refreshLayout.setOnRefreshListener(this);
        systemAdapter = new BaseQuickAdapter<ItemMessageBean, BaseViewHolder>(R.layout.item_message, null) {
            @Override
            protected void convert(BaseViewHolder helper, ItemMessageBean item) {
                // Type 8 gets one icon and every other type gets the other.
                helper.setText(R.id.tv_message, Html.fromHtml(item.getContent()))
                        .setText(R.id.tv_message_time, item.getCreateDateStr())
                        .setText(R.id.tv_message_type, item.getTitle())
                        .setImageResource(R.id.iv_message_type, item.getType() == 8? R.drawable.message_lesson:R.drawable.message_sys);
            }
        };
        messageRv.setLayoutManager(new LinearLayoutManager(this));
        messageRv.setAdapter(systemAdapter);
        // Passing messageRv lets the adapter start load more when the list scrolls to its end.
        systemAdapter.setOnLoadMoreListener(() -> {
            // pageNum is raised before the request so the response's page check sees the value it
            // was asked with.
            pageNum++;
            getSystemMessageData();
        }, messageRv);
    }

    @Override
    protected void loadData() {
        // The first load is done the same way as a pull-to-refresh.
        onRefresh();
    }


    private void getSystemMessageData(){
        // Copied into a final local so each callback compares against the page this request asked
        // for, not the field's later value.
        final int page = pageNum;
        RequestBody requestBody = new RequestBody();
        requestBody.setPageNo(page);
        requestBody.setPageSize(pageSize);
        App.getInstance().getNewApi().messageList(requestBody)
                .compose(RequestUtils.handleResult())
                .subscribe(new CommonsSubscriber<MessageListBean>() {
                    @Override
                    protected void onSuccess(MessageListBean messageListBean) {
                        // A page answered after a refresh started again is dropped.
                        if (page != pageNum) return;
                        // Only the first page decides the empty view, since later pages are added
                        // to a list that already has rows.
                        if(page == 1) {
                            if (messageListBean.getList().isEmpty()){
                                hideView.setVisibility(View.VISIBLE);
                            }else {
                                hideView.setVisibility(View.GONE);
                            }
                            systemAdapter.setNewData(messageListBean.getList());
                        }else {
                            systemAdapter.addData(messageListBean.getList());
                        }
                        // More pages remain while the requested page is below the server's page count. With 3
                        // pages, pages 1 and 2 keep load more open and page 3 ends it.
                        if(page < messageListBean.getPages()){
                            systemAdapter.loadMoreComplete();
                        }else {
                            systemAdapter.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed first page leaves the list as it is. A failed later page steps
                        // pageNum back by one, unless a refresh or another load has changed it
                        // since, so the next load more asks for the same page again. For example,
                        // page 3 fails while pageNum is 3, pageNum becomes 2, and the next load
                        // asks for 3.
                        if (page > 1) {
                            if (pageNum == page) {
                                pageNum = page - 1;
                            }
                            // Marks the load-more footer as failed for this attempt.
                            systemAdapter.loadMoreFail();
                        }
                    }
                });
    }

    @OnClick({R.id.iv_back, R.id.system_message_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.system_message_tv:
                // Tapping the title reloads from page 1, the same as a pull.
                onRefresh();
                break;
            default:
        }
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 first makes a later page that is still in flight fail the page check and
        // be dropped.
        pageNum = 1;
        getSystemMessageData();
        // The spinner is shown and then hidden after a fixed 1200 ms, whenever the response
        // actually arrives.
        refreshLayout.setRefreshing(true);
        messageRv.postDelayed(() -> refreshLayout.setRefreshing(false), 1200);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message;
    }
}
