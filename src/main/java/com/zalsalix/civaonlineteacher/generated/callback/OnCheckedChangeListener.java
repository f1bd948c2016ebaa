/*
 * Adapts Android's checked-change callback to a single Listener, passing along the sourceId fixed
 * at construction so one Listener can tell which of several buttons fired.
 */
package com.zalsalix.civaonlineteacher.generated.callback;

public final class OnCheckedChangeListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    final Listener mListener;
    /**
     * Identifies this instance's button to the shared Listener.
     */
    final int mSourceId;
    public OnCheckedChangeListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onCheckedChanged(android.widget.CompoundButton button, boolean isChecked) {
        this.mListener._internalCallbackOnCheckedChanged(mSourceId, button, isChecked);
    }

    public interface Listener {
        void _internalCallbackOnCheckedChanged(int sourceId ,  android.widget.CompoundButton button, boolean isChecked);
    }
}
