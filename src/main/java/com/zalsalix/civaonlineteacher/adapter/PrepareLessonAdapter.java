package com.zalsalix.civaonlineteacher.adapter;

import android.support.annotation.Nullable;

import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.bean.TeacherMaterialWeekList;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PrepareLessonAdapter extends BaseQuickAdapter<TeacherMaterialWeekList.PrepareLessonListBean,BaseViewHolder> {
    public PrepareLessonAdapter(int layoutResId) {
        super(layoutResId);
    }

    public PrepareLessonAdapter(int layoutResId, @Nullable List<TeacherMaterialWeekList.PrepareLessonListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherMaterialWeekList.PrepareLessonListBean item) {
        String timeQuantum = item.getTimeQuantum().trim();
        String startTime = timeQuantum.substring(11, 16);
        String endTime = timeQuantum.substring(31, 36);

        helper.setText(R.id.textbook_name_tv,item.getBookName()+" week "+item.getWeekIndex())
                .setText(R.id.start_time_tv,startTime)
                .setText(R.id.end_time_tv,endTime)
                .setText(R.id.course_name_tv,"班级: "+item.getClassName());
    }
}
