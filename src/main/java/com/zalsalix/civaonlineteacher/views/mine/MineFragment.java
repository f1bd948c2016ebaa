/*
 * Builds the teacher's personal page: profile picture, name, school, four activity counters in a
 * compact form, account validity, a practising-teacher badge, and entries to related screens.
 * initView wires the header buttons and then fires three independent requests whose callbacks fill
 * the views. showView is also the ON_RESUME lifecycle handler, but it refetches the profile only
 * when the shared user-info-changed flag is set. The fetched profile is kept in mUserDetailBean so
 * the settings and head buttons can pass its name, picture and sex onward. practiceType, set by
 * the practising-teacher check, decides which practice-lesson list opens.
 */
package com.zalsalix.civaonlineteacher.views.mine;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.zalsalix.cclib.net.CommonsSubscriber;
import com.zalsalix.cclib.request.RequestUtils;
import com.zalsalix.cclib.utils.IntentUtils;
import com.zalsalix.cclib.widget.RoundImageView;
import com.zalsalix.civaonlineteacher.App;
import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.base.BaseFragment;
import com.zalsalix.civaonlineteacher.bean.UserDetailBean;
import com.zalsalix.civaonlineteacher.bean.ValidateTimeBean;
import com.zalsalix.civaonlineteacher.net.RequestBody;
import com.zalsalix.civaonlineteacher.utils.Utils;
import com.zalsalix.civaonlineteacher.utils.ValidateCheck;
import com.zalsalix.civaonlineteacher.views.live.LiveMainActivity;
import com.zalsalix.civaonlineteacher.views.mine.bonus.BonusPoolActivity;
import com.zalsalix.civaonlineteacher.views.mine.practicelesson.PracticeLessonActivity;
import com.zalsalix.civaonlineteacher.views.xunke.MessageActivity;
import com.umeng.analytics.MobclickAgent;

public class MineFragment extends BaseFragment implements LifecycleObserver {


    @BindView(R.id.img_message)
    ConstraintLayout mImgMessage;
    @BindView(R.id.iv_message_notice)
    ImageView ivMessageNotice;
    @BindView(R.id.img_setting)
    ImageView mImgSetting;
    @BindView(R.id.img_head)
    RoundImageView mImgHead;
    Unbinder unbinder;
    @BindView(R.id.txtv_teacherName)
    TextView mTxtvTeacherName;
    @BindView(R.id.txtv_jigouName)
    TextView mTxtvJigouName;
    @BindView(R.id.txtv_beike)
    TextView mTxtvBeike;
    @BindView(R.id.txtv_zuoye)
    TextView mTxtvZuoye;
    @BindView(R.id.txtv_xunke)
    TextView mTxtvXunke;
    @BindView(R.id.txtv_dianp)
    TextView mTxtvDianp;
    @BindView(R.id.llayout_my_lianke)
    LinearLayout mLlayoutMyLianke;
    @BindView(R.id.llayout_live)
    LinearLayout mLlayoutlive;
    @BindView(R.id.txtv_validate)
    TextView txtvValidate;
    @BindView(R.id.title)
    RelativeLayout title;
    @BindView(R.id.img_practice_teacher)
    ImageView imgPracticeTeacher;
    @BindView(R.id.rlayout_beike)
    LinearLayout rlayout_beike;
    @BindView(R.id.rlayout_zuoye)
    LinearLayout mRlayoutZuoye;
    @BindView(R.id.rlayout_xunke)
    LinearLayout mRlayoutXunke;
    @BindView(R.id.rlayout_dianping)
    LinearLayout mRlayoutDianping;
    @BindView(R.id.llayout_search_point)
    LinearLayout mLlayoutSearchPoint;
    @BindView(R.id.llayout_search_word)
    LinearLayout mLlayoutSearchWord;
    @BindView(R.id.txtv_aaa)
    TextView txtv_aaa;
    /**
     * Null until the profile request succeeds. Until then the head button does nothing and the
     * settings button sends empty strings.
     */
    UserDetailBean mUserDetailBean;
    /**
     * Practice-lesson list type: "1" for a practising teacher, "2" for an applicant (the default
     * until isPracticeTeacher answers).
     */
    private String practiceType = "2";

    /**
     * Threshold and divisor for the counters: values of 10000 or more are shown in units of ten
     * thousand with a W suffix.
     */
    private float unit = 10000f;

