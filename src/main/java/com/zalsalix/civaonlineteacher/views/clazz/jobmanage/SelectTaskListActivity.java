/*
 * Lets the teacher pick review (selectType "1") or preview ("2") tasks for one week of a book and
 * returns the picks to the caller. initView reads the week and book ids plus the earlier picks,
 * which are stored in the "aftAssignment" map under the week name. It seeds mItemsBeanList from
 * those picks when their week index matches. loadData fetches the week's tasks, getData marks the
 * ones already picked, and onItemCheck toggles picks as boxes are tapped. The title bar's right
 * button works only after loading ends; it rebuilds the picks from mTaskBeans and returns them
 * with the book type.
 */
package com.zalsalix.civaonlineteacher.views.clazz.jobmanage;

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
import com.zalsalix.cclib.utils.ClickUtils;
import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.adapter.TaskListAdapter;
import com.zalsalix.civaonlineteacher.base.BaseActivity;
import com.zalsalix.civaonlineteacher.base.IRecycleViewItemClickListener;
import com.zalsalix.civaonlineteacher.bean.AssignmentBean;
import com.zalsalix.civaonlineteacher.bean.TaskBean;
import com.zalsalix.civaonlineteacher.helper.GoToTaskListHelper;
import com.zalsalix.civaonlineteacher.net.RequestBody;
import com.zalsalix.civaonlineteacher.views.clazz.IRecycleViewItemCheckListener;
import com.zalsalix.civaonlineteacher.widget.CommonTileView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * 描述: 作业管理选择任务列表
 */
public class SelectTaskListActivity extends BaseActivity implements IRecycleViewItemClickListener<TaskBean.TaskListBean>, IRecycleViewItemCheckListener {

    @BindView(R.id.taskList_titleView)
    CommonTileView mTaskListTitleView;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private String bookId;
    private String weekId;
    private TaskListAdapter mTaskListAdapter;
    /**
     * Extra keys shared with SelectWeekActivity, which fills WEEKID, BOOKID, WEEKNAME and
     * SELECTTYPE before starting this screen. ASSIGNMENTBEAN and TEMPDATA label parts of the
     * result.
     */
    public static final String ASSIGNMENTBEAN = "AssignmentBean";   //作业管理中数据
    public static final String BOOKID = "bookid";
    public static final String WEEKID = "weekId";
    public static final String WEEKNAME = "weekName"; //周数
    public static final String TEMPDATA = "tempDATA";
    public static final String BOOKTYPE = "booktype";
    public static final String TYPE_1 = "1";               //复习
    public static final String TYPE_2 = "2";               //预习
    private String weekName;
    public static final String SELECTTYPE = "selectType";
    private String selectType;
    private String unitPostion;

    private AssignmentBean mAssignmentBean;
    /**
     * Every task fetched for the week. The confirm handler reads selection state from here by list
     * position.
     */
    private List<TaskBean.TaskListBean> mTaskBeans = new ArrayList<>();
    private List<AssignmentBean.ItemsBean> mItemsBeanList = new ArrayList<>();//选择的作业

