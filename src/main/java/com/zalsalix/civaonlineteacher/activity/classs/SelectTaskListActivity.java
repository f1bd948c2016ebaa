/*
 * Lets a teacher pick tasks for one week of a book as review (type "1") or preview (type "2")
 * homework, and returns the picks to the calling screen. initView reads the week, book and type
 * from the intent. When a passed-in assignment is for the same week, it also copies that
 * assignment's items into mAssignmentBean. loadData then fetches the week's tasks, and getData
 * marks each task whose id is already among those items. Item checks flip each task's select flag
 * in mTaskBeans, a list the adapter shares. Tapping the title's right action turns the selected
 * tasks into numbered AssignmentBean items plus a list of the selected TaskListBean objects, sets
 * RESULT_OK and finishes.
 */
package com.zalsalix.civaonlineteacher.activity.classs;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.zalsalix.cclib.net.CommonsSubscriber;
import com.zalsalix.cclib.request.RequestUtils;
import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.adapter.TaskListAdapter;
import com.zalsalix.civaonlineteacher.base.BaseActivity;
import com.zalsalix.civaonlineteacher.base.IRecycleViewItemClickListener;
import com.zalsalix.civaonlineteacher.bean.AssignmentBean;
import com.zalsalix.civaonlineteacher.bean.TaskBean;
import com.zalsalix.civaonlineteacher.net.RequestBody;
import com.zalsalix.civaonlineteacher.widget.CommonTileView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * description : 作业任务列表界面
 */

public class SelectTaskListActivity extends BaseActivity implements IRecycleViewItemClickListener<TaskBean.TaskListBean>, IRecycleViewItemCheckListener {
    /**
     * Intent key names: WEEKID, BOOKID and SELECTTYPE match the keys SelectWeekActivity puts in
     * its bundle, and ASSIGNMENTBEAN, TEMPDATA and WEEKNAME name the extras of the returned
     * result.
     */
    public static final String WEEKID = "weekId";
    public static final String BOOKID = "bookid";
    public static final String ASSIGNMENTBEAN = "AssignmentBean";
    public static final String TEMPDATA = "tempDATA";
    public static final String WEEKNAME = "weekName";
    public static final String SELECTTYPE = "selectType";
    /**
     * Values of the selectType extra; any other value leaves the title unchanged and makes getData
     * return no tasks.
     */
    public static final String TYPE_1 = "1";
    public static final String TYPE_2 = "2";

