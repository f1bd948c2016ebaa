/*
 * LinearLayoutManager whose onMeasure measures each adapter item through the recycler and reports
 * the total, so a RecyclerView can size itself to all its rows. In a vertical list, each item adds
 * its height, its margins and dividerHeight. In a horizontal list, only the first item's height
 * counts. An EXACTLY height spec replaces the total. measureScrapChild writes into the shared
 * mMeasuredDimension array, and onMeasure reads that array right after each call.
 */
package com.zalsalix.civaonlineteacher.bean;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public class FullLinearLayout extends LinearLayoutManager {

    private final int[] mMeasuredDimension = new int[2];

    /**
     * Pixels added per item in vertical lists; this stays 1 when the orientation constructor is
     * used.
     */
    int  dividerHeight = 1;
    public FullLinearLayout(Context context, int dividerHeight) {
        super(context);
        this.dividerHeight = dividerHeight;
    }
    public FullLinearLayout(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }


    // Measures every item so the list takes the full height of its content
    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        final int heightMode = View.MeasureSpec.getMode(heightSpec);
        final int heightSize = View.MeasureSpec.getSize(heightSpec);
        int height = 0;
        for (int i = 0; i < getItemCount(); i++) {
            try {
                measureScrapChild(recycler, i,
                        widthSpec,
                        View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED),
                        mMeasuredDimension);
            }catch (IndexOutOfBoundsException e){
                e.printStackTrace();
            }

            if (getOrientation() == HORIZONTAL) {
                if (i == 0) {
                    height = mMeasuredDimension[1];
                }
            } else {
                // Example: three rows of 40 px each with dividerHeight 2 give 3 × (40 + 2) = 126.
                height = height + mMeasuredDimension[1] + dividerHeight;
            }
        }

        if (heightMode == View.MeasureSpec.EXACTLY) {
            height = heightSize;
        }

        setMeasuredDimension(widthSpec, height);
    }

    private void measureScrapChild(RecyclerView.Recycler recycler, int position, int widthSpec,
                                   int heightSpec, int[] measuredDimension) {
        View view = recycler.getViewForPosition(position);

        if (view != null) {
            RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
            int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec,
                    getPaddingTop() + getPaddingBottom(), p.height);
            view.measure(widthSpec, childHeightSpec);
            measuredDimension[0] = view.getMeasuredWidth() + p.leftMargin + p.rightMargin;
            measuredDimension[1] = view.getMeasuredHeight() + p.bottomMargin + p.topMargin;
            // Hands the view back to the recycler once its size has been read.
            recycler.recycleView(view);
        }
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
    }
}
