/*
 * Popup that collects an email address: Cancel closes it, while Confirm hands the trimmed text of
 * the input field to the listener set through setBtnClick and leaves closing to that listener.
 * Showing it at the bottom also asks App to raise the soft keyboard for the input field.
 */
package com.zalsalix.civaonlineteacher.pop;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsalix.cclib.widget.BasePopupWindow;
import com.zalsalix.civaonlineteacher.App;
import com.zalsalix.civaonlineteacher.R;

/**
 *  发送邮箱弹窗
 */

public class DoubleSendEmailWindow extends BasePopupWindow {

    public static DoubleSendEmailWindow newInstance(Activity context, boolean canTouch) {
        return new DoubleSendEmailWindow(context, canTouch);
    }

    /**
     * Field initializers run after the super constructor returns, so these lookups see the view
     * that constructor left in place.
     */
    TextView tvTitle = view.findViewById(R.id.tv_title);
    EditText tvContent = view.findViewById(R.id.tv_email_content);
    TextView cancel = view.findViewById(R.id.tv_cancel);
    TextView sure = view.findViewById(R.id.make_sure);
    RelativeLayout layout = view.findViewById(R.id.layout);

    @SuppressLint("SetTextI18n")
    public DoubleSendEmailWindow(Activity context, boolean canTouch) {
        super(context, R.layout.double_sebd_email_layout, canTouch);
        popupWindow.setAnimationStyle(R.style.PopupAnimationFade);
        // Width is 280/380 of the display width, multiplied first so integer division loses
        // little: a 1080-pixel display gives 302400 / 380 = 795 pixels.
        int width = 280 * context.getWindowManager().getDefaultDisplay().getWidth() / 380;
        popupWindow.setWidth(width);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, Confirm does nothing.
                if (mOnClickListener != null) {
                    mOnClickListener.onBtnClick(tvContent.getText().toString().trim());
                }
            }
        });
    }

    @Override
    public void showAtBottom(View parent) {
        super.showAtBottom(parent);
        // The keyboard request follows the show call and targets the email field.
        App.getInstance().showSoft(tvContent);
    }

    public interface OnBtnClickListener {
        void onBtnClick(String email);
    }

    private OnBtnClickListener mOnClickListener;

    public void setBtnClick(OnBtnClickListener onBtnClick) {
        this.mOnClickListener = onBtnClick;
    }

    @Override
    public void dismiss() {
        super.dismiss();

    }
}
