// Stand-in for the picker library com.bigkoo.pickerview, written for this app.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

/**
 * Stand-in for the picker library's TimePickerView: a panel of year, month and day wheels (android
 * NumberPicker) with cancel and confirm buttons. show() attaches the panel to the decor view;
 * confirm hands the chosen day, at the time of day last set, to the listener and detaches it.
 */
public class TimePickerView {

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }

    private final LinearLayout rootView;
    private final NumberPicker year;
    private final NumberPicker month;
    private final NumberPicker day;
    private final Calendar calendar = Calendar.getInstance();
    private ViewGroup decorView;
    private OnTimeSelectListener listener;

    public TimePickerView(Context context) {
        rootView = new LinearLayout(context);
        rootView.setOrientation(LinearLayout.VERTICAL);
        LinearLayout buttons = new LinearLayout(context);
        addButton(buttons, "取消").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        addButton(buttons, "确定").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                calendar.set(year.getValue(), month.getValue() - 1, day.getValue());
                if (listener != null) {
                    listener.onTimeSelect(calendar.getTime());
                }
            }
        });
        rootView.addView(buttons);
        LinearLayout wheels = new LinearLayout(context);
        year = addWheel(wheels, 1900, 2100);
        month = addWheel(wheels, 1, 12);
        day = addWheel(wheels, 1, 31);
        rootView.addView(wheels);
        NumberPicker.OnValueChangeListener fitDays = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fitDays();
            }
        };
        year.setOnValueChangedListener(fitDays);
        month.setOnValueChangedListener(fitDays);
        setTime(new Date());
    }

    private static Button addButton(LinearLayout parent, String text) {
        Button button = new Button(parent.getContext());
        button.setText(text);
        parent.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return button;
    }

    private static NumberPicker addWheel(LinearLayout parent, int min, int max) {
        NumberPicker wheel = new NumberPicker(parent.getContext());
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        parent.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    /** The day wheel ends at the last day of the chosen month. */
    private void fitDays() {
        Calendar month1st = Calendar.getInstance();
        month1st.clear();
        month1st.set(year.getValue(), month.getValue() - 1, 1);
        day.setMaxValue(month1st.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    /** The panel shown by show(). */
    public ViewGroup getRootView() {
        return rootView;
    }

    /** The view the panel is attached to when shown. */
    public void setDecorView(ViewGroup decorView) {
        this.decorView = decorView;
    }

    public void setTime(Date date) {
        calendar.setTime(date);
        year.setValue(calendar.get(Calendar.YEAR));
        month.setValue(calendar.get(Calendar.MONTH) + 1);
        fitDays();
        day.setValue(calendar.get(Calendar.DAY_OF_MONTH));
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.listener = listener;
    }

    public void show() {
        if (!isShowing() && decorView != null) {
            decorView.addView(rootView);
        }
    }

    public boolean isShowing() {
        return rootView.getParent() != null;
    }

    private void dismiss() {
        if (isShowing()) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }
}
