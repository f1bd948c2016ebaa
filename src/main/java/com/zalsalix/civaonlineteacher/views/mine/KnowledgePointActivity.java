/*
 * Shows one knowledge point, its video and a three-column grid of related example videos, and
 * starts playback of any of them. initView reads the launch intent: a "from" value of "search"
 * supplies the knowledge point directly, while no "from" value takes it from the recent-task item
 * at "position". The grid is first filled from that item's example list. loadData replaces the
 * grid contents from the server in search mode only. Taps on the video area or a grid cell pass
 * the video to MediaPlayActivity.
 */
package com.zalsalix.civaonlineteacher.views.mine;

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
import com.zalsalix.civaonlineteacher.base.BaseActivity;
import com.zalsalix.civaonlineteacher.bean.ClassicExample;
import com.zalsalix.civaonlineteacher.bean.KPBean;
import com.zalsalix.civaonlineteacher.bean.KPClassicVideoBean;
import com.zalsalix.civaonlineteacher.bean.TaskResourceRecent;
import com.zalsalix.civaonlineteacher.net.RequestBody;
import com.zalsalix.civaonlineteacher.views.xunke.MediaPlayActivity;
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
    @BindView(R.id.class_rv)
    RecyclerView classicRv;
    @BindView(R.id.classic_tv)
    TextView classicTv;
    @BindView(R.id.class_rl)
    RelativeLayout classicRl;

    /**
     * Recent-task data passed as the "data" extra; the item at "position" supplies the knowledge
     * point and the first grid contents.
     */
    private TaskResourceRecent taskResourceRecent;

    /**
     * Knowledge point played by the video area; it stays null when "from" is present but not
     * "search", and the video area then only shows an error message.
     */
    private KPBean mKPBean;

    private List<KPClassicVideoBean> mKPClassicVideoBeen;

    private BaseQuickAdapter<KPClassicVideoBean,BaseViewHolder> adapter;

    /**
     * Id sent to the server in search mode to fetch that point's example videos.
     */
    private String knowledgepointId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_knowlagepoint;
    }



    @Override
    protected void initView() {
        // Position defaults to 0 when the extra is missing, so the first item of the list is used.
        taskResourceRecent = (TaskResourceRecent) getIntent().getSerializableExtra("data");
        int position = getIntent().getIntExtra("position",0);
        knowledgepointId =getIntent().getStringExtra("knowledgepointId");
        if (getIntent().getStringExtra("from")!=null){
            if (getIntent().getStringExtra("from").equals("search")){
                mKPBean =(KPBean) getIntent().getSerializableExtra("kpbean");
            }
        }else {
            // Without a "from" extra, the knowledge point comes from the task item at the given
            // position.
            mKPBean = taskResourceRecent.getItems().get(position).getKp();
        }
        if (taskResourceRecent!=null&&taskResourceRecent.getItems()!=null){
            // This runs in both modes, so a search launch that also carries "data" first shows
            // that item's examples.
            mKPClassicVideoBeen = taskResourceRecent.getItems().get(position).getClassicList();
        }
        // The examples section is hidden when there is no example list or it is empty.
        if (mKPClassicVideoBeen!=null&&mKPClassicVideoBeen.size()>0){
            classicRl.setVisibility(View.VISIBLE);
        }else {
            classicRl.setVisibility(View.GONE);
        }
        adapter = new BaseQuickAdapter<KPClassicVideoBean, BaseViewHolder>(R.layout.item_knoewledge_point,mKPClassicVideoBeen) {
            @Override
            protected void convert(BaseViewHolder helper, KPClassicVideoBean item) {
            }
        };
        // A grid tap plays the tapped item's video with an empty title, unlike the main video,
        // which passes its name.
        adapter.setOnItemClickListener((adapter, view, itemPosition) -> MediaPlayActivity.actionStart(KnowledgePointActivity.this,((KPClassicVideoBean)adapter.getData().get(itemPosition)).getVideo(),""));
        classicRv.setLayoutManager(new GridLayoutManager(this, 3));
        classicRv.setAdapter(adapter);

        videoRl.setOnClickListener(v -> {
            if (mKPBean !=null) {
                MediaPlayActivity.actionStart(this, mKPBean.getVideo(),mKPBean.getVideoName());
            } else {
                showMsg("数据异常，无法播放");
            }
        });

        // String concatenation turns a null name into the text "null".
        if (mKPBean != null) knowledgePointTitle.setText("" + mKPBean.getKpName());
    }

    @Override
    protected void loadData() {

        // Only search launches fetch examples here; other launches keep the list set in initView.
        if (getIntent().getStringExtra("from")!=null){
            if (getIntent().getStringExtra("from").equals("search")){
                RequestBody requestBody = new RequestBody();
                requestBody.setKnowledgepointId(knowledgepointId);
                getApi().findThirdInfo(requestBody).compose(RequestUtils.handleResult())
                        .subscribe(new CommonsSubscriber<ClassicExample>() {
                            @Override
                            protected void onSuccess(ClassicExample data) {
                                // Each server entry becomes one grid item built from its question
                                // id and video. For example, three entries make the section
                                // visible and give one full row of three cells.
                                List<KPClassicVideoBean> mData = new ArrayList<>();
                                if (data.getClassVideoList().size()>0){
                                    classicRl.setVisibility(View.VISIBLE);
                                }else {
                                    classicRl.setVisibility(View.GONE);
                                }
                                for (int j = 0; j < data.getClassVideoList().size(); j++) {
                                    mData.add(new KPClassicVideoBean(data.getClassVideoList().get(j).getQuestionId(),data.getClassVideoList().get(j).getVideo()));
                                }
                                // Replaces the adapter's list instead of adding to it, so examples
                                // shown earlier are dropped.
                                adapter.setNewData(mData);
                            }
                        });
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through KnowledgePointActivity_ViewBinding, once the base
        // class has finished creating the activity.
        ButterKnife.bind(this);
    }
}
