/*
 * Shows a bottom sheet offering WeChat, WeChat Moments, QQ and QQ Zone sharing, plus a cancel
 * button. newInstance stores the image URL, title, text and link in the arguments bundle, and
 * onCreateView binds the views, creates a ShareUtils and copies those strings into fields. A
 * platform tap ignores fast repeats of that button and records two analytics events tagged with
 * the platform. It then passes the platform name to a listener set through
 * setShareOnClickListener, or, when none is set, shares the stored web page itself through
 * ShareUtils.
 */
package com.zalsalix.civaonlineteacher.views.xunke;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.zalsalix.cclib.utils.ClickUtils;
import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.helper.MobClickUpDateHelper;
import com.zalsalix.civaonlineteacher.utils.ShareUtils;

public class XunkeShareFragment extends BottomSheetDialogFragment {

    @BindView(R.id.cancel_tv)
    TextView cancelTv;
    @BindView(R.id.wx_tv)
    TextView wxTv;
    @BindView(R.id.pyq_tv)
    TextView pyqTv;
    @BindView(R.id.qq_tv)
    TextView qqTv;
    @BindView(R.id.qqkj_tv)
    TextView qqkjTv;
    Unbinder unbinder;

    /**
     * Created in onCreateView, so it exists before any click can be handled.
     */
    private ShareUtils shareUtils;

    private String url;
    private String content;
    private String title;
    private String imgUrl;
    /**
     * When non-null it takes over sharing entirely: it receives only the platform name, and the
     * stored strings never reach it.
     */
    private ShareOnClickListener mShareOnClickListener;

    public XunkeShareFragment() {
    }

    /**
     * Callback for hosts that build the share themselves; platform is the ShareSDK NAME constant
     * of the tapped button.
     */
    public interface ShareOnClickListener {
        void share(String platform);
    }

    public void setShareOnClickListener(ShareOnClickListener shareOnClickListener) {
        this.mShareOnClickListener = shareOnClickListener;
    }

    /**
     * Each value goes into the arguments bundle under its own key, so it survives fragment
     * recreation and is read back in onCreateView.
     */
    public static XunkeShareFragment newInstance(String imgUrl, String title, String content, String url) {
        XunkeShareFragment fragment = new XunkeShareFragment();

        Bundle bundle = new Bundle();
        bundle.putString("imgUrl",imgUrl);
        bundle.putString("title",title);
        bundle.putString("content",content);
        bundle.putString("url",url);
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Sets no arguments, so onCreateView skips reading them and the four strings stay null; the
     * listener path never reads them.
     */
    public static XunkeShareFragment newInstance() {
        return new XunkeShareFragment();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_show_share, container, false);
        // The views are bound before the view is returned so the click handler and fields are
        // ready, and the Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        shareUtils = new ShareUtils();


        if (getArguments() != null){
            // getString with a default also returns "" when the stored value is null; for example,
            // newInstance(null, ...) leaves imgUrl as "" rather than null.
            imgUrl = getArguments().getString("imgUrl", "");
            title = getArguments().getString("title", "");
            content = getArguments().getString("content", "");
            url = getArguments().getString("url", "");
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views and their listeners; the binding's unbind throws if called twice,
        // so each view creation must pair with exactly one unbind.
        unbinder.unbind();
    }

    @OnClick({R.id.qq_tv, R.id.qqkj_tv, R.id.wx_tv, R.id.pyq_tv, R.id.cancel_tv})
    public void onViewClicked(View view) {
        // Every platform branch keeps the same order: the per-button double-click check, two
        // analytics events with one tag, then the listener or a direct share. An early return
        // skips the analytics too.
        switch (view.getId()) {
            case R.id.wx_tv:
                if (ClickUtils.isFastDoubleClick(R.id.wx_tv)) {
                    return;
                }
                // The same tag, here "wx", is reported under two different event keys.
                MobClickUpDateHelper.Companion.setMobUpDate(getContext(), MobClickUpDateHelper.Companion.getEXTRA_100035(), "wx");
                MobClickUpDateHelper.Companion.setMobUpDate(getContext(), MobClickUpDateHelper.Companion.getEXTRA_300006(), "wx");
                if (mShareOnClickListener != null) {
                    mShareOnClickListener.share(Wechat.NAME);
                } else {
                    shareUtils.shareWeb(imgUrl,  title,  content, url,Wechat.NAME);
                }
                break;
            case R.id.pyq_tv:
                if (ClickUtils.isFastDoubleClick(R.id.pyq_tv)) {
                    return;
                }
                MobClickUpDateHelper.Companion.setMobUpDate(getContext(), MobClickUpDateHelper.Companion.getEXTRA_100035(), "wx_pyq");
                MobClickUpDateHelper.Companion.setMobUpDate(getContext(), MobClickUpDateHelper.Companion.getEXTRA_300006(), "wx_pyq");
                if (mShareOnClickListener != null) {
                    mShareOnClickListener.share(WechatMoments.NAME);
                } else {
                    shareUtils.shareWeb(imgUrl,  title,  content, url,WechatMoments.NAME);
                }
                break;
            case R.id.qq_tv:
                if (ClickUtils.isFastDoubleClick(R.id.qq_tv)) {
                    return;
                }
                MobClickUpDateHelper.Companion.setMobUpDate(getContext(), MobClickUpDateHelper.Companion.getEXTRA_100035(), "qq");
                MobClickUpDateHelper.Companion.setMobUpDate(getContext(), MobClickUpDateHelper.Companion.getEXTRA_300006(), "qq");
                if (mShareOnClickListener != null) {
                    mShareOnClickListener.share(QQ.NAME);
                } else {
                    shareUtils.shareWeb(imgUrl,  title,  content, url,QQ.NAME);
                }
                break;
            case R.id.qqkj_tv:
                if (ClickUtils.isFastDoubleClick(R.id.qqkj_tv)) {
                    return;
                }
                MobClickUpDateHelper.Companion.setMobUpDate(getContext(), MobClickUpDateHelper.Companion.getEXTRA_100035(), "qqkj");
                MobClickUpDateHelper.Companion.setMobUpDate(getContext(), MobClickUpDateHelper.Companion.getEXTRA_300006(), "qqkj");
                if (mShareOnClickListener != null) {
                    mShareOnClickListener.share(QZone.NAME);
                } else {
                    shareUtils.shareWeb(imgUrl,  title,  content, url,QZone.NAME);
                }
                break;
            case R.id.cancel_tv:
                // Cancel only closes the sheet and records no event.
                dismiss();
                break;
        }
    }
}
