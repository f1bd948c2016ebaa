/*
 * Shows a two-column, paged feed of picture and video observation posts for either a whole school
 * or one class, and lets the user switch scope, open an item, or start a new post. initData loads
 * the teacher's classes, puts a school-wide entry in front, and triggers onRefresh, which fetches
 * page 1; onLoadMoreRequested then appends further pages of 10. Both requests use currentClassPos,
 * an index into mCclassListBeans where index 0 is the school entry. initView must build
 * classSelectAdapter and the popup before the class list arrives, because the success handler
 * feeds both. Results from the camera and detail screens come back through onActivityResult, which
 * refreshes the feed or replaces one item.
 */
package com.zalsalix.civaonlineteacher.fragment;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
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
import android.text.TextUtils;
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
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.zalsalix.cclib.net.CommonsSubscriber;
import com.zalsalix.cclib.request.RequestUtils;
import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.activity.xunke.CameraActivity;
import com.zalsalix.civaonlineteacher.activity.xunke.XunKeReviewPictureActivity;
import com.zalsalix.civaonlineteacher.adapter.XunKeItemDecoration;
import com.zalsalix.civaonlineteacher.base.BaseFragment;
import com.zalsalix.civaonlineteacher.bean.AttendanceChart;
import com.zalsalix.civaonlineteacher.bean.ClassListBean;
import com.zalsalix.civaonlineteacher.net.RequestBody;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.analytics.MobclickAgent;

import java.util.List;
import java.util.Random;

/**
 * 巡课
 */

public class XunKeFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {


    /**
     * Shared by the camera and the detail screen, so onActivityResult tells their results apart
     * only by resultCode.
     */
    private static final int REQUEST_CODE = 101;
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
    Unbinder unbinder;
    @BindView(R.id.filter_tv)
    TextView filterTv;
    @BindView(R.id.mask_view)
    View maskView;
    @BindView(R.id.empty_rl)
    RelativeLayout emptyRl;
    @BindView(R.id.btn_empty_release)
    TextView btnEmptyRelease;
    private PopupWindow selectClassPopupWindow;

    private BaseQuickAdapter<ClassListBean, BaseViewHolder> classSelectAdapter;
    private BaseQuickAdapter<AttendanceChart.ItemsBean, BaseViewHolder> xunKeAdapter;

    /**
     * After initData succeeds, index 0 holds the school-wide entry built from stored preferences
     * and the teacher's classes follow it.
     */
    private List<ClassListBean> mCclassListBeans; // 教师管理的班级
    /**
     * Index into mCclassListBeans; 0 selects the school-wide feed and any higher value selects a
     * single class.
     */
    private int currentClassPos = 0;//当前班级

