/*
 * Draws a vertical list of strings centered on currentPosition and turns it by dragging.
 * onTouchEvent adds finger movement to offset, and onDraw shifts every row by that offset. On lift
 * the offset is rounded to whole rows, cleared and applied through setCurrentPosition, which
 * redraws and tells the listener. Row height is a fifth of the view height, so five rows fit.
 */
package com.zalsalix.civaonlineteacher.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of texts: the row in the middle is the selected one. Dragging turns the wheel,
 * lifting the finger snaps to the nearest row and reports it.
 */
public class WheelPicker extends View {
    private static final int VISIBLE_ROWS = 5;

    public interface OnWheelChangeListener {
        void onWheelSelected(String item, int position);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<String> dataList = new ArrayList<>();
    private OnWheelChangeListener listener;
    private int currentPosition;
    /** Pixels the wheel is turned past the current row while dragging. */
    private float offset;
    private float lastY;

    public WheelPicker(Context context) {
        this(context, null, 0);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
    }

    public void setDataList(List<String> list) {
        dataList.clear();
        dataList.addAll(list);
        // Keeps the old position if it still exists, else clamps to the new last row; an empty
        // list gives 0. The listener is not told here.
        currentPosition = Math.min(currentPosition, Math.max(0, dataList.size() - 1));
        invalidate();
    }

    public void setCurrentPosition(int position, boolean smoothScroll) {
        // Out-of-range positions, including every position on an empty list, are ignored without
        // notifying.
        if (position < 0 || position >= dataList.size()) {
            return;
        }
        currentPosition = position;
        offset = 0;
        invalidate();
        // The listener hears even an unchanged position, e.g. a lift after no drag.
        notifySelected();
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setOnWheelChangeListener(OnWheelChangeListener listener) {
        this.listener = listener;
    }

    private float rowHeight() {
        // Before layout the height is 0, so twice the text size keeps the division in onTouchEvent
        // away from zero.
        return getHeight() > 0 ? getHeight() / (float) VISIBLE_ROWS : paint.getTextSize() * 2;
    }

    private void notifySelected() {
        if (listener != null && currentPosition < dataList.size()) {
            listener.onWheelSelected(dataList.get(currentPosition), currentPosition);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Wants two text heights per row for five rows; resolveSize lets an exact or smaller
        // parent height win.
        int h = (int) (paint.getTextSize() * 2 * VISIBLE_ROWS);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float row = rowHeight();
        float centerY = getHeight() / 2f;
        for (int i = 0; i < dataList.size(); i++) {
            // Row i sits (i - currentPosition) rows from the center plus the drag: with 40px rows,
            // position 3 and offset -10, row 4 is drawn 30px below center.
            float y = centerY + (i - currentPosition) * row + offset;
            if (y < -row || y > getHeight() + row) {
                continue;
            }
            // The middle row loses its highlight once dragged half a row or more.
            boolean selected = i == currentPosition && Math.abs(offset) < row / 2;
            paint.setColor(selected ? Color.parseColor("#FF333333") : Color.parseColor("#FFBBBBBB"));
            // Subtracting half of descent plus ascent centers the glyphs vertically on y.
            canvas.drawText(dataList.get(i), getWidth() / 2f, y - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Claiming ACTION_DOWN is what makes MOVE and UP events arrive.
                return true;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Rounds the drag to whole rows with the sign flipped: with 40px rows, a 70px
                // upward drag (offset -70) gives round(1.75) = 2 rows forward.
                int moved = Math.round(-offset / rowHeight());
                // On an empty list this yields 0, which setCurrentPosition then ignores.
                int target = Math.max(0, Math.min(dataList.size() - 1, currentPosition + moved));
                // Cleared first so the redraw starts from the snapped row even when
                // setCurrentPosition returns early.
                offset = 0;
                setCurrentPosition(target, true);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
