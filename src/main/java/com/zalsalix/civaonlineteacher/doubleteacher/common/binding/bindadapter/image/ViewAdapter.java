package com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.image;

import android.databinding.BindingAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Image binding of the double-teacher layouts (the rounded one is in ViewAdapter.kt).
 */
public class ViewAdapter {

    /**
     * Loads url into the view; placeholderRes shows while loading and when url is null or fails.
     */
    @BindingAdapter(value = {"url", "placeholderRes"}, requireAll = false)
    public static void setImageUri(ImageView imageView, String url, int placeholderRes) {
        Glide.with(imageView.getContext())
                .load(url)
                .apply(new RequestOptions().placeholder(placeholderRes).error(placeholderRes).fallback(placeholderRes))
                .into(imageView);
    }
}
