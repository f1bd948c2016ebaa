// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh): builds the header of a layout
// that declares none.
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshHeaderCreator {
    RefreshHeader createRefreshHeader(Context context, RefreshLayout layout);
}
