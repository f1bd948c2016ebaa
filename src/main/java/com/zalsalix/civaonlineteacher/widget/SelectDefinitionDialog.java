/*
 * Builds its rows in the constructor, one TextView per map entry, inside a vertical LinearLayout
 * that becomes the dialog's content. Each row's click handler holds its own entry, so the callback
 * gets that entry's key and value. The dialog closes after any row is tapped, whether or not a
 * listener was given.
 */
package com.zalsalix.civaonlineteacher.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Map;

/**
 * Lists the video definitions (name to definition value); the current one is highlighted, tapping
 * one reports its name and value and closes.
 */
public class SelectDefinitionDialog extends Dialog {

    public interface SelectDefinition {
        void selectedDefinition(String definitionText, int definition);
    }

    public SelectDefinitionDialog(Context context, int currentDefinition, Map<String, Integer> definitions,
                                  final SelectDefinition listener) {
        super(context);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
        // Rows appear in whatever order the given map iterates its entries.
        for (final Map.Entry<String, Integer> entry : definitions.entrySet()) {
            TextView item = new TextView(context);
            item.setText(entry.getKey());
            item.setGravity(Gravity.CENTER);
            item.setPadding(pad, pad, pad, pad);
            // The Integer value is unboxed to compare with currentDefinition by number; a null
            // value would throw here.
            item.setTextColor(entry.getValue() == currentDefinition ? Color.parseColor("#FFA6512C") : Color.parseColor("#FF333333"));
            item.setOnClickListener(v -> {
                if (listener != null) {
                    // entry is captured per row, so each row reports its own name and value, not
                    // the last one in the loop.
                    listener.selectedDefinition(entry.getKey(), entry.getValue());
                }
                // Runs even when listener is null, so a tap always closes the dialog.
                dismiss();
            });
            list.addView(item);
        }
        setContentView(list);
    }
}
