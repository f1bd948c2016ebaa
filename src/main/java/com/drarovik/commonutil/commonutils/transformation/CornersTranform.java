/*
 * Center-crops a bitmap to the requested size, then rounds its corners by a radius fixed in pixels
 * at construction; equals, hashCode and the disk cache key all include that radius, so different
 * radii are cached apart.
 */
package com.drarovik.commonutil.commonutils.transformation;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * Glide transformation that crops the picture to the view and rounds its corners by the given
 * radius in dp.
 */
public class CornersTranform extends BitmapTransformation {

    private static final String ID = "com.drarovik.commonutil.commonutils.transformation.CornersTranform";

    /**
     * Radius in pixels, converted once from dp.
     */
    private final int radiusPx;

    public CornersTranform(Context context, float radiusDp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 3 dp at density 1.5 gives 4.5
        // + 0.5 = 5.0, so 5 px.
        this.radiusPx = (int) (radiusDp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping first puts the rounded corners on the edges of the final output.
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return TransformationUtils.roundedCorners(pool, cropped, radiusPx);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CornersTranform && ((CornersTranform) o).radiusPx == radiusPx;
    }

    @Override
    public int hashCode() {
        // Adding radiusPx separates hash codes of different radii, in step with equals.
        return ID.hashCode() + radiusPx;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + radiusPx).getBytes(CHARSET));
    }
}
