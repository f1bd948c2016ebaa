/*
 * An activity that only supplies the activity_task_detail layout; both its initView and loadData
 * hooks are empty.
 */
package com.zalsalix.civaonlineteacher.activity.classs;

import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.base.BaseActivity;

public class TaskDetailActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_task_detail;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void loadData() {

    }
}
