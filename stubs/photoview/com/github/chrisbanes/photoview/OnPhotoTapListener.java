// Stand-in for PhotoView (com.github.chrisbanes.photoview): told when the photo itself is tapped.
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

public interface OnPhotoTapListener {
    /** x and y are the tap position as fractions (0..1) of the shown photo's width and height. */
    void onPhotoTap(ImageView view, float x, float y);
}
