/*
 * Fetches a class's book list from the server and lets the user pick one book. initView reads
 * "classId" and "classAppId" from the extras and shows the loader. loadData then requests the
 * books and either shows the empty text or fills the RecyclerView with an adapter that reports
 * taps to onItemClick. When the extra "from" is "add", a tap opens ChooseWeekActivity with request
 * code 301, and onActivityResult passes back the chosen week, book id and name. In every other
 * case the tapped book is returned at once as the serialized "bookListBean".
 */
package com.zalsalix.civaonlineteacher.activity.classs;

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
import com.zalsalix.civaonlineteacher.net.RequestBody;
import com.zalsalix.civaonlineteacher.widget.BaseLoadingView2;
import com.zalsalix.civaonlineteacher.widget.CommonTileView;

public class SelectMaterialActivity extends BaseActivity implements IRecycleViewItemClickListener<MaterialBean.BookListBean> {

    @BindView(R.id.loading)
    BaseLoadingView2 loading;
    @BindView(R.id.recyclerView_material)
    RecyclerView mRecyclerViewMaterial;
    @BindView(R.id.tile_view)
    CommonTileView mTitleView;
    private SelectMaterialAdapter mSelectMaterialAdapter;
    private Bundle mBundle;
    @BindView(R.id.empty_tv)
    TextView emptyTv;
    private String classId;
    private String classAppId;

    @Override
    protected void initView() {
        // The extras are kept in a field because onItemClick reads "from" from them long after
        // initView has finished.
        mBundle = getIntent().getExtras();
        classId = mBundle.getString("classId");
        classAppId = mBundle.getString("classAppId");
        loading.show();
    }

    @Override
    protected void loadData() {
        RequestBody requestBody = new RequestBody();
        requestBody.setClassId(classId);
        // classAppId must be a decimal integer string, for example "3" becomes 3. parseInt throws
        // NumberFormatException on null or non-numeric text.
        requestBody.setAppId(Integer.parseInt(classAppId));
        getApi().getClassBookList(requestBody).compose(RequestUtils.handleResult())
                .subscribe(new CommonsSubscriber<MaterialBean>() {

                    @Override
                    protected void onSuccess(MaterialBean materialBean) {
                        // An empty list shows the empty text and hides the loader without creating
                        // an adapter, so the RecyclerView is left without one.
                        if (materialBean.getBookList().size() == 0) {
                            emptyTv.setVisibility(View.VISIBLE);
                            loading.hide();
                            return;
                        } else {
                            emptyTv.setVisibility(View.GONE);
                        }
                        // The adapter receives this activity as its item click listener, which is
                        // how taps reach onItemClick.
                        mSelectMaterialAdapter = new SelectMaterialAdapter(materialBean.getBookList(), SelectMaterialActivity.this);
                        mRecyclerViewMaterial.setLayoutManager(new LinearLayoutManager(SelectMaterialActivity.this));
                        mRecyclerViewMaterial.setAdapter(mSelectMaterialAdapter);
                        loading.hide();
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_material;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onItemClick(@NonNull MaterialBean.BookListBean bookListBean, int position) {
        Intent dataIntent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("bookListBean", bookListBean);
        dataIntent.putExtras(bundle);
        // "add".equals(...) also handles a missing "from" extra, which falls into the else branch.
        if ("add".equals(mBundle.getString("from"))) {
            // In add mode a book with an empty id is ignored: nothing is started and this screen
            // stays open.
            if (bookListBean.getBookId().isEmpty()) return;
            // 进入选择美文教材周
            dataIntent.putExtra("classId", classId);
            dataIntent.putExtra("bookId", bookListBean.getBookId());
            dataIntent.putExtra("bookName", bookListBean.getBookName());
            dataIntent.setClass(SelectMaterialActivity.this, ChooseWeekActivity.class);
            // Request code 301 must match the check in onActivityResult, or the chosen week would
            // never be passed back.
            startActivityForResult(dataIntent, 301);
        } else {
            // When returned directly, the result carries only the serialized book under
            // "bookListBean".
            setResult(RESULT_OK, dataIntent);
            finish();
        }
    }

    // 返回选择的周次
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a cancelled week choice, leaves this screen open so another
        // book can be picked.
        if (requestCode == 301 && RESULT_OK == resultCode) {
            // The week arrives as a string and is passed on as an int, for example "4" becomes 4.
            // The selected bookListBean is not included in this result.
            String weekIndexStr = data.getExtras().getString("weekIndex");
            int weekIndex = Integer.parseInt(weekIndexStr);
            String name = data.getStringExtra("name");
            String bookId = data.getStringExtra("bookId");

            Intent intent = new Intent();
            intent.putExtra("weekIndex", weekIndex);
            intent.putExtra("bookId", bookId);
            intent.putExtra("name", name);
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
