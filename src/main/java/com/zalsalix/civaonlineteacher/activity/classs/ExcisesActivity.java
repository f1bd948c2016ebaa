/*
 * Shows a web-based exercise page inside a WebView and hides a progress bar once the page finishes
 * loading. initView picks the page from the intent extras "taskId" and "stepId" and the stored
 * "ccuserid". It configures the WebView before calling loadUrl. onDestroy removes the WebView from
 * its parent before destroying it.
 */
package com.zalsalix.civaonlineteacher.activity.classs;

import android.annotation.TargetApi;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.base.BaseActivity;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class ExcisesActivity extends BaseActivity {

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.progress)
    ProgressBar progress;

    @Override
    public int getLayoutId() {
        return R.layout.activity_excises;
    }

    @Override
    protected void initView() {
        String taskId = getIntent().getStringExtra("taskId");
        String stepId = getIntent().getStringExtra("stepId");
        String userId = getMApp().getSpUtils().getString("ccuserid");

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setBlockNetworkImage(false);

        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        // This branch runs only above API level 21, so a device on exactly 21 keeps the default
        // mixed-content setting.
        if (Build.VERSION.SDK_INT > 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        // Page loading reports progress from 0 to 100, and the value is copied straight into the
        // progress bar.
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                try {
                    progress.setProgress(newProgress);
                    // The bar is hidden only when progress reaches 100, and nothing shows it
                    // again.
                    if (newProgress == 100) {
                        progress.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // A plain WebViewClient keeps link navigation inside this WebView instead of opening an
        // external browser.
        webView.setWebViewClient(new WebViewClient());
        String url = "";
        // Without a task id the step exercises page is shown
        if (TextUtils.isEmpty(taskId)) {
            url = getMApp().getUrlModel() + "dist/index.html#/stepExcises/" + stepId;
        } else {
            // TextUtils.isEmpty treats both null and "" as empty. For example, a base of B, a user
            // "u1" and a task "t9" give B + "dist/index.html#/excises/u1/77/t9".
            url = getMApp().getUrlModel() + "dist/index.html#/excises/" + userId +
                    "/77/" + taskId;
        }
        Log.i("ExcisesActivity", "initView: " + url);
        webView.loadUrl(url);

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // The WebView is detached from its view group first, so destroy runs on a view that is
            // no longer in the hierarchy.
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }

            webView.destroy();
        }
        super.onDestroy();
    }
}
