package com.zalsalix.civaonlineteacher.pop;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.WindowManager;

import com.zalsalix.cclib.widget.BasePopupWindow;
import com.zalsalix.civaonlineteacher.R;

/**
 * First-use guide of the task list: tells how the chosen tasks are handed to the students; the
 * button reports to the listener, which closes the guide.
 */
public class WorkTransmitWindow extends BasePopupWindow {

    public interface OnBtnClickListener {
        void onBtnClick();
    }

    private OnBtnClickListener btnClick;

    public WorkTransmitWindow(Context context, boolean canTouch) {
        super(context, R.layout.pop_work_transmit, canTouch);
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(context, R.color.half_transparent));
        view.findViewById(R.id.transmit_know_btn).setOnClickListener(v -> {
            if (btnClick != null) {
                btnClick.onBtnClick();
            }
        });
    }

    public OnBtnClickListener getBtnClick() {
        return btnClick;
    }

    public void setBtnClick(OnBtnClickListener btnClick) {
        this.btnClick = btnClick;
    }
}
