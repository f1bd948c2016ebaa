/*
 * Shows one knowledge point: its title, a tappable video area and a three-column grid of classic
 * example videos. initView reads the launch intent, which is either a search launch carrying a
 * KPBean and a knowledgepointId, or a launch carrying a TaskResourceRecent plus an item position
 * from which the point and its example list are taken. For search launches, loadData fetches the
 * examples from the server and replaces the grid's data. Tapping the video area or an example cell
 * opens MediaPlayActivity.
 */
package com.zalsalix.civaonlineteacher.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalsalix.cclib.net.CommonsSubscriber;
import com.zalsalix.cclib.request.RequestUtils;
import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.activity.MediaPlayActivity;
import com.zalsalix.civaonlineteacher.base.BaseActivity;
import com.zalsalix.civaonlineteacher.bean.ClassicExample;
import com.zalsalix.civaonlineteacher.bean.KPBean;
import com.zalsalix.civaonlineteacher.bean.KPClassicVideoBean;
import com.zalsalix.civaonlineteacher.bean.TaskResourceRecent;
import com.zalsalix.civaonlineteacher.net.RequestBody;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class KnowledgePointActivity extends BaseActivity {

    @BindView(R.id.knowledge_point_title)
    TextView knowledgePointTitle;
    @BindView(R.id.screenshot_iv)
    ImageView screenshotIv;
    @BindView(R.id.play_iv)
    ImageView playIv;
    @BindView(R.id.video_rl)
    RelativeLayout videoRl;
    @BindView(R.id.classic_rv)
    RecyclerView classicRv;
    @BindView(R.id.classic_tv)
    TextView classicTv;
    @BindView(R.id.classic_rl)
    RelativeLayout classicRl;

    /**
     * Grid adapter. Its data starts as the intent's example list and is replaced wholesale after a
     * search fetch.
     */
    private BaseQuickAdapter<KPClassicVideoBean, BaseViewHolder> adapter;

    private TaskResourceRecent taskResourceRecent;
    private List<KPClassicVideoBean> mKPClassicVideoBeen;
    private KPBean mKPBean;
    /**
     * Used only by search launches, as the key for the example request.
     */
    private String knowledgepointId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_knowlagepoint;
    }

    @Override
    protected void initView() {
        taskResourceRecent = (TaskResourceRecent) getIntent().getSerializableExtra("data");
        // Defaults to 0, the first item, when no position extra was sent.
        int position = getIntent().getIntExtra("position", 0);
        knowledgepointId = getIntent().getStringExtra("knowledgepointId");
        // A from extra other than search leaves mKPBean null, so the title stays unset and the
        // video area shows a message instead of playing. No from extra at all takes the point from
        // the item at position.
        if (getIntent().getStringExtra("from") != null) {
            if (getIntent().getStringExtra("from").equals("search")) {
                //搜索知识点
                mKPBean = (KPBean) getIntent().getSerializableExtra("kpbean");
            }
        } else {
            mKPBean = taskResourceRecent.getItems().get(position).getKp();
        }

        // In either launch mode the example list is taken from the recent-resource item whenever
        // that object and its items are present. Otherwise it stays null and the section is
        // hidden.
        if (taskResourceRecent != null && taskResourceRecent.getItems() != null) {
            mKPClassicVideoBeen = taskResourceRecent.getItems().get(position).getClassicList();
        }
        // The examples section is shown only when there is at least one example.
        if (mKPClassicVideoBeen != null && mKPClassicVideoBeen.size() > 0) {
            classicRl.setVisibility(View.VISIBLE);
        } else {
            classicRl.setVisibility(View.GONE);
        }
        adapter = new BaseQuickAdapter<KPClassicVideoBean, BaseViewHolder>
                (R.layout.item_knoewledge_point, mKPClassicVideoBeen) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, KPClassicVideoBean item) {

            }
        };
        // position1 indexes the adapter's current data, so after setNewData it points into the
        // fetched list. The example is opened with an empty title.
        adapter.setOnItemClickListener((adapter, view, position1) -> {
            MediaPlayActivity.actionStart(KnowledgePointActivity.this, ((KPClassicVideoBean) adapter.getData().get(position1)).getVideo(), "");
        });
        // Three example cells per row.
        classicRv.setLayoutManager(new GridLayoutManager(this, 3));
        classicRv.setAdapter(adapter);

        // The point's own video plays with its name as the title. Without a point, an error
        // message is shown instead.
        videoRl.setOnClickListener(view -> {
            if (mKPBean != null) {
                MediaPlayActivity.actionStart(KnowledgePointActivity.this, mKPBean.getVideo(), mKPBean.getVideoName());
            } else {
                showMsg("数据异常，无法播放");
            }
        });
        if (mKPBean != null) {
            // Prefixing an empty string turns a null name into the text null rather than passing
            // null to setText.
            knowledgePointTitle.setText("" + mKPBean.getKpName());
        }
    }

    @Override
    protected void loadData() {
        // Only search launches fetch. Other launches keep the list read from the intent.
        if (getIntent().getStringExtra("from") != null) {
            if (getIntent().getStringExtra("from").equals("search")) {
                RequestBody requestBody = new RequestBody();
                requestBody.setKnowledgepointId(knowledgepointId);
                // The response goes through handleResult before onSuccess receives the
                // ClassicExample.
                getApi().findThirdInfo(requestBody).compose(RequestUtils.<ClassicExample>handleResult())
                        .subscribe(new CommonsSubscriber<ClassicExample>() {
                            @Override
                            protected void onSuccess(ClassicExample data) {
                                // Each fetched entry becomes a KPClassicVideoBean built from its
                                // question id and video, in server order. For example, three
                                // entries give a three-cell grid and show the section, while zero
                                // entries hide it and empty the grid.
                                List<KPClassicVideoBean> mList = new ArrayList<>();
                                if (data.getClassVideoList().size() > 0) {
                                    classicRl.setVisibility(View.VISIBLE);
                                } else {
                                    classicRl.setVisibility(View.GONE);
                                }
                                for (int i = 0; i < data.getClassVideoList().size(); i++) {
                                    mList.add(new KPClassicVideoBean(data.getClassVideoList().get(i).getQuestionId(), data.getClassVideoList().get(i).getVideo()));
                                }
                                adapter.setNewData(mList);
                            }
                        });
            }
        }
    }
}
