/*
 * Shows each teaching task as a row with its number, suggested share of time, result description,
 * module and offline-resource labels, a button that opens its slides, and a nested list of steps
 * run by a TeachingModuleDragAdapter. setFrom must be called before any row binds, because convert
 * reads the origin label, context and list that it stores. Unless the origin equals the fixed
 * details label, the step list gets drag-to-reorder and left swipe through an ItemTouchHelper. A
 * finished drag renumbers the steps from 1 and, if the drop position differs from the start, posts
 * a MessageEvent with code 16 on EventBus.
 */
package com.zalsalix.civaonlineteacher.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsalix.cclib.utils.ListUtils;
import com.zalsalix.cclib.utils.StringUtils;
import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.bean.MessageEvent;
import com.zalsalix.civaonlineteacher.bean.ResourceBean;
import com.zalsalix.civaonlineteacher.helper.MobClickUpDateHelper;
import com.zalsalix.civaonlineteacher.views.mine.LookPPTWebViewActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.chad.library.adapter.base.listener.OnItemSwipeListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EditPrepareLessonAdapter extends BaseQuickAdapter<ResourceBean, BaseViewHolder> {

    private Context context;
    private List<ResourceBean> resourceBeans;
    private String from;
    private LayoutInflater inflater;
    private FragmentManager fragmentManager;

    //本次拖拽事件中，拖拽开始的position
    private int startPosition = -1;
    //本次拖拽事件中，拖拽结束的position
    private int endPosition = -1;

    public EditPrepareLessonAdapter() {
        super(R.layout.item_eec_teaching_module);
    }

    /**
     * Must run before the first bind: convert calls from.equals, so a null origin label throws
     * there, and the context and list are handed on to each step adapter.
     */
    public void setFrom(List<ResourceBean> resourceBeans, Context context, String from, FragmentManager fragmentManager) {
        this.context = context;
        this.from = from;
        this.resourceBeans = resourceBeans;
        inflater = LayoutInflater.from(context);
        this.fragmentManager = fragmentManager;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ResourceBean item) {
        RelativeLayout stageRl = helper.getView(R.id.stage_rl);
        final TextView taskNumTv = helper.getView(R.id.task_num_tv);
        TextView taskNameTv = helper.getView(R.id.task_name_tv);
        TextView timePercentTv = helper.getView(R.id.time_percent_tv);
        TextView taskTypeTv = helper.getView(R.id.task_type_tv);
        TextView showPptTv = helper.getView(R.id.tv_show_ppt);
        TextView resultDescriptionTv = helper.getView(R.id.result_description_tv);
        final RecyclerView stageRv = helper.getView(R.id.stage_rv);
        final RelativeLayout contentRl = helper.getView(R.id.content_rl);
        // For example, seqNo 3 gives "Task3", and a duration of 20 gives the suggestion text
        // ending in "20%".
        taskNumTv.setText("Task" + item.getSeqNo());
        timePercentTv.setText("时长占比建议：" + item.getDuration() + "%");
        // null2Empty keeps a missing description from printing as "null", and the whole string is
        // parsed as HTML, so markup inside it shows as styled text.
        resultDescriptionTv.setText(Html.fromHtml("结果描述：" + StringUtils.null2Empty(item.getResultDescription())));
        String module = item.getModule();
        String offlineResource = item.getOfflineResource();
        if (TextUtils.isEmpty(module)) {
            taskTypeTv.setVisibility(View.GONE);
        } else {
            taskTypeTv.setVisibility(View.VISIBLE);
            taskTypeTv.setText(module);
        }
        if (TextUtils.isEmpty(offlineResource)) {
            // An empty offline resource uses INVISIBLE, not GONE, so the name slot keeps its
            // space; the module label above collapses with GONE instead.
            taskNameTv.setVisibility(View.INVISIBLE);
        } else {
            taskNameTv.setVisibility(View.VISIBLE);
            taskNameTv.setText(offlineResource);
        }
        if (TextUtils.isEmpty(item.getUrl())) {
            showPptTv.setVisibility(View.INVISIBLE);
        } else {
            showPptTv.setVisibility(View.VISIBLE);
            // Uri.encode percent-encodes the slide URL before it is added as the pptLink query
            // value, so characters such as & or ? in it cannot split the outer query string.
            showPptTv.setOnClickListener(view ->
                    LookPPTWebViewActivity.Companion.start(mContext, "https://courseware.example/dist/pptControl/index.html?pptLink=" + Uri.encode(item.getUrl())));

        }

        //点击教学模块下方空白处展开或收起步骤列表
        contentRl.setOnClickListener(view -> {
            // Each tap on the content area flips the step list between shown and collapsed.
            if (stageRl.getVisibility() == View.VISIBLE) {
                stageRl.setVisibility(View.GONE);
            } else {
                stageRl.setVisibility(View.VISIBLE);
            }
        });
        if (!ListUtils.isEmpty(item.getStepList())) {
            //给item中的每个step赋予自身的position
            for (int i = 0; i < item.getStepList().size(); i++) {
                // Positions are 0-based and follow the list's current order, so they are reset on
                // every bind.
                item.getStepList().get(i).setPosition(i);
            }
        }
        // A recycled nested RecyclerView keeps its step adapter, and a new one is built only the
        // first time. When reused, the row's data reaches it through setOtherData and setNewData
        // below.
        TeachingModuleDragAdapter adapter = (TeachingModuleDragAdapter) stageRv.getAdapter();
        if (adapter == null) {
            adapter = new TeachingModuleDragAdapter(item);
        }
        adapter.setOtherData(helper.getAdapterPosition(), resourceBeans, context,
                new TeachingModuleDragAdapter.OnDataChageListener() {
                    @Override
                    public void onDataChange() {
                        // getAdapterPosition is read when the callback fires, not when it is
                        // created, so the refresh targets the row's current position even after
                        // rows shift.
                        EditPrepareLessonAdapter.this.notifyItemChanged(helper.getAdapterPosition());
                    }
                },fragmentManager);
        if (!from.equals("教材详情")) {
            //该Callback是itemtouchhelper的封装
            ItemDragAndSwipeCallback mItemDragAndSwipeCallback = new ItemDragAndSwipeCallback(adapter);
            //只允许向左侧滑
            mItemDragAndSwipeCallback.setSwipeMoveFlags(ItemTouchHelper.LEFT);
            //将该callback加入到itemtouchhelper的创建中
            final ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(mItemDragAndSwipeCallback);
            //设置item拖拽监听
            OnItemDragListener onItemDragListener = new OnItemDragListener() {

                @Override
                public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                    // Stored on the outer adapter, so all rows share it and each new drag start
                    // overwrites it.
                    startPosition = pos;
                }

                @Override
                public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
                }

                @Override
                public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                    //滑动结束时遍历数据源，修改seqnumber
                    for (int i = 0; i < item.getStepList().size(); i++) {
                        // Numbers follow list order after the move; for example, dragging the
                        // third of three steps to the top makes it seqNo 1 and shifts the other
                        // two to 2 and 3.
                        item.getStepList().get(i).setSeqNo(i + 1);
                    }

                    //埋点-拖动步骤
                    MobClickUpDateHelper.Companion.setMobUpDate(context, MobClickUpDateHelper.Companion.getEXTRA_100007());
                    endPosition = pos;
                    //拖拽开始和结束的pos不一致时，认为步骤顺序被改变，发送通知
                    if (startPosition != endPosition) {
                        Bundle bundle = new Bundle();
                        // The event carries only code 16 and an empty Bundle, so receivers learn
                        // that an order changed but not which step moved. A drop back at the start
                        // position sends nothing.
                        EventBus.getDefault().post(new MessageEvent(16, bundle));
                    }
                }
            };
            // All four hooks are empty, so a left swipe gets only the base adapter's own handling.
            OnItemSwipeListener onItemSwipeListener = new OnItemSwipeListener() {
                @Override
                public void onItemSwipeStart(RecyclerView.ViewHolder viewHolder, int pos) {

                }

                @Override
                public void clearView(RecyclerView.ViewHolder viewHolder, int pos) {

                }

                @Override
                public void onItemSwiped(RecyclerView.ViewHolder viewHolder, int pos) {

                }

                @Override
                public void onItemSwipeMoving(Canvas canvas, RecyclerView.ViewHolder viewHolder, float dX, float dY, boolean isCurrentlyActive) {

                }
            };
            //开启滑动删除
            adapter.enableSwipeItem();
            //设置滑动动画和监听
            adapter.setOnItemSwipeListener(onItemSwipeListener);
            //开启拖拽
            adapter.enableDragItem(mItemTouchHelper, R.id.stage_content_rl, true);
            //设置拖拽动画和监听
            adapter.setOnItemDragListener(onItemDragListener);
            //将touchhelper加入recyclerview
            Object oldTouchHelper = stageRv.getTag(R.id.stage_rv);
            // The helper is kept in the view's tag under R.id.stage_rv. Detaching the previous one
            // first stops a recycled RecyclerView from collecting one helper per bind, with each
            // of them reacting to the same touches.
            if (oldTouchHelper instanceof ItemTouchHelper) {
                ((ItemTouchHelper) oldTouchHelper).attachToRecyclerView(null);
            }
            mItemTouchHelper.attachToRecyclerView(stageRv);
            // Stored so that the next bind of this view can find this helper and detach it.
            stageRv.setTag(R.id.stage_rv, mItemTouchHelper);
        }
        // The layout manager and adapter are set again on each bind, and setNewData then replaces
        // the visible steps with this item's list.
        stageRv.setLayoutManager(new LinearLayoutManager(context));
        stageRv.setAdapter(adapter);
        adapter.setNewData(item.getStepList());
    }
}
