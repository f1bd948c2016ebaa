/*
 * Shows the book list of a class fetched from the server and hands the tapped book onward.
 * initView reads classId from the launching extras and shows the loading view. loadData then
 * requests the list and fills the RecyclerView. In the "add_lib" and "add_prepare" modes a tap
 * opens ChooseWeekActivity with request code 301, and onActivityResult repackages its week choice
 * as this screen's result. In any other mode the tapped book itself is returned at once.
 */
package com.zalsalix.civaonlineteacher.views.clazz.jobmanage;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalsalix.cclib.net.CommonsSubscriber;
import com.zalsalix.cclib.request.RequestUtils;
import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.adapter.SelectMaterialAdapter;
import com.zalsalix.civaonlineteacher.base.BaseActivity;
import com.zalsalix.civaonlineteacher.base.IRecycleViewItemClickListener;
import com.zalsalix.civaonlineteacher.bean.MaterialBean;
import com.zalsalix.civaonlineteacher.bean.WeekNum;
import com.zalsalix.civaonlineteacher.net.RequestBody;
import com.zalsalix.civaonlineteacher.views.clazz.jobmanage.optation.ChooseWeekActivity;
import com.zalsalix.civaonlineteacher.widget.BaseLoadingView2;
import com.zalsalix.civaonlineteacher.widget.CommonTileView;

/**
 * 描述: 选择教材界面
 */
public class SelectMaterialActivity extends BaseActivity implements IRecycleViewItemClickListener<MaterialBean.BookListBean> {

    @BindView(R.id.titleView)
    CommonTileView mTitleView;
    @BindView(R.id.recyclerView_material)
    RecyclerView mRecyclerViewMaterial;
    private SelectMaterialAdapter mSelectMaterialAdapter;
    private String classId;
    /**
     * Launching extras, kept so onItemClick can read the "from" mode. This is null when the
     * activity was started without extras, which leaves classId null and sends every tap down the
     * plain return path.
     */
    private Bundle mBundle;
    @BindView(R.id.loading)
    BaseLoadingView2 loading;
    @BindView(R.id.empty_tv)
    TextView emptyTv;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_material;
    }

    @Override
    protected void initView() {

        mBundle = getIntent().getExtras();
        if (mBundle != null) {
            classId = mBundle.getString("classId");
        }
        loading.show();
    }

    @Override
    protected void loadData() {
        //get data from net
        RequestBody requestBody = new RequestBody();
        // classId is null here when no extras were passed, and the request is still sent.
        requestBody.setClassId(classId);
        getApi().getClassBookList(requestBody)
                .compose(RequestUtils.handleResult())
                .subscribe(new CommonsSubscriber<MaterialBean>() {
                    @Override
                    protected void onSuccess(MaterialBean bean) {
                        // An empty book list shows emptyTv and leaves the RecyclerView without an
                        // adapter, so there is nothing to tap.
                        if (bean.getBookList().size() == 0) {
                            emptyTv.setVisibility(View.VISIBLE);
                            loading.hide();
                        } else {
                            emptyTv.setVisibility(View.GONE);
                            // This activity is passed to the adapter and implements the item-click
                            // listener whose onItemClick is below.
                            mSelectMaterialAdapter = new SelectMaterialAdapter(bean.getBookList(), SelectMaterialActivity.this);
                            mRecyclerViewMaterial.setLayoutManager(new LinearLayoutManager(SelectMaterialActivity.this));
                            mRecyclerViewMaterial.setAdapter(mSelectMaterialAdapter);
                            loading.hide();
                        }
                    }
                });
    }


    @Override
    public void onItemClick(@NonNull MaterialBean.BookListBean data, int position) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The whole tapped book is attached under "bookListBean" in every mode, but only the plain
        // mode returns it directly.
        bundle.putSerializable("bookListBean", data);
        intent.putExtras(bundle);
        String from = mBundle != null ? mBundle.getString("from") : null;
        if ("add_lib".equals(from)) {
            // A book with an empty id is ignored in both week-selection modes: the tap does
            // nothing and the screen stays open.
            if (data.getBookId().isEmpty()) {
                return;
            }
            intent.putExtra("from", "add_lib");
            intent.putExtra("classId", classId);
            intent.putExtra("bookId", data.getBookId());
            intent.putExtra("bookName", data.getBookName());
            intent.setClass(SelectMaterialActivity.this, ChooseWeekActivity.class);
            // Request code 301 is matched in onActivityResult. The two modes differ only in the
            // "from" value they pass along.
            startActivityForResult(intent, 301);
        } else if ("add_prepare".equals(from)) {
            if (data.getBookId().isEmpty()) {
                return;
            }
            intent.putExtra("from", "add_prepare");
            intent.putExtra("classId", classId);
            intent.putExtra("bookId", data.getBookId());
            intent.putExtra("bookName", data.getBookName());
            intent.setClass(SelectMaterialActivity.this, ChooseWeekActivity.class);
            startActivityForResult(intent, 301);
        } else {
            // Any other "from" value, or none, returns the book to the caller with RESULT_OK.
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 301 && resultCode == RESULT_OK) {
            if (data != null) {
                // weekIndex arrives as a String extra and is parsed, so it goes back as an int;
                // for example "5" is forwarded as 5 and must be read with getIntExtra. A
                // non-numeric value throws NumberFormatException.
                int weekIndex = Integer.parseInt(data.getExtras().getString("weekIndex"));
                String name = data.getStringExtra("name");
                String bookId = data.getStringExtra("bookId");
                String type = data.getStringExtra("type");
                WeekNum weekNum = (WeekNum) data.getSerializableExtra("weekNum");
                // A fresh Intent is built, so only these five values go back to the caller and the
                // book extras do not.
                Intent intent = new Intent();
                intent.putExtra("type", type);
                intent.putExtra("weekIndex", weekIndex);
                intent.putExtra("bookId", bookId);
                intent.putExtra("name", name);
                intent.putExtra("weekNum", weekNum);
                setResult(RESULT_OK, intent);
            }
            // Any RESULT_OK for request 301 closes the screen, even when no data came back, in
            // which case no result is set here.
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields against this activity's window after the base onCreate has
        // run.
        ButterKnife.bind(this);
    }
}
