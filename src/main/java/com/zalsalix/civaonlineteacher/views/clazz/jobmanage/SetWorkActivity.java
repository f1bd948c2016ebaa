/*
 * Screen where a teacher assigns homework to a class by picking a textbook, review tasks and
 * preview tasks week by week, and a deadline, then opens a result screen with all of it bundled.
 * Each picker answers through onActivityResult. A week's task list goes into a map keyed by week
 * name, and the chosen AssignmentBean goes into a parallel result map. The flat list is then
 * rebuilt from that map, and checkWork refreshes the counters. Delete events that
 * TaskResultActivity posts on EventBus remove the task from the result map, the flat list and the
 * week map, keeping all three in step; registration in initView is paired with unregistration in
 * onDestroy.
 */
package com.zalsalix.civaonlineteacher.views.clazz.jobmanage;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import com.zalsalix.civaonlineteacher.helper.MobClickUpDateHelper;
import com.zalsalix.civaonlineteacher.widget.CommonTileView;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 布置作业
 */
public class SetWorkActivity extends BaseActivity {


    @BindView(2131296554)
    CommonTileView mCommonTileView;
    @BindView(R.id.class_name)
    TextView mClassName;
    @BindView(R.id.click_material)
    ImageView mClickMaterial;
    @BindView(R.id.textView4)
    TextView mTextView4;
    @BindView(R.id.txtv_material_name)
    TextView mTxtvMaterialName;
    @BindView(R.id.relativeLayout2)
    RelativeLayout mRelativeLayout2;
    @BindView(R.id.click_work)
    ImageView mClickWork;
    @BindView(R.id.textView6)
    TextView mTextView6;
    @BindView(R.id.txtv_select_work)
    TextView mTxtvSelectWork;
    @BindView(R.id.relativeLayout3)
    RelativeLayout mRelativeLayout3;
    @BindView(R.id.click_prework)
    ImageView mClickPrework;
    @BindView(R.id.textView8)
    TextView mTextView8;
    @BindView(R.id.txtv_select_prewrok)
    TextView mTxtvSelectPrewrok;
    @BindView(R.id.relativeLayout4)
    RelativeLayout mRelativeLayout4;
    @BindView(R.id.click_time)
    ImageView mClickTime;
    @BindView(R.id.textView10)
    TextView mTextView10;
    @BindView(R.id.txtv_select_time)
    TextView mTxtvSelectTime;
    @BindView(R.id.btn_toseesee)
    Button btn_toseesee;
    @BindView(R.id.txtv_desc)
    TextView mTxtvDesc;
    @BindView(R.id.relativeLayout)
    RelativeLayout mRelativeLayout;
    @BindView(R.id.workCount)
    TextView workCount;

    /**
     * Launch extras, reused and changed in place as the argument bundle for both pickers, so keys
     * put for one launch remain in later launches.
     */
    private Bundle mBundle;
    /**
     * Set to tomorrow in initView and then left unchanged; the date picker opens on it.
     */
    private Calendar cal;
    private String bookId = "";
    private String classId;
    private String className;
    private String taskPackageId;
    /**
     * Deadline string: yyyy-MM-dd when set in initView, but year-month-day without zero padding
     * after a pick in the date dialog.
     */
    private String selectTime, bookName = "", endTime = "";
    private String classAppId;
    /**
     * Result screen request code; 100, 101 and 102 are used for the material, review and preview
     * pickers.
     */
    private static final int REQUESTCODE_TOSEESEE = 103;
    public static final String TEACHERID = "teacherid";
    public static final String CLASSID = "classId";
    public static final String BOOKID = "bookid";
    public static final String ENDTIME = "endTime";
    public static final String CLASSNAME = "classname";
    public static final String BOOKNAME = "bookName";
    /**
     * Per week name, the AssignmentBean a picker returned (preview here, review below); sent back
     * to the picker so earlier choices show as selected.
     */
    private HashMap<String, AssignmentBean> preAssignmentResult = new HashMap<>();
    private HashMap<String, AssignmentBean> aftAssignmentResult = new HashMap<>();
    /**
     * Extra key for the task package id; read in initView and forwarded to the result screen only
     * when non-empty.
     */
    private String TASKPACKAGEID = "taskPackageId";

    // 预习的数据
    private HashMap<String, List<TaskBean.TaskListBean>> preAssignmentMap = new HashMap<>();
    // 复习的数据
    private HashMap<String, List<TaskBean.TaskListBean>> aftAssignmentMap = new HashMap<>();

