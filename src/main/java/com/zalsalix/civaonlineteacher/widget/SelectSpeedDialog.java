/*
 * Builds one row per entry of SPEEDS, top to bottom in array order, inside a vertical
 * LinearLayout. Each row's click handler holds its own speed, passes it to the listener if one was
 * given, and then closes the dialog.
 */
package com.zalsalix.civaonlineteacher.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Lists the playback speeds; the current one is highlighted, tapping one reports it and closes.
 */
public class SelectSpeedDialog extends Dialog {
    private static final float[] SPEEDS = {0.5f, 0.75f, 1.0f, 1.25f, 1.5f, 2.0f};

    public interface ISpeed {
        void selectedSpeed(float speed);
    }

    public SelectSpeedDialog(Context context, float currentSpeed, final ISpeed listener) {
        super(context);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
        for (final float speed : SPEEDS) {
            TextView item = new TextView(context);
            // 1.0 shows a fixed label instead of its number; the others use String.valueOf, e.g.
            // 0.75f shows "0.75".
            item.setText(speed == 1.0f ? "常规" : String.valueOf(speed));
            item.setGravity(Gravity.CENTER);
            item.setPadding(pad, pad, pad, pad);
            // Exact float equality: a row is highlighted only when currentSpeed is exactly one of
            // the SPEEDS values, e.g. 1.3f highlights none.
            item.setTextColor(speed == currentSpeed ? Color.parseColor("#FFA6512C") : Color.parseColor("#FF333333"));
            item.setOnClickListener(v -> {
                if (listener != null) {
                    listener.selectedSpeed(speed);
                }
                // Closing happens even without a listener.
                dismiss();
            });
            list.addView(item);
        }
        setContentView(list);
    }
}
