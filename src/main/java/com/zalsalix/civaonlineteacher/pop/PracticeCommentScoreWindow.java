/*
 * Fade-animated popup showing a practice-comment result: the factory and constructor fill in the
 * title, a "练课学员：" line with the student's name, and the score text, and the close button
 * dismisses it before calling the optional listener.
 */
package com.zalsalix.civaonlineteacher.pop;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zalsalix.cclib.widget.BasePopupWindow;
import com.zalsalix.civaonlineteacher.R;

/**
 *  教师点评窗口
 */

public class PracticeCommentScoreWindow extends BasePopupWindow {

    public static PracticeCommentScoreWindow newInstance(Context context, String title, String showStudentName, String score, boolean canTouch) {
        return new PracticeCommentScoreWindow(context, title, showStudentName, score, canTouch);
    }

    TextView tvTitle = view.findViewById(R.id.tv_title);
    TextView tvContent = view.findViewById(R.id.tv_comment_content);
    /**
     * Initialized after the super constructor returns, so these find views in the inflated layout
     * before the constructor body sets their text.
     */
    TextView score = view.findViewById(R.id.tv_comment_score);
    TextView closeBtn = view.findViewById(R.id.tv_score_commit);

    @SuppressLint("SetTextI18n")
    public PracticeCommentScoreWindow(Context context, String title, String showStudentName, String scoreText, boolean canTouch) {
        super(context, R.layout.practice_comment_dialog_layout, canTouch);
        popupWindow.setAnimationStyle(R.style.PopupAnimationFade);
        tvTitle.setText(title);
        tvContent.setText("练课学员：" + showStudentName);
        score.setText(scoreText);
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissal happens whether or not a listener is set through setBtnClick; the
                // listener, if any, is called afterwards.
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
