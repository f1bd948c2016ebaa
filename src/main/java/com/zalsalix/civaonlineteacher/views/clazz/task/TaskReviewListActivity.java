/*
 * Shows the review material for one task step. It reads a serialized ReceiveTaskListBean from the
 * launching intent and requests the step's resources with a call chosen by book type. The result
 * is either listed in a grid or opened as an online practice page in a WebView. initView copies
 * the bean's fields and builds the adapter and click handler, loadData picks the request from
 * those fields, and updateUI chooses between the list and the web page. The last response is kept
 * so that item clicks and the practice button can pass it on to TaskFragmentActivity or
 * ExcisesActivity.
 */
package com.zalsalix.civaonlineteacher.views.clazz.task;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalsalix.cclib.net.CommonsError;
import com.zalsalix.cclib.net.CommonsSubscriber;
import com.zalsalix.cclib.request.RequestUtils;
import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.base.BaseActivity;
import com.zalsalix.civaonlineteacher.bean.ReceiveTaskListBean;
import com.zalsalix.civaonlineteacher.bean.TaskResourceRecent;
import com.zalsalix.civaonlineteacher.net.RequestBody;
import com.zalsalix.civaonlineteacher.views.clazz.task.resource.TaskFragmentActivity;
import com.zalsalix.civaonlineteacher.widget.CommonTileView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * 复习列表
 */
public class TaskReviewListActivity extends BaseActivity {

