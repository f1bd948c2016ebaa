/*
 * Builds the popup from pop_tips_window through BasePopupWindow, whose popupWindow and view it
 * then sizes and fills; newInstance is only a shorthand for the constructor.
 */
package com.zalsalix.civaonlineteacher.pop;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.WindowManager;
import android.widget.TextView;

import com.zalsalix.cclib.widget.BasePopupWindow;
import com.zalsalix.civaonlineteacher.R;

/**
 * Shows a tip text (e.g. the purpose of a lesson step) in a card; "知道了" closes it.
 */
public class TipsPopUpWindow extends BasePopupWindow {

    public static TipsPopUpWindow newInstance(Context context, String tips, boolean canTouch) {
        return new TipsPopUpWindow(context, tips, canTouch);
    }

    public TipsPopUpWindow(Context context, String tips, boolean canTouch) {
        super(context, R.layout.pop_tips_window, canTouch);
        // Full width, and only as tall as the tip text needs; the half-transparent color serves as
        // the window background.
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(context, R.color.half_transparent));
        TextView content = view.findViewById(R.id.tips_content_tv);
        content.setText(tips);
        view.findViewById(R.id.tips_close_tv).setOnClickListener(v -> dismiss());
    }
}
