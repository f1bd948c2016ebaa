/*
 * Wraps a PopupWindow around an inflated layout and dims the host Activity while the popup shows.
 * Both constructors inflate the layout and size the popup to full width and content height. They
 * also attach a dismiss listener that restores the window alpha and then runs closePager. The show
 * methods set the Activity window alpha, call the update hook and then show the popup, while
 * dismiss raises the alpha back to 1 before closing. isShowBack and isValid are read by the show
 * methods, the dismiss listener and closePager alike.
 */
package com.zalsalix.cclib.widget;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

public class BasePopupWindow {

    /**
     * Built once in the constructor and reused by every show and dismiss call.
     */
    protected PopupWindow popupWindow;
    /**
     * Host whose window alpha is changed for dimming; update(Context) replaces it.
     */
    protected Activity mActivity;
    protected View view;
    /**
     * When true, the show methods that check it skip dimming and the dismiss listener skips
     * restoring alpha, leaving the window alpha to the caller.
     */
    protected boolean isShowBack =false;//背景变暗

    private View.OnClickListener mOnClickListener;
    /**
     * Cleared by setOnClosePagerListener(false) to skip the next close callback; closePager sets
     * it back to true after skipping.
     */
    private boolean isValid = true;//判断当前弹框是否可以触发返回事件

