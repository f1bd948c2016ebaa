// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview), which no registry serves:
// a time picker dialog with year, month, day, hour, minute and second wheels (the shown ones
// chosen by the builder's type) kept within the builder's range; submit passes the chosen Date
// to the OnTimeSelectListener.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final NumberPicker[] pickers = new NumberPicker[FIELDS.length];
    private final int[] values = new int[FIELDS.length];
    private final int[] start = new int[FIELDS.length];
    private final int[] end = new int[FIELDS.length];

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        Calendar from = options.startDate;
        if (from == null) {
            from = Calendar.getInstance();
            from.set(1900, Calendar.JANUARY, 1, 0, 0, 0);
        }
        Calendar to = options.endDate;
        if (to == null) {
            to = Calendar.getInstance();
            to.set(2100, Calendar.DECEMBER, 31, 23, 59, 59);
        }
        Calendar date = options.date != null ? options.date : Calendar.getInstance();
        for (int i = 0; i < FIELDS.length; i++) {
            start[i] = from.get(FIELDS[i]);
            end[i] = to.get(FIELDS[i]);
            values[i] = date.get(FIELDS[i]);
            final int column = i;
            pickers[i] = addWheel();
            pickers[i].setVisibility(options.type.length > i && options.type[i] ? View.VISIBLE : View.GONE);
            pickers[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    values[column] = newVal;
                    updateRanges(column + 1);
                }
            });
        }
        updateRanges(0);
    }

    /** Sets the range of each column from the given one on, from the values of the columns before it. */
    private void updateRanges(int fromColumn) {
        for (int i = fromColumn; i < FIELDS.length; i++) {
            boolean atStart = true;
            boolean atEnd = true;
            for (int j = 0; j < i; j++) {
                atStart &= values[j] == start[j];
                atEnd &= values[j] == end[j];
            }
            int min = atStart ? start[i] : fieldMin(i);
            int max = atEnd ? end[i] : fieldMax(i);
            if (max < min) {
                max = min;
            }
            String[] texts = new String[max - min + 1];
            for (int v = min; v <= max; v++) {
                int shown = FIELDS[i] == Calendar.MONTH ? v + 1 : v;
                String label = options.timeLabels.length > i && options.timeLabels[i] != null ? options.timeLabels[i] : "";
                texts[v - min] = (i == 0 ? String.valueOf(shown) : String.format("%02d", shown)) + label;
            }
            setValues(pickers[i], min, max, texts, values[i], options.cyclic);
            values[i] = pickers[i].getValue();
        }
    }

    private int fieldMin(int i) {
        return FIELDS[i] == Calendar.DAY_OF_MONTH ? 1 : 0;
    }

    private int fieldMax(int i) {
        switch (FIELDS[i]) {
            case Calendar.YEAR:
                return end[0];
            case Calendar.MONTH:
                return Calendar.DECEMBER;
            case Calendar.DAY_OF_MONTH:
                Calendar month = Calendar.getInstance();
                month.clear();
                month.set(values[0], values[1], 1);
                return month.getActualMaximum(Calendar.DAY_OF_MONTH);
            case Calendar.HOUR_OF_DAY:
                return 23;
            default:
                return 59;
        }
    }

    @Override
    protected void onSubmit(View submitView) {
        Calendar chosen = Calendar.getInstance();
        chosen.clear();
        chosen.set(values[0], values[1], values[2], values[3], values[4], values[5]);
        if (options.timeSelectListener != null) {
            options.timeSelectListener.onTimeSelect(chosen.getTime(), submitView);
        }
    }
}
