/*
 * Shows an exercise page in a Tencent X5 WebView inside a fragment, with a progress bar that hides
 * once loading reaches 100. newInstance packs the task, step, target and book type into the
 * argument bundle. initView reads them back with a user ID from the app's preference helper and
 * picks one of two hash routes under the app's base URL. onCreateView binds the views through
 * ButterKnife, and onDestroyView stops and destroys the WebView before unbinding.
 */
package com.zalsalix.civaonlineteacher.views.clazz.task.resource;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.base.BaseFragment;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class ExciseFragment extends BaseFragment {

    /**
     * Values go into the argument bundle rather than fields, so the framework can restore them
     * when it recreates the fragment.
     */
    public static ExciseFragment newInstance(String taskId, String stepId,String targetId,String bookType) {

        ExciseFragment exciseFragment = new ExciseFragment();
        Bundle bundle = new Bundle();
        bundle.putString("taskId", taskId);
        bundle.putString("stepId", stepId);
        bundle.putString("bookType", bookType);
        bundle.putString("targetId", targetId);
        exciseFragment.setArguments(bundle);
        return exciseFragment;
    }

    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.webView)
    WebView webView;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    @Override
    protected int getLayoutId() {
        return R.layout.fragement_excises;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Assumes the fragment was built by newInstance, which sets all four keys.
        String taskId = getArguments().getString("taskId");
        String stepId = getArguments().getString("stepId");
        String targetId = getArguments().getString("targetId");
        String bookType = getArguments().getString("bookType");

        // Only the second route below uses this user ID.
        String user_id = mApp.getSpUtils().getString("ccuserid");
        WebSettings webSettings = webView.getSettings();
        // The page is a single-page app addressed by hash routes, so JavaScript must be on for it
        // to render.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setBlockNetworkImage(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // newProgress runs from 0 to 100; at 100 the bar is hidden, and nothing here makes it
        // visible again.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                try {
                    progress.setProgress(newProgress);
                    if (newProgress == 100) {
                        progress.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
      // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
      // an external browser.
      webView.setWebViewClient(new WebViewClient());

        String url;
        // With bookType "1", stepId "s1" and targetId "t9", the URL is base +
        // "dist/index.html#/newStepExcises/s1/t9/"; any other type gives base +
        // "dist/index.html#/newExcises/<user>/77/<taskId>/t9/".
        if(bookType.equals("1")){
            url = mApp.getUrlModel() + "dist/index.html#/newStepExcises/" + stepId + "/" + targetId+"/";
        }else{
            url = mApp.getUrlModel() + "dist/index.html#/newExcises/" + user_id + "/" + 77 + "/" + taskId + "/" + targetId+"/";
        }


        webView.loadUrl(url);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the progress and webView fields from the inflated view and keeps the unbinder for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops and destroys the WebView while the field is still set, releasing its resources
        // before unbind nulls it.
        if (webView != null) {
            webView.stopLoading();
            webView.destroy();
        }
        // Afterwards progress and webView are null.
        unbinder.unbind();
    }
}
