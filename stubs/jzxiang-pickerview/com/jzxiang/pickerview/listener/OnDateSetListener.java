// Stand-in for jzxiang TimePickerDialog (com.jzxiang.pickerview), which no registry serves:
// receives the chosen time, in milliseconds, when the dialog's sure button is pressed.
package com.jzxiang.pickerview.listener;

import com.jzxiang.pickerview.TimePickerDialog;

public interface OnDateSetListener {
    void onDateSet(TimePickerDialog timePickerView, long millseconds);
}
