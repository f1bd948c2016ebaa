/*
 * Builds a list of assignment tasks from intent extras, lets the teacher delete entries, and
 * publishes the remaining assignments to the server. initView merges the after-class list (work
 * type "1") and the pre-class list (work type "2") into one list shown by the adapter. The adapter
 * reports delete taps through onItemClick, which stores the position and opens the confirmation
 * dialog. Confirming removes the entry from both the displayed list and the matching
 * AssignmentBean, and posts a MessageEvent on EventBus. The title's right action calls submit,
 * which sends both AssignmentBeans, so any deletions made before it are left out of what gets
 * published.
 */
package com.zalsalix.civaonlineteacher.activity.classs;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.zalsalix.cclib.net.CommonsSubscriber;
import com.zalsalix.cclib.net.Response;
import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.activity.classs.operation.bean.AnssignmentItemBean;
import com.zalsalix.civaonlineteacher.activity.classs.operation.bean.AssignmentPackages;
import com.zalsalix.civaonlineteacher.adapter.TaskResultAdapter;
import com.zalsalix.civaonlineteacher.base.BaseActivity;
import com.zalsalix.civaonlineteacher.base.IRecycleViewItemClickListener;
import com.zalsalix.civaonlineteacher.bean.AssignmentBean;
import com.zalsalix.civaonlineteacher.bean.MessageEvent;
import com.zalsalix.civaonlineteacher.bean.TaskBean;
import com.zalsalix.civaonlineteacher.net.RequestBody;
import com.zalsalix.civaonlineteacher.widget.CommonTileView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TaskResultActivity extends BaseActivity implements IRecycleViewItemClickListener {

    private String TASKPACKAGEID = "taskPackageId";
    /**
     * Value the adapter passes as click content for a delete tap, and also the event code posted
     * on EventBus after a deletion.
     */
    public static final int DETELETE = 0;

    /**
     * Intent extra keys read in initView; TITLE_AFTER and DATA_AFTER go with AFTASSIGNMENT, and
     * TITLE_PRE and DATA_PRE go with PREASSIGNMENT.
     */
    public static final String CLASSID = "classId";
    public static final String BOOKID = "bookId";
    public static final String PREASSIGNMENT = "preAssignment";
    public static final String AFTASSIGNMENT = "aftAssignment";
    public static final String TITLE_AFTER = "title1";
    public static final String TITLE_PRE = "title2";
    public static final String ENDTIME = "endTime";
    public static final String MATERIALNAME = "materialName";
    public static final String DATA_AFTER = "Data1";
    public static final String DATA_PRE = "Data2";

    @BindView(R.id.recyclerView1)
    RecyclerView mRecyclerView1;

    @BindView(R.id.taskResult_titleView)
    CommonTileView mTaskResultTitleView;

    /**
     * Rows handed to TaskResultAdapter; after-class rows come first, then pre-class rows.
     */
    private List<AnssignmentItemBean> data = new ArrayList<>();
    private List<AnssignmentItemBean> data_pre =new ArrayList<>();
    private TaskResultAdapter mTaskResultAdapter;

    /**
     * Payload sent by submit; removeLocalData edits their item lists so that deleted tasks are not
     * published.
     */
    private AssignmentBean preAssignment, aftAssignment;
    private String classId;
    private String bookId;
    private String endTime;
    private String title_pre, title_after, materialName;
    private String taskPackageId;

    private AlertDialog mAlertDialog;
    //记录删除按钮点击位置
    private int clickPosition = -1;

    @Override
    protected void initView() {
        // The deletion runs on the dialog's negative button; the positive button only dismisses
        // the dialog.
        mAlertDialog = new AlertDialog.Builder(this)
                .setMessage("确定删除该任务吗?")
                .setPositiveButton("取消", (dialog, which) -> dialog.dismiss())
                .setNegativeButton("确定", (dialog, which) -> {
                    // Ignores a confirmation when no click was recorded or the position is no
                    // longer inside the list.
                    if (clickPosition == -1 || clickPosition >= data.size()) return;
                    AnssignmentItemBean anssignmentItemBean = data.get(clickPosition);
                    // remove(Object) drops the first element equal to this row rather than
                    // removing by index.
                    data.remove(data.get(clickPosition));
                    Bundle bundle = new Bundle();
                    bundle.putString("deleteType", anssignmentItemBean.getWorkType());
                    bundle.putString("taskId", anssignmentItemBean.getClassTaskId());
                    EventBus.getDefault().post(new MessageEvent(DETELETE, bundle));
                    // Keeps the submit payload in step with the visible list; the row's work type
                    // selects which AssignmentBean is edited.
                    removeLocalData(anssignmentItemBean.getWorkType(), anssignmentItemBean.getClassTaskId());
                    mTaskResultAdapter.notifyDataSetChanged();
                    // Resets the position so a later confirmation without a new click is stopped
                    // by the guard above.
                    clickPosition = -1;
                    // Once the last row is deleted, the title's right-hand text is cleared.
                    if (data == null || data.isEmpty()) {
                        mTaskResultTitleView.setRightText("");
                    }
                }).create();

        classId = getIntent().getStringExtra(CLASSID);
        bookId = getIntent().getStringExtra(BOOKID);
        taskPackageId = getIntent().getStringExtra(TASKPACKAGEID);
        List<TaskBean.TaskListBean> aftTaskList = (List<TaskBean.TaskListBean>) getIntent().getSerializableExtra(DATA_AFTER);
        List<TaskBean.TaskListBean> preTaskList = (List<TaskBean.TaskListBean>) getIntent().getSerializableExtra(DATA_PRE);
        preAssignment = (AssignmentBean) getIntent().getSerializableExtra(PREASSIGNMENT);
        aftAssignment = (AssignmentBean) getIntent().getSerializableExtra(AFTASSIGNMENT);
        endTime = getIntent().getStringExtra(ENDTIME);
        title_after = getIntent().getStringExtra(TITLE_AFTER);
        title_pre = getIntent().getStringExtra(TITLE_PRE);
        materialName = getIntent().getStringExtra(MATERIALNAME);
        mTaskResultTitleView.setRightClick(view -> {
                submit();
        });
        // After-class rows are tagged "1" and pre-class rows "2"; removeLocalData relies on these
        // same tags.
        data.addAll(getData(title_after, aftTaskList, "1"));
        data.addAll(getData(title_pre, preTaskList, "2"));
        // With no rows the list is hidden and no adapter is created, so no delete tap can reach
        // onItemClick.
        if (data == null || data.size() <= 0) {
            mRecyclerView1.setVisibility(View.GONE);
            return;
        } else {
            mRecyclerView1.setLayoutManager(new LinearLayoutManager(this));
            mTaskResultAdapter = new TaskResultAdapter(data,this);
            mRecyclerView1.setAdapter(mTaskResultAdapter);
        }
    }

    /**
     * Maps each task to a row whose subtitle joins materialName and title, e.g. "Unit 3" and
     * "Homework" give "Unit 3 - Homework"; every row gets the given work type, the shared endTime,
     * a false flag and the task's own number.
     */
    private List<AnssignmentItemBean> getData(String title, List<TaskBean.TaskListBean> taskList, String workType) {
        List<AnssignmentItemBean> result = new ArrayList<>();
        for (TaskBean.TaskListBean taskListBean : taskList) {
            result.add(new AnssignmentItemBean(taskListBean.getTaskId(), taskListBean.getTaskName(),
                    materialName + " - " + title, workType, endTime, false, taskListBean.getNumber()));
        }
        return result;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_task_result;
    }

    @Override
    protected void loadData() {
    }

    /**
     * Shows the loading indicator, builds the request from intent values and the two
     * AssignmentBeans, then posts it; the indicator is dismissed in each subscriber callback.
     */
    private void submit() {
        showLoading();
        RequestBody requestBody = new RequestBody();
        // A package id is attached only when present; the same test later picks the endpoint.
        if (!TextUtils.isEmpty(taskPackageId)) {
            requestBody.packageId=taskPackageId;
        }
        requestBody.setClassId(classId);
        requestBody.setBookId(bookId);

        AssignmentPackages mAssignmentPackages = new AssignmentPackages();
        // For both lists, each item's number is set again to the string made by concatenating its
        // current value with an empty string.
        if (preAssignment != null) {
            List<AssignmentBean.ItemsBean> preItems = preAssignment.getItems();
            for (int i = 0; i < preItems.size(); i++) {
                AssignmentBean.ItemsBean itemsBean = preItems.get(i);
                itemsBean.setNumber("" + itemsBean.getNumber());
            }
        }
        if (aftAssignment != null) {
            List<AssignmentBean.ItemsBean> aftItems = aftAssignment.getItems();
            for (int i = 0; i < aftItems.size(); i++) {
                AssignmentBean.ItemsBean itemsBean = aftItems.get(i);
                itemsBean.setNumber("" + itemsBean.getNumber());
            }
        }
        mAssignmentPackages.setPreAssignment(preAssignment);
        mAssignmentPackages.setAftAssignment(aftAssignment);
        requestBody.assignmentPackages = mAssignmentPackages;
        requestBody.setEndTime(endTime);
        // The teacher id is filled from the request body's own uId value.
        requestBody.setTeacherId(requestBody.getuId());

        CommonsSubscriber submitSubscriber = new CommonsSubscriber<Response>() {
            @Override
            protected void onSuccess(Response response) {
                dimssLoading();
                // Only a success flag sets RESULT_OK and closes the screen; otherwise the server's
                // return info is shown and the screen stays open for another try.
                if (response.isSuccess()) {
                    showMsg("发布成功");
                    setResult(RESULT_OK);
                    finish();
                } else {
                    showMsg("" + response.getReturnInfo());
                }
            }

            @Override
            public void onFail(String errCode, String errMsg) {
                super.onFail(errCode, errMsg);
                dimssLoading();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dimssLoading();
            }
        };
        // With a package id the assignments are added to that package, otherwise they are posted
        // as a standalone assignment; both calls run on the io scheduler and report on the main
        // thread.
        if (!TextUtils.isEmpty(taskPackageId)){
            api.packageAddAssignment(requestBody).observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io()).subscribe(submitSubscriber);
        }else {
            api.assignment(requestBody).observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io()).subscribe(submitSubscriber);
        }
    }

    @Override
    public void onItemClick(@NonNull Object content, int position) {
        // Only tap content that is an Integer equal to DETELETE opens the dialog; any other
        // content is ignored.
        if (content instanceof Integer && Integer.parseInt(content + "") == DETELETE) {
            clickPosition = position;
            mAlertDialog.show();
        }
    }

    /**
     * 删除本地作业
     */
    private void removeLocalData(String taskType, String taskId) {
        // Work type "1" edits aftAssignment and "2" edits preAssignment; any other type changes
        // nothing. Only the first item with a matching task id is removed.
        if ("1".equals(taskType)) {
            for (AssignmentBean.ItemsBean bean : aftAssignment.getItems()) {
                if (bean.getTaskId().equals(taskId)) {
                    // The break right after removal is needed: continuing a for-each over a list
                    // that was just changed would throw ConcurrentModificationException.
                    aftAssignment.getItems().remove(bean);
                    break;
                }
            }
        } else if ("2".equals(taskType)) {
            for (AssignmentBean.ItemsBean bean : preAssignment.getItems()) {
                if (bean.getTaskId().equals(taskId)) {
                    preAssignment.getItems().remove(bean);
                    break;
                }
            }
        }
    }
}