    /**
     * Instantiates a new Fragment
     *
     * @return the fragment
     */
    public static MineFragment newInstance() {
        Bundle args = new Bundle();
        MineFragment fragment = new MineFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initView() {
        mImgMessage.setOnClickListener(v -> {
            // Reports an analytics event before opening the message list.
            MobclickAgent.onEvent(getActivity(), "300001");
            getActivity().startActivity(new Intent(getActivity(), MessageActivity.class));
        });
        mImgSetting.setOnClickListener(v -> {
            // Empty strings are sent when the profile has not loaded, so the settings screen
            // always receives all three keys.
            String username = "", pic = "", sex = "";
            if (mUserDetailBean != null) {
                username = mUserDetailBean.getUserName();
                pic = mUserDetailBean.getPicUrl();
                sex = mUserDetailBean.getSex();
            }
            Bundle bundle = new Bundle();
            bundle.putString("userName", username);
            bundle.putString("picUrl", pic);
            bundle.putString("sex", sex);
            IntentUtils.startActivity(getActivity(), SettingActivity.class,bundle);
        });
        mImgHead.setOnClickListener(v -> {
            if (mUserDetailBean != null) {
                Bundle bundle = new Bundle();
                bundle.putString("userName", mUserDetailBean.getUserName());
                bundle.putString("picUrl", mUserDetailBean.getPicUrl());
                bundle.putString("sex", mUserDetailBean.getSex());
                IntentUtils.startActivity(getActivity(), UserSettingActivity.class,bundle);
            }
        });
        // A test-marked coming-soon label is shown only when the app's configured server address
        // equals this particular one.
        if("http://192.168.0.201:8094/".equals(App.getInstance().getUrlModel())){
            txtv_aaa.setText("敬请期待(测)");
        }

        // The three loads are independent and may finish in any order. Each callback touches only
        // its own views.
        showView();
        showValidate();
        showPracticeTeacher();
    }

    /**
     * Shows the account's validity end date, or that it has expired.
     */
    private void showValidate() {
        // Both callbacks check txtvValidate for null, so a result arriving after the views are
        // gone is ignored. A success without an end date leaves the text unchanged.
        ValidateCheck.INSTANCE.checkValidate(new ValidateCheck.ValidateCheckCallBack() {
            @Override
            public void verificationOK(ValidateTimeBean validateTimeBean) {
                if (txtvValidate != null && validateTimeBean.getValidityEndDate() != null) {
                    txtvValidate.setText("有效期至：" + validateTimeBean.getValidityEndDate());
                }
            }

            @Override
            public void verificationFail(ValidateTimeBean validateTimeBean) {
                if (txtvValidate != null) {
                    txtvValidate.setText("账号已过期");
                }
            }
        });
    }

    /**
     * Asks whether the teacher is a practising teacher: shows the badge and opens the practice
     * lessons as type "1" if so.
     */
    private void showPracticeTeacher() {
        newApi.isPracticeTeacher(new RequestBody()).compose(RequestUtils.<String>handleResult())
                .subscribe(new CommonsSubscriber<String>() {
                    @Override
                    protected void onSuccess(String data) {
                        // The answer counts as yes only if it is the string 1 or true. Anything
                        // else, including null, selects type 2 and hides the badge. For example,
                        // "true" gives type 1 and "0" gives type 2.
                        boolean practiceTeacher = "1".equals(data) || "true".equals(data);
                        practiceType = practiceTeacher ? "1" : "2";
                        if (imgPracticeTeacher != null) {
                            imgPracticeTeacher.setVisibility(practiceTeacher ? View.VISIBLE : View.GONE);
                        }
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * 更新用户信息
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void showView() {
        // The flag check keeps repeated resumes from refetching. The change time is stored and the
        // flag reset with false before the request is sent, so a failed request is not retried
        // until the flag is set again.
        if (Utils.INSTANCE.IsUserInfoChange() && getActivity() != null) {
            Utils.INSTANCE.notifyUserInfoChange4Time(getActivity(), System.currentTimeMillis());
            Utils.INSTANCE.notifyUserInfoChange4Data(getActivity(), false);
            //获取个人信息
            api.querySmUserDetailMiddle(new RequestBody()).compose(RequestUtils.<UserDetailBean>handleResult())
                    .subscribe(new CommonsSubscriber<UserDetailBean>() {
                        @Override
                        protected void onSuccess(UserDetailBean data) {
                            // A null profile leaves the previous profile and the views unchanged.
                            if (data != null) {
                                mUserDetailBean = data;
                                reView();
                            }

                        }
                    });

        }

    }

    @Override
    protected void initData() {


    }

    private void reView() {
        // Glide is started only while the fragment is attached, because the load is tied to the
        // fragment. The text fields are filled either way.
        if (isAdded()) {
            Glide.with(this).asBitmap().load(mUserDetailBean.getPicUrl()).centerCrop().placeholder(R.drawable.morentouxiang)
                    .error(R.drawable.morentouxiang)
                    .into(new BitmapImageViewTarget(mImgHead) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            // The loaded bitmap is center-cropped and then drawn with corners
                            // rounded by 12 pixels. The default avatar covers both loading and
                            // failure.
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(getActivity().getResources(), resource);
                            circularBitmapDrawable.setCornerRadius(12);
                            mImgHead.setImageDrawable(circularBitmapDrawable);
                        }
                    });
        }
        mTxtvJigouName.setText(mUserDetailBean.getNativeSchoolName());
        mTxtvTeacherName.setText(mUserDetailBean.getUserName());
        //设置数据
        mTxtvTeacherName.setText(mUserDetailBean.getUserName());
        // The counters keep their previous text when the profile has no statistics block.
        if (mUserDetailBean.getStatistics() != null) {
            UserDetailBean.StatisticsBean bean = mUserDetailBean.getStatistics();
            //备课
            if (bean.getTeacherMaterialWeekCount() >= unit) {
                mTxtvBeike.setText(bean.getTeacherMaterialWeekCount() / unit + "W");
            } else {
                mTxtvBeike.setText(bean.getTeacherMaterialWeekCount() + "");
            }
            //作业
            if (bean.getAssignmentCount() >= unit) {
                mTxtvZuoye.setText(bean.getAssignmentCount() / unit + "W");
            } else {
                mTxtvZuoye.setText(bean.getAssignmentCount() + "");
            }
            //寻课
            if (bean.getAttendanceCountCount() >= unit) {
                mTxtvXunke.setText(bean.getAttendanceCountCount() / unit + "W");
            } else {
                mTxtvXunke.setText(bean.getAttendanceCountCount() + "");
            }
            //点评
            if (bean.getIntegralStatementCountCount() >= unit) {
                mTxtvDianp.setText(bean.getIntegralStatementCountCount() / unit + "W");
            } else {
                mTxtvDianp.setText(bean.getIntegralStatementCountCount() + "");
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mime2;
    }

    /**
     * Clicks on the listed views all arrive here and are told apart by id. Each case only opens
     * its screen.
     */
    @OnClick({2131296895, 2131296922, 2131296921, 2131296905, 2131296701, 2131296700, 2131296696, 2131296709})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llayout_search_point:
                IntentUtils.startActivity(getActivity(), SearchKnowledgePointActivity.class);
                break;
            case R.id.llayout_search_word:
                IntentUtils.startActivity(getActivity(), SearchVocabularyActivity.class);
                break;
            case R.id.rlayout_beike:

                IntentUtils.startActivity(getActivity(), MyLessonPreHistoryActivity.class);
                break;
            case R.id.rlayout_zuoye:
                IntentUtils.startActivity(getActivity(), MyWorkHistoryActivity.class);
                break;
            case R.id.rlayout_xunke:
                IntentUtils.startActivity(getActivity(), MyXunkeActivity.class);
                break;
            case R.id.rlayout_dianping:
                IntentUtils.startActivity(getActivity(), MyDianPingHistoryActivity.class);

                break;
            case R.id.llayout_my_lianke:
                IntentUtils.startActivity(getActivity(), MyPracticeClassActivity.class);
                break;
            case R.id.llayout_live:
                IntentUtils.startActivity(getActivity(), LiveMainActivity.class);
                break;
            // A tap before the practising-teacher check answers uses the default type held in
            // practiceType.
            case R.id.ll_practice_lesson:
                PracticeLessonActivity.Companion.start(getActivity(), practiceType);
                break;
            case R.id.ll_bonus_pool:
                // The bonus pool screen is started with an empty bundle.
                BonusPoolActivity.Companion.start(getActivity(), new Bundle());
                break;
        }
    }
}
