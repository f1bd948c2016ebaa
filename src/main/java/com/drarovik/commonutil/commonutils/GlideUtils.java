/*
 * Each method checks context and view first, then builds one Glide request; the variants differ
 * only in the options applied.
 */
package com.drarovik.commonutil.commonutils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide loads of a url, Uri, file or resource id into an ImageView. A null context or view loads
 * nothing.
 */
public class GlideUtils {

    public static void loadImage(Context context, Object model, ImageView imageView) {
        if (context == null || imageView == null) {
            return;
        }
        // The model goes to Glide as is, so its runtime type decides how the image is read.
        Glide.with(context).load(model).into(imageView);
    }

    public static void loadFitCenterImage(Context context, Object model, ImageView imageView) {
        if (context == null || imageView == null) {
            return;
        }
        // fitCenter scales the whole picture to fit inside the view, keeping its aspect ratio.
        Glide.with(context).load(model).apply(new RequestOptions().fitCenter()).into(imageView);
    }

    public static void loadPlaceImage(Context context, Object model, ImageView imageView, Drawable placeholder, Drawable error) {
        if (context == null || imageView == null) {
            return;
        }
        // The placeholder shows while loading, the error drawable when the load fails.
        Glide.with(context).load(model).apply(new RequestOptions().placeholder(placeholder).error(error)).into(imageView);
    }

    public static void loadPlaceImage(Context context, Object model, ImageView imageView, int placeholder, int error) {
        if (context == null || imageView == null) {
            return;
        }
        // Same request as the Drawable overload, with resource ids.
        Glide.with(context).load(model).apply(new RequestOptions().placeholder(placeholder).error(error)).into(imageView);
    }
}
