/*
 * Shows an exercise web page in a Tencent X5 WebView, loaded from the app's base URL. The intent
 * extras taskId, stepId and targetId pick one of two page routes. A progress bar follows the page
 * load and hides at 100 percent. onDestroy takes the WebView out of its parent and destroys it
 * before the activity finishes.
 */
package com.zalsalix.civaonlineteacher.views.clazz.task;

import android.annotation.TargetApi;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.base.BaseActivity;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * 答题页
 **/

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class ExcisesActivity extends BaseActivity {
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.progress)
    ProgressBar progress;

    @Override
    public int getLayoutId() {
        return R.layout.activity_excises;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initView() {
        // Any missing extra is null and appears as the text "null" in the URL.
        String taskId = getIntent().getStringExtra("taskId");
        String stepId = getIntent().getStringExtra("stepId");
        String targetId = getIntent().getStringExtra("targetId");
        // The user id is read from the app's stored preferences and used only in the taskId route.
        String ccuserid = getMApp().getSpUtils().getString("ccuserid");
        // 获得设置属性
        WebSettings settings = webView.getSettings();
        //设置JS属性
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setBlockNetworkImage(false);

        // SINGLE_COLUMN fits the page content to the screen width, and zoom is turned off above.
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                super.onProgressChanged(webView, newProgress);
                try {
                    progress.setProgress(newProgress);
                    // The bar hides once at 100 and nothing shows it again, so later loads show no
                    // progress.
                    if (newProgress == 100) {
                        progress.setVisibility(View.GONE);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
        });
        // A plain WebViewClient keeps links opening inside this WebView.
        webView.setWebViewClient(new WebViewClient());
        String url;
        // With no taskId the route is "dist/index.html#/newStepExcises/<stepId>/<targetId>";
        // otherwise it is "newExcises/<ccuserid>/77/<taskId>/<targetId>".
        if (TextUtils.isEmpty(taskId)) {
            url = getMApp().getUrlModel() + "dist/index.html#/newStepExcises/" + stepId + "/" + targetId;
        } else {
            url = getMApp().getUrlModel() + "dist/index.html#/newExcises/" + ccuserid + "/77/" + taskId + "/" + targetId;
        }
        Log.i("ExcisesActivity", "initView: " + url);
        webView.loadUrl(url);
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // The WebView is removed from its parent before destroy, and both run before
            // super.onDestroy.
            ViewGroup parent = (ViewGroup) webView.getParent();
            if (parent != null) {
                parent.removeView(webView);
            }
            webView.destroy();
        }
        super.onDestroy();
    }
}
