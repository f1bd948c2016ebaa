/*
 * Base for the app's fragments: onCreateView inflates the layout from getLayoutId, binds
 * ButterKnife to it and caches the App singleton and its two Api clients in public fields.
 * onViewCreated then runs initView before initData, so subclasses can use the bound views and the
 * clients in both. Loading indicators are forwarded to the host BaseActivity.
 */
package com.zalsalix.civaonlineteacher.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.zalsalix.civaonlineteacher.App;
import com.zalsalix.civaonlineteacher.net.Api;

public abstract class BaseFragment extends Fragment {
    public View contentView;
    public App mApp;
    public Api api;
    public Api newApi;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The container is passed only for layout params, with attachToRoot false, because the
        // fragment framework adds the returned view itself.
        contentView = inflater.inflate(getLayoutId(), container, false);

        // Binding must come after inflation, since ButterKnife looks up the views inside
        // contentView.
        ButterKnife.bind(this, contentView);
        mApp = App.getInstance();
        api = mApp.getApi();
        newApi = mApp.getNewApi();
        Log.i("main","onCreateView");
        return contentView;
    }

    protected abstract int getLayoutId();

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.i("main","onViewCreated");
        // initView runs first so that initData can fill views it has already set up.
        initView();
        initData();
    }

    protected abstract void initView();

    protected abstract void initData();

    public void showMsg(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    public void showLoading() {
        if (!isAdded()) {
            return;
        }
        BaseActivity baseActivity = (BaseActivity) getActivity();
        if (baseActivity != null) {
            baseActivity.showLoading();
        }
    }

    public void dismissLoading() {
        try {
            if (!isAdded()) {
                return;
            }
            BaseActivity baseActivity = (BaseActivity) getActivity();
            if (baseActivity != null) {
                baseActivity.dismissLoading();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
