// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh): builds the footer of a layout
// that declares none.
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshFooterCreator {
    RefreshFooter createRefreshFooter(Context context, RefreshLayout layout);
}