    /**
     * Concatenation of every week list in the matching map; its size is the count checkWork shows.
     */
    private List<TaskBean.TaskListBean> aftAssignmentList = new ArrayList<>();
    private List<TaskBean.TaskListBean> preAssignmentList = new ArrayList<>();
    /**
     * Week name from the latest review or preview pick, sent to the result screen as title1 and
     * title2.
     */
    private String weekName_after = "";
    private String weekName_pre = "";
    /**
     * Book type int from the latest week pick, stored as a string; stays empty until a week pick
     * returns.
     */
    private String bookType = "";


    @Override
    public int getLayoutId() {
        return R.layout.activity_set_work;
    }

    @Override
    protected void initView() {
        MobClickUpDateHelper.Companion.setMobUpDate(SetWorkActivity.this,
                MobClickUpDateHelper.Companion.getEXTRA_100018());
        mBundle = getIntent().getExtras();
        /**
         * 班级id
         */
        classId = getIntent().getStringExtra(CLASSID);
        className = getIntent().getStringExtra(CLASSNAME);
        taskPackageId = getIntent().getStringExtra(TASKPACKAGEID);
        bookId = getIntent().getStringExtra(BOOKID);
        bookName = getIntent().getStringExtra(BOOKNAME);

        endTime = getIntent().getStringExtra(ENDTIME);

        classAppId = getIntent().getStringExtra("classAppId");

        mClassName.setText(className);

        if (!TextUtils.isEmpty(taskPackageId) && !TextUtils.isEmpty(bookId) && !TextUtils.isEmpty(bookName)) {
            //修改作业需要将参数带入
            mRelativeLayout2.setClickable(false);
            mTxtvMaterialName.setText(bookName + "");
            // When endTime is null this becomes the text "null", but the check below then replaces
            // it because endTime is empty.
            selectTime = endTime + "";
        }
        // 获取明天的时间
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
        cal = Calendar.getInstance();
        cal.add(Calendar.DATE, 1);
        // Falls back to tomorrow unless edit values were passed and endTime is non-empty; outside
        // edit mode selectTime is still null here, so any endTime is ignored.
        if (selectTime == null || TextUtils.isEmpty(endTime)) {
            selectTime = sf.format(cal.getTime()) + "";
        }
        mTxtvSelectTime.setText(selectTime + "");
        // Zero summary until checkWork runs after the first pick.
        mTxtvDesc.setText(getString(R.string.sele_task_hint, 0, 0));
        //注册订阅者
        EventBus.getDefault().register(this);
    }

    @Override
    protected void loadData() {

    }

    /**
     * relativeLayout5 opens the deadline date picker; the rest launch pickers or the result
     * screen, answered in onActivityResult.
     */
    @OnClick({R.id.relativeLayout2, R.id.relativeLayout3, R.id.relativeLayout4, R.id.relativeLayout5, R.id.btn_toseesee})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.relativeLayout2:
                // 同时传递classAppId
                mBundle.putString("classAppId", classAppId);
                // Answer arrives as request code 100, which resets every week selection.
                IntentUtils.startActivityForResult(SetWorkActivity.this, SelectMaterialActivity.class, mBundle, 100);
                break;
            case R.id.relativeLayout3:
                // 每次都把选择的结果传递过去用于标记选择项
                if (bookId != null && !bookId.isEmpty()) {
                    // Both pickers read their earlier choices from the same "aftAssignment" key;
                    // selectType 1 is review (answers as 101) and 2 is preview (answers as 102).
                    mBundle.putSerializable("aftAssignment", aftAssignmentResult);
                    mBundle.putString("bookId", bookId);
                    mBundle.putString("classId", classId);
                    mBundle.putString("selectType", "1");
                    IntentUtils.startActivityForResult(SetWorkActivity.this, SelectWeekActivity.class, mBundle, 101);
                } else {
                    showMsg("请先选择教材");
                }
                break;
            case R.id.relativeLayout4:
                // 每次都把选择的结果传递过去用于标记选择项
                if (bookId != null && !bookId.isEmpty()) {
                    mBundle.putSerializable("aftAssignment", preAssignmentResult);
                    mBundle.putString("bookId", bookId);
                    mBundle.putString("classId", classId);
                    mBundle.putString("selectType", "2");
                    IntentUtils.startActivityForResult(SetWorkActivity.this, SelectWeekActivity.class, mBundle, 102);
                } else {
                    showMsg("请先选择教材");
                }
                break;
            case R.id.relativeLayout5:
                MobClickUpDateHelper.Companion.setMobUpDate(this,
                        MobClickUpDateHelper.Companion.getEXTRA_100029());
                int curYear = cal.get(Calendar.YEAR);
                int curMonth = cal.get(Calendar.MONTH);
                int curDay = cal.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog dialog = new DatePickerDialog(this, (datePicker, year, month, dayOfMonth) -> {
                    // month is zero-based, hence the +1; month and day are not zero-padded.
                    selectTime = new StringBuffer().append(year).append("-").append((month + 1)).append("-").append(dayOfMonth).toString();
                    mTxtvSelectTime.setText(selectTime);
                }, curYear, curMonth, curDay);
                // Minimum is now minus one second, so today stays selectable while earlier days
                // are blocked.
                dialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
                dialog.show();
                break;
            case R.id.btn_toseesee:
                // The package id is added only when editing, so the result screen can tell an edit
                // from a new assignment.
                Bundle bundle = getBundle();
                if (!TextUtils.isEmpty(this.taskPackageId)) {
                    bundle.putString(TASKPACKAGEID, taskPackageId);
                }
                // 添加教材类型
                bundle.putString("bookType", bookType);
                // When that screen returns OK, this screen also reports OK and closes
                // (REQUESTCODE_TOSEESEE case).
                IntentUtils.startActivityForResult(SetWorkActivity.this, TaskResultActivity.class, bundle, REQUESTCODE_TOSEESEE);

