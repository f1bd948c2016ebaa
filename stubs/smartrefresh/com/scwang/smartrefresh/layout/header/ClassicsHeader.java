// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh): ClassicsHeader, a plain text
// header that tells the pull and refresh state.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * The real ClassicsHeader is a layout that holds an arrow, a progress image, a title and a
 * last-update time line; this stub is a single TextView with fixed English text and no update
 * time.
 */
public class ClassicsHeader extends TextView implements RefreshHeader {

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        setText("Pull down to refresh");
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        switch (newState) {
            case ReleaseToRefresh:
                setText("Release to refresh");
                break;
            case Refreshing:
                setText("Refreshing...");
                break;
            default:
                setText("Pull down to refresh");
                break;
        }
    }
}
