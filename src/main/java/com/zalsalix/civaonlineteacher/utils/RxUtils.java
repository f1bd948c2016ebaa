/*
 * Turns a text field's edits into an Observable of its full text and drops bursts of typing,
 * passing on only text that has stayed unchanged for one second.
 */
package com.zalsalix.civaonlineteacher.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

public class RxUtils {

    public static Observable<String> createTextChangeObservable(final EditText mQueryEditText) {
        Observable<String> textChangeObservable = Observable.create(emitter -> {
            final TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // After each change, the cursor is moved to the end of the text.
                    mQueryEditText.setSelection(s.toString().length());
                    emitter.onNext(s.toString());//查询字符

                }

                @Override
                public void afterTextChanged(Editable s) {

                }


            };
            //添加TextChangeListener
            mQueryEditText.addTextChangedListener(watcher);
            //当取消订阅的时候,移除TextChangeListener
            emitter.setCancellable(() -> mQueryEditText.removeTextChangedListener(watcher));

        });
        // Example: typing "a", "ab" and "abc" less than 1000 ms apart emits only "abc", 1000 ms
        // after the last keystroke. Without a scheduler, debounce emits on RxJava's computation
        // scheduler, so subscribers that touch views must switch back to the main thread.
        return textChangeObservable.debounce(1000, TimeUnit.MILLISECONDS);

    }

}