    @BindView(R.id.description_tv)
    TextView descriptionTv;
    @BindView(R.id.title_ll)
    LinearLayout titleLl;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.title_view)
    CommonTileView titleView;
    @BindView(R.id.practice_tv)
    TextView practiceTv;
    @BindView(R.id.content_rl)
    RelativeLayout contentRl;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.web_view_ll)
    LinearLayout webViewLl;
    private String taskId;
    /**
     * Set from the bean in initView. loadData or initWebview may later replace an empty value with
     * taskId or with the response's step id, so it can differ from what the intent carried.
     */
    private String stepId = "";
    private String targetType = "-1";
    private GridLayoutManager gridLayoutManager;
    /**
     * Compared only with 1 and 2 in loadData and initWebview. Any other value takes the step-id
     * request and leaves the web URL empty.
     */
    private int bookType = -1;
    private String description = "";
    /**
     * Latest response saved by updateUI. It stays null until a request succeeds, which is why
     * onViewClicked checks it before use.
     */
    private TaskResourceRecent mTaskResourceRecent;
    private Typeface typeFace;
    private BaseQuickAdapter<TaskResourceRecent.ItemsBean, BaseViewHolder> adapter;
    private ReceiveTaskListBean mTaskBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_task_review_list;
    }

    @Override
    protected void initView() {
        // A missing extra falls back to a fresh bean so the getter calls below still run; the
        // fields then take whatever that empty bean returns.
        mTaskBean = (ReceiveTaskListBean) getIntent().getSerializableExtra("extra_taskBean");
        if (mTaskBean == null){
            mTaskBean = new ReceiveTaskListBean();
        }
        taskId = mTaskBean.getTaskId();
        stepId = mTaskBean.getStepId();
        targetType = mTaskBean.getTargetType();
        bookType = mTaskBean.getBookType();
        description = mTaskBean.getDescription();

        descriptionTv.setText(this.description);

        // Created here but attached to the RecyclerView only in updateUI, after a span lookup for
        // the loaded data has been set on it.
        gridLayoutManager = new GridLayoutManager(TaskReviewListActivity.this,2);
        // The typeface is loaded from assets once and applied to every row the adapter binds.
        typeFace = Typeface.createFromAsset(getAssets(), "fonts/arial.ttf");
        // The adapter starts with no data; rows arrive later through setNewData in updateUI.
        adapter = new BaseQuickAdapter<TaskResourceRecent.ItemsBean, BaseViewHolder>
                (R.layout.item_review_list, null) {

            @Override
            protected void convert(BaseViewHolder holder, TaskResourceRecent.ItemsBean item) {
                TextView contentTv = holder.getView(R.id.content_tv);
                contentTv.setTypeface(typeFace);
                // Each row takes its text from the sub-object that matches its target type. A null
                // sub-object, or a type outside 1 to 10, leaves the view's text, size and gravity
                // as they already were.
                switch (item.getTargetType()) {
                    case "1":
                        if (item.getWordSpell() != null) {
                            contentTv.setText(item.getWordSpell().getName());
                            contentTv.setTextSize(18);
                            contentTv.setGravity(Gravity.CENTER_VERTICAL);
                        }
                        break;
                    case "2":
                        if (item.getVocabulary() != null) {
                            contentTv.setText(item.getVocabulary().getName());
                            // Size follows name length. For example, 5 characters gives 30, 9
                            // gives 18, 15 gives 30 and 25 gives 18. Lengths of exactly 7, 11 or
                            // 21 match none of the ranges and reach the final branch, which gives
                            // 18.
                            if (item.getVocabulary().getName().length() < 7) {
                                contentTv.setTextSize(30);
                            } else if (item.getVocabulary().getName().length() > 7 && item.getVocabulary().getName().length() < 11) {
                                contentTv.setTextSize(18);
                            } else if (item.getVocabulary().getName().length() > 11 && item.getVocabulary().getName().length() < 21) {
                                contentTv.setTextSize(30);
                            } else if (item.getVocabulary().getName().length() > 21) {
                                contentTv.setTextSize(18);
                            } else {
                                contentTv.setTextSize(18);
                            }
                            contentTv.setGravity(Gravity.CENTER);
                        }
                        break;
                    case "3":
                        if (item.getSentence() != null) {
                            contentTv.setText(item.getSentence().getSentenceName());
                            contentTv.setTextSize(18);
                            // Sentences may wrap to at most five lines.
                            contentTv.setMaxLines(5);
                            contentTv.setGravity(Gravity.CENTER_VERTICAL);
                        }
                        break;
                    case "4":
                        if (item.getDiscourse() != null) {
                            contentTv.setText(item.getDiscourse().getName());
                            contentTv.setTextSize(18);
                            contentTv.setGravity(Gravity.CENTER_VERTICAL);
                        }
                        break;
                    case "5":
                        if (item.getKp() != null) {
                            contentTv.setText(item.getKp().getKpName());
                            contentTv.setTextSize(18);
                            contentTv.setGravity(Gravity.CENTER_VERTICAL);
                        }
                        break;
                    case "6":
                        if (item.getWriting() != null) {
                            contentTv.setText(item.getWriting().getName());
                            contentTv.setTextSize(18);
                            contentTv.setGravity(Gravity.CENTER_VERTICAL);
                        }
                        break;
                    case "7":
                        if (item.getOther() != null) {
                            contentTv.setText(item.getOther().getName());
                            contentTv.setTextSize(18);
                            contentTv.setGravity(Gravity.CENTER_VERTICAL);
                        }
                        break;
                    case "8":
                        if (item.getDictation() != null) {
                            contentTv.setText(item.getDictation().getName());
                            contentTv.setTextSize(18);
                            contentTv.setGravity(Gravity.CENTER_VERTICAL);
                        }
                        break;
                    case "9":
                        // Type 9 reads its text straight from the item, with no sub-object to
                        // check.
                        contentTv.setText(item.getPricticeName());
                        contentTv.setTextSize(18);
                        contentTv.setGravity(Gravity.CENTER_VERTICAL);
                        break;
                    case "10":
                        if (item.getTeachGame() != null) {
                            contentTv.setText(item.getTeachGame().getGameTitle());
                            contentTv.setTextSize(18);
                            contentTv.setGravity(Gravity.CENTER_VERTICAL);
                        }
                        break;
                }
            }
        };

        // A click builds a new bean holding the clicked position and the whole last response, so
        // the next screen gets every item and knows where to start. targetType and description are
        // not copied into it.
        adapter.setOnItemClickListener((adapter, view, position) -> {

            ReceiveTaskListBean bean = new ReceiveTaskListBean();
            bean.setPosition(position);
            bean.setTaskResourceRecent(mTaskResourceRecent);
            bean.setTaskId(taskId);
            bean.setStepId(stepId);
            bean.setBookType(bookType);

            TaskFragmentActivity.Companion.start(TaskReviewListActivity.this, bean);
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void loadData() {
        RequestBody body = new RequestBody();

        // Book type 2 with a task id requests resources by task id. Every other case, including
        // type 2 without a task id, requests by step id.
        if (!TextUtils.isEmpty(taskId) && bookType == 2) {
            body.setTaskId(taskId);
            body.setTargetType(targetType + "");
            body.setVersion("v4");
            getApi().getTaskResourceRecent(body)
                    .compose(RequestUtils.handleResult())
                    .subscribe(new CommonsSubscriber<TaskResourceRecent>() {
                        @Override
                        protected void onSuccess(TaskResourceRecent response) {
                            updateUI(response);
                        }
                    });
        } else {
            // For book type 1 with no step id, the task id is used as the step id. stepId keeps
            // that value afterwards for the practice button and the web URL.
            if (bookType == 1 && TextUtils.isEmpty(stepId)) {
                stepId = taskId;
            }
            body.setStepId(stepId);
            body.setTargetType(targetType + "");
            body.setVersion("v4");
            getApi().taskType(body)
                    .compose(RequestUtils.handleResult())
                    .subscribe(response -> updateUI(response),
                            throwable -> {
                                // Errors that arrive as CommonsError show their message to the
                                // user; any other failure is only logged.
                                if (throwable instanceof CommonsError) {
                                    showMsg(((CommonsError) throwable).getMsg() + "");
                                } else {
                                    Log.e("TaskReviewListActivity", "loadData: " + throwable.getLocalizedMessage());
                                }
                            });
        }
    }

    /**
     * Saves the response, then picks one of three outcomes: the online practice page, the item
     * grid, or a toast when there is nothing to show.
     */
    private void updateUI(TaskResourceRecent taskResourceRecent) {
        mTaskResourceRecent = taskResourceRecent;

        if (taskResourceRecent.getItems() != null && taskResourceRecent.getItems().size() > 0) {
            // A single item of type 9 means the step is one practice set. The list is hidden and
            // the practice page loads in the WebView instead.
            if (taskResourceRecent.getItems().size() == 1 && "9".equals(taskResourceRecent.getItems().get(0).getTargetType())) {
                //在线练习一组题
                contentRl.setVisibility(View.GONE);
                webViewLl.setVisibility(View.VISIBLE);
                practiceTv.setVisibility(View.GONE);
                initWebview(taskResourceRecent);
            } else {
                contentRl.setVisibility(View.VISIBLE);
                webViewLl.setVisibility(View.GONE);

                adapter.setNewData(taskResourceRecent.getItems());

                // The practice button is shown only when isHaveQuestion is "1".
                if (taskResourceRecent.getIsHaveQuestion().equals("1")) {
                    practiceTv.setVisibility(View.VISIBLE);
                } else {
                    practiceTv.setVisibility(View.GONE);
                }

                // The title follows the first item's type only, so a mixed list is titled by its
                // first entry. Type 9 also hides the practice button, even if the check above made
                // it visible.
                switch (taskResourceRecent.getItems().get(0).getTargetType()) {
                    case "1":
                        titleView.setTitle("音标");
                        break;
                    case "2":
                        titleView.setTitle("词汇");
                        break;
                    case "3":
                        titleView.setTitle("句型");
                        break;
                    case "4":
                        titleView.setTitle("语篇");
                        break;
                    case "5":
                        titleView.setTitle("知识点");
                        break;
                    case "6":
                        titleView.setTitle("写作");
                        break;
                    case "7":
                        titleView.setTitle("综合");
                        break;
                    case "8":
                        titleView.setTitle("听力");
                        break;
                    case "9":
                        practiceTv.setVisibility(View.GONE);
                        titleView.setTitle("在线练习");
                        break;
                    case "10":
                        titleView.setTitle("教学活动");
                        break;
                }

                // The lookup tests the first item's type for every position. In a vocabulary list,
                // names longer than 11 characters take both columns and shorter or missing names
                // take one; for example, a 15-character word fills the row while two 5-character
                // words share it. Every other type takes both columns, so those items show one per
                // row.
                gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        if (taskResourceRecent.getItems().get(0).getTargetType().equals("2")) {
                            if (taskResourceRecent.getItems().get(position).getVocabulary() != null &&
                                    !TextUtils.isEmpty(taskResourceRecent.getItems().get(position).getVocabulary().getName()) &&
                                    taskResourceRecent.getItems().get(position).getVocabulary().getName().length() > 11) {
                                return 2;
                            } else {
                                return 1;
                            }
                        } else {
                            return 2;
                        }
                    }
                });
                // The manager is set after its span lookup, so the first layout pass already uses
                // the new span sizes.
                recyclerView.setLayoutManager(gridLayoutManager);
            }
        } else {
            //无预览的时候
            if (taskResourceRecent.getIsHaveQuestion().equals("1")) {

                contentRl.setVisibility(View.GONE);
                webViewLl.setVisibility(View.VISIBLE);
                practiceTv.setVisibility(View.GONE);

                initWebview(taskResourceRecent);

            } else {
                practiceTv.setVisibility(View.GONE);
                Toast.makeText(TaskReviewListActivity.this, "未查询到内容", Toast.LENGTH_SHORT).show();
            }

        }

    }

    /**
     * Sets the practice title, configures the WebView and loads a practice URL built from the book
     * type. It is called only from updateUI, after the response has been saved.
     */
    private void initWebview(TaskResourceRecent taskResourceRecent) {
        titleView.setTitle("在线练习");

        String targetUrl = "";
        webView.getSettings().setJavaScriptEnabled(true);
        WebSettings webSettings = webView.getSettings();
        webSettings.setSupportZoom(false);//设置是否支持缩放
        webSettings.setBuiltInZoomControls(false);//撤销内置缩放控件
        //设置进度条
        webView.setWebChromeClient(new WebChromeClient() {
            // Progress drives the bar, which is hidden at 100; nothing in this class shows it
            // again.
            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                super.onProgressChanged(webView, newProgress);
                try {
                    progress.setProgress(newProgress);
                    if (newProgress == 100) progress.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        webView.setWebViewClient(new WebViewClient());

        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        // Book type 1 builds a step-exercise URL from the step id (taken from the response if
        // still empty) and the first item's target id, or an empty segment when there are no
        // items. Book type 2 builds one from the stored user id and the task id, with a time of
        // -1. Any other book type loads an empty URL.
        if (bookType == 1) {
            if (TextUtils.isEmpty(stepId)) {
                stepId = taskResourceRecent.getStepId();
            }
            String targetId = taskResourceRecent.getItems() != null && !taskResourceRecent.getItems().isEmpty()
                    ? taskResourceRecent.getItems().get(0).getTargetId() : "";
            // For example, a base of B with step "s1" and target "t1" gives B +
            // "dist/index.html#/newStepExcises/s1/t1".
            targetUrl = getMApp().getUrlModel() + "dist/index.html#/newStepExcises/" + stepId + "/" + targetId;
        } else if (bookType == 2) {
            long time = -1;
            targetUrl = getMApp().getUrlModel() + "dist/index.html#/newExcises/" + getMApp().getSpUtils().getString("ccuserid") + "/70/" + taskId + "/" + time;
        }
        Log.d("TaskReviewListActivity", "initView: " + targetUrl);
        webView.loadUrl(targetUrl);
    }

    @OnClick(R.id.practice_tv)
    public void onViewClicked() {
        if (mTaskResourceRecent != null && mTaskResourceRecent.getItems() != null && mTaskResourceRecent.getItems().size() > 0) {
            Intent intent = new Intent(TaskReviewListActivity.this, ExcisesActivity.class);
            intent.putExtra("taskId", taskId);
            intent.putExtra("targetId", mTaskResourceRecent.getItems().get(0).getTargetId());
            intent.putExtra("stepId", stepId);
            startActivity(intent);
        } else {
            Toast.makeText(TaskReviewListActivity.this, "该练习无法预览", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is removed from its parent and destroyed before super.onDestroy runs, while
        // the view and activity are both still intact.
        if (webView != null) {
            ViewGroup parent = (ViewGroup) webView.getParent();
            if (parent != null) {
                parent.removeView(webView);
            }
            webView.destroy();//解绑webview
        }
        super.onDestroy();
    }

    /**
     * Puts the bean under the key that initView reads. A null bean is accepted, because initView
     * replaces it with an empty one.
     */
    public static void start(Context context, ReceiveTaskListBean mTaskBean) {
        Intent intent = new Intent(context, TaskReviewListActivity.class);
        intent.putExtra("extra_taskBean",mTaskBean);
        context.startActivity(intent);
    }
}
