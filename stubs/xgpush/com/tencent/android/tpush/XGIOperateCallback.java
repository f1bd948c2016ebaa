// Stand-in for XG push (com.tencent.android.tpush, Tencent's push service; no registry serves it):
// the result callback of XGPushManager's operations.
package com.tencent.android.tpush;

public interface XGIOperateCallback {
    void onSuccess(Object data, int flag);

    void onFail(Object data, int errCode, String msg);
}
