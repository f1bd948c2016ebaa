/*
 * Opens a task review screen: initView reads the taskId extra, requests the task's recent
 * resources and passes the first returned item to targetFragment, which branches on the item's
 * target type string. addChildFragment first hides every fragment already held by the fragment
 * manager through hideAllFragment, then adds the given fragment to the content container under a
 * tag. ButterKnife binding happens in onCreate right after the superclass call.
 */
package com.zalsalix.civaonlineteacher.activity.classs;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalsalix.cclib.net.CommonsSubscriber;
import com.zalsalix.cclib.request.RequestUtils;
import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.base.BaseActivity;
import com.zalsalix.civaonlineteacher.bean.TaskResourceRecent;
import com.zalsalix.civaonlineteacher.views.mine.KnowledgePointActivity;
import com.zalsalix.civaonlineteacher.net.RequestBody;
import com.zalsalix.civaonlineteacher.widget.CommonTileView;

import java.util.List;

public class TaskReviewActivity extends BaseActivity {

    @BindView(R.id.titleView)
    CommonTileView titleView;
    @BindView(R.id.content)
    FrameLayout content;

    private KnowledgePointActivity mKnowledgePointActivity;

    @Override
    public int getLayoutId() {
        return R.layout.activity_task_review;
    }

    @Override
    protected void initView() {
        // A missing extra leaves taskId null, and it is still set on the request.
        String taskId = getIntent().getStringExtra("taskId");
        RequestBody body = new RequestBody();
        body.setTaskId(taskId);
        getApi()
                .getTaskResourceRecent(body)
                .compose(RequestUtils.handleResult())
                .subscribe(new CommonsSubscriber<TaskResourceRecent>() {
                    @Override
                    protected void onSuccess(TaskResourceRecent taskResourceRecent) {
                        // Only the first item is used. An empty item list is ignored.
                        if (!taskResourceRecent.getItems().isEmpty()) {
                            targetFragment(taskResourceRecent.getItems().get(0));
                        }
                    }
                });
    }

    private void targetFragment(TaskResourceRecent.ItemsBean itemsBean) {
        // Target types are compared as the strings "1" to "8"; a null type would throw
        // NullPointerException in this switch.
        switch (itemsBean.getTargetType()) {
            case "1":
                break;
            case "2":
                break;
            case "3":
                break;
            case "4":
                break;
            case "5":
                break;
            case "6":
                break;
            case "7":
                break;
            case "8":
                break;
        }
    }


    /**
     * Hiding first means the newly added fragment is the one left visible in the content
     * container.
     */
    public void addChildFragment(Fragment fragment, String tag) {
        hideAllFragment();
        getSupportFragmentManager().findFragmentByTag(tag);
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.content, fragment, tag)
                .commit();
    }


    protected void hideAllFragment() {
        // Each fragment is hidden in its own committed transaction; these commits are queued ahead
        // of the add in addChildFragment.
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        if (fragmentList == null) {
            return;
        }
        for (int i = 0; i < fragmentList.size(); i++) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .hide(fragmentList.get(i))
                    .commit();
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
