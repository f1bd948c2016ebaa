/*
 * Shows one row per reward: a medal label with its icon, plus two text fields for the medal
 * description and the teaching expectation. In edit mode, each change to those fields is written
 * back into the item list. setEditState switches between read-only and editable rows and rebinds
 * them all. convert attaches a fresh pair of text watchers on each editable bind, and
 * getRewardData turns the list into request objects. The list kept by setNewData is the state that
 * the watchers and getRewardData share, so setNewData must run before editing or collecting
 * results.
 */
package com.zalsalix.civaonlineteacher.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.bean.RewardIntroduce;
import com.zalsalix.civaonlineteacher.bean.UpdateMedalRequest;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class RewardIntroduceAdapter extends BaseQuickAdapter<RewardIntroduce, BaseViewHolder> {


    /**
     * When true, convert enables both text fields and attaches watchers; it is false by default
     * and changes only through setEditState.
     */
    private boolean isEdit = false;
    /**
     * The list last passed to setNewData; the text watchers write edits into its items and
     * getRewardData reads them back, so both work on the same objects.
     */
    private List<RewardIntroduce> data;

    public RewardIntroduceAdapter(int layoutResId) {
        super(layoutResId);
        isEdit = false;

    }

    public RewardIntroduceAdapter(int layoutResId, @Nullable List<RewardIntroduce> data) {
        super(layoutResId, data);
    }

    public RewardIntroduceAdapter(@Nullable List<RewardIntroduce> data) {
        super(data);
    }

    /**
     * Lets the base adapter take the new rows first, then keeps the reference for the watchers and
     * getRewardData.
     */
    @Override
    public void setNewData(@Nullable List<RewardIntroduce> data) {
        super.setNewData(data);
        this.data = data;

    }

    /**
     * Builds one request per item in list order, copying id, medal description and teaching
     * expectation. For example, two rows give a two-element list whose index 1 holds row 1's
     * current text. An empty list gives an empty result.
     */
    public ArrayList<UpdateMedalRequest> getRewardData() {
        ArrayList<UpdateMedalRequest> updateMedalRequests = new ArrayList<>();
        if (data.size() > 0)
            for (int i = 0; i < data.size(); i++) {
                updateMedalRequests.add(new UpdateMedalRequest());
                updateMedalRequests.get(i).setId(data.get(i).getId());
                updateMedalRequests.get(i).setMedalDescription(data.get(i).getMedalDescription());
                updateMedalRequests.get(i).setTeachExpect(data.get(i).getTeachExpect());
            }
        return updateMedalRequests;
    }

    /**
     * notifyDataSetChanged sends every visible row through convert again, so the fields switch
     * between enabled and disabled at once.
     */
    public void setEditState(boolean editState) {
        isEdit = editState;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, RewardIntroduce item) {
        TextView reward_tv = helper.getView(R.id.reward_tv);
        ImageView reward_iv = helper.getView(R.id.reward_iv);
        EditText reason_et = helper.getView(R.id.reason_et);
        EditText expect_et = helper.getView(R.id.expect_et);

        if (isEdit) {
            reason_et.setEnabled(true);
            expect_et.setEnabled(true);
            // The watcher from this field's previous bind is kept in its view tag. Removing it
            // first stops a recycled field from carrying several watchers that would all write
            // into the list.
            reason_et.removeTextChangedListener((TextWatcher) reason_et.getTag(R.id.reason_et));
            TextWatcher reasonWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                    // getAdapterPosition is read when the text changes, not captured at bind time,
                    // so the edit lands on the item the holder shows at that moment.
                    data.get(helper.getAdapterPosition()).setMedalDescription(s.toString());

                }
            };
            reason_et.addTextChangedListener(reasonWatcher);
            reason_et.setTag(R.id.reason_et, reasonWatcher);
            expect_et.removeTextChangedListener((TextWatcher) expect_et.getTag(R.id.expect_et));
            TextWatcher expectWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    data.get(helper.getAdapterPosition()).setTeachExpect(s.toString());
                }
            };
            expect_et.addTextChangedListener(expectWatcher);
            expect_et.setTag(R.id.expect_et, expectWatcher);
            reason_et.setText(item.getMedalDescription());
            reason_et.setBackgroundColor(Color.parseColor("#f7f7f7"));
            expect_et.setText(item.getTeachExpect());
            expect_et.setBackgroundColor(Color.parseColor("#f7f7f7"));
            reward_tv.setText(item.getDescription());
            // Each of the four description labels picks a matching background for the label and a
            // matching icon; a description that matches none of them sets no drawable.
            switch (item.getDescription()) {
                case "金牌":
                    reward_tv.setBackgroundResource(R.drawable.bg_gold_reward);
                    reward_iv.setImageResource(R.drawable.icon_gold_reward);
                    break;
                case "银牌":
                    reward_tv.setBackgroundResource(R.drawable.bg_silver_reward);
                    reward_iv.setImageResource(R.drawable.icon_silver_reward);
                    break;
                case "铜牌":
                    reward_tv.setBackgroundResource(R.drawable.bg_copper_reward);
                    reward_iv.setImageResource(R.drawable.icon_copper_reward);
                    break;
                case "进步奖":
                    reward_tv.setBackgroundResource(R.drawable.bg_improve_reward);
                    reward_iv.setImageResource(R.drawable.icon_improve_reward);
                    break;
            }
        } else {
            // Read-only mode disables both fields and attaches no new watchers; the text, label
            // and drawables are chosen the same way as in edit mode.
            reason_et.setEnabled(false);
            expect_et.setEnabled(false);
            reason_et.setText(item.getMedalDescription());
            expect_et.setText(item.getTeachExpect());
            reward_tv.setText(item.getDescription());
            switch (item.getDescription()) {
                case "金牌":
                    reward_tv.setBackgroundResource(R.drawable.bg_gold_reward);
                    reward_iv.setImageResource(R.drawable.icon_gold_reward);
                    break;
                case "银牌":
                    reward_tv.setBackgroundResource(R.drawable.bg_silver_reward);
                    reward_iv.setImageResource(R.drawable.icon_silver_reward);
                    break;
                case "铜牌":
                    reward_tv.setBackgroundResource(R.drawable.bg_copper_reward);
                    reward_iv.setImageResource(R.drawable.icon_copper_reward);
                    break;
                case "进步奖":
                    reward_tv.setBackgroundResource(R.drawable.bg_improve_reward);
                    reward_iv.setImageResource(R.drawable.icon_improve_reward);
                    break;
            }
        }
    }
}
