/*
 * Shows the user's classes in a list and hands the tapped one back to the screen that started it.
 * loadData fetches the class list through getApi() and gives it to the adapter, which draws each
 * row with the class name and a badge chosen by the row's app id. A tap packs classId, className
 * and, when it parses, appId into a result Intent with result code 1, then closes the screen. The
 * item decoration reads the adapter's current data size, so the bottom spacing follows whatever
 * list is loaded.
 */
package com.zalsalix.civaonlineteacher.views.xunke;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalsalix.cclib.request.RequestUtils;
import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.base.BaseActivity;
import com.zalsalix.civaonlineteacher.bean.ClassListBean;
import com.zalsalix.civaonlineteacher.net.RequestBody;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * The back image closes the screen without calling setResult, so the caller gets the platform's
 * cancelled result and no extras.
 */
public class ChooseClassActivity extends BaseActivity {
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.choose_class_rv)
    RecyclerView chooseClassRv;
    private BaseQuickAdapter<ClassListBean, BaseViewHolder> adapter;

    /**
     * Set to empty in initView and overwritten with the tapped row's id on every tap, just before
     * it is put into the result.
     */
    private String classId;
    /**
     * Keeps the last app id that parsed. A row whose app id fails to parse leaves the old value in
     * this field, but that value is not sent.
     */
    private int appId;

    @Override
    protected void initView() {
        classId = "";
        // The adapter starts with no data, so rows appear only after loadData's response calls
        // setNewData.
        adapter = new BaseQuickAdapter<ClassListBean, BaseViewHolder>(R.layout.item_release_choose_class, null) {
            @Override
            protected void convert(BaseViewHolder helper, ClassListBean item) {
                helper.setText(R.id.class_name_tv, item.getClassName());
                ImageView gradeIv = helper.getView(R.id.class_grade_type_iv);
                // the class's app id decides which grade badge is shown
                String gradeType = item.getAppId();
                // Four codes show a badge and any other value, null included, hides it. Every
                // branch sets the visibility because view holders are reused across rows and would
                // otherwise keep the previous row's state.
                if ("77".equals(gradeType)) {
                    gradeIv.setImageResource(R.drawable.b_xiaoxue);
                    gradeIv.setVisibility(View.VISIBLE);
                } else if ("78".equals(gradeType)) {
                    gradeIv.setImageResource(R.drawable.b_zhongxue);
                    gradeIv.setVisibility(View.VISIBLE);
                } else if ("99".equals(gradeType)) {
                    gradeIv.setImageResource(R.drawable.gaokao_icon);
                    gradeIv.setVisibility(View.VISIBLE);
                } else if ("88".equals(gradeType)) {
                    gradeIv.setImageResource(R.drawable.zhongkao_icon);
                    gradeIv.setVisibility(View.VISIBLE);
                }else{
                    gradeIv.setImageResource(R.drawable.zhongkao_icon);
                    gradeIv.setVisibility(View.GONE);
                }
            }
        };

        // The lambda's adapter parameter hides the field of the same name. Both are the same
        // adapter here, and the tapped row is looked up by position i in its data.
        adapter.setOnItemClickListener((adapter, view, i) -> {
            classId = ((ClassListBean) adapter.getData().get(i)).getClassId();
            // appId is sent only when it is a decimal integer string. Integer.parseInt throws
            // NumberFormatException for anything else, including null; the extra is then omitted.
            Intent intent = new Intent();
            intent.putExtra("classId", classId);
            try {
                appId = Integer.parseInt(((ClassListBean) adapter.getData().get(i)).getAppId());
                intent.putExtra("appId", appId);
            } catch (NumberFormatException e) {
                // the caller's own default for the missing extra applies
            }
            intent.putExtra("className", ((ClassListBean) adapter.getData().get(i)).getClassName());
            // setResult must come before finish() for code 1 and the extras to reach the caller's
            // onActivityResult.
            setResult(1,intent);
            finish();
        });
        chooseClassRv.setLayoutManager(new LinearLayoutManager(this));
        chooseClassRv.addItemDecoration(new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every row gets the dp_20 offset on its left, top and right sides and none at the
                // bottom, so neighbouring rows are separated by one gap.
                int space = ChooseClassActivity.this.getResources().getDimensionPixelSize(R.dimen.dp_20);
                outRect.set(space, space, space, 0);

                // Only the last row also gets a bottom offset. With 3 rows, position 2 is padded
                // below and positions 0 and 1 are not.
                int pos = parent.getChildAdapterPosition(view);
                if (pos == adapter.getData().size() - 1) {
                    outRect.bottom = space;
                }
            }
        });

        chooseClassRv.setAdapter(adapter);

    }

    @Override
    protected void loadData() {
        // Sends an empty RequestBody, and the unwrapped result replaces whatever data the adapter
        // held.
        getApi().getClassesByUserId(new RequestBody())
                .compose(RequestUtils.handleResult())
                .subscribe(studentClassEntity -> adapter.setNewData(studentClassEntity));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding runs after super.onCreate returns, so the @BindView fields hold null until this
        // line.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_class;
    }
}
