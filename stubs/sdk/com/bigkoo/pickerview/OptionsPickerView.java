// Stand-in for the picker library com.bigkoo.pickerview, written for this app.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the picker library's OptionsPickerView: a dialog with up to three linked wheels
 * (android NumberPicker). The second wheel lists the children of the first wheel's choice and the
 * third those of the second; the confirm button hands the three positions to the listener.
 */
public class OptionsPickerView<T> {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }

    private final Dialog dialog;
    private final NumberPicker wheel1;
    private final NumberPicker wheel2;
    private final NumberPicker wheel3;
    private ArrayList<T> options1;
    private ArrayList<ArrayList<T>> options2;
    private ArrayList<ArrayList<ArrayList<T>>> options3;
    private boolean linkage;
    private final boolean[] cyclic = new boolean[3];
    private OnOptionsSelectListener listener;

    /**
     * Unlike the library's OptionsPickerView, which draws its own wheels in a panel with cancel
     * and confirm buttons, this stub uses a Dialog holding android NumberPickers and only a
     * confirm button. Closing the dialog any other way calls no listener.
     */
    public OptionsPickerView(Context context) {
        dialog = new Dialog(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout wheels = new LinearLayout(context);
        wheel1 = addWheel(wheels);
        wheel2 = addWheel(wheels);
        wheel3 = addWheel(wheels);
        root.addView(wheels);
        Button confirm = new Button(context);
        confirm.setText("确定");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onOptionsSelect(wheel1.getValue(), wheel2.getValue(), wheel3.getValue());
                }
            }
        });
        root.addView(confirm);
        dialog.setContentView(root);
        wheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (linkage) {
                    fillSecond(newVal, 0, 0);
                }
            }
        });
        wheel2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (linkage) {
                    fillThird(wheel1.getValue(), newVal, 0);
                }
            }
        });
    }

    private static NumberPicker addWheel(LinearLayout parent) {
        NumberPicker wheel = new NumberPicker(parent.getContext());
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        parent.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    /**
     * @param linkage when true each wheel lists the children of the choice on the wheel before;
     *                otherwise the first list of each level is shown
     */
    public void setPicker(ArrayList<T> options1, ArrayList<ArrayList<T>> options2,
                          ArrayList<ArrayList<ArrayList<T>>> options3, boolean linkage) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
        this.linkage = linkage;
        setSelectOptions(0, 0, 0);
    }

    public void setTitle(String title) {
        dialog.setTitle(title);
    }

    public void setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        cyclic[0] = cyclic1;
        cyclic[1] = cyclic2;
        cyclic[2] = cyclic3;
        wheel1.setWrapSelectorWheel(cyclic1);
        wheel2.setWrapSelectorWheel(cyclic2);
        wheel3.setWrapSelectorWheel(cyclic3);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        fill(wheel1, options1, option1, 0);
        fillSecond(option1, option2, option3);
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        this.listener = listener;
    }

    public void show() {
        dialog.show();
    }

    private void fillSecond(int option1, int option2, int option3) {
        fill(wheel2, child(options2, linkage ? option1 : 0), option2, 1);
        fillThird(option1, option2, option3);
    }

    private void fillThird(int option1, int option2, int option3) {
        List<ArrayList<T>> level3 = child(options3, linkage ? option1 : 0);
        fill(wheel3, child(level3, linkage ? option2 : 0), option3, 2);
    }

    private static <E> E child(List<E> list, int index) {
        return list != null && index < list.size() ? list.get(index) : null;
    }

    private void fill(NumberPicker wheel, List<T> items, int selected, int level) {
        wheel.setVisibility(items == null ? View.GONE : View.VISIBLE);
        int count = items == null || items.isEmpty() ? 1 : items.size();
        String[] names = new String[count];
        for (int i = 0; i < count; i++) {
            T item = items == null || items.isEmpty() ? null : items.get(i);
            names[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText()
                    : item == null ? "" : String.valueOf(item);
        }
        // The old labels must go before the range shrinks below their count.
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(count - 1);
        wheel.setDisplayedValues(names);
        wheel.setValue(Math.min(selected, count - 1));
        wheel.setWrapSelectorWheel(cyclic[level]);
    }
}
