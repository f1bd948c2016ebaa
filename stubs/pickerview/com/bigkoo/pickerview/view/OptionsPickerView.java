// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview), which no registry serves:
// an options picker dialog with up to three linked wheels (the second lists options2.get(first),
// the third options3.get(first).get(second)); submit passes the chosen indices to the
// OnOptionsSelectListener.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final NumberPicker[] pickers = new NumberPicker[3];
    private final int[] selected = new int[3];
    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        for (int i = 0; i < 3; i++) {
            selected[i] = options.selectOptions[i];
            final int column = i;
            pickers[i] = addWheel();
            pickers[i].setVisibility(View.GONE);
            pickers[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    selected[column] = newVal;
                    for (int j = column + 1; j < 3; j++) {
                        selected[j] = 0;
                    }
                    fill(column + 1);
                }
            });
        }
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
        fill(0);
    }

    private void fill(int fromColumn) {
        for (int i = fromColumn; i < 3; i++) {
            List<?> items = column(i);
            if (items == null || items.isEmpty()) {
                pickers[i].setVisibility(View.GONE);
                selected[i] = 0;
                continue;
            }
            String[] texts = new String[items.size()];
            String label = options.optionLabels[i] != null ? options.optionLabels[i] : "";
            for (int k = 0; k < texts.length; k++) {
                texts[k] = String.valueOf(items.get(k)) + label;
            }
            pickers[i].setVisibility(View.VISIBLE);
            setValues(pickers[i], 0, texts.length - 1, texts, selected[i], options.optionCyclic[i]);
            selected[i] = pickers[i].getValue();
        }
    }

    private List<?> column(int i) {
        if (i == 0) {
            return options1;
        }
        if (i == 1) {
            return options2 != null && selected[0] < options2.size() ? options2.get(selected[0]) : null;
        }
        if (options3 == null || selected[0] >= options3.size()) {
            return null;
        }
        List<List<T>> second = options3.get(selected[0]);
        return second != null && selected[1] < second.size() ? second.get(selected[1]) : null;
    }

    @Override
    protected void onSubmit(View submitView) {
        if (options.optionsSelectListener != null) {
            options.optionsSelectListener.onOptionsSelect(selected[0], selected[1], selected[2], submitView);
        }
    }
}
