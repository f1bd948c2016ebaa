package com.zalsalix.civaonlineteacher.utils;

import com.zalsalix.civaonlineteacher.R;

/**
 * Comment-category icons: pictureValue 1..10 is the icon picked at position 0..9 of the
 * category editor's gallery (GalleryBaseAdapter).
 */
public class IconUtils {

    private static final int[] ICONS = new int[]{R.drawable.icon_001, R.drawable.icon_002,
            R.drawable.icon_003, R.drawable.icon_004, R.drawable.icon_005,
            R.drawable.icon_006, R.drawable.icon_007, R.drawable.icon_008, R.drawable.icon_009, R.drawable.icon_010};

    /**
     * Values outside 1..10 get the first icon.
     */
    public static int getResId(int pictureValue) {
        if (pictureValue < 1 || pictureValue > ICONS.length) {
            return ICONS[0];
        }
        return ICONS[pictureValue - 1];
    }
}