                break;

            default:
                break;
        }
    }

    @NonNull
    private Bundle getBundle() {
        //放入需要的数据
        Bundle bundle = new Bundle();
        bundle.putSerializable("aftAssignment", aftAssignmentResult);
        bundle.putSerializable("preAssignment", preAssignmentResult);
        bundle.putSerializable("Data1", (Serializable) aftAssignmentList);
        bundle.putSerializable("Data2", (Serializable) preAssignmentList);
        bundle.putString("classId", classId == null ? "" : classId);
        bundle.putString("bookId", bookId == null ? "" : bookId);
        bundle.putString("endTime", selectTime == null ? "" : selectTime);
        bundle.putString("materialName", mTxtvMaterialName.getText().toString());
        bundle.putString("title1", weekName_after);
        bundle.putString("title2", weekName_pre);
        return bundle;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /*返回作业计划结果，用来回显*/
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                //选择教材返回
                case 100:
                    if (data != null) {
                        // Changing the textbook clears all six collections, because week
                        // selections belong to the previous book.
                        MaterialBean.BookListBean bookListBean = (MaterialBean.BookListBean) data.getExtras().getSerializable("bookListBean");
                        bookId = bookListBean.getBookId();
                        mTxtvMaterialName.setText(bookListBean.getBookName().trim() + "");
                        aftAssignmentList.clear();
                        preAssignmentList.clear();
                        preAssignmentMap.clear();
                        preAssignmentResult.clear();
                        aftAssignmentMap.clear();
                        aftAssignmentResult.clear();
                        checkWork();
                    }
                    break;
                // 选择每周的任务返回
                case 101:
                    if (data != null) {
                        AssignmentBean assignmentBean = (AssignmentBean) data.getExtras().getSerializable("AssignmentBean");
                        List<TaskBean.TaskListBean> tempData = (List<TaskBean.TaskListBean>) data.getExtras().getSerializable("tempDATA");
                        weekName_after = data.getExtras().getString("weekName");
                        // Bundle.getInt yields 0 when the key is absent, giving "0".
                        bookType = data.getExtras().getInt("bookType") + "";
                        //第一步：对map的数据的操作，用于集合的数据汇总
                        aftAssignmentMap.put(weekName_after, tempData);
                        // 加入选中的数据用于回显
                        aftAssignmentResult.put(weekName_after, assignmentBean);
                        // 第二步对list 数据的操作，用于汇总list
                        aftAssignmentList.clear();
                        // Re-picking a week replaces its map entry, so its tasks are never counted
                        // twice: week A with 3 tasks plus week B with 2 gives 5, and re-picking A
                        // with 1 task gives 3. HashMap order means the list order is not pick
                        // order.
                        for (Map.Entry<String, List<TaskBean.TaskListBean>> entry : aftAssignmentMap.entrySet()) {
                            aftAssignmentList.addAll(entry.getValue());
                        }
                        checkWork();
                    }
                    break;
                // 选择每周的任务返回
                case 102:
                    if (data != null) {
                        AssignmentBean assignmentBean = (AssignmentBean) data.getExtras().getSerializable("AssignmentBean");
                        List<TaskBean.TaskListBean> tempData = (List<TaskBean.TaskListBean>) data.getExtras().getSerializable("tempDATA");
                        weekName_pre = data.getExtras().getString("weekName");
                        bookType = data.getExtras().getInt("bookType") + "";
                        // 对map的数据操作，用于集合的数据汇总
                        preAssignmentMap.put(weekName_pre, tempData);
                        // 记录上一次的结果
                        preAssignmentResult.put(weekName_pre, assignmentBean);
                        // 更改个数
                        preAssignmentList.clear();
                        // Same rebuild as the review case, over the preview map.
                        for (Map.Entry<String, List<TaskBean.TaskListBean>> entry : preAssignmentMap.entrySet()) {
                            preAssignmentList.addAll(entry.getValue());
                        }

                        checkWork();
                    }
                    break;
                case REQUESTCODE_TOSEESEE:
                    // Passes the result screen's success on to this screen's caller.
                    setResult(RESULT_OK);
                    finish();
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * 接收作业页面返回数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {

        // 判断是否是删除事件
        if (messageEvent.what == TaskResultActivity.DETELETE && messageEvent.bundle != null) {
            // Only delete events carrying a bundle are handled; deleteType "1" is review and "2"
            // is preview.
            Bundle bundle = messageEvent.bundle;
            String deleteType = bundle.getString("deleteType");
            String taskId = bundle.getString("taskId");
            removeTask(deleteType, taskId);
        }

    }

    /**
     * For the given type, removes the first item with taskId from each week's AssignmentBean, then
     * the first matching task from the flat list and from the week list that holds it. Each loop
     * breaks right after removing, so iteration never continues over a list it just changed. Any
     * other deleteType changes nothing but still refreshes the counts.
     */
    public void removeTask(String deleteType, String taskId) {
        if ("1".equals(deleteType)) {
            // 复习
            for (Map.Entry<String, AssignmentBean> entry : aftAssignmentResult.entrySet()) {
                for (AssignmentBean.ItemsBean item : entry.getValue().getItems()) {
                    if (item.getTaskId().equals(taskId)) {
                        entry.getValue().getItems().remove(item);
                        break;
                    }
                }
            }
            for (TaskBean.TaskListBean taskListBean : aftAssignmentList) {
                if (taskListBean.getTaskId().equals(taskId)) {
                    aftAssignmentList.remove(taskListBean);
                    for (List<TaskBean.TaskListBean> weekTasks : aftAssignmentMap.values()) {
                        // List.remove(Object) matches by equals; the search stops at the first
                        // week list that held the task.
                        if (weekTasks.remove(taskListBean)) {
                            break;
                        }
                    }
                    break;
                }
            }

        } else if ("2".equals(deleteType)) {
            // 预习
            for (Map.Entry<String, AssignmentBean> entry : preAssignmentResult.entrySet()) {
                for (AssignmentBean.ItemsBean item : entry.getValue().getItems()) {
                    if (item.getTaskId().equals(taskId)) {
                        entry.getValue().getItems().remove(item);
                        break;
                    }
                }
            }
            for (TaskBean.TaskListBean taskListBean : preAssignmentList) {
                if (taskListBean.getTaskId().equals(taskId)) {
                    preAssignmentList.remove(taskListBean);
                    for (List<TaskBean.TaskListBean> weekTasks : preAssignmentMap.values()) {
                        if (weekTasks.remove(taskListBean)) {
                            break;
                        }
                    }
                    break;
                }
            }
        }
        // Runs for every event, so counters and button visibility match the lists after a delete.
        checkWork();
    }


    /**
     * Shows the result button only while at least one list is non-empty; otherwise it resets every
     * counter to zero and hides the button.
     */
    private void checkWork() {

        if ((aftAssignmentList == null || aftAssignmentList.size() <= 0) &&
                (preAssignmentList == null || preAssignmentList.size() <= 0)) {
            mTxtvSelectWork.setText("0");
            mTxtvSelectPrewrok.setText("0");
            btn_toseesee.setVisibility(View.GONE);
            workCount.setText("已选0个任务");
            // %1d and %2d are field widths, so a one-digit preview count is printed with a leading
            // space.
            mTxtvDesc.setText(String.format("复习%1d个,预习%2d个", 0, 0));
            return;
        }
        btn_toseesee.setVisibility(View.VISIBLE);
        // Counts come straight from the list sizes: 3 review and 2 preview tasks show 3 and 2,
        // with a total of 5.
        int reviewCount = (aftAssignmentList == null || aftAssignmentList.size() <= 0) ? 0 : aftAssignmentList.size();
        int previewCount = (preAssignmentList == null || preAssignmentList.size() <= 0) ? 0 : preAssignmentList.size();
        mTxtvSelectWork.setText(reviewCount + "");
        mTxtvSelectPrewrok.setText(previewCount + "");
        workCount.setText(String.format("已选%d个任务", reviewCount + previewCount));
        mTxtvDesc.setText(String.format("复习%1d个,预习%2d个", reviewCount, previewCount));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so delete events stop reaching this activity
        // once it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
