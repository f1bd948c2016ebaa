/*
 * Shows a two-column staggered feed of picture and video posts, filtered either by one class or by
 * the whole school, with pull-to-refresh and paged loading. initData fetches the user's classes,
 * inserts a school entry at index 0 and calls onRefresh, which resets pageNo to 1 and calls
 * questData to request a page of ten posts after a one-second delay. A popup list of classes
 * changes currentClassPos, which later requests read. Tapping a card opens a review screen with
 * shared-element transitions, and the result code it returns decides between a full refresh and
 * replacing one item. The post button asks for storage, audio and camera permissions before
 * opening the camera screen, and an EventBus event with what == 4 also triggers a refresh.
 */
package com.zalsalix.civaonlineteacher.views.xunke;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.Pair;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zalsalix.cclib.net.CommonsSubscriber;
import com.zalsalix.cclib.request.RequestUtils;
import com.zalsalix.cclib.utils.ListUtils;
import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.adapter.XunKeItemDecoration;
import com.zalsalix.civaonlineteacher.base.BaseFragment;
import com.zalsalix.civaonlineteacher.bean.AttendanceChart;
import com.zalsalix.civaonlineteacher.bean.ClassListBean;
import com.zalsalix.civaonlineteacher.bean.MessageEvent;
import com.zalsalix.civaonlineteacher.helper.MobClickUpDateHelper;
import com.zalsalix.civaonlineteacher.net.RequestBody;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drarovik.commonutil.commonutils.GlideUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 训课
 * A simple {@link Fragment} subclass.
 * Use the {@link XunKeFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class XunKeFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.filter_tv)
    TextView filterTv;
    @BindView(R.id.message_iv)
    ImageView messageIv;
    @BindView(R.id.more_iv)
    ImageView moreIv;
    @BindView(R.id.xunke_toolbar)
    Toolbar xunkeToolbar;
    @BindView(R.id.xunke_recycler_view)
    RecyclerView xunkeRecyclerView;
    @BindView(R.id.xunke_refresh_layout)
    SwipeRefreshLayout xunkeRefreshLayout;
    @BindView(R.id.mask_view)
    View maskView;
    @BindView(R.id.btn_empty_release)
    TextView btnEmptyRelease;
    @BindView(R.id.empty_rl)
    RelativeLayout emptyRl;


    /**
     * Built once by initSelectClassPopupWindow at the end of initView; initData resizes it, so
     * that must happen after initView has run.
     */
    private PopupWindow selectClassPopupWindow;
    /**
     * One request code is shared by the review screen and the camera screen, so onActivityResult
     * tells their results apart only by result code.
     */
    private static final int REQUEST_CODE = 101;

    /**
     * Set in onCreateView and released in onDestroyView; after unbinding, the bound view fields
     * become null, which is why later callbacks check xunkeRefreshLayout for null.
     */
    Unbinder unbinder;
    /**
     * 当前班级
     */
    private int currentClassPos = 0;
    /**
     * 班级Adapter
     */
    private BaseQuickAdapter<ClassListBean, BaseViewHolder> classSelectAdapter;
    /**
     * 班级List
     */
    private List<ClassListBean> mCclassListBeans;
    /**
     * 页码
     */
    int pageNo = 1;
    /**
     * 列表Adapter
     */
    BaseQuickAdapter<AttendanceChart.ItemsBean, BaseViewHolder> xunKeAdapter;

    private int mCurrentCounter = 0;
    //总数据量
    private int totalCount = 0;

    /**
     * The arguments bundle stays empty; the factory only gives callers a fixed way to create the
     * fragment.
     */
    public static XunKeFragment newInstance() {
        Bundle args = new Bundle();
        XunKeFragment fragment = new XunKeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_xunke;
    }

    @Override
    protected void initData() {
        // The body is sent with no fields set, so the server picks the classes from the request
        // context alone.
        RequestBody body = new RequestBody();
        api.getClassesByUserId(body)
                .compose(RequestUtils.handleResult())
                .subscribe(new CommonsSubscriber<List<ClassListBean>>() {
                    @Override
                    protected void onSuccess(List<ClassListBean> data) {
                        //添加学校
                        mCclassListBeans = data;
                        String schoolId = mApp.getSpUtils().getString("schoolid");
                        String schoolName = mApp.getSpUtils().getString("schoolname");
                        // Index 0 is always this school entry. questData and onActivityResult send
                        // a schoolId instead of a classId when currentClassPos is 0.
                        ClassListBean schoolBean = new ClassListBean(schoolName, schoolId);
                        mCclassListBeans.add(0, schoolBean);

                        if (data != null && data.size() > 0) {
                            filterTv.setText(mCclassListBeans.get(0).getClassName());
                        }
                        // A size of 1 means the server sent no classes and only the school entry
                        // exists, so the drop-down arrow is removed. For example, three server
                        // classes give a size of four and keep the arrow.
                        if ((data != null ? data.size() : 0) == 1) {
                            filterTv.setCompoundDrawables(null, null, null, null);
                        } else if ((data != null ? data.size() : 0) > 5) {
                            selectClassPopupWindow.setHeight(getActivity().getResources().getDimensionPixelSize(R.dimen.dp_200));
                        }
                        classSelectAdapter.setNewData(data);

                        // The first feed load starts only here, once the class list exists,
                        // because onRefresh does nothing while mCclassListBeans is empty.
                        onRefresh();
                    }
                });
    }

    @Override
    protected void initView() {
        // Registration is balanced by the unregister call in onDestroyView; without that call, a
        // destroyed view could still receive refresh events.
        EventBus.getDefault().register(this);
        currentClassPos = 0;
        pageNo = 1;
        xunkeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.colorAccent));
        xunkeRefreshLayout.setOnRefreshListener(this);

        classSelectAdapter = new BaseQuickAdapter<ClassListBean, BaseViewHolder>(R.layout.item_xunke_choose_class, null) {
            @Override
            protected void convert(BaseViewHolder helper, ClassListBean item) {
                helper.setText(R.id.class_tv, item.getClassName());
            }
        };
        // onRefresh runs before currentClassPos is updated, yet the request still uses the new
        // class. questData reads currentClassPos inside a one-second delayed runnable, and by then
        // this listener has finished.
        classSelectAdapter.setOnItemClickListener((adapter, view, position) -> {
            MobClickUpDateHelper.Companion.setMobUpDate(getContext(),MobClickUpDateHelper.Companion.getEXTRA_300001());
            onRefresh();
            currentClassPos = position;
            filterTv.setText(mCclassListBeans.get(currentClassPos).getClassName());
            selectClassPopupWindow.dismiss();
        });

        xunKeAdapter = new BaseQuickAdapter<AttendanceChart.ItemsBean, BaseViewHolder>(R.layout.item_xunke) {
            @Override
            protected void convert(BaseViewHolder helper, AttendanceChart.ItemsBean item) {
                CardView cardView = helper.getView(R.id.content_card_view);
                ImageView contentPicIv = helper.getView(R.id.content_pic_iv);
                TextView descriptionTv = helper.getView(R.id.description_tv);
                TextView durationTv = helper.getView(R.id.video_duration_tv);
                ImageView playIv = helper.getView(R.id.play_iv);
                TextView thumbUpNumTv = helper.getView(R.id.thumb_up_tv);
                TextView timeTv = helper.getView(R.id.time_tv);
                ImageView avatarIv = helper.getView(R.id.avatar_iv);

                GlideUtils.loadPlaceImage(getActivity(), item.getHeadKey(), avatarIv, ContextCompat.getDrawable(getActivity(), R.drawable.icon_defult), ContextCompat.getDrawable(getActivity(), R.drawable.icon_defult));

                helper.setText(R.id.user_class_tv, item.getClassName()).setText(R.id.user_name_tv, item.getUserName());

                // The group badge with a picture count is hidden for single-picture posts and for
                // videos (cl1 "2"). Otherwise it shows the size of the cckey list.
                if (item.getCckey().size() == 1 || item.getCl1().equals("2")) {
                    helper.setGone(R.id.is_group_iv, false);
                } else {
                    helper.setText(R.id.tv_pic_num, ListUtils.isEmpty(item.getCckey()) ? "" : item.getCckey().size() + "");
                    helper.setGone(R.id.is_group_iv, true);
                }

                // The text is des followed by description, and only the des prefix is coloured.
                // For example, des "AB" and description "xyz" colour characters 0 to 2 of "ABxyz".
                SpannableStringBuilder builder = new SpannableStringBuilder(item.getDes() + item.getDescription());
                ForegroundColorSpan span = new ForegroundColorSpan(0xFFFF7E4D);
                builder.setSpan(span, 0, item.getDes().length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                descriptionTv.setText(builder);
                // The date keeps only the first ten characters of createDate, so that string must
                // be at least ten characters long. The thumb-up count is the size of the stus
                // list.
                helper.setText(R.id.time_tv, item.getCreateDate().substring(0, 10)).setText(R.id.thumb_up_tv, item.getStus().size() + "").setText(R.id.user_name_tv, item.getUserName())
                        .setText(R.id.user_class_tv, item.getClassName());

                // The description view is hidden only when description is empty; a non-empty des
                // prefix alone does not keep it visible.
                if (item.getDescription().isEmpty()) {
                    descriptionTv.setVisibility(View.GONE);
                } else {
                    descriptionTv.setVisibility(View.VISIBLE);
                }

                // Pictures (cl1 "1") use wrap-content height, so their tiles vary in height within
                // the staggered grid. Videos (cl1 "2") get a fixed dp_110 height with the duration
                // and play icon shown.
                if ("1".equals(item.getCl1())) {
                    durationTv.setVisibility(View.GONE);
                    playIv.setVisibility(View.GONE);

                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    contentPicIv.setLayoutParams(params);

                    // Only the first picture key is loaded into the tile. Both the placeholder and
                    // the error drawable are solid colours, picked independently from
                    // getRandomColor with a number from 1 to 6.
                    GlideUtils.loadPlaceImage(getActivity(), item.getCckey().get(0), contentPicIv,
                            new ColorDrawable(getRandomColor(new Random().nextInt(6) + 1)),
                            new ColorDrawable(getRandomColor(new Random().nextInt(6) + 1)));
                } else if ("2".equals(item.getCl1())) {
                    durationTv.setVisibility(View.VISIBLE);
                    playIv.setVisibility(View.VISIBLE);
                    // Duration is shown as the raw videoDuration value followed by "s", for
                    // example 15 becomes "15s".
                    durationTv.setText(item.getVideoDuration() + "s");

                    // Layout params are set again on every bind because recycled views keep the
                    // params of whatever item they showed before.
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getActivity().getResources().getDimensionPixelSize(R.dimen.dp_110));
                    contentPicIv.setLayoutParams(params);

                    // For videos, the screenshot is shown instead of the video, and the disk cache
                    // keeps both the source and the transformed images.
                    Glide.with(getActivity())
                            .load(item.getScreenShot())
                            .apply(new RequestOptions()
                                    .placeholder(new ColorDrawable(getRandomColor(new Random().nextInt(6) + 1)))
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .fitCenter())
                            .into(new DrawableImageViewTarget(contentPicIv) {
                                @Override
                                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                    contentPicIv.setImageDrawable(resource);
                                }
                            });
                }

                cardView.setOnClickListener(view -> {
                    MobClickUpDateHelper.Companion.setMobUpDate(getActivity(),MobClickUpDateHelper.Companion.getEXTRA_70100022());
                    Intent intent = new Intent(getActivity(), XunKeReviewPictureActivity.class);
                    // The adapter position is read at click time and sent as "pos".
                    // onActivityResult uses the "pos" it gets back to pick which item to replace.
                    intent.putExtra("pos", helper.getAdapterPosition());
                    intent.putExtra("itemBean", item);
                    intent.putExtra("classId", mCclassListBeans.get(currentClassPos).getClassId());

                    // Shared elements are chosen to match the views that are visible: the
                    // description only when it is non-empty, and the play icon only for videos.
                    // Any other cl1 value leaves the array empty, so the screen opens with no
                    // shared elements.
                    Pair<View, String>[] pairs = new Pair[0];
                    if ("1".equals(item.getCl1())) {
                        if (item.getDescription().isEmpty()) {
                            pairs = new Pair[]{
                                    Pair.create(contentPicIv, "xunke_pic"),
                                    Pair.create(thumbUpNumTv, "xunke_thumb_num"),
                                    Pair.create(timeTv, "xunke_date")
                            };
                        } else {
                            pairs = new Pair[]{
                                    Pair.create(contentPicIv, "xunke_pic"),
                                    Pair.create(descriptionTv, "xunke_description"),
                                    Pair.create(thumbUpNumTv, "xunke_thumb_num"),
                                    Pair.create(timeTv, "xunke_date")
                            };
                        }
                    } else if ("2".equals(item.getCl1())) {
                        if (item.getDescription().isEmpty()) {
                            pairs = new Pair[]{
                                    Pair.create(contentPicIv, "xunke_pic"),
                                    Pair.create(playIv, "xunke_btn_play"),
                                    Pair.create(thumbUpNumTv, "xunke_thumb_num"),
                                    Pair.create(timeTv, "xunke_date")
                            };
                        } else {
                            pairs = new Pair[]{
                                    Pair.create(contentPicIv, "xunke_pic"),
                                    Pair.create(descriptionTv, "xunke_description"),
                                    Pair.create(playIv, "xunke_btn_play"),
                                    Pair.create(thumbUpNumTv, "xunke_thumb_num"),
                                    Pair.create(timeTv, "xunke_date")
                            };
                        }
                    }

                    ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), pairs);
                    // Launched for a result so that onActivityResult can refresh the list or
                    // update this item when the review screen closes.
                    startActivityForResult(intent, REQUEST_CODE, options.toBundle());
                });
            }
        };

        // Load more is tied to this RecyclerView and calls onLoadMoreRequested.
        // disableLoadMoreIfNotFullPage keeps it from firing when the first page does not fill the
        // screen.
        xunKeAdapter.setOnLoadMoreListener(this, xunkeRecyclerView);
        xunKeAdapter.disableLoadMoreIfNotFullPage();
        // Two vertical columns; GAP_HANDLING_NONE stops the manager from moving items between
        // columns to fill gaps left by tiles of different heights.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        xunkeRecyclerView.setLayoutManager(layoutManager);
        xunkeRecyclerView.addItemDecoration(new XunKeItemDecoration(getActivity()));
        xunkeRecyclerView.setItemAnimator(new DefaultItemAnimator());

        xunkeRecyclerView.setAdapter(xunKeAdapter);

        // This must run after classSelectAdapter has been created above, because the popup's list
        // uses that adapter.
        initSelectClassPopupWindow();
    }

    private void initSelectClassPopupWindow() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.pop_choose_class, null);
        RecyclerView selectClassRv = (RecyclerView) view.findViewById(R.id.choose_class_rv);
        selectClassRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        selectClassRv.setAdapter(classSelectAdapter);

        selectClassPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        selectClassPopupWindow.setBackgroundDrawable(getResources().getDrawable(R.color.bg_gray));
        // Every close, whether by item click, outside touch or toggle, hides the mask and restores
        // the down arrow that onViewClicked replaced with the up arrow.
        selectClassPopupWindow.setOnDismissListener(() -> {
            maskView.setVisibility(View.GONE);
            Drawable drawRight = getResources().getDrawable(R.drawable.icon_arrow_xiala);
            drawRight.setBounds(0, 0, drawRight.getMinimumWidth(), drawRight.getMinimumHeight());
            filterTv.setCompoundDrawables(null, null, drawRight, null);
        });
        // A background drawable together with outside-touch and focus lets a tap outside the
        // popup, or the back key, dismiss it.
        selectClassPopupWindow.setOutsideTouchable(true);
        selectClassPopupWindow.setFocusable(true);
        selectClassPopupWindow.setAnimationStyle(R.style.popwin_anim_style);
    }

    @OnClick({R.id.message_iv, R.id.filter_tv, R.id.more_iv, R.id.btn_empty_release})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.filter_tv:
                // The up arrow is set before the toggle. If the popup was already open, dismiss
                // triggers the listener, which puts the down arrow back straight away.
                Drawable drawRight = getResources().getDrawable(R.drawable.icon_arrow_shouqi);
                drawRight.setBounds(0, 0, drawRight.getMinimumWidth(), drawRight.getMinimumHeight());
                filterTv.setCompoundDrawables(null, null, drawRight, null);

                if (selectClassPopupWindow.isShowing()) {
                    selectClassPopupWindow.dismiss();
                } else {
                    // The popup drops just under the toolbar, offset by one pixel, and the mask
                    // view dims the feed while it is open.
                    selectClassPopupWindow.showAsDropDown(xunkeToolbar, 0, 1);
                    maskView.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.more_iv:
            case R.id.btn_empty_release:
                MobClickUpDateHelper.Companion.setMobUpDate(getContext(),MobClickUpDateHelper.Companion.getEXTRA_300003());
                // RxPermissions emits true only when all four permissions are granted, so a single
                // denial shows the toast instead of opening the camera.
                new RxPermissions(getActivity())
                        .request(
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.RECORD_AUDIO,
                                Manifest.permission.CAMERA
                        )
                        .subscribe(granted -> {
                            if (granted) {
                                releaseXunke();
                            } else {
                                Toast.makeText(getActivity(), "请到设置-权限管理中开启照相和录音权限", Toast.LENGTH_SHORT).show();
                            }
                        });
                break;
        }
    }

    private void releaseXunke() {
        Intent intent = new Intent(getActivity(), CameraActivity.class);
        intent.putExtra("from", "new");
        // The camera screen gets the selected class id, or an empty string when no class list has
        // loaded. At position 0 this is the school entry's class id.
        intent.putExtra("classId", ListUtils.isEmpty(mCclassListBeans) ? "" : mCclassListBeans.get(currentClassPos).getClassId());
        startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Without a class list there is nothing to filter on, so the spinner is only stopped. The
        // null check covers calls made after the view has been unbound.
        if (mCclassListBeans != null && mCclassListBeans.size() > 0) {
            pageNo = 1;
            xunkeRefreshLayout.setRefreshing(true);
            questData();
        } else if (xunkeRefreshLayout != null) {
            xunkeRefreshLayout.setRefreshing(false);
        }
    }

    private void questData() {
        // The request is built inside the delayed runnable, so pageNo and currentClassPos are read
        // one second after the call, not when it is made.
        xunkeRefreshLayout.postDelayed(() -> {
            RequestBody body = new RequestBody();
            body.setPageNo(pageNo);
            body.setPageSize(10);

            // Position 0 is the school entry, so it filters by schoolId. Any other position
            // filters by that class's classId.
            if (currentClassPos > 0) {
                body.setClassId(mCclassListBeans.get(currentClassPos).getClassId());
            } else {
                body.setSchoolId(mCclassListBeans.get(currentClassPos).getSchoolId());
            }
            body.setAppId(77);

            api.attendanceChartList(body)
                    .compose(RequestUtils.handleResult())
                    .subscribe(new CommonsSubscriber<AttendanceChart>() {
                        @Override
                        protected void onSuccess(AttendanceChart data) {
                            // The response can arrive after onDestroyView has unbound the views;
                            // in that case it is dropped instead of touching null fields.
                            if (xunkeRefreshLayout == null) return;
                            // Page 1 replaces the whole list, or shows the empty view when no
                            // items come back. Later pages append items, and an empty later page
                            // ends load more.
                            if (pageNo == 1) {
                                if (xunkeRefreshLayout != null) xunkeRefreshLayout.setRefreshing(false);
                                if (data != null && !ListUtils.isEmpty(data.getItems())) {
                                    emptyRl.setVisibility(View.GONE);
                                    xunkeRecyclerView.setVisibility(View.VISIBLE);
                                    xunKeAdapter.setNewData(data.getItems());
                                    xunKeAdapter.loadMoreComplete();
                                } else {
                                    emptyRl.setVisibility(View.VISIBLE);
                                    xunkeRecyclerView.setVisibility(View.GONE);
                                    xunKeAdapter.loadMoreComplete();
                                    xunKeAdapter.loadMoreEnd();
                                }
                            } else {
                                if (data != null && !ListUtils.isEmpty(data.getItems())) {
                                    xunKeAdapter.addData(data.getItems());
                                    xunKeAdapter.loadMoreComplete();
                                } else {
                                    xunKeAdapter.loadMoreComplete();
                                    xunKeAdapter.loadMoreEnd();
                                }
                            }
                        }
                    });
        }, 1000);
    }

    /**
     * 接收消息
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Delivered on the main thread, so the refresh can touch views directly.
        switch (event.what) {
            case 4:
                onRefresh();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE:
                switch (resultCode) {
                    // Result codes 1 and 3 reload from page 1. Result code 2 updates only the item
                    // at the returned position.
                    case 1:
                        onRefresh();
                        break;
                    case 2:
                        // Up to 1000 items are fetched from page 1 with the same class or school
                        // filter as the feed. The item at index pos of the new list then replaces
                        // the item at pos in the adapter, which assumes both lists keep the same
                        // order.
                        RequestBody body = new RequestBody();
                        body.setPageNo(1);
                        body.setPageSize(1000);
                        if (currentClassPos > 0) {
                            body.setClassId(mCclassListBeans.get(currentClassPos).getClassId());
                        } else {
                            body.setSchoolId(mCclassListBeans.get(currentClassPos).getSchoolId());
                        }
                        body.setAppId(77);

                        api.attendanceChartList(body)
                                .compose(RequestUtils.handleResult())
                                .subscribe(new CommonsSubscriber<AttendanceChart>() {
                                    @Override
                                    protected void onSuccess(AttendanceChart chart) {
                                        int pos = 0;
                                        // data is the result Intent captured from
                                        // onActivityResult; without it, or without a "pos" extra,
                                        // position 0 is updated.
                                        if (data != null) {
                                            pos = data.getIntExtra("pos", 0);
                                        }
                                        xunKeAdapter.setData(pos, chart.getItems().get(pos));
                                    }
                                });
                        break;
                    case 3:
                        onRefresh();
                        break;
                }
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // ButterKnife binds the @BindView fields and @OnClick handlers to the view that the base
        // class returns.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unregistering first means no EventBus refresh can reach the fragment after its views are
        // unbound below.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onLoadMoreRequested() {
        // Each request moves forward one page of ten; onRefresh sets pageNo back to 1.
        pageNo++;
        questData();
    }

    private int getRandomColor(int num) {
        // Maps 1 to 6 to six fixed colours; any other number falls back to the colour used for 1.
        switch (num) {
            case 1:
                return Color.parseColor("#DFDFFB");
            case 2:
                return Color.parseColor("#FAD7CD");
            case 3:
                return Color.parseColor("#FCE7C6");
            case 4:
                return Color.parseColor("#E8F6BB");
            case 5:
                return Color.parseColor("#F7DCED");
            case 6:
                return Color.parseColor("#D7CCC7");
            default:
                return Color.parseColor("#DFDFFB");
        }
    }
}
