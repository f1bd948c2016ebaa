/*
 * Fills one card of a staggered feed from an AttendanceChart.ItemsBean for BaseQuickAdapter. The
 * field cl1 picks the card kind: "1" is a picture loaded from the first cckey entry, and "2" is a
 * video showing its screenshot and duration. Placeholders use random colours from getRandomColor.
 * Tapping a card opens XunKeReviewPictureActivity for a result, passing the item and its position.
 * The opening runs a shared-element transition whose views depend on the same card kind and on
 * whether a description is shown.
 */
package com.zalsalix.civaonlineteacher.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.Pair;
import android.support.v7.widget.CardView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zalsalix.cclib.utils.ListUtils;
import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.bean.AttendanceChart;
import com.zalsalix.civaonlineteacher.views.xunke.XunKeReviewPictureActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.drarovik.commonutil.commonutils.GlideUtils;

import java.util.Random;

public class XunkeAdapter extends BaseQuickAdapter<AttendanceChart.ItemsBean, BaseViewHolder> {
    /**
     * Context for image loading, resource lookups and starting the review screen; it also receives
     * the result for request code 101.
     */
    private Activity activity;

    public XunkeAdapter(int layoutResId, Activity activity) {
        super(layoutResId);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, AttendanceChart.ItemsBean item) {
        CardView mContentCardView = helper.getView(R.id.content_card_view);
        ImageView mPicIv = helper.getView(R.id.iv_pic);
        TextView mDescriptionTv = helper.getView(R.id.tv_description);
        TextView mVideoDurationTv = helper.getView(R.id.video_duration_tv);
        ImageView mPlayIv = helper.getView(R.id.iv_video_play);
        TextView mThumbsUpTv = helper.getView(R.id.thumb_up_tv);
        TextView mDateTv = helper.getView(R.id.tv_date);
        ImageView avatarIv = helper.getView(R.id.avatar_iv);
        // The same default icon serves as both the placeholder and the error image for the avatar.
        GlideUtils.loadPlaceImage(activity, item.getHeadKey(), avatarIv, ContextCompat.getDrawable(activity, R.drawable.icon_defult),
                ContextCompat.getDrawable(activity, R.drawable.icon_defult));
        helper.setText(R.id.user_class_tv, item.getClassName()).setText(R.id.user_name_tv, item.getUserName());
        // The text is des followed by description, and only the first des.length() characters are
        // coloured. Example: des "Ab" and description "cd" colour just "Ab".
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(item.getDes() + item.getDescription());
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(0xFFFF7E4D);
        spannableStringBuilder.setSpan(foregroundColorSpan, 0, item.getDes().length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        mDescriptionTv.setText(spannableStringBuilder);
        // Cards with other than exactly one key, which also includes zero keys, show the key
        // count, unless the card is a video. For example, three keys give "3" and no keys give an
        // empty string; the setGone flag differs between the two branches.
        if (item.getCckey().size() != 1 && !item.getCl1().equals("2")) {
            helper.setText(R.id.tv_pic_num, ListUtils.isEmpty(item.getCckey()) ? "" : "" + item.getCckey().size());
            helper.setGone(R.id.is_group_iv, true);
        } else {
            helper.setGone(R.id.is_group_iv, false);
        }

        // Takes the first ten characters of the creation date, so that string needs at least ten
        // characters. The thumbs-up text is the number of entries in stus.
        helper.setText(R.id.tv_date, item.getCreateDate().substring(0, 10)).setText(R.id.thumb_up_tv, item.getStus().size() + "");
        // With no description the view is hidden, so the description-free transition pairs below
        // leave it out.
        if (item.getDescription().isEmpty()) {
            mDescriptionTv.setVisibility(View.GONE);
        } else {
            mDescriptionTv.setVisibility(View.VISIBLE);
        }
        if ("1".equals(item.getCl1())) {
            mVideoDurationTv.setVisibility(View.GONE);
            mPlayIv.setVisibility(View.GONE);
            // Picture cards keep full width with height following the image, which lets columns in
            // the staggered grid differ in height.
            mPicIv.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Each placeholder and error colour comes from its own random draw in 1 to 6, so the
            // two colours can differ.
            GlideUtils.loadPlaceImage(activity, item.getCckey().get(0), mPicIv, new ColorDrawable(getRandomColor(new Random().nextInt(6) + 1)),
                    new ColorDrawable(getRandomColor(new Random().nextInt(6) + 1)));
        } else if ("2".equals(item.getCl1())) {
            mVideoDurationTv.setVisibility(View.VISIBLE);
            mPlayIv.setVisibility(View.VISIBLE);
            // Duration is shown as its value followed by "s", e.g. 15 becomes "15s".
            mVideoDurationTv.setText(item.getVideoDuration() + "s");
            // Video cards get a fixed height from dp_110 instead of following the image.
            mPicIv.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, activity.getResources().getDimensionPixelSize(R.dimen.dp_110)));
            // The image is set by hand into mPicIv through a target bound to that view.
            Glide.with(activity)
                    .load(item.getScreenShot())
                    .apply(new RequestOptions().placeholder(new ColorDrawable(getRandomColor(new Random().nextInt(6) + 1))).diskCacheStrategy(DiskCacheStrategy.ALL).fitCenter())
                    .into(new DrawableImageViewTarget(mPicIv) {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            mPicIv.setImageDrawable(resource);
                        }
                    });
        }

        // Runs at tap time, so the position read from helper is the holder's adapter position at
        // that moment and not the one it had at bind time.
        mContentCardView.setOnClickListener(v -> {
            Intent intent = new Intent(activity, XunKeReviewPictureActivity.class);
            intent.putExtra("pos", helper.getAdapterPosition());
            // Passing the bean as an extra needs it to be Serializable or Parcelable.
            intent.putExtra("itemBean", item);
            // Kind values other than "1" and "2" keep this empty array, so the screen opens with
            // no shared views.
            Pair<View, String>[] pairs = new Pair[0];
            if ("1".equals(item.getCl1())) {
                // Each Pair links a card view to a transition name, and the description is
                // included only when it is visible. Video cards also add the play button.
                pairs = item.getDescription().isEmpty() ? new Pair[]{Pair.create(mPicIv, "xunke_pic"), Pair.create(mThumbsUpTv, "xunke_thumb_num"), Pair.create(mDateTv, "xunke_date")} :
                        new Pair[]{Pair.create(mPicIv, "xunke_pic"), Pair.create(mDescriptionTv, "xunke_description"), Pair.create(mThumbsUpTv, "xunke_thumb_num"), Pair.create(mDateTv, "xunke_date")};

            } else if ("2".equals(item.getCl1())) {
                pairs = item.getDescription().isEmpty() ? new Pair[]{Pair.create(mPicIv, "xunke_pic"), Pair.create(mPlayIv, "xunke_btn_play"), Pair.create(mThumbsUpTv, "xunke_thumb_num"), Pair.create(mDateTv, "xunke_date")} :
                        new Pair[]{Pair.create(mPicIv, "xunke_pic"), Pair.create(mDescriptionTv, "xunke_description"), Pair.create(mPlayIv, "xunke_btn_play"), Pair.create(mThumbsUpTv, "xunke_thumb_num"), Pair.create(mDateTv, "xunke_date")};

            }
            ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, pairs);
            // The result comes back to the activity's onActivityResult under request code 101.
            activity.startActivityForResult(intent, 101, optionsCompat.toBundle());
        });
    }

    /**
     * Maps the numbers 1 through 6 to six fixed colours. Any other value falls to the default,
     * which is the same as case 1. Callers pass nextInt(6) + 1, which always lands in 1 to 6.
     */
    private int getRandomColor(int ranNum) {
        int color = 0;
        switch (ranNum) {
            case 1:
                color = Color.parseColor("#DFDFFB");
                break;
            case 2:
                color = Color.parseColor("#FAD7CD");
                break;
            case 3:
                color = Color.parseColor("#FCE7C6");
                break;
            case 4:
                color = Color.parseColor("#E8F6BB");
                break;
            case 5:
                color = Color.parseColor("#F7DCED");
                break;
            case 6:
                color = Color.parseColor("#D7CCC7");
                break;
            default:
                color = Color.parseColor("#DFDFFB");
                break;
        }
        return color;
    }
}
