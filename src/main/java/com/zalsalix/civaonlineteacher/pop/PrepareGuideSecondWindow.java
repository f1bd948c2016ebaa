/*
 * Second full-screen onboarding overlay on a half-transparent background, built the same way as
 * the first but from its own layout; a tap on its dismiss area closes it, then calls the optional
 * listener.
 */
package com.zalsalix.civaonlineteacher.pop;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.zalsalix.cclib.widget.BasePopupWindow;
import com.zalsalix.civaonlineteacher.R;

/**
 *  新手引导
 */

public class PrepareGuideSecondWindow extends BasePopupWindow {

    public static PrepareGuideSecondWindow newInstance(Context context, boolean canTouch) {
        return new PrepareGuideSecondWindow(context, canTouch);
    }

    TextView tvTitle, tvContent, score;
    TextView closeBtn;

    @SuppressLint("SetTextI18n")
    public PrepareGuideSecondWindow(Context context, boolean canTouch) {
        super(context, R.layout.activity_guide_second, canTouch);
        TextView dismisArea = view.findViewById(R.id.dismiss_area);
        // Both dimensions match the parent so the overlay and its dismiss area span the entire
        // screen.
        popupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);

        // A half-transparent color drawable serves as the popup background, dimming the screen
        // behind it.
        popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(context, R.color.half_transparent));

        dismisArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener, when set, is called only after dismiss() has been requested; with
                // none set the tap just closes the overlay.
                dismiss();
                if (mOnClickListener != null) {
                    mOnClickListener.onBtnClick();
                }
            }
        });
    }

    public interface OnBtnClickListener {
        void onBtnClick();
    }

    private OnBtnClickListener mOnClickListener;

    public void setBtnClick(OnBtnClickListener onBtnClick) {
        this.mOnClickListener = onBtnClick;
    }

}
