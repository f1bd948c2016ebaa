/*
 * Data-binding adapter that loads an image URL into an ImageView with a cross-fade, centre-cropped
 * first and then given rounded corners.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.image

import android.databinding.BindingAdapter
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions

/**
 * 加载圆角头像
 */
@BindingAdapter("android:src", "radius")
fun setImageUrl(view: ImageView, imageUrl: String?, radius: Int) {
    // A null URL leaves the current image in place; radius is in pixels.
    imageUrl?.let {
        Glide.with(view.context)
                .load(it)
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(RequestOptions().transforms(CenterCrop(), RoundedCorners(radius)))
                .into(view)
    }

}
