/*
 * Shows the resources of one task or step for review. It reads the launch extras and fetches a
 * TaskResourceRecent from one of two endpoints, chosen by bookType. It then lists the items in a
 * grid, opens a single item directly, or loads an online exercise page in the embedded WebView.
 * initView builds the adapter and reads bookType, which loadData then needs to pick the request,
 * and updateUI chooses the layout from the response. The response is kept in mTaskResourceRecent
 * so the item click handler and the practice button can pass it on with taskId and stepId.
 */
package com.zalsalix.civaonlineteacher.activity.classs;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalsalix.cclib.net.CommonsError;
import com.zalsalix.cclib.net.CommonsSubscriber;
import com.zalsalix.cclib.request.RequestUtils;
import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.activity.classs.task.TaskFragmentActivity;
import com.zalsalix.civaonlineteacher.base.BaseActivity;
import com.zalsalix.civaonlineteacher.bean.TaskResourceRecent;
import com.zalsalix.civaonlineteacher.net.RequestBody;
import com.zalsalix.civaonlineteacher.widget.CommonTileView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TaskReviewListActivity extends BaseActivity {
  @BindView(R.id.description_tv) TextView descriptionTv;
  @BindView(R.id.title_ll) LinearLayout titleLl;
  @BindView(R.id.recyclerView) RecyclerView recyclerView;
  @BindView(R.id.titleView) CommonTileView titleView;
  @BindView(R.id.practice_tv) TextView practiceTv;
  @BindView(R.id.content_rl) RelativeLayout contentRl;
  @BindView(R.id.progress) ProgressBar progress;
  @BindView(R.id.webView) WebView webView;
  @BindView(R.id.web_view_ll) LinearLayout webViewLl;
  private GridLayoutManager gridLayoutManager;
  private BaseQuickAdapter<TaskResourceRecent.ItemsBean, BaseViewHolder> adapter;
  private Typeface typeFace;
  private String taskId;
  /**
   * Starts empty, but loadData replaces it with the raw extra, which may be null. loadData may
   * overwrite it again with taskId, and initWebview with the response's step id, so the value
   * passed onward is whichever was set last.
   */
  private String stepId = "";
  /**
   * Stays -1 when the extra is missing, which matches neither the 1 nor the 2 test. loadData then
   * falls through to the stepId request, and initWebview leaves the URL unset.
   */
  private int bookType = -1;
  /**
   * Holds the last response from updateUI and is null until a request succeeds, which the practice
   * button checks before using it.
   */
  private TaskResourceRecent mTaskResourceRecent ;

  @Override public int getLayoutId() {
    return R.layout.activity_task_review_list;
  }

  @Override protected void initView() {
    // Reads description through getExtras with a fallback, so a launch with no extras shows an
    // empty description instead of failing.
    String description = (getIntent().getExtras() != null) ? getIntent()
        .getExtras()
        .getString("description", "") : "";
    bookType = getIntent().getIntExtra("bookType", -1);
    descriptionTv.setText(description);
    // Two spans per row. updateUI later gives some items both spans through a SpanSizeLookup, and
    // attaches this manager only for multi-item responses.
    gridLayoutManager = new GridLayoutManager(this, 2);
    typeFace = Typeface.createFromAsset(getAssets(), "fonts/arial.ttf");
    adapter = new BaseQuickAdapter<TaskResourceRecent.ItemsBean, BaseViewHolder>(
        R.layout.item_review_list, null) {
      @Override protected void convert(BaseViewHolder helper, TaskResourceRecent.ItemsBean item) {
        TextView contentTv = helper.getView(R.id.name_tv);
        contentTv.setTypeface(typeFace);
        // Each target type code selects a different sub-object of the item for its label. When
        // that sub-object is null the text view keeps whatever it had, and type "9" sets nothing
        // at all.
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
              // Text size follows name length in four bands, paired with the span rule in updateUI
              // that gives names over 11 characters a full row. A 5-character word gets 30sp in a
              // half-width cell, and a 10-character one 18sp in a half cell. A 15-character phrase
              // gets 30sp across the full row, and a 25-character one drops back to 18sp.
              if (item.getVocabulary().getName().length() < 7) {
                contentTv.setTextSize(30);
              } else if (item.getVocabulary().getName().length() >= 7
                  && item.getVocabulary().getName().length() <= 11) {
                contentTv.setTextSize(18);
              }else  if (item.getVocabulary().getName().length() > 11
                  && item.getVocabulary().getName().length() < 21) {
                contentTv.setTextSize(30);
              } else if (item.getVocabulary().getName().length() >= 21) {
                contentTv.setTextSize(18);
              }
              contentTv.setGravity(Gravity.CENTER);
            }
            break;
          case "3":
            if (item.getSentence() != null) {
              contentTv.setText(item.getSentence().getSentenceName());
              contentTv.setTextSize(18);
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
    // Hands the whole response plus the tapped index to TaskFragmentActivity, so that screen
    // receives every item and knows which one was chosen.
    adapter.setOnItemClickListener((adapter, view, position) -> {
      Intent intent = new Intent(this, TaskFragmentActivity.class);
      intent.putExtra("data", mTaskResourceRecent);
      intent.putExtra("position", position);
      intent.putExtra("stepId",stepId);
      intent.putExtra("taskId", taskId);
      startActivity(intent);
    });
    recyclerView.setAdapter(adapter);
  }

  /**
   * Relies on bookType having been read in initView first. With bookType 2 and a non-empty taskId
   * it asks for the task's recent resources; every other combination asks by stepId instead.
   */
  @Override protected void loadData() {
    taskId = getIntent().getStringExtra("taskId");
    RequestBody requestBody = new RequestBody();
    stepId = getIntent().getStringExtra("stepId");
    if (!TextUtils.isEmpty(taskId) && bookType == 2) {
      requestBody.setTaskId(taskId);
      getApi().getTaskResourceRecent(requestBody)
          .compose(RequestUtils.handleResult())
          .subscribe(new CommonsSubscriber<TaskResourceRecent>() {
            @Override protected void onSuccess(TaskResourceRecent taskResourceRecent) {
              updateUI(taskResourceRecent);
            }
          });
    } else {
      // For bookType 1 a missing stepId is replaced by taskId, so taskId "42" with no stepId sends
      // stepId "42". Other book types send stepId as received, even if empty.
      if (bookType == 1 && TextUtils.isEmpty(stepId)) {
        stepId = taskId;
      }
      requestBody.setStepId(stepId);
      getApi().taskType(requestBody).compose(RequestUtils.handleResult()).subscribe(this::updateUI,
          throwable -> {
            if (throwable instanceof CommonsError) {
              showMsg(((CommonsError) throwable).getMsg() + "");
            } else {
              Log.e("TaskReviewListActivity", "loadData: " + throwable.getLocalizedMessage());
            }
          });
    }
  }

  /**
   * Chooses the screen from the response. One item of type "9" opens the exercise WebView, and any
   * other single item skips the list and forwards straight to TaskFragmentActivity. Two or more
   * items fill the grid. No items opens the WebView when isHaveQuestion is "1", and otherwise
   * shows a toast.
   */
  private void updateUI(TaskResourceRecent taskResourceRecent) {
    mTaskResourceRecent = taskResourceRecent;
    List<TaskResourceRecent.ItemsBean> items = taskResourceRecent.getItems();
    if (items != null && taskResourceRecent.getItems().size() > 0) {
      if (taskResourceRecent.getItems().size() == 1 && "9".equals(
          taskResourceRecent.getItems().get(0).getTargetType())) {
        contentRl.setVisibility(View.GONE);
        webViewLl.setVisibility(View.VISIBLE);
        practiceTv.setVisibility(View.GONE);
        initWebview(taskResourceRecent);
      } else if (taskResourceRecent.getItems().size() == 1) {
        Intent intent = new Intent(this, TaskFragmentActivity.class);
        intent.putExtra("data", mTaskResourceRecent);
        intent.putExtra("position", 0);
        intent.putExtra("taskId", taskId);
        intent.putExtra("stepId",stepId);
        startActivity(intent);
        // finish removes this screen, so going back from the single item does not return to a list
        // that was never filled.
        finish();
      }else {
        contentRl.setVisibility(View.VISIBLE);
        webViewLl.setVisibility(View.GONE);
        adapter.setNewData(taskResourceRecent.getItems());
        // The practice button is shown only when the response marks that questions exist.
        if (taskResourceRecent.getIsHaveQuestion().equals("1")) {
          practiceTv.setVisibility(View.VISIBLE);
        } else {
          practiceTv.setVisibility(View.GONE);
        }
        // The screen title comes from the first item's type alone, so a mixed list is titled after
        // its first entry; type "9" leaves the title unchanged.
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
            titleView.setTitle("综合训练");
            break;
          case "8":
            titleView.setTitle("听力");
            break;
          case "9":
            break;
          case "10":
            titleView.setTitle("教学活动");
            break;
        }
        // Vocabulary lists give names longer than 11 characters the full row (2 spans) and shorter
        // ones half a row; every other type uses one item per row. The lookup reads the captured
        // response, so it must match the list handed to the adapter above.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
          @Override public int getSpanSize(int position) {
            if (taskResourceRecent.getItems().get(0).getTargetType().equals("2")) {
              if (taskResourceRecent.getItems().get(position).getVocabulary() != null
                  && taskResourceRecent.getItems().get(position).getVocabulary().getName().length() > 11) {
                return 2;
              } else {
                return 1;
              }
            } else {
              return 2;
            }
          }
        });
        // Set here rather than in initView, so the RecyclerView has no layout manager until a
        // multi-item response arrives.
        recyclerView.setLayoutManager(gridLayoutManager);
      }
    } else if (taskResourceRecent.getIsHaveQuestion().equals("1")) {
      contentRl.setVisibility(View.GONE);
      webViewLl.setVisibility(View.VISIBLE);
      practiceTv.setVisibility(View.GONE);
      initWebview(taskResourceRecent);
    } else {
      practiceTv.setVisibility(View.GONE);
      Toast.makeText(TaskReviewListActivity.this, "未查询到内容", Toast.LENGTH_SHORT).show();
    }
  }

  /**
   * Configures the WebView and loads the exercise page whose path depends on bookType.
   */
  private void initWebview(TaskResourceRecent taskResourceRecent) {
    titleView.setTitle("在线练习");
    WebSettings webSettings = webView.getSettings();
    // 设置WebView支持JavaScript
    webSettings.setJavaScriptEnabled(true);
    webSettings.setSupportZoom(false); // 不支持缩放
    webSettings.setBuiltInZoomControls(false); // 设置内置的缩放控件。若为false，则该WebView不可缩放

    // 显示页面加载进度，加载完成后隐藏进度条
    webView.setWebChromeClient(new WebChromeClient() {
      @Override public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        try {
          progress.setProgress(newProgress);
          // The bar is hidden once loading reports 100 and is not shown again for later loads.
          if (newProgress == 100) {
            progress.setVisibility(View.GONE);
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    });
    /*在WebView内加载web页面*/
    webView.setWebViewClient(new WebViewClient());
    webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
    String url = "";
    // bookType 1 addresses the exercise by step, falling back to the step id in the response when
    // none was passed in and keeping that fallback in stepId. bookType 2 addresses it by the
    // stored user id and taskId.
    if (bookType == 1) {
      if (TextUtils.isEmpty(stepId)) {
        stepId = taskResourceRecent.getStepId();
      }
      url = getMApp().getUrlModel() + "dist/index.html#/stepExcises/" + stepId;
    }
    else if (bookType == 2) {
      url = getMApp().getUrlModel() + "dist/index.html#/excises/" + getMApp().getSpUtils()
          .getString("ccuserid") + "/70/" + taskId;
    }
    Log.d("ExcisesActivity", "initView: "+url);
    // Mixed content is allowed only on API levels above LOLLIPOP, that is 22 and up; on 21 and
    // below the WebView default applies.
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
      webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
    }
    webView.loadUrl(url);
  }

  /**
   * Opens the exercise screen only when the last response had at least one item. Before any
   * response, or after an empty one, it shows a toast instead.
   */
  @OnClick(R.id.practice_tv) public void onViewClicked() {
    if (mTaskResourceRecent!=null && mTaskResourceRecent.getItems() != null
        && mTaskResourceRecent.getItems().size() > 0) {
      Intent intent = new Intent(this, ExcisesActivity.class);
      intent.putExtra("taskId", taskId);
      intent.putExtra("stepId", stepId);
      startActivity(intent);
    } else {
      Toast.makeText(this, "该练习无法预览", Toast.LENGTH_SHORT).show();
    }
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Fills the @BindView fields and hooks up the @OnClick handler on practice_tv.
    ButterKnife.bind(this);
  }

  @Override protected void onDestroy() {
    // The WebView is detached from its parent before destroy, because it should no longer be in
    // the view hierarchy when it is destroyed.
    if (webView != null) {
      ViewParent parent = webView.getParent();
      if (parent != null) {
        ((ViewGroup) parent).removeView(webView);
      }
      webView.destroy();
    }
    super.onDestroy();
  }
}
