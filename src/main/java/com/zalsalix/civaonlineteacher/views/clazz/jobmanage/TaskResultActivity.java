/*
 * Shows the "after" and "pre" tasks passed in as one list, lets the user delete entries, and
 * publishes what remains. initView reads the intent extras and turns both task lists into
 * AnssignmentItemBean rows tagged "1" (after) and "2" (pre), then installs the adapter. When the
 * adapter reports a delete in onItemClick, the dialog built in initView asks for confirmation. A
 * confirmed delete removes the row from data, posts a MessageEvent on EventBus, and strips the
 * task from the matching assignment map, so submit later sends only the tasks still left. submit
 * picks one of two API calls depending on whether a package id was passed in.
 */
package com.zalsalix.civaonlineteacher.views.clazz.jobmanage;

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
import com.zalsalix.cclib.utils.ClickUtils;
import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.adapter.TaskResultAdapter;
import com.zalsalix.civaonlineteacher.base.BaseActivity;
import com.zalsalix.civaonlineteacher.base.IRecycleViewItemClickListener;
import com.zalsalix.civaonlineteacher.bean.AssignmentBean;
import com.zalsalix.civaonlineteacher.bean.MessageEvent;
import com.zalsalix.civaonlineteacher.bean.TaskBean;
import com.zalsalix.civaonlineteacher.net.RequestBody;
import com.zalsalix.civaonlineteacher.views.clazz.jobmanage.optation.bean.AnssignmentItemBean;
import com.zalsalix.civaonlineteacher.views.clazz.jobmanage.optation.bean.AssignmentPackages;
import com.zalsalix.civaonlineteacher.widget.CommonTileView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TaskResultActivity extends BaseActivity implements IRecycleViewItemClickListener {
    @BindView(R.id.taskResult_titleView)
    CommonTileView mTaskResultTitleView;
    @BindView(R.id.recyclerView1)
    RecyclerView mRecyclerView1;

    /**
     * The same list instance is handed to TaskResultAdapter. Removing from it and then calling
     * notifyDataSetChanged updates the screen.
     */
    private List<AnssignmentItemBean> data = new ArrayList<>();
    private List<AnssignmentItemBean> data_pre = new ArrayList<>();
    /**
     * Read from the intent. submit sends their values, and removeLocalData edits their item lists
     * in place.
     */
    private HashMap<String, AssignmentBean> preAssignment;
    private HashMap<String, AssignmentBean> aftAssignment;
    public static final String PREASSIGNMENT = "preAssignment";
    public static final String AFTASSIGNMENT = "aftAssignment";
    public static final String CLASSID = "classId";
    public static final String BOOKID = "bookId";
    private String classId, bookId, endTime, bookType, taskPackageId;
    public static final String DATA_AFTER = "Data1";
    public static final String TITLE_AFTER = "title1";
    public static final String DATA_PRE = "Data2";
    public static final String TITLE_PRE = "title2";

    private String title_pre, title_after;
    private String materialName;
    public static final String MATERIALNAME = "materialName";
    public static final String ENDTIME = "endTime";
    private TaskResultAdapter mTaskResultAdapter;
    /**
     * The what-code of the MessageEvent posted when a task is deleted.
     */
    public static final int DETELETE = 0;
    private String TASKPACKAGEID = "taskPackageId";
    private AlertDialog mAlertDialog;
    /**
     * Row index waiting for confirmation, where -1 means none. It is set by onItemClick and reset
     * after a confirmed delete.
     */
    private int clickPosition = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_task_result;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initView() {
        // The positive button, labelled cancel, only dismisses the dialog. The negative button,
        // labelled confirm, performs the delete.
        mAlertDialog = new AlertDialog.Builder(this).setMessage("确定删除该任务吗?")
                .setPositiveButton("取消", (dialog, which) -> dialog.dismiss())
                .setNegativeButton("确定", (dialog, which) -> {
                    // Rejects a stale position: for example, position 3 is refused once data holds
                    // only 3 rows.
                    if (clickPosition != -1 && clickPosition < data.size()) {
                        AnssignmentItemBean bean = data.get(clickPosition);

                        data.remove(data.get(clickPosition));
                        // 删除 pre 的 ， after 的，左右两边，加在数据源中，需要从两处数据源中对数据进行移除,这里将type作为参数
                        Bundle bundle = new Bundle();
                        // The bundle carries the row's work type ("1" or "2") and its task id, so
                        // event listeners can find the task in their own lists.
                        bundle.putString("deleteType", bean.getWorkType());
                        bundle.putString("taskId", bean.getClassTaskId());

                        EventBus.getDefault().post(new MessageEvent(DETELETE, bundle));

                        // Also removes the task from the assignment maps, so submit will not
                        // publish a deleted task.
                        removeLocalData(bean.getWorkType(), bean.getClassTaskId());
                        mTaskResultAdapter.notifyDataSetChanged();
                        clickPosition = -1;
                        // data is never null here. Once the last row is gone, the title bar's
                        // right text is blanked.
                        if (data == null || data.isEmpty()) {
                            mTaskResultTitleView.setRightText("");
                        }
                    }

                }).create();

        classId = getIntent().getStringExtra(CLASSID);
        bookId = getIntent().getStringExtra(BOOKID);
        bookType = getIntent().getStringExtra("bookType");
        taskPackageId = getIntent().getStringExtra(TASKPACKAGEID);
        // These locals shadow the data and data_pre fields, which is why this. is used below to
        // reach the field. The extras are cast without a check.
        List<TaskBean.TaskListBean> data = (List<TaskBean.TaskListBean>) getIntent().getSerializableExtra(DATA_AFTER);
        List<TaskBean.TaskListBean> data_pre = (List<TaskBean.TaskListBean>) getIntent().getSerializableExtra(DATA_PRE);
        preAssignment = (HashMap<String, AssignmentBean>) getIntent().getSerializableExtra(PREASSIGNMENT);
        aftAssignment = (HashMap<String, AssignmentBean>) getIntent().getSerializableExtra(AFTASSIGNMENT);
        endTime = getIntent().getStringExtra(ENDTIME);
        title_after = getIntent().getStringExtra(TITLE_AFTER);
        title_pre = getIntent().getStringExtra(TITLE_PRE);
        materialName = getIntent().getStringExtra(MATERIALNAME);
        mTaskResultTitleView.setRightClick(v -> {

            // Returns early when ClickUtils.isFastDoubleClick reports a repeat for the 10 * 1000
            // ms argument; otherwise it publishes.
            if (ClickUtils.isFastDoubleClick(10 * 1000L)) {
                return;
            } else {
                submit();
            }
        });

        // "After" rows come first and "pre" rows follow, each tagged with the work type that
        // removeLocalData later matches on.
        this.data.addAll(getData(title_after, data, "1"));
        this.data.addAll(getData(title_pre, data_pre, "2"));
        // 只在数据源不为空的时候才显示recycleView,否则隐藏
        if (this.data != null && this.data.size() > 0) {
            mRecyclerView1.setLayoutManager(new LinearLayoutManager(this));
            mTaskResultAdapter = new TaskResultAdapter(this.data, this);
            mRecyclerView1.setAdapter(mTaskResultAdapter);
        } else {
            mRecyclerView1.setVisibility(View.GONE);
        }
    }

    /**
     * 获得展示的数据
     */
    private List<AnssignmentItemBean> getData(String title, List<TaskBean.TaskListBean> data, String workType) {
        // Builds one row per task, with the subtitle formed as materialName + " - Week " +
        // weekIndex (for example "Book A - Week 3"). Every row shares the same endTime and false
        // flag. A null or empty list gives an empty result.
        List<AnssignmentItemBean> items = new ArrayList<>();
        if (data != null && data.size() > 0) {
            for (TaskBean.TaskListBean bean : data) {
                AnssignmentItemBean item = new AnssignmentItemBean(bean.getTaskId(), bean.getTaskName(), materialName + " - Week " + bean.getWeekIndex(), workType, endTime, false, bean.getNumber());
                items.add(item);

            }
        }
        return items;
    }

    /**
     * 将待预习 的 数据和 待练习，整合成一个数组发布出去
     */
    private void submit() {
        // bookType decides the numbering branch below. If it is missing, an error is shown and the
        // method returns before the loading indicator appears.
        if (TextUtils.isEmpty(bookType)) {
            showMsg("数据异常");
            return;
        }
        showLoading();

        RequestBody body = new RequestBody();
        // packageId is set only when an id was passed in. The same test later chooses which
        // endpoint is called.
        if (!TextUtils.isEmpty(taskPackageId)) {
            body.packageId = taskPackageId;
        }
        body.setClassId(classId);
        body.setBookId(bookId);
        AssignmentPackages assignmentPackages = new AssignmentPackages();
        List<AssignmentBean> preWork = new ArrayList<>();
        List<AssignmentBean> postWork = new ArrayList<>();
        // For bookType "1", each assignment's items are renumbered 1..n in their current order,
        // overwriting number in the map's own objects. For example, after the middle of three
        // items is deleted, the remaining two become "1" and "2".
        if ("1".equals(bookType)) {
            //  需要补充上 number的
            for (Map.Entry<String, AssignmentBean> entry : preAssignment.entrySet()) {
                int index = 0;
                for (int i = 0; i < entry.getValue().getItems().size(); i++) {
                    entry.getValue().getItems().get(i).setNumber(String.valueOf(++index));
                }
                preWork.add(entry.getValue());
            }
            for (Map.Entry<String, AssignmentBean> entry : aftAssignment.entrySet()) {
                int index = 0;
                for (int i = 0; i < entry.getValue().getItems().size(); i++) {
                    entry.getValue().getItems().get(i).setNumber(String.valueOf(++index));
                }
                postWork.add(entry.getValue());
            }

        } else {
            for (Map.Entry<String, AssignmentBean> entry : preAssignment.entrySet()) {
                preWork.add(entry.getValue());
            }
            for (Map.Entry<String, AssignmentBean> entry : aftAssignment.entrySet()) {
                postWork.add(entry.getValue());
            }
        }

        assignmentPackages.setPreAssignments(preWork);
        assignmentPackages.setAftAssignments(postWork);
        body.assignmentPackages = assignmentPackages;
        body.setEndTime(endTime);
        // teacherId is copied from whatever getuId returns on this new body.
        body.setTeacherId(body.getuId());
        // Every outcome dismisses the loading indicator shown earlier. Only a response with
        // isSuccess true sets RESULT_OK and closes the screen.
        CommonsSubscriber<Response> subscriber = new CommonsSubscriber<Response>() {
            @Override
            protected void onSuccess(Response response) {
                dismissLoading();
                if (response.isSuccess()) {
                    showMsg("发布成功");
                    setResult(RESULT_OK);
                    finish();
                } else {
                    // Appending "" makes a null return info display as the text "null".
                    showMsg(response.getReturnInfo() + "");
                }
            }

            @Override
            public void onFail(String code, String msg) {
                super.onFail(code, msg);
                dismissLoading();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissLoading();
            }
        };
        if (!TextUtils.isEmpty(taskPackageId)) {
            // The request runs on the io scheduler and its callbacks arrive on the main thread, so
            // the subscriber's UI calls are made on the main thread.
            api.packageAddAssignment(body)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io()).subscribe(subscriber);

        } else {
            api.assignment(body).observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io()).subscribe(subscriber);
        }


    }

    @Override
    public void onItemClick(@NonNull Object content, int position) {
        // The adapter reports a delete tap as the Integer 0 along with the row position. Any other
        // content is ignored.
        if (content instanceof Integer && Integer.parseInt(content.toString()) == 0) {
            clickPosition = position;
            mAlertDialog.show();
        }
    }

    /**
     * 在本地数据中，将数据移除
     */
    private void removeLocalData(String dataType, String taskId) {
        // Type "1" rows belong to aftAssignment and type "2" rows to preAssignment, matching the
        // tags set in initView. Any other type removes nothing.
        if ("1".equals(dataType)) {
            for (Map.Entry<String, AssignmentBean> entry : aftAssignment.entrySet()) {
                for (AssignmentBean.ItemsBean item : entry.getValue().getItems()) {
                    if (item.getTaskId().equals(taskId)) {
                        // The break right after removing stops the for-each loop before it touches
                        // the modified list again, which would otherwise risk a
                        // ConcurrentModificationException. The outer loop still continues, so the
                        // task id is removed once from every assignment that contains it.
                        entry.getValue().getItems().remove(item);
                        break;
                    }

                }


            }
        } else if ("2".equals(dataType)) {
            for (Map.Entry<String, AssignmentBean> entry : preAssignment.entrySet()) {
                for (AssignmentBean.ItemsBean item : entry.getValue().getItems()) {
                    if (item.getTaskId().equals(taskId)) {
                        entry.getValue().getItems().remove(item);
                        break;
                    }
                }


            }
        }
    }

}
