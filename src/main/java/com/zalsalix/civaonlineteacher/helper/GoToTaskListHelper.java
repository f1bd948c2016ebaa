/*
 * Opens the right task screen after asking the server what a task holds. gotoTaskList first
 * fetches the resource list: none or several open the type list, while exactly one fixes
 * targetType and continues into the same step that gotoReviewList starts. That step fetches the
 * task's items by step id or by task id, then opens the single item directly or else the review
 * list. One ReceiveTaskListBean carries the inputs through the whole chain and is handed to
 * whichever screen opens.
 */
package com.zalsalix.civaonlineteacher.helper;

import android.content.Context;
import android.text.TextUtils;

import com.zalsalix.cclib.net.CommonsSubscriber;
import com.zalsalix.cclib.request.RequestUtils;
import com.zalsalix.cclib.utils.ListUtils;
import com.zalsalix.civaonlineteacher.App;
import com.zalsalix.civaonlineteacher.bean.ReceiveTaskListBean;
import com.zalsalix.civaonlineteacher.bean.TaskResourceRecent;
import com.zalsalix.civaonlineteacher.bean.TypeListBean;
import com.zalsalix.civaonlineteacher.net.RequestBody;
import com.zalsalix.civaonlineteacher.views.clazz.task.TaskReviewListActivity;
import com.zalsalix.civaonlineteacher.views.clazz.task.TaskTypeListActivity;
import com.zalsalix.civaonlineteacher.views.clazz.task.resource.TaskFragmentActivity;

/**
 * 跳转到任务列表
 */

public class GoToTaskListHelper {

    public static void gotoTaskList(Context context, String taskId, String targetType, String description, int bookType, String stepId) {
        ReceiveTaskListBean receiveTaskListBean = new ReceiveTaskListBean();
        receiveTaskListBean.setTaskId(taskId);
        receiveTaskListBean.setTargetType(targetType);
        receiveTaskListBean.setDescription(description);
        receiveTaskListBean.setBookType(bookType);//区小分
        receiveTaskListBean.setStepId(stepId);
        questTaskList(context, receiveTaskListBean);
    }

    private static void questTaskList(Context context, ReceiveTaskListBean bean) {
        RequestBody getTaskListBody = new RequestBody();
        // Only an exactly empty taskId falls back to stepId; a null taskId is sent as null.
        // Example: taskId "" and stepId "s7" sends "s7".
        getTaskListBody.setTaskId("".equals(bean.getTaskId()) ? bean.getStepId() : bean.getTaskId());
        getTaskListBody.setVersion("v4");
        App.getInstance().getApi().gettaskResourceList(getTaskListBody).compose(RequestUtils.handleResult()).subscribe(new CommonsSubscriber<TypeListBean>() {
            @Override
            protected void onSuccess(TypeListBean typeListBean) {
                // A null response, zero resources or more than one resource leave the choice to
                // the user on the type list; only a single resource lets the chain skip that
                // screen.
                if (typeListBean == null || ListUtils.isEmpty(typeListBean.getResourceList()) ||
                        typeListBean.getResourceList().size() > 1) {
                    TaskTypeListActivity.Companion.start(context, bean);
                } else {
                    // The + "" turns the resource's targetType into the String the bean holds,
                    // e.g. 3 becomes "3", overwriting the value the caller passed in.
                    bean.setTargetType(typeListBean.getResourceList().get(0).getTargetType() + "");
                    questReviewList(context, bean);
                }
            }
        });
    }

    /**
     * 跳转到资源列表
     */
    public static void gotoReviewList(Context context, String taskId, String targetType, String description, int bookType, String stepId) {
        ReceiveTaskListBean receiveTaskListBean = new ReceiveTaskListBean();
        receiveTaskListBean.setTaskId(taskId);
        receiveTaskListBean.setTargetType(targetType);
        receiveTaskListBean.setDescription(description);
        receiveTaskListBean.setBookType(bookType);//区小分
        receiveTaskListBean.setStepId(stepId);//小分步骤id
        questReviewList(context, receiveTaskListBean);
    }

    private static void questReviewList(Context context, ReceiveTaskListBean taskListBean) {
        RequestBody reviewListRequestBody = new RequestBody();
        // The task-id request is used only when taskId is non-empty and bookType is 2; every other
        // case queries by step id. Example: bookType 1, taskId "t1", stepId "" takes this branch
        // and sends "t1" as the step id, while bookType 2 with taskId "t1" takes the else branch.
        if (TextUtils.isEmpty(taskListBean.getTaskId()) || taskListBean.getBookType() != 2) {
            String stepId = taskListBean.getStepId();
            if (taskListBean.getBookType() == 1 && TextUtils.isEmpty(taskListBean.getStepId())) {
                stepId = taskListBean.getTaskId();
            }
            reviewListRequestBody.setStepId(stepId);
            reviewListRequestBody.setTargetType(taskListBean.getTargetType());
            reviewListRequestBody.setVersion("v4");
            App.getInstance().getApi().taskType(reviewListRequestBody).compose(RequestUtils.handleResult()).subscribe(new CommonsSubscriber<TaskResourceRecent>() {
                @Override
                protected void onSuccess(TaskResourceRecent tasks) {
                    setWhere2go(tasks, taskListBean, context);
                }
            });
        } else {
            reviewListRequestBody.setTaskId(taskListBean.getTaskId());
            reviewListRequestBody.setTargetType(taskListBean.getTargetType() + "");
            reviewListRequestBody.setVersion("v4");
            App.getInstance().getApi().getTaskResourceRecent(reviewListRequestBody).compose(RequestUtils.handleResult()).subscribe(new CommonsSubscriber<TaskResourceRecent>() {
                @Override
                protected void onSuccess(TaskResourceRecent tasks) {
                    setWhere2go(tasks, taskListBean, context);
                }
            });
        }
    }


    /**
     * Opens the item directly at position 0, with the fetched result stored on the bean, only when
     * there is exactly one item and its targetType is not the string "9"; any other count, or that
     * type, opens the review list.
     */
    private static void setWhere2go(TaskResourceRecent tasks, ReceiveTaskListBean taskListBean, Context context) {
        if (tasks.getItems() != null && tasks.getItems().size() == 1 && !"9".equals(tasks.getItems().get(0).getTargetType())) {
            taskListBean.setTaskResourceRecent(tasks);
            taskListBean.setPosition(0);
            TaskFragmentActivity.Companion.start(context, taskListBean);
        } else {
            TaskReviewListActivity.start(context, taskListBean);
        }
    }

}