    public BasePopupWindow(Context activity, int layoutId) {
        // The Context must be an Activity; any other Context makes this cast throw
        // ClassCastException.
        mActivity = (Activity) activity;
        LayoutInflater
            layoutInflater = mActivity.getLayoutInflater();
        view = layoutInflater.inflate(layoutId, null, false);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT);
        // A non-null background is what lets a focusable, outside-touchable PopupWindow close on
        // outside touches and the back key on older platform versions.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //需要调用执行存在逻辑的取消事件
                if (!isShowBack){
                    // Runs on every dismissal, including outside touches and the back key, so the
                    // window returns to full opacity even when dismiss() of this class is
                    // bypassed.
                    setBackgroundAlpha(1);
                }
                closePager();
            }
        });
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
    }

    @SuppressLint("WrongConstant")
    public BasePopupWindow(Context activity, int layoutId, boolean isOutSide) {
        mActivity = (Activity) activity;
        LayoutInflater
            layoutInflater = mActivity.getLayoutInflater();
        view = layoutInflater.inflate(layoutId, null, false);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT);
        // With isOutSide false, no background, focus or outside touch is set, so outside touches
        // and the back key do not close the popup and only dismiss() does.
        if (isOutSide) {
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
        }
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //需要调用执行存在逻辑的取消事件
                if (!isShowBack){
                    setBackgroundAlpha(1);
                }
                closePager();
            }
        });
        // INPUT_METHOD_NEEDED makes the popup always interact with the input method, whatever
        // focusable flag is set below.
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setFocusable(isOutSide);
        popupWindow.setOutsideTouchable(isOutSide);
        popupWindow.update();
    }

    /**
     * 设置背景的透明度
     */
    protected void setBackgroundAlpha(float alpha) {
        // 设置背景颜色变暗
        WindowManager.LayoutParams
            lp = mActivity.getWindow().getAttributes();
        // This is the alpha of the whole Activity window, so 0.5 makes the Activity content half
        // transparent; FLAG_DIM_BEHIND is added on each call and never cleared here.
        lp.alpha = alpha;
        mActivity.getWindow().setAttributes(lp);
        mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * 处理背景property 属性
     */
    public void dimBackground(final float from, final float to) {
        final Window window = mActivity.getWindow();
        ValueAnimator
            valueAnimator = ValueAnimator.ofFloat(from, to);
        // With duration 0 the animator finishes at once, so in effect the window alpha is simply
        // set to 'to'.
        valueAnimator.setDuration(0);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                WindowManager.LayoutParams
                    params = window.getAttributes();
                params.alpha = (Float) animation.getAnimatedValue();
                window.setAttributes(params);
            }
        });
        valueAnimator.start();
    }

    public View getView() {
        return view;
    }

    /**
     * 关闭
     */

    public void dismiss() {
        //恢复背景颜色
        dimBackground(0.5f, 1f);
        // The popup's dismiss listener then runs, setting alpha 1 again unless isShowBack is true,
        // and calls closePager.
        popupWindow.dismiss();

    }

    /**
     * 设置监听事件
     *
     * @param id 控件的id
     */
    public void setOnClickListener(int id, View.OnClickListener onClickListener) {
        // Looks the id up only inside the popup's layout; an id not found there is silently
        // ignored.
        View view = this.view.findViewById(id);
        if (view == null) {
            return;
        }
        view.setOnClickListener(onClickListener);
    }

    /**
     * 显示在底部
     *
     * @param view 根据这个view 找到底部
     */
    public void showAtBottom(View view) {
        if (!isShowBack){
            dimBackground(1f, 0.5f);
        }
        // The update hook runs before showing, so an override can fill in content first.
        update();
        popupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * 显示在顶部
     *
     * @param view 根据这个view 找到顶部
     */
    public void showAtTop(View view) {
        // Unlike showAtBottom, this ends with alpha 1 and ignores isShowBack, so the Activity is
        // left undimmed.
        dimBackground(0.5f, 1f);
        update();
        popupWindow.showAtLocation(view, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * 是否显示
     */
    public boolean isShowing() {

        return popupWindow.isShowing();
    }

    /**
     * 显示在view 的下方
     *
     * @param anchor 这个view
     */
    public void showAsDropDown(View anchor) {
        // Shows first, calls update afterwards, and leaves the window alpha unchanged.
        popupWindow.showAsDropDown(anchor);
        update();
    }

    /**
     * 显示在view下方的自定义位置
     *
     * @param anchor 这个view
     * @param xoff x的偏移
     * @param yoff y 的偏移
     */
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        dimBackground(0.5f, 1f);
        update();
        popupWindow.showAsDropDown(anchor, xoff, yoff);
    }

    /**
     * 更新数据
     */
    public void update() {

    }


    public void update(Context context) {
        // Only swaps the Activity used for later dimming; the popup and its layout stay as built
        // in the constructor. The cast throws for a non-Activity Context.
        this.mActivity = (Activity) context;
    }

    public void showAtCenter(View anchor) {
        if (!isShowBack){
            // Dims further than showAtBottom: alpha 0.4 instead of 0.5.
            dimBackground(1f, 0.4f);
        }
        update();
        popupWindow.showAtLocation(anchor, Gravity.CENTER,0,0);
    }

    public void showAtCenter2(View anchor) {
        if (!isShowBack){
            // Unlike showAtCenter, this goes through setBackgroundAlpha, which also adds
            // FLAG_DIM_BEHIND to the Activity window.
            setBackgroundAlpha(0.5f);
        }
        update();
        popupWindow.showAtLocation(anchor, Gravity.CENTER,0,0);
    }

    /**
     * 安全的设置TextView的内容
     */
    public void setText(int id, String text) {

        View view = this.view.findViewById(id);
        if (view == null) {
            return;
        }
        // Button and EditText both extend TextView, so any TextView-based view receives the text;
        // other views are left unchanged.
        if (view instanceof Button) {
            ((Button) view).setText(text);
        } else if (view instanceof TextView) {
            ((TextView) view).setText(text);
        } else if (view instanceof EditText) {
            ((EditText) view).setText(text);
        }
    }

    public void setText(int id, int textId) {

        View view = this.view.findViewById(id);
        if (view == null) {
            return;
        }
        if (view instanceof Button) {
            ((Button) view).setText(textId);
        } else if (view instanceof TextView) {
            ((TextView) view).setText(textId);
        } else if (view instanceof EditText) {
            ((EditText) view).setText(textId);
        }
    }

    /**
     * pop 关闭时操作
     */
    public void setOnClosePagerListener(View.OnClickListener onClickListener) {
        // Only one close listener is kept; a later call replaces it, and null disables it.
        this.mOnClickListener = onClickListener;
    }

    public void closePager(){
        // Example: after setOnClosePagerListener(false), the next dismissal skips the listener and
        // resets isValid to true, so the dismissal after that calls it with the popup's root view.
        if (mOnClickListener != null && isValid){
           mOnClickListener.onClick(view);
        }else{
            isValid = true;
        }
    }

    /**
     * 设置关闭时是否触发关闭监听
     */
    public void setOnClosePagerListener(boolean isValid) {
        this.isValid = isValid;
    }

    /**
     *
     * 背景是否变暗
     */
    public void setIsShowBack(boolean isShowBack){
        // Read when the show methods and the dismiss listener run, so set it before showing.
        this.isShowBack = isShowBack;
    }

}