    /**
     * Tasks marked as picked. getData adds the preselected ones while loading, and the confirm
     * handler clears and refills it with the final picks, which are returned under TEMPDATA.
     */
    private List<TaskBean.TaskListBean> tempList = new ArrayList<>();
    /**
     * Parsed from the server's type on a non-empty load. It stays -1 when the week has no tasks
     * and is returned as is.
     */
    private int bookType = -1;
    @BindView(R.id.loadingview)
    LinearLayout loadingview;
    @BindView(R.id.contentLoadingProgressBar)
    ContentLoadingProgressBar contentLoadingProgressBar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_task_list;
    }

    @Override
    protected void initView() {
        contentLoadingProgressBar.show();
        contentLoadingProgressBar.getIndeterminateDrawable()
                .setColorFilter(ContextCompat.getColor(this, R.color.c_964522), PorterDuff.Mode.MULTIPLY);
        bookId = getIntent().getStringExtra(BOOKID);
        weekId = getIntent().getStringExtra(WEEKID);
        weekName = getIntent().getStringExtra(WEEKNAME);
        selectType = getIntent().getStringExtra(SELECTTYPE);
        HashMap<String, AssignmentBean> afterTaskList = (HashMap<String, AssignmentBean>) getIntent().getSerializableExtra("aftAssignment");
        // Earlier picks are keyed by week name, for example "week3" for week id "3", as
        // SelectWeekActivity builds them. No entry means nothing was picked for this week.
        AssignmentBean assignmentBeans = afterTaskList.get(weekName);
        if(TYPE_1.equals(selectType)){
            mTaskListTitleView.setTitle("选择复习任务");
        }else if(TYPE_2.equals(selectType)){
            mTaskListTitleView.setTitle("选择预习任务");
        }
        // In every branch mAssignmentBean is a new bean for weekId that is given mItemsBeanList as
        // its items, so getData and the confirm handler both work from that list.
        if (assignmentBeans == null) {
            mAssignmentBean = new AssignmentBean(weekId);
            mAssignmentBean.setItems(mItemsBeanList);
        } else {
            if (!weekId.equals(assignmentBeans.getWeekIndex())) {
                //之前的数据weekIndex不匹配就删除item
                mAssignmentBean = new AssignmentBean(weekId);
                mAssignmentBean.setItems(mItemsBeanList);
            } else {
                mAssignmentBean = new AssignmentBean(weekId);
                if (assignmentBeans.getItems() != null && assignmentBeans.getItems().size() > 0) {
                    // Earlier picks are copied in only here, when the stored bean's week index
                    // equals weekId. getData then matches the fetched tasks against them by
                    // taskId.
                    mItemsBeanList.addAll(assignmentBeans.getItems());
                }
                mAssignmentBean.setItems(mItemsBeanList);
            }
        }
        mTaskListTitleView.setRightClick(view -> {
            // The task list has not loaded yet, so the earlier selections are kept.
            if (loadingview.getVisibility() != View.GONE) return;
            if (ClickUtils.isFastDoubleClick(3000)) return;   //检测点击间隔是否小于3000ms, 如果是就不需执行

            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            //待优化，不能全部清空，应该考虑更新数据
            mItemsBeanList.clear();
            tempList.clear();
            for (int i = 0; i < mTaskBeans.size(); i++) {
                TaskBean.TaskListBean taskListBean = mTaskBeans.get(i);
                if (taskListBean.isSelect()) {
                    // Numbers come from the task's position in the full list, not among the picks.
                    // If the first and third tasks are picked, their names become "1. name" and
                    // "3. name" with numbers 1 and 3.
                    String content = (i + 1) + ". " + taskListBean.getTaskName();
                    taskListBean.setTaskName(content);
                    taskListBean.setNumber(i + 1);
                    taskListBean.setWeekIndex(weekId);
                    tempList.add(taskListBean);
                    AssignmentBean.ItemsBean item = new AssignmentBean.ItemsBean();
                    item.setNumber((i + 1) + "");
                    item.setTaskId(taskListBean.getTaskId());
                    mItemsBeanList.add(item);
                    mAssignmentBean.setItems(mItemsBeanList);
                }
            }
            bundle.putSerializable(ASSIGNMENTBEAN, mAssignmentBean);
            // tempList is an ArrayList, so the cast to Serializable holds.
            bundle.putSerializable(TEMPDATA, (Serializable) tempList);
            bundle.putInt("bookType", bookType);
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    @Override
    protected void loadData() {
        RequestBody body = new RequestBody();
        body.setBookId(bookId);
        body.setWeekIndex(weekId);
        getApi().getWeekTask(body)
                .compose(RequestUtils.handleResult())
                .subscribe(new CommonsSubscriber<TaskBean>() {
                    @Override
                    protected void onSuccess(TaskBean bean) {
                        if (bean != null && bean.getTaskList().size() > 0) {
                            // A non-numeric type throws NumberFormatException here.
                            bookType = Integer.parseInt(bean.getType());
                            List<TaskBean.TaskListBean> taskList = (List<TaskBean.TaskListBean>) getData(bean.getTaskList());
                            // The adapter receives mTaskBeans itself, so the positions passed to
                            // onItemCheck index the same list.
                            mTaskBeans.addAll(taskList);
                            mTaskListAdapter = new TaskListAdapter(mTaskBeans, SelectTaskListActivity.this, weekId, SelectTaskListActivity.this);
                            mRecyclerView.setLayoutManager(new LinearLayoutManager(SelectTaskListActivity.this));
                            mRecyclerView.setAdapter(mTaskListAdapter);
                            loadingview.setVisibility(View.GONE);
                            contentLoadingProgressBar.hide();
                        } else {
                            // With no tasks the loading view still goes away, which enables the
                            // confirm button. Confirming then returns empty picks and a bookType
                            // of -1.
                            loadingview.setVisibility(View.GONE);
                            showMsg("当前Week下没有关联任务");
                            contentLoadingProgressBar.hide();
                        }
                    }
                });
    }

    /**
     * 将已选作业中的任务标记为选中并记入tempList
     *
     * @param taskList 任务列表数据
     */
    private Collection<? extends TaskBean.TaskListBean> getData(List<TaskBean.TaskListBean> taskList) {
        // Returns the fetched tasks in server order. When earlier picks exist, each task whose
        // taskId matches one is marked selected and also added to tempList. For a selectType other
        // than "1" or "2" the list comes back empty.
        List<TaskBean.TaskListBean> list = new ArrayList<>();
        if (TYPE_1.equals(selectType)) {//复习
            if (mAssignmentBean != null && mAssignmentBean.getItems() != null &&
                    mAssignmentBean.getItems().size() > 0) {
                for (TaskBean.TaskListBean taskListBean : taskList) {
                    for (AssignmentBean.ItemsBean itemsBean : mAssignmentBean.getItems()) {
                        if (itemsBean.getTaskId().equals(taskListBean.getTaskId())) {
                            taskListBean.setSelect(true);
                            tempList.add(taskListBean);
                        }
                    }
                    list.add(taskListBean);
                }
            } else {
                list.addAll(taskList);
            }
        } else if (TYPE_2.equals(selectType)) {
            if (mAssignmentBean != null && mAssignmentBean.getItems() != null &&
                    mAssignmentBean.getItems().size() > 0) {
                for (TaskBean.TaskListBean taskListBean : taskList) {
                    for (AssignmentBean.ItemsBean itemsBean : mAssignmentBean.getItems()) {
                        if (itemsBean.getTaskId().equals(taskListBean.getTaskId())) {
                            taskListBean.setSelect(true);
                            tempList.add(taskListBean);
                        }
                    }
                    list.add(taskListBean);
                }
            } else {
                list.addAll(taskList);
            }

        }
        return list;
    }

    @Override
    public void onItemClick(@NonNull TaskBean.TaskListBean data, int position) {
        if (ClickUtils.isFastDoubleClick()) return;   //检测是否快速重复点击, 如果是就不需执行
        // The task's id, target type and name go to GoToTaskListHelper together with the loaded
        // bookType.
        GoToTaskListHelper.gotoTaskList(this, data.getTaskId(), data.getTargetType(), data.getTaskName(), bookType, "");
    }

    private void removeTempList(String taskId) {
        if (tempList != null && tempList.size() > 0) {
            Iterator<TaskBean.TaskListBean> iterator = tempList.iterator();
            while (iterator.hasNext()) {
                TaskBean.TaskListBean task = iterator.next();
                if (task.getTaskId().equals(taskId)) {
                    tempList.remove(task);
                    break;
                }
            }
        }

    }

    @Override
    public void onItemCheck(int position, boolean flag, String id) {

        // The pick is set to the opposite of flag, so flag is read as the box's state before the
        // tap.
        if (flag) {
            mTaskBeans.get(position).setSelect(false);
        } else {
            mTaskBeans.get(position).setSelect(true);
        }
        // A full refresh redraws every row from the selection state in mTaskBeans.
        mTaskListAdapter.notifyDataSetChanged();
    }
}