    @BindView(R.id.taskList_titleView)
    CommonTileView mTaskListTitleView;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.loadingview)
    LinearLayout loadingview;
    @BindView(R.id.contentLoadingProgressBar)
    ContentLoadingProgressBar contentLoadingProgressBar;
    private TaskListAdapter mTaskListAdapter;
    private AssignmentBean mAssignmentBean;
    /**
     * Every task of the week, passed to the adapter as this same list; the select flags set here
     * are what the confirm action reads.
     */
    private List<TaskBean.TaskListBean> mTaskBeans = new ArrayList<>();
    /**
     * Items of the assignment being built: seeded from the incoming assignment, then cleared and
     * refilled when the selection is confirmed.
     */
    private List<AssignmentBean.ItemsBean> mItemsBeanList = new ArrayList<>();
    /**
     * Selected tasks returned under TEMPDATA; getData adds pre-selected tasks to it and the
     * confirm action rebuilds it from scratch.
     */
    private List<TaskBean.TaskListBean> tempList = new ArrayList<>();
    private String unitPostion;
    private String bookId;
    private String weekId;
    private String weekName;
    private String selectType;
    /**
     * Parsed from the task response's type; stays -1 until a non-empty task list arrives.
     */
    private int bookType = -1;


    @Override
    protected void initView() {
        // The spinner stays visible until loadData's callback hides it.
        contentLoadingProgressBar.show();
        contentLoadingProgressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(this, R.color.c_964522), PorterDuff.Mode.MULTIPLY);
        bookId = getIntent().getStringExtra(BOOKID);
        weekId = getIntent().getStringExtra(WEEKID);
        weekName = getIntent().getStringExtra(WEEKNAME);
        selectType = getIntent().getStringExtra(SELECTTYPE);
        // SelectWeekActivity forwards all of its own intent extras, so an earlier assignment can
        // arrive here under this key.
        AssignmentBean assignmentBean = (AssignmentBean) getIntent().getSerializableExtra("aftAssignment");
        if (TYPE_1.equals(selectType)) {
            //复习
            mTaskListTitleView.setTitle("选择复习作业");
        } else if (TYPE_2.equals(selectType)) {
            //预习
            mTaskListTitleView.setTitle("选择预习作业");
        }
        // Earlier items are kept only when the passed assignment is for this same week; for
        // another week, or with none, the new assignment starts with an empty item list. Either
        // way a fresh AssignmentBean for weekId is built, so the passed object itself is never
        // returned.
        if (assignmentBean != null) {
            if (!weekId.equals(assignmentBean.getWeekIndex())) {
                mAssignmentBean = new AssignmentBean(weekId);
                mAssignmentBean.setItems(mItemsBeanList);
            } else {
                mAssignmentBean = new AssignmentBean(weekId);
                if (assignmentBean.getItems() != null && assignmentBean.getItems().size() > 0) {
                    mItemsBeanList.addAll(assignmentBean.getItems());
                }
                mAssignmentBean.setItems(mItemsBeanList);
            }
        } else {
            mAssignmentBean = new AssignmentBean(weekId);
            mAssignmentBean.setItems(mItemsBeanList);
        }
        mTaskListTitleView.setRightClick(v -> {
            // The adapter exists only after a non-empty task list has loaded, so until then the
            // right action does nothing.
            if (mTaskListAdapter == null) {
                return;
            }
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // Clearing first means the result holds only what is selected now, so seeded items
            // whose tasks the user unchecked are dropped.
            mItemsBeanList.clear();
            tempList.clear();
            for (int i = 0; i < mTaskBeans.size(); i++) {
                TaskBean.TaskListBean taskListBean = mTaskBeans.get(i);
                if (taskListBean.isSelect()) {
                    // The number is the task's 1-based position in the full list, not among the
                    // selected ones: selecting the 2nd and 5th of five tasks gives numbers 2 and
                    // 5, and a name "Reading" becomes "5. Reading". The prefix is written into the
                    // shared TaskListBean itself.
                    int number = i + 1;
                    taskListBean.setTaskName(number + ". " + taskListBean.getTaskName());
                    taskListBean.setNumber(number);
                    tempList.add(taskListBean);

                    AssignmentBean.ItemsBean itemsBean = new AssignmentBean.ItemsBean();
                    itemsBean.setNumber(number + "");
                    itemsBean.setTaskId(taskListBean.getTaskId());
                    mItemsBeanList.add(itemsBean);

                    mAssignmentBean.setItems(mItemsBeanList);
                }
            }
            bundle.putSerializable(ASSIGNMENTBEAN, mAssignmentBean);
            bundle.putSerializable(TEMPDATA, (Serializable) tempList);
            intent.putExtras(bundle);
            // SelectWeekActivity checks for RESULT_OK before passing the result on.
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    @Override
    protected void loadData() {
        // Asks for the tasks of this book and week; the answer arrives in onSuccess.
        RequestBody requestBody = new RequestBody();
        requestBody.setBookId(bookId);
        requestBody.setWeekIndex(weekId);
        getApi().getWeekTask(requestBody).compose(RequestUtils.handleResult())
                .subscribe(new CommonsSubscriber<TaskBean>() {
                    @Override
                    protected void onSuccess(TaskBean bean) {
                        // With no tasks, the loading view is hidden and only a message is shown,
                        // leaving mTaskListAdapter null.
                        if (bean != null && bean.getTaskList().size() > 0) {
                            // bookType is later passed on when a task is opened in onItemClick.
                            bookType = Integer.parseInt(bean.getType());
                            List data = (List) getData(bean.getTaskList());
                            mTaskBeans.addAll(data);
                            StringBuffer taskContent = new StringBuffer();
                            // The activity is passed as both the click and the check listener, so
                            // onItemClick and onItemCheck below receive the adapter's events.
                            mTaskListAdapter = new TaskListAdapter(mTaskBeans, SelectTaskListActivity.this, weekId, SelectTaskListActivity.this);
                            mRecyclerView.setLayoutManager(new LinearLayoutManager(SelectTaskListActivity.this));
                            mRecyclerView.setAdapter(mTaskListAdapter);
                            loadingview.setVisibility(View.GONE);
                            contentLoadingProgressBar.hide();
                        } else {
                            loadingview.setVisibility(View.GONE);
                            showMsg("当前Week下没有关联任务");
                            contentLoadingProgressBar.hide();
                        }
                    }
                });
    }

    /**
     * Returns every task of the list, and marks as selected and adds to tempList each task whose
     * id matches an item already in mAssignmentBean. Example: items with task ids 7 and 9 and
     * tasks 5, 7 and 8 give all three tasks back, with only 7 selected and tempList holding task
     * 7. Both type branches do the same thing; a selectType other than "1" or "2" yields an empty
     * list. A task matching several items is added to tempList once per match.
     */
    private Collection<? extends TaskBean.TaskListBean> getData(List<TaskBean.TaskListBean> taskList) {
        List<TaskBean.TaskListBean> data = new ArrayList<>();
        if (TYPE_1.equals(selectType)) {
            if (mAssignmentBean != null && mAssignmentBean.getItems() != null && mAssignmentBean.getItems().size() > 0) {
                for (TaskBean.TaskListBean taskListBean : taskList) {
                    for (AssignmentBean.ItemsBean assignmentBean : mAssignmentBean.getItems()) {
                        if (assignmentBean.getTaskId().equals(taskListBean.getTaskId())) {
                            taskListBean.setSelect(true);
                            tempList.add(taskListBean);
                        }
                    }
                    data.add(taskListBean);
                }
            } else {
                data.addAll(taskList);
            }
        } else if (TYPE_2.equals(selectType)) {
            if (mAssignmentBean != null && mAssignmentBean.getItems() != null && mAssignmentBean.getItems().size() > 0) {
                for (TaskBean.TaskListBean taskListBean : taskList) {
                    for (AssignmentBean.ItemsBean assignmentBean : mAssignmentBean.getItems()) {
                        if (assignmentBean.getTaskId().equals(taskListBean.getTaskId())) {
                            taskListBean.setSelect(true);
                            tempList.add(taskListBean);
                        }
                    }
                    data.add(taskListBean);
                }
            } else {
                data.addAll(taskList);
            }
        }
        return data;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_task_list;
    }

    /**
     * Opens the task's detail screen, passing bookType from the loaded response and an empty
     * stepId.
     */
    @Override
    public void onItemClick(@NonNull TaskBean.TaskListBean item, int pos) {
        Intent intent = new Intent(this, TaskReviewListActivity.class);
        intent.putExtra("taskId", item.getTaskId());
        intent.putExtra("description", item.getTaskName());
        intent.putExtra("bookType", bookType);
        intent.putExtra("stepId", "");
        startActivity(intent);
    }

    /**
     * Removes the first tempList entry with the given task id. The loop breaks right after
     * removing through the list rather than the iterator, so the iterator is not advanced after
     * that change.
     */
    private void removeTempList(String taskId) {
        if (tempList != null && tempList.size() > 0) {
            Iterator<TaskBean.TaskListBean> iterator = tempList.iterator();
            while (iterator.hasNext()) {
                TaskBean.TaskListBean taskListBean = iterator.next();
                if (taskListBean.getTaskId().equals(taskId)) {
                    tempList.remove(taskListBean);
                    break;
                }
            }
        }
    }

    /**
     * Sets the task's select flag to the opposite of checked: true clears the selection and false
     * sets it. The whole list is then redrawn so every row shows its current flag.
     */
    @Override
    public void onItemCheck(int position, boolean checked, String data) {
        if (checked) {
            mTaskBeans.get(position).setSelect(false);
        } else {
            mTaskBeans.get(position).setSelect(true);
        }
        mTaskListAdapter.notifyDataSetChanged();
    }
}
