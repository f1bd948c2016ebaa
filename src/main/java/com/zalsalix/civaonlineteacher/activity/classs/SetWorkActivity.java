/*
 * Runs the screen where a class's homework is put together: a textbook, review tasks, preview
 * tasks and a deadline, all then handed on to TaskResultActivity. initView reads the class and
 * optional package details from the intent and sets the deadline to tomorrow when none is given.
 * Each selection screen is started for a result, and onActivityResult stores what it returns in
 * the fields that the rest of the class shares. EventBus delete events remove a task from both the
 * AssignmentBean items and the matching list, and checkWork then refreshes the counts and the
 * preview button. When TaskResultActivity returns RESULT_OK, this screen also finishes with
 * RESULT_OK.
 */
package com.zalsalix.civaonlineteacher.activity.classs;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalsalix.cclib.utils.IntentUtils;
import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.base.BaseActivity;
import com.zalsalix.civaonlineteacher.bean.AssignmentBean;
import com.zalsalix.civaonlineteacher.bean.MaterialBean;
import com.zalsalix.civaonlineteacher.bean.MessageEvent;
import com.zalsalix.civaonlineteacher.bean.TaskBean;
import com.zalsalix.civaonlineteacher.widget.CommonTileView;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SetWorkActivity extends BaseActivity {
    /**
     * Request code for TaskResultActivity; its RESULT_OK reply makes onActivityResult close this
     * screen as well.
     */
    private static final int REQUESTCODE_TOSEESEE = 0x67;
    @BindView(R.id.class_name)
    TextView mClassName;
    @BindView(R.id.relativeLayout)
    RelativeLayout mRelativeLayout;
    @BindView(R.id.textView4)
    TextView mTextView4;
    @BindView(R.id.txtv_material_name)
    TextView mTxtvMaterialName;
    @BindView(R.id.click_material)
    ImageView mClickMaterial;
    @BindView(R.id.relativeLayout2)
    RelativeLayout mRelativeLayout2;
    @BindView(R.id.textView6)
    TextView mTextView6;
    @BindView(R.id.txtv_select_work)
    TextView mTxtvSelectWork;
    @BindView(R.id.click_work)
    ImageView mClickWork;
    @BindView(R.id.relativeLayout3)
    RelativeLayout mRelativeLayout3;
    @BindView(R.id.textView8)
    TextView mTextView8;
    @BindView(R.id.txtv_select_prewrok)
    TextView mTxtvSelectPrewrok;
    @BindView(R.id.click_prework)
    ImageView mClickPrework;
    /**
     * Set to tomorrow in initView, and used as the date picker's starting date.
     */
    private Calendar cal;
    @BindView(R.id.relativeLayout4)
    RelativeLayout mRelativeLayout4;
    @BindView(R.id.textView10)
    TextView mTextView10;
    @BindView(R.id.txtv_select_time)
    TextView mTxtvSelectTime;
    @BindView(R.id.click_time)
    ImageView mClickTime;
    @BindView(R.id.commonTileView)
    CommonTileView mCommonTileView;
    @BindView(R.id.btn_toseesee)
    Button btn_toseesee;
    @BindView(R.id.workCount)
    TextView workCount;
    private Bundle mBundle;
    private String classId;
    private String className;
    /**
     * Replaced from the intent and then by the material picker; both week-selection rows refuse to
     * open while this is null or empty.
     */
    private String bookId = "";
    @BindView(R.id.txtv_desc)
    TextView mTxtvDesc;
    private String bookName = "";
    private String endTime = "";
    /**
     * Deadline sent as "endTime" in getBundle; it is yyyy-MM-dd when set by default, but the
     * picker writes month and day without zero padding.
     */
    private String selectTime;
    public static final String CLASSID = "classId";
    /**
     * An instance field used both as the intent extra key and as the key in the bundle sent to
     * TaskResultActivity.
     */
    private String TASKPACKAGEID = "taskPackageId";
    public static final String CLASSNAME = "classname";
    public static final String BOOKID = "bookid";
    public static final String BOOKNAME = "bookName";
    public static final String ENDTIME = "endTime";
    private String taskPackageId;
    private String classAppId;
    public static final String TEACHERID = "teacherid";
    /**
     * Task lists kept alongside aftAssignment and preAssignment; removeTask keeps each list in
     * step with the items of its AssignmentBean.
     */
    private List<TaskBean.TaskListBean> aftAssignmentList = new ArrayList();
    private List<TaskBean.TaskListBean> preAssignmentList = new ArrayList();
    /**
     * Week names returned by SelectWeekActivity, sent on as "title1" and "title2".
     */
    private String weekName_after = "";
    private String weekName_pre = "";
    /**
     * Both stay null until SelectWeekActivity first returns; checkWork treats null as zero
     * selected items.
     */
    private AssignmentBean aftAssignment;
    private AssignmentBean preAssignment;


    @Override
    public int getLayoutId() {
        return R.layout.activity_set_work;
    }

    @Override
    protected void initView() {
        MobclickAgent.onEvent(this, "100018");
        // The same extras Bundle is reused for every selection screen, so keys put in on one click
        // are still present on later launches.
        mBundle = getIntent().getExtras();
        classId = getIntent().getStringExtra(CLASSID);
        className = getIntent().getStringExtra(CLASSNAME);
        taskPackageId = getIntent().getStringExtra(TASKPACKAGEID);
        bookId = getIntent().getStringExtra(BOOKID);
        bookName = getIntent().getStringExtra(BOOKNAME);
        endTime = getIntent().getStringExtra(ENDTIME);
        classAppId = getIntent().getStringExtra("classAppId");

        mClassName.setText(className);

        // When editing an existing package that has book details, the material row is made
        // unclickable and the passed end time seeds the deadline.
        if (!TextUtils.isEmpty(taskPackageId) && !TextUtils.isEmpty(bookId) && !TextUtils.isEmpty(bookName)) {
            mRelativeLayout2.setClickable(false);

            mTxtvMaterialName.setText(bookName + "");
            selectTime = endTime + "";
        }
        SimpleDateFormat mFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Tomorrow's date, used for the default deadline and as the picker's initial day.
        cal = Calendar.getInstance();
        cal.add(Calendar.DATE, 1);
        // Without a passed end time, the deadline falls back to tomorrow in yyyy-MM-dd.
        if (selectTime == null || TextUtils.isEmpty(endTime)) {
            selectTime = mFormat.format(cal.getTime()) + "";
        }
        mTxtvSelectTime.setText(selectTime);
        // Both counts start at zero because nothing has been selected yet.
        mTxtvDesc.setText(
                getString(R.string.sele_task_hint, 0, 0)
        );
        // Needed for onMessageEvent to receive delete events; onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void loadData() {
    }

    /**
     * A single handler for all five rows; relativeLayout5 is the deadline row and has no field of
     * its own.
     */
    @OnClick({R.id.relativeLayout2, R.id.relativeLayout3, R.id.relativeLayout4, R.id.relativeLayout5, R.id.btn_toseesee})
    public void onViewClicked(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.relativeLayout2:
                mBundle.putString("classAppId", classAppId);
                // 0x64 is 100, the code handled by case 100 in onActivityResult.
                IntentUtils.startActivityForResult(this, SelectMaterialActivity.class, mBundle, 0x64);
                break;
            case R.id.relativeLayout3:
                // A message is shown and nothing opens until a textbook is chosen.
                if (bookId == null || bookId.isEmpty()) {
                    showMsg("请先选择教材");
                    return;
                }
                // Passes the current review selection so the picker can start from it; selectType
                // "1" and request code 101 mark the review side.
                mBundle.putSerializable("aftAssignment", aftAssignment);
                mBundle.putString("bookId", bookId);
                mBundle.putString("classId", classId);
                mBundle.putString("selectType", "1");
                IntentUtils.startActivityForResult(this, SelectWeekActivity.class, mBundle, 101);
                break;
            case R.id.relativeLayout4:
                if (bookId == null || bookId.isEmpty()) {
                    showMsg("请先选择教材");
                    return;
                }
                // The preview side reuses the "aftAssignment" key but carries preAssignment, with
                // selectType "2" and request code 102.
                mBundle.putSerializable("aftAssignment", preAssignment);
                mBundle.putString("bookId", bookId);
                mBundle.putString("classId", classId);
                mBundle.putString("selectType", "2");
                IntentUtils.startActivityForResult(this, SelectWeekActivity.class, mBundle, 102);
                break;

            case R.id.btn_toseesee:
                // A fresh bundle is used here, and the package id is added only when an existing
                // package is being edited.
                bundle = getBundle();
                if (!TextUtils.isEmpty(taskPackageId)) {
                    bundle.putString(TASKPACKAGEID, taskPackageId);
                }
                IntentUtils.startActivityForResult(this, TaskResultActivity.class, bundle, REQUESTCODE_TOSEESEE);
                break;
            case R.id.relativeLayout5:
                MobclickAgent.onEvent(this, "100019");
                // DatePicker months are 0-based, so month + 1 gives the calendar month written
                // into selectTime.
                DatePickerDialog datePickerDialog = new DatePickerDialog(this, (view1, year, month, day) -> {
                    selectTime = new StringBuffer().append(year).append("-").append(month + 1).append("-").append(day).toString();
                    mTxtvSelectTime.setText(selectTime);
                }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DATE));
                // Setting the minimum one second before now blocks past days while keeping today
                // selectable.
                datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
                datePickerDialog.show();
                break;
        }
    }

    @NonNull
    private Bundle getBundle() {
        Bundle bundle;
        bundle = new Bundle();
        bundle.putSerializable("aftAssignment", aftAssignment);
        bundle.putSerializable("preAssignment", preAssignment);
        bundle.putSerializable("Data1", (Serializable) aftAssignmentList);
        bundle.putSerializable("Data2", (Serializable) preAssignmentList);
        bundle.putString("classId", classId);
        bundle.putString("bookId", bookId);
        bundle.putString("endTime", selectTime);
        bundle.putString("materialName", mTxtvMaterialName.getText().toString());
        bundle.putString("title1", weekName_after);
        bundle.putString("title2", weekName_pre);
        return bundle;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Cancelled or failed results leave all state unchanged.
        if (resultCode != RESULT_OK) return;
        switch (requestCode) {
            case 100:
                // The material result carries a BookListBean; its trimmed name is shown and its id
                // unlocks the week rows.
                MaterialBean.BookListBean bookListBean = (MaterialBean.BookListBean) intent.getExtras().getSerializable("bookListBean");
                bookId = bookListBean.getBookId();
                mTxtvMaterialName.setText(bookListBean.getBookName().trim() + "");
                break;
            case 101:
                // Each reply replaces the whole review selection, its task list and its week name,
                // then the counts are refreshed.
                aftAssignment = (AssignmentBean) intent.getExtras().getSerializable("AssignmentBean");
                aftAssignmentList = (List<TaskBean.TaskListBean>) intent.getExtras().getSerializable("tempDATA");
                weekName_after = intent.getExtras().getString("weekName");
                checkWork();
                break;
            case 102:
                // Same as the review case, but for the preview selection.
                preAssignment = (AssignmentBean) intent.getExtras().getSerializable("AssignmentBean");
                preAssignmentList = (List<TaskBean.TaskListBean>) intent.getExtras().getSerializable("tempDATA");
                weekName_pre = intent.getExtras().getString("weekName");
                checkWork();
                break;
            // The result screen finished the job, so this screen closes and passes RESULT_OK back
            // to its own caller.
            case REQUESTCODE_TOSEESEE:
                setResult(RESULT_OK);
                this.finish();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Only events with what == 0 are handled; their bundle names the side to delete from and
        // the task id.
        if (event.what == 0) {
            Bundle bundle = event.bundle;
            if (null != bundle) {
                String deleteType = bundle.getString("deleteType");//删除哪一项
                String taskId = bundle.getString("taskId");
                removeTask(deleteType, taskId);
            }
        }
    }

    /**
     * 删除任务
     *
     * @param deleteType 删除类型
     * @param taskId     任务ID
     */
    public void removeTask(String deleteType, String taskId) {
        if ("1".equals(deleteType)) {
            for (AssignmentBean.ItemsBean itemsBean : aftAssignment.getItems()) {
                if (itemsBean.getTaskId().equals(taskId)) {
                    // The break right after remove is needed, because going on with the for-each
                    // after changing the list would throw ConcurrentModificationException.
                    aftAssignment.getItems().remove(itemsBean);
                    break;
                }
            }
            for (TaskBean.TaskListBean taskListBean : aftAssignmentList) {
                if (taskListBean.getTaskId().equals(taskId)) {
                    aftAssignmentList.remove(taskListBean);
                    break;
                }
            }
        } else if ("2".equals(deleteType)) {
            for (AssignmentBean.ItemsBean itemsBean : preAssignment.getItems()) {
                if (itemsBean.getTaskId().equals(taskId)) {
                    preAssignment.getItems().remove(itemsBean);
                    break;
                }
            }
            for (TaskBean.TaskListBean taskListBean : preAssignmentList) {
                if (taskListBean.getTaskId().equals(taskId)) {
                    preAssignmentList.remove(taskListBean);
                    break;
                }
            }
        }
        checkWork();
    }


    /**
     * Shows the preview button only when either side has at least one item; for example, 2 review
     * and 3 preview items give a total of 5, with 2 and 3 in the description.
     */
    private void checkWork() {
        //index1 是复习作业个数，index2 是预习作业个数
        if ((aftAssignment != null && aftAssignment.getItems() != null && aftAssignment.getItems().size() > 0) ||
                (preAssignment != null && preAssignment.getItems() != null && preAssignment.getItems().size() > 0)) {
            btn_toseesee.setVisibility(View.VISIBLE);
            int index1 = (aftAssignment != null && aftAssignment.getItems() != null && aftAssignment.getItems().size() > 0) ? aftAssignment.getItems().size() : 0;
            int index2 = (preAssignment != null && preAssignment.getItems() != null && preAssignment.getItems().size() > 0) ? preAssignment.getItems().size() : 0;
            workCount.setText(String.format("已选%d个作业", index1 + index2));
            mTxtvDesc.setText(String.format("复习%1d个,预习%2d个", index1, index2));
        } else {
            // With nothing selected, the button is hidden so an empty assignment cannot be
            // previewed, and both texts show zero.
            btn_toseesee.setVisibility(View.GONE);
            workCount.setText("已选0个作业");
            mTxtvDesc.setText(String.format("复习%1d个,预习%2d个", 0, 0));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView so the bus no longer holds the finished
        // activity.
        EventBus.getDefault().unregister(this);
    }
}
