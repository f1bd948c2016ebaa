/*
 * Shows one page per url in a ViewPager that the layout builds and fills itself. The pager's
 * adapter reads the layout's urls list, and setViewUrls replaces that list, tells the adapter and
 * returns to the first page. Each page is an ImageView made when the pager asks for it and filled
 * through GlideUtils.loadImage. A tap on a page passes that page's position to whichever listener
 * is set at the time of the tap.
 */
package com.zalsalix.civaonlineteacher.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.drarovik.commonutil.commonutils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A swipeable row of images loaded from urls; tapping one reports its position.
 */
public class BannerLayout extends FrameLayout {

    public interface OnBannerItemClickListener {
        void onItemClick(int position);
    }

    private final ViewPager pager;
    private final List<String> urls = new ArrayList<>();
    /**
     * Read when the tap happens, not when the page is built, so a listener set after pages exist
     * still gets their taps; while null, taps do nothing.
     */
    private OnBannerItemClickListener onBannerItemClickListener;

    public BannerLayout(Context context) {
        this(context, null);
    }

    public BannerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // The page object returned by instantiateItem is the ImageView itself, so identity
                // is the whole test.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, final int position) {
                ImageView image = new ImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                GlideUtils.loadImage(container.getContext(), urls.get(position), image);
                image.setOnClickListener(v -> {
                    if (onBannerItemClickListener != null) {
                        // position is fixed when the page is built; because every page is rebuilt
                        // after setViewUrls (see getItemPosition), it stays in step with the urls
                        // list.
                        onBannerItemClickListener.onItemClick(position);
                    }
                });
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                // POSITION_NONE makes notifyDataSetChanged drop and rebuild every page, so no page
                // keeps an image from the old list.
                return POSITION_NONE;
            }
        });
    }

    public void setViewUrls(List<String> urls) {
        // The layout keeps its own list; later changes to the caller's list are not seen until
        // setViewUrls runs again, and an empty list leaves no pages.
        this.urls.clear();
        this.urls.addAll(urls);
        pager.getAdapter().notifyDataSetChanged();
        pager.setCurrentItem(0);
    }

    public void setOnBannerItemClickListener(OnBannerItemClickListener onBannerItemClickListener) {
        this.onBannerItemClickListener = onBannerItemClickListener;
    }
}