    /**
     * Number of items currently in xunKeAdapter, compared with totalCount to decide whether
     * another page exists.
     */
    private int mCurrentCounter = 0;
    private int totalCount = 0;
    /**
     * Page number of the next request; onRefresh resets it to 1 and onLoadMoreRequested increments
     * it before each fetch.
     */
    private int pageNo = 1;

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
        RequestBody body = new RequestBody();
        // Loads the classes for the current user; the popup list, the filter label and the first
        // feed request all wait for this.
        api.getClassesByUserId(body)
                .compose(RequestUtils.handleResult())
                .subscribe(new CommonsSubscriber<List<ClassListBean>>() {
                    @Override
                    protected void onSuccess(List<ClassListBean> classListBeans) {
                        // Both variables refer to the same list, so the add below is also seen
                        // through classListBeans, and every size check that follows counts the
                        // inserted school entry.
                        mCclassListBeans = classListBeans;
                        String schoolId = mApp.getSpUtils().getString("schoolid");
                        String schoolName = mApp.getSpUtils().getString("schoolname");
                        ClassListBean classListBean = new ClassListBean(schoolName, schoolId);
                        mCclassListBeans.add(0, classListBean);
                        if (classListBeans != null && classListBeans.size() > 0) {
                            filterTv.setText(mCclassListBeans.get(0).getClassName());
                        }
                        // With only one entry the arrow is removed because there is nothing to
                        // switch to, and with more than five the popup gets a fixed height so the
                        // list scrolls. Both branches need the popup built in
                        // initSelectClassPopupWindow.
                        int size = classListBeans != null ? classListBeans.size() : 0;
                        if (size == 1) {
                            filterTv.setCompoundDrawables(null, null, null, null);
                        } else if (size > 5) {
                            selectClassPopupWindow.setHeight(getActivity().getResources().getDimensionPixelSize(R.dimen.dp_200));
                        }
                        classSelectAdapter.setNewData(classListBeans);
                        // Runs only after mCclassListBeans is set, because onRefresh returns early
                        // while that list is null or empty.
                        onRefresh();
                    }
                });
    }

    @Override
    protected void initView() {
        // Resets the selection and paging so a recreated view starts again on the school-wide
        // first page.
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
        // onRefresh is called before currentClassPos is updated, but its request runs in a
        // runnable delayed by one second, which reads the new position by then.
        classSelectAdapter.setOnItemClickListener((adapter, view, pos) -> {
                    MobclickAgent.onEvent(getActivity(),"200004");
                    onRefresh();
                    currentClassPos = pos;
                    filterTv.setText(mCclassListBeans.get(pos).getClassName());
                    selectClassPopupWindow.dismiss();
                }
        );
        // 设置适配器
        xunKeAdapter = new BaseQuickAdapter<AttendanceChart.ItemsBean, BaseViewHolder>(R.layout.item_xunke) {
            @Override
            protected void convert(BaseViewHolder helper, AttendanceChart.ItemsBean item) {
                // Items are recycled, so every view is reset for each item here rather than kept
                // from an earlier binding.
                CardView contentCardView = helper.getView(R.id.content_card_view);
                ImageView pictureIv = helper.getView(R.id.picture_iv);
                // Tags the image view with the item it now shows, so the asynchronous video
                // thumbnail below can check that the view has not been rebound.
                pictureIv.setTag(R.id.picture_iv, item);
                TextView descriptionTv = helper.getView(R.id.description_tv);
                TextView videoDurationTv = helper.getView(R.id.video_duration_tv);
                ImageView playIv = helper.getView(R.id.play_iv);
                TextView thumbUpTv = helper.getView(R.id.thumb_up_tv);
                TextView dateTv = helper.getView(R.id.date_tv);
                ImageView avatarIv = helper.getView(R.id.avatar_iv);
                Glide.with(XunKeFragment.this).load(item.getHeadKey()).error(R.drawable.morentouxiang).into(avatarIv);
                helper.setText(R.id.user_class_tv, item.getClassName()).setText(R.id.user_name_tv, item.getUserName());
                // The group badge is shown only when a post has more than one key and is not a
                // video (cl1 "2"); setGone(id, false) hides it.
                if (item.getCckey().size() == 1 || item.getCl1().equals("2")) {
                    helper.setGone(R.id.is_group_iv, false);
                } else {
                    helper.setGone(R.id.is_group_iv, true);
                }
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(item.getDes() + item.getDescription());
                // The coloured span covers only the getDes() prefix, and the colour is opaque
                // ARGB.
                spannableStringBuilder.setSpan(new ForegroundColorSpan(0xFFFF7E4D), 0, item.getDes().length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                descriptionTv.setText(spannableStringBuilder);
                // Keeps the first ten characters of the creation date, and the thumb-up count is
                // the size of the stus list.
                helper.setText(R.id.date_tv, item.getCreateDate().substring(0, 10))
                        .setText(R.id.thumb_up_tv, "" + item.getStus().size())
                        .setText(R.id.user_name_tv, item.getUserName())
                        .setText(R.id.user_class_tv, item.getClassName());
                // An empty description hides the text view. The same check later decides whether
                // the description can take part in the shared-element transition.
                if (item.getDescription().isEmpty()) {
                    descriptionTv.setVisibility(View.GONE);
                } else {
                    descriptionTv.setVisibility(View.VISIBLE);
                }
                // cl1 "1" is a picture post, whose first cckey entry is loaded directly. cl1 "2"
                // is a video post, which shows its screenshot, duration and play icon.
                if ("1".equals(item.getCl1())) {
                    videoDurationTv.setVisibility(View.GONE);
                    playIv.setVisibility(View.GONE);
                    // Pictures keep their own height in the staggered grid, while videos get a
                    // fixed dp_110 height.
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    pictureIv.setLayoutParams(layoutParams);
                    // The placeholder colour comes from nextInt(6) + 1, a value from 1 to 6 that
                    // matches the six cases of getRandomColor.
                    Glide.with(getActivity()).load(item.getCckey().get(0)).
                            placeholder(new ColorDrawable(getRandomColor(new Random().nextInt(6) + 1)))
                            .fitCenter().diskCacheStrategy(DiskCacheStrategy.ALL).into(pictureIv);
                } else if ("2".equals(item.getCl1())) {
                    videoDurationTv.setVisibility(View.VISIBLE);
                    playIv.setVisibility(View.VISIBLE);
                    videoDurationTv.setText(item.getVideoDuration() + "s");
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getActivity().getResources().getDimensionPixelSize(R.dimen.dp_110));
                    pictureIv.setLayoutParams(layoutParams);
                    // Loads into a SimpleTarget instead of the view, so the drawable is set by
                    // hand, and only if the tag still holds this item. A late result for a
                    // recycled view is dropped.
                    Glide.with(getActivity()).
                            load(item.getScreenShot()).placeholder(new ColorDrawable(getRandomColor(new Random().nextInt(6) + 1)))
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .fitCenter()
                            .into(new SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                    if (pictureIv.getTag(R.id.picture_iv) == item) {
                                        pictureIv.setImageDrawable(resource);
                                    }
                                }
                            });
                }
                // Opens the detail screen with this item and its adapter position. The position
                // comes back as "pos" when a single item is updated in onActivityResult.
                contentCardView.setOnClickListener(v -> {
                    Intent intent = new Intent(getActivity(), XunKeReviewPictureActivity.class);
                    intent.putExtra("pos", helper.getAdapterPosition());
                    intent.putExtra("itemBean", item);
                    // Only views that are visible for this post type become shared elements: the
                    // description is left out when it is GONE, and the play icon is added only for
                    // videos. If cl1 is neither "1" nor "2", the array stays empty.
                    Pair<View, String>[] pairs = new Pair[0];
                    if ("1".equals(item.getCl1())) {
                        if (item.getDescription().isEmpty()) {
                            pairs = new Pair[]{
                                    Pair.create(pictureIv, "xunke_pic"),
                                    Pair.create(thumbUpTv, "xunke_thumb_num"),
                                    Pair.create(dateTv, "xunke_date"),
                            };
                        } else {
                            pairs = new Pair[]{
                                    Pair.create(pictureIv, "xunke_pic"),
                                    Pair.create(descriptionTv, "xunke_description"),
                                    Pair.create(thumbUpTv, "xunke_thumb_num"),
                                    Pair.create(dateTv, "xunke_date"),
                            };
                        }
                    } else if ("2".equals(item.getCl1())) {
                        if (item.getDescription().isEmpty()) {
                            pairs = new Pair[]{
                                    Pair.create(pictureIv, "xunke_pic"),
                                    Pair.create(playIv, "xunke_btn_play"),
                                    Pair.create(thumbUpTv, "xunke_thumb_num"),
                                    Pair.create(dateTv, "xunke_date"),
                            };
                        } else {
                            pairs = new Pair[]{
                                    Pair.create(pictureIv, "xunke_pic"),
                                    Pair.create(descriptionTv, "xunke_description"),
                                    Pair.create(playIv, "xunke_btn_play"),
                                    Pair.create(thumbUpTv, "xunke_thumb_num"),
                                    Pair.create(dateTv, "xunke_date"),
                            };
                        }
                    }
                    ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), pairs);
                    startActivityForResult(intent, REQUEST_CODE, optionsCompat.toBundle());
                });
            }
        };
        // Load-more is driven by the RecyclerView scrolling and calls onLoadMoreRequested on this
        // fragment.
        xunKeAdapter.setOnLoadMoreListener(this, xunkeRecyclerView);
        xunKeAdapter.disableLoadMoreIfNotFullPage();
        // Two vertical columns. GAP_HANDLING_NONE stops the layout manager from moving items
        // between columns while scrolling, so cards of different heights stay where they are.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        xunkeRecyclerView.setLayoutManager(staggeredGridLayoutManager);
        xunkeRecyclerView.addItemDecoration(new XunKeItemDecoration(getActivity()));
        xunkeRecyclerView.setItemAnimator(new DefaultItemAnimator());
        xunkeRecyclerView.setAdapter(xunKeAdapter);
        // Must run after classSelectAdapter is created above, because the popup's list attaches
        // that adapter.
        initSelectClassPopupWindow();
    }

    private void initSelectClassPopupWindow() {
        // Builds the class picker once and reuses it; show and dismiss are handled in
        // onViewClicked and in the dismiss listener.
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_choose_class, null);
        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.choose_class_rv);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(classSelectAdapter);

        selectClassPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        selectClassPopupWindow.setBackgroundDrawable(getResources().getDrawable(R.color.bg_gray));
        // Every dismissal, whether from an item click, a second tap or an outside touch, hides the
        // dim mask and puts back the drop-down arrow that onViewClicked swapped out.
        selectClassPopupWindow.setOnDismissListener(() -> {
            maskView.setVisibility(View.GONE);
            Drawable drawable = getResources().getDrawable(R.drawable.icon_arrow_xiala);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            filterTv.setCompoundDrawables(null, null, drawable, null);
        });
        // Outside-touchable and focusable together let a tap outside, or the back key, close the
        // popup.
        selectClassPopupWindow.setOutsideTouchable(true);
        selectClassPopupWindow.setFocusable(true);
        selectClassPopupWindow.setAnimationStyle(R.style.popwin_anim_style);
    }


    @OnClick({R.id.btn_empty_release, R.id.filter_tv, R.id.message_iv, R.id.more_iv})
    public void onViewClicked(View view) {
        // message_iv is bound but does nothing when tapped.
        switch (view.getId()) {
            case R.id.message_iv:
                break;
            case R.id.btn_empty_release:
            case R.id.more_iv:
                // The empty-state button and the toolbar button share one path: they request
                // storage, audio and camera permissions, and the emitted boolean is true only when
                // all four are granted.
                new RxPermissions(getActivity()).request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
                        .subscribe(aBoolean -> {
                            if (aBoolean) {
                                releaseXunke();
                            } else {
                                Toast.makeText(getActivity(), "请到设置-权限管理中开启照相和录音权限", Toast.LENGTH_SHORT).show();
                            }
                        });
                break;
            case R.id.filter_tv:
                // Switches to the collapse arrow before toggling; the dismiss listener switches it
                // back.
                Drawable drawable = getResources().getDrawable(R.drawable.icon_arrow_shouqi);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                filterTv.setCompoundDrawables(null, null, drawable, null);
                if (selectClassPopupWindow.isShowing()) {
                    selectClassPopupWindow.dismiss();
                } else {
                    // Drops the popup just below the toolbar with a one-pixel offset and shows the
                    // mask behind it.
                    selectClassPopupWindow.showAsDropDown(xunkeToolbar, 0, 1);
                    maskView.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * 跳转拍照界面
     */
    private void releaseXunke() {

        // The camera screen is tagged as a new post and given the id of the selected entry; it
        // reports back through REQUEST_CODE.
        Intent intent = new Intent(getActivity(), CameraActivity.class);
        intent.putExtra("from", "new");
        intent.putExtra("classId", mCclassListBeans.get(currentClassPos).getClassId());
        startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public void onRefresh() {
        // Does nothing until the class list has loaded, and only turns the spinner off.
        if (mCclassListBeans == null || mCclassListBeans.size() <= 0) {
            xunkeRefreshLayout.setRefreshing(false);
            return;
        }
        pageNo = 1;
        xunkeRefreshLayout.setRefreshing(true);
        // The request runs one second later, and the state it reads, such as currentClassPos, is
        // taken at that moment rather than when onRefresh was called.
        xunkeRefreshLayout.postDelayed(() -> {
            RequestBody body = new RequestBody();
            body.setPageNo(pageNo);
            body.setPageSize(10);
            // Position 0 is the school-wide entry, so it filters by schoolId; any other position
            // filters by that class's classId.
            if (currentClassPos > 0) {
                body.setClassId(mCclassListBeans.get(currentClassPos).getClassId());
            } else {
                body.setSchoolId(mCclassListBeans.get(currentClassPos).getSchoolId());
            }
            body.setAppId(77);
            api.attendanceChartList(body)
                    .compose(RequestUtils.handleResult())
                    .doOnTerminate(() -> { if (xunkeRefreshLayout != null) xunkeRefreshLayout.setRefreshing(false); })
                    .subscribe(new CommonsSubscriber<AttendanceChart>() {
                        @Override
                        protected void onSuccess(AttendanceChart attendanceChart) {
                            if (xunkeRefreshLayout == null) return;
                            totalCount = attendanceChart.getTotalCount();
                            if (attendanceChart.getItems().size() == 0) {
                                emptyRl.setVisibility(View.VISIBLE);
                            } else {
                                emptyRl.setVisibility(View.GONE);
                            }
                            // Replaces the whole list with page 1 and resets mCurrentCounter from
                            // the adapter, so paging starts over.
                            xunKeAdapter.setNewData(attendanceChart.getItems());
                            mCurrentCounter = xunKeAdapter.getData().size();
                        }
                    });
        }, 1000);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE:
                // Result codes 1 and 3 reload the first page. Code 2 reloads a single item in
                // place.
                switch (resultCode) {
                    case 1:
                        onRefresh();
                        break;
                    case 2: // 更新数据
                        // Fetches up to 1000 items from page 1 with the current filter and swaps
                        // in only the item at the returned position. For example, if pos is 13 the
                        // list must have at least 14 items.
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
                                    protected void onSuccess(AttendanceChart attendanceChart) {
                                        // Reads the position that the detail screen returns in its
                                        // result intent, defaulting to 0.
                                        int pos = data.getIntExtra("pos", 0);
                                        xunKeAdapter.setData(pos, attendanceChart.getItems().get(pos));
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
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the ButterKnife fields to the view that the base class inflated; the unbinder is
        // released in onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound views to null, which is why the delayed refresh callbacks check
        // xunkeRefreshLayout before using it.
        unbinder.unbind();
    }

    @Override
    public void onLoadMoreRequested() {

        // pageNo advances before the check. With totalCount 23, the counter goes 10, 20, 23 over
        // three pages, and the next call then ends loading.
        pageNo++;
        xunkeRecyclerView.postDelayed(() -> {
            if (mCurrentCounter >= totalCount) {
                xunKeAdapter.loadMoreEnd();
            } else {
                RequestBody body = new RequestBody();
                body.setPageNo(pageNo);
                body.setPageSize(10);

                // The entry's schoolId decides the filter here. An entry with an empty schoolId is
                // filtered by its classId, and any other entry uses the school id of entry 0.
                if (TextUtils.isEmpty(mCclassListBeans.get(currentClassPos).getSchoolId())) {
                    body.setClassId(mCclassListBeans.get(currentClassPos).getClassId());
                } else {
                    body.setSchoolId(mCclassListBeans.get(0).getSchoolId());
                }

                api.attendanceChartList(body)
                        .compose(RequestUtils.handleResult())
                        .subscribe(new CommonsSubscriber<AttendanceChart>() {
                            @Override
                            protected void onSuccess(AttendanceChart attendanceChart) {
                                totalCount = attendanceChart.getTotalCount();
                                // Appends the page and recomputes the counter from the adapter,
                                // and loadMoreComplete lets the next scroll ask for another page.
                                xunKeAdapter.addData(attendanceChart.getItems());
                                mCurrentCounter = xunKeAdapter.getData().size();
                                xunKeAdapter.loadMoreComplete();
                            }
                        });

            }
        }, 500);
    }

    /**
     * Maps the values 1 to 6 to six fixed light placeholder colours. Any other value falls back to
     * the first colour.
     */
    private int getRandomColor(int i) {
        int color;
        switch (i) {
            case 1:
                color = Color.parseColor("#DFDFFB");
                break;
            case 2:
                color = Color.parseColor("#FAD7CD");
                break;
            case 3:
                color = Color.parseColor("#FCE7C6");
                break;
            case 4:
                color = Color.parseColor("#E8F6BB"); // 浅绿
                break;
            case 5:
                color = Color.parseColor("#F7DCED");
                break;
            case 6:
                color = Color.parseColor("#D7CCC7");
                break;
            default:
                color = Color.parseColor("#DFDFFB");
        }
        return color;
    }

}
