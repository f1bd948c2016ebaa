package com.zalsalix.civaonlineteacher.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import butterknife.BindView;

import com.zalsalix.cclib.net.CommonsSubscriber;
import com.zalsalix.cclib.net.Response;
import com.zalsalix.cclib.request.RequestUtils;
import com.zalsalix.cclib.utils.IntentUtils;
import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.activity.classs.ClassCommentsActivity;
import com.zalsalix.civaonlineteacher.activity.classs.ClassTeachingMaterialsActivity;
import com.zalsalix.civaonlineteacher.activity.classs.PrepareLessonActivity;
import com.zalsalix.civaonlineteacher.activity.classs.operation.ClassMessageActivity;
import com.zalsalix.civaonlineteacher.activity.classs.operation.JobManagementActivity;
import com.zalsalix.civaonlineteacher.adapter.ClassListAdapter;
import com.zalsalix.civaonlineteacher.base.BaseFragment;
import com.zalsalix.civaonlineteacher.base.IRecycleViewItemClickListener;
import com.zalsalix.civaonlineteacher.bean.ClassListBean;
import com.zalsalix.civaonlineteacher.bean.ClassMessagesUnreadBean;
import com.zalsalix.civaonlineteacher.net.RequestBody;
import com.zalsalix.civaonlineteacher.widget.CommonTileView;
import com.zalsalix.civaonlineteacher.widget.ScrollChildSwipeRefreshLayout;
import com.umeng.analytics.MobclickAgent;
import com.xys.libzxing.zxing.activity.CaptureActivity;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ClassFragment extends BaseFragment implements IRecycleViewItemClickListener, ActivityCompat.OnRequestPermissionsResultCallback {

    private List<ClassListBean> myClassListBeen = new ArrayList<>();
    private ClassListAdapter mClassListAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swip)
    ScrollChildSwipeRefreshLayout mScrollChildSwipeRefreshLayout;
    @BindView(R.id.title_view)
    CommonTileView titleView;
    @BindView(R.id.tips_layout)
    ConstraintLayout tips_layout;
    private List<ClassMessagesUnreadBean> mClassMessagesUnreadBeans = new ArrayList<>();

    public static ClassFragment newInstance() {
        Bundle args = new Bundle();
        ClassFragment fragment = new ClassFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_class;
    }

    @Override
    protected void initData() {
        //请求班级未读消息数，成功后请求班级列表
        api.findClassMessagesUnread(new RequestBody())
                .compose(RequestUtils.handleResult())
                .subscribe(new CommonsSubscriber<List<ClassMessagesUnreadBean>>() {
                    @Override
                    protected void onSuccess(List<ClassMessagesUnreadBean> classMessagesUnreadBean) {
                        mClassMessagesUnreadBeans.clear();
                        if (classMessagesUnreadBean != null && classMessagesUnreadBean.size() > 0){
                            mClassMessagesUnreadBeans.addAll(classMessagesUnreadBean);
                        }
                        getClassList();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        //显示加载失败文本
                        if (e instanceof SocketTimeoutException || e instanceof ConnectException){
                            tips_layout.setVisibility(View.VISIBLE);
                        }

                        mScrollChildSwipeRefreshLayout.setRefreshing(false);
                    }
                });
    }

    //请求班级列表，请求结果回调 （根据班级列表数据的 classId 给出ClassMessagesUnreadBeans数据中对应的消息数量，获得班级消息未读数）
    private void getClassList(){
        api.getClassesByUserId(new RequestBody())
                .compose(RequestUtils.handleResult())
                .subscribe(new CommonsSubscriber<List<ClassListBean>>() {
                    @Override
                    protected void onSuccess(List<ClassListBean> result) {
                        if (result!=null){
                            myClassListBeen.clear();
                            //把班级消息数量添加到对应的班级中
                            if (mClassMessagesUnreadBeans != null && mClassMessagesUnreadBeans.size() > 0){
                                for (ClassMessagesUnreadBean classMessagesUnreadBean : mClassMessagesUnreadBeans) {
                                    for (ClassListBean classListBean : result) {
                                        if (classMessagesUnreadBean.getClassId().equals(classListBean.getClassId())){
                                            classListBean.setMessageCount(classMessagesUnreadBean.getSum());
                                            break;
                                        }
                                    }
                                }
                            }
                            myClassListBeen.addAll(result);
                            runLayoutAnimation(mRecyclerView);
                        }
                        mScrollChildSwipeRefreshLayout.setRefreshing(false);
                        tips_layout.setVisibility(View.GONE);
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        //显示加载失败文本
                        if (e instanceof SocketTimeoutException || e instanceof ConnectException){
                            tips_layout.setVisibility(View.VISIBLE);
                        }

                        mScrollChildSwipeRefreshLayout.setRefreshing(false);
                    }
                });
    }
    /**
     * 刷新列表并执行RecyclerView的布局动画
     * @param recyclerView
     */
    private void runLayoutAnimation(final RecyclerView recyclerView) {
        final Context context = recyclerView.getContext();
        final LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_fall_down);

        recyclerView.setLayoutAnimation(controller);
        recyclerView.getAdapter().notifyDataSetChanged();
        recyclerView.scheduleLayoutAnimation();
    }

    @Override
    protected void initView() {
        mClassListAdapter = new ClassListAdapter(myClassListBeen, this,getActivity());
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.setAdapter(mClassListAdapter);
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(20,20,20,0);
            }
        });
        DefaultItemAnimator itemAnimator = (DefaultItemAnimator) mRecyclerView.getItemAnimator();
        itemAnimator.setSupportsChangeAnimations(false);

        mScrollChildSwipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.colorAccent));
        mScrollChildSwipeRefreshLayout.setScrollUpChild(mRecyclerView);
        mScrollChildSwipeRefreshLayout.setRefreshing(true);
        mScrollChildSwipeRefreshLayout.setOnRefreshListener(() -> {
            mScrollChildSwipeRefreshLayout.postDelayed(() -> {
                mScrollChildSwipeRefreshLayout.setRefreshing(true);
                initData();
            }, 1000);
        });

        titleView.setLeftClick(v -> {
            MobclickAgent.onEvent(getActivity(), "000003");
            requestPermissions(new String[]{Manifest.permission.CAMERA}, 100);
        });

        tips_layout.setOnClickListener(view -> {
            mScrollChildSwipeRefreshLayout.postDelayed(() -> {
                mScrollChildSwipeRefreshLayout.setRefreshing(true);
                initData();
            }, 1000);
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                IntentUtils.startActivityForResult(getActivity(), CaptureActivity.class, 100);
            } else {
                showMsg("请检查是否打开相机权限");
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && data != null) {
            try {
                int status = data.getIntExtra("status", 0);
                if (status == 1) {
                    String qrcodeId = data.getStringExtra("qrcodeId");
                    if(!qrcodeId.isEmpty()){
                        requestLogin(qrcodeId);
                    }else{
                        showMsg("请扫描正确的二维码登录");
                    }
                } else {
                    showMsg("请扫描正确的二维码登录");
                }
            } catch (Exception e) {
                e.printStackTrace();
                showMsg("请扫描正确的二维码登录");
            }
        }
    }

    //调接口 根据qrcodeId登录
    private void requestLogin(String qrcodeId) {
        RequestBody requestBody = new RequestBody();
        requestBody.setAppId(70);
        requestBody.qrcodeId = qrcodeId;

        api.scanQrcode(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommonsSubscriber<Response>() {
                    @Override
                    protected void onSuccess(Response response) {
                        if (response.isSuccess()) {
                            showMsg("登录成功");
                        }else {
                            showMsg("" + response.getReturnInfo());
                        }
                    }
                });
    }

    @Override
    public void onItemClick(@NonNull Object actionType, int position) {
        int action = (int) actionType;
        String classId = myClassListBeen.get(position).getClassId();
        if ("".equals(classId)) {
            return;
        }
        switch (action) {
            case 1://查看点评
                MobclickAgent.onEvent(getActivity(), "100004");
                Bundle bundle = new Bundle();
                bundle.putString("classId", classId);
                IntentUtils.startActivity(getActivity(), ClassCommentsActivity.class, bundle);
                break;
            case 2://作业管理
                MobclickAgent.onEvent(getActivity(), "100017");
                Bundle bundle1 = new Bundle();
                bundle1.putString("classId", classId);
                bundle1.putString("classname", myClassListBeen.get(position).getClassName());
                bundle1.putString("teacherid", myClassListBeen.get(position).getTeacherId());
                bundle1.putString("classAppId",myClassListBeen.get(position).getAppId());
                IntentUtils.startActivity(getActivity(), JobManagementActivity.class, bundle1);
                break;
            case 3: //教案
                MobclickAgent.onEvent(getActivity(), "100010");
                Bundle bundle2 = new Bundle();
                bundle2.putString(ClassTeachingMaterialsActivity.Const.INSTANCE.getCLASSID(), classId);
                bundle2.putString(ClassTeachingMaterialsActivity.Const.INSTANCE.getRANGE(),myClassListBeen.get(position).getAppId());
                IntentUtils.startActivity(getActivity(), ClassTeachingMaterialsActivity.class, bundle2);
                break;
            case 4: //消息
                Bundle bundle3 = new Bundle();
                bundle3.putString("classId", classId);
                Intent intent3 = new Intent(getActivity(), ClassMessageActivity.class);
                intent3.putExtra("classId",classId);
                startActivity(intent3);
                break;
            case 5:// 准备课程
                MobclickAgent.onEvent(getActivity(), "100002");
                Bundle bundle4 = new Bundle();
                bundle4.putString("CLASSID", classId);
                bundle4.putString("className", myClassListBeen.get(position).getClassName());
                bundle4.putString("classAppId",myClassListBeen.get(position).getAppId());
                IntentUtils.startActivity(getActivity(), PrepareLessonActivity.class, bundle4);
                break;
            default:
                break;
        }
    }

}
