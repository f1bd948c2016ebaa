package com.zalsalix.civaonlineteacher.doubleteacher.common.binding.bindadapter.recyclerview;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalsalix.civaonlineteacher.doubleteacher.widget.ResourceDividerLine;

/**
 * Item decorations that layouts pick for a RecyclerView through ViewAdapter.setLineManager.
 */
public class LineManagers {

    public interface LineManagerFactory {
        RecyclerView.ItemDecoration create(RecyclerView recyclerView);
    }

    /** Gap in dp between the heads of a horizontal list. */
    private static final float HEAD_GAP_DP = 10f;
    /** Gap in dp above each row of a vertical list, the first included. */
    private static final float ROW_MARGIN_DP = 10f;

    /** Horizontal list of heads: a gap before every head but the first. */
    public static LineManagerFactory headLine() {
        return new LineManagerFactory() {
            @Override
            public RecyclerView.ItemDecoration create(RecyclerView recyclerView) {
                final int gap = px(recyclerView, HEAD_GAP_DP);
                return new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        if (parent.getChildAdapterPosition(view) > 0) {
                            outRect.left = gap;
                        }
                    }
                };
            }
        };
    }

    /** Vertical list: a margin above every row, so the list starts below a gap too. */
    public static LineManagerFactory headMarginLine() {
        return new LineManagerFactory() {
            @Override
            public RecyclerView.ItemDecoration create(RecyclerView recyclerView) {
                final int margin = px(recyclerView, ROW_MARGIN_DP);
                return new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        outRect.top = margin;
                    }
                };
            }
        };
    }

    /** Resource lists: the link icon between consecutive resources. */
    public static LineManagerFactory resourcelink() {
        return new LineManagerFactory() {
            @Override
            public RecyclerView.ItemDecoration create(RecyclerView recyclerView) {
                return new ResourceDividerLine(recyclerView.getContext());
            }
        };
    }

    private static int px(RecyclerView recyclerView, float dp) {
        return (int) (dp * recyclerView.getResources().getDisplayMetrics().density + 0.5f);
    }
}
