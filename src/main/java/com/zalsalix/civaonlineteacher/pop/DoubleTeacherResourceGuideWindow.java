/*
 * Full-screen guide overlay for the resource feature: tapping the image closes it and calls
 * onBtnClick, and tapping the surrounding layout closes it and calls dismissClick. Every dismissal
 * of the popup stores guide_double as true through App's sp utils, so other code can read that
 * flag to learn the guide has been shown.
 */
package com.zalsalix.civaonlineteacher.pop;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsalix.cclib.widget.BasePopupWindow;
import com.zalsalix.civaonlineteacher.App;
import com.zalsalix.civaonlineteacher.R;

/**
 *  双师资源引导弹窗
 */

public class DoubleTeacherResourceGuideWindow extends BasePopupWindow {

    public static DoubleTeacherResourceGuideWindow newInstance(Context context, boolean canTouch) {
        return new DoubleTeacherResourceGuideWindow(context, canTouch);
    }

    TextView tvTitle, tvContent, score;
    TextView closeBtn;

    @SuppressLint("SetTextI18n")
    public DoubleTeacherResourceGuideWindow(Context context, boolean canTouch) {
        super(context, R.layout.layout_double_resource_guide, canTouch);
        ImageView imgGotoResource = view.findViewById(R.id.img_goto_resource);
        RelativeLayout rlLayout = view.findViewById(R.id.rl_layout);
        popupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        // Runs on every dismissal, whichever tap or other route closed the popup: restores the
        // background alpha to 1 unless isShowBack is set, calls closePager, then stores
        // guide_double as true.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (!isShowBack) {
                    setBackgroundAlpha(1f);
                }
                closePager();
                App.getInstance().getSpUtils().put("guide_double",true);
            }
        });

        imgGotoResource.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss() comes before the callback in both handlers, so the listener runs after
                // the close is requested; with no listener set, the tap only closes the guide.
                dismiss();
                if (mOnClickListener != null) {
                    mOnClickListener.onBtnClick();
                }
            }
        });

        rlLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mOnClickListener != null) {
                    mOnClickListener.dismissClick();
                }
            }
        });



    }


    public interface OnBtnClickListener {
        void onBtnClick();
        void dismissClick();
    }

    private OnBtnClickListener mOnClickListener;

    public void setBtnClick(OnBtnClickListener onBtnClick) {
        this.mOnClickListener = onBtnClick;
    }

}
