/*
 * Full-screen privacy notice: its hint text links three documents, each opening in
 * SimpleWebviewActivity, the close button dismisses the popup and finishes the host Activity, and
 * the confirm button only calls the listener set through setBtnClick. When canTouch is true the
 * popup gets a background, focus and outside touch; when false it gets none of the three.
 */
package com.zalsalix.civaonlineteacher.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalsalix.cclib.widget.BasePopupWindow;
import com.zalsalix.civaonlineteacher.R;
import com.zalsalix.civaonlineteacher.views.clazz.comment.SimpleWebviewActivity;

/**
 *  隐私政策弹窗
 */

public class PrivacyPermissionPopUpWindow extends BasePopupWindow {

    public static PrivacyPermissionPopUpWindow newInstance(Context context, String alert, boolean canTouch) {
        return new PrivacyPermissionPopUpWindow(context, alert, canTouch);
    }

    TextView makeSure = view.findViewById(R.id.tv_make_sure);
    TextView contentHint = view.findViewById(R.id.tv_hint);
    ImageView closeBtn = view.findViewById(R.id.close_btn);

    public PrivacyPermissionPopUpWindow(Context context, String alert, boolean canTouch) {
        super(context, R.layout.privacy_permission_layout, canTouch);
        // Replaces the popup built by the super constructor with a new full-screen one around the
        // same inflated view; every setting below applies to this new instance.
        popupWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // A background drawable is set only when canTouch is true, matching the focus and
        // outside-touch flags below.
        if (canTouch) {
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
        }

        // On any dismissal, restores the background alpha to 1 unless isShowBack is set, then
        // calls closePager.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (!isShowBack) {
                    setBackgroundAlpha(1f);
                }
                closePager();
            }
        });
        // Allows the input method and resizes the content when the keyboard appears; update()
        // applies these and the focus changes to the showing popup.
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setFocusable(canTouch);
        popupWindow.setOutsideTouchable(canTouch);
        popupWindow.update();

        SpannableString beforeUse = new SpannableString("您可通过阅读完整的");
        SpannableString userAgreement = new SpannableString("《用户使用协议》");

        ClickableSpan userAgreementSpan = new ClickableSpan() { // 设置文本点击事件
            @Override
            public void onClick(View widget) {
                SimpleWebviewActivity.Companion.start(context, "https://docs.example/v1.0.0/#/agreement", "用户使用协议");
            }

            @Override
            public void updateDrawState(TextPaint ds) { // 调整文本样式
                super.updateDrawState(ds);
                // Each link is drawn in the c_ff8524 color without an underline, while the other
                // pieces keep the TextView's default style.
                ds.setColor(ContextCompat.getColor(context, R.color.c_ff8524));
                ds.setUnderlineText(false);
            }
        };
        // The span covers the whole title string, brackets included, from 0 to its length.
        userAgreement.setSpan(userAgreementSpan, 0, userAgreement.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableString privacyPolicy = new SpannableString("《隐私政策》");
        ClickableSpan privacyPolicySpan = new ClickableSpan() { // 设置文本点击事件
            @Override
            public void onClick(View widget) {
                SimpleWebviewActivity.Companion.start(context, "https://docs.example/v1.0.0/#/privacy", "隐私政策");
            }

            @Override
            public void updateDrawState(TextPaint ds) { // 调整文本样式
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(context, R.color.c_ff8524));
                ds.setUnderlineText(false);
            }
        };
        privacyPolicy.setSpan(privacyPolicySpan, 0, privacyPolicy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableString hezi = new SpannableString("和");
        SpannableString copyrightNotice = new SpannableString("《版权说明》");

        ClickableSpan copyrightSpan = new ClickableSpan() { // 设置文本点击事件
            @Override
            public void onClick(View widget) {
                SimpleWebviewActivity.Companion.start(context, "https://docs.example/v1.0.0/#/copyright", "版权说明");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(context, R.color.c_ff8524));
                ds.setUnderlineText(false);
            }
        };
        copyrightNotice.setSpan(copyrightSpan, 0, copyrightNotice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableString hintLast = new SpannableString("来了解详细信息。");

        contentHint.append(beforeUse);
        contentHint.append(userAgreement);
        contentHint.append(privacyPolicy);
        contentHint.append(hezi);
        contentHint.append(copyrightNotice);
        contentHint.append(hintLast);

        // LinkMovementMethod is what delivers taps to the ClickableSpans; the transparent
        // highlight hides the tap background on a link.
        contentHint.setMovementMethod(LinkMovementMethod.getInstance());
        contentHint.setHighlightColor(ContextCompat.getColor(context, R.color.transparent));

        // context must be an Activity here, since the tap casts it to one and finishes it after
        // closing the popup.
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                ((Activity) context).finish();
            }
        });
        makeSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm does not dismiss the popup itself; closing is left to the listener, and
                // with none set the tap does nothing.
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
