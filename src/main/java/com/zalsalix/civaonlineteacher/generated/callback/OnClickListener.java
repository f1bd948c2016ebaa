/*
 * Forwards Android click events to a shared Listener together with the sourceId given at
 * construction, letting one Listener handle clicks from many views and tell them apart.
 */
package com.zalsalix.civaonlineteacher.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;
    final int mSourceId;
    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View view) {
        this.mListener._internalCallbackOnClick(mSourceId, view);
    }

    public interface Listener {
        void _internalCallbackOnClick(int sourceId ,  android.view.View view);
    }
}
