// Stand-in for Android-PickerView (com.bigkoo.pickerview): a dialog with up to three linked wheels (NumberPicker),
// cancel and submit; submit reports the chosen positions to the OnOptionsSelectListener.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.Collections;
import java.util.List;

/**
 * Builds the dialog once from the builder, then setPicker fills the wheels. Changing the first
 * wheel refills the second and third, and changing the second refills the third, each refill going
 * back to position 0. A null or empty list shows one blank entry, so hidden or empty wheels report
 * 0 on submit. Cancel and a tap outside only dismiss the dialog, with no callback.
 */
public class OptionsPickerView<T> {

    private final OptionsPickerBuilder builder;
    private final Dialog dialog;
    private final NumberPicker[] wheels = new NumberPicker[3];
    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        this.builder = builder;
        dialog = new Dialog(builder.context);
        dialog.setCanceledOnTouchOutside(builder.outSideCancelable);
        LinearLayout root = new LinearLayout(builder.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(builder.context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        Button cancel = new Button(builder.context);
        cancel.setText("取消");
        cancel.setTextColor(builder.cancelColor);
        cancel.setOnClickListener(v -> dialog.dismiss());
        TextView title = new TextView(builder.context);
        title.setText(builder.titleText);
        title.setTextColor(builder.textColorCenter);
        title.setGravity(Gravity.CENTER);
        Button submit = new Button(builder.context);
        submit.setText("确定");
        submit.setTextColor(builder.submitColor);
        submit.setOnClickListener(v -> {
            dialog.dismiss();
            if (builder.listener != null) {
                builder.listener.onOptionsSelect(wheels[0].getValue(), wheels[1].getValue(), wheels[2].getValue(), v);
            }
        });
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        root.addView(bar);

        LinearLayout row = new LinearLayout(builder.context);
        row.setBackgroundColor(builder.dividerColor);
        for (int i = 0; i < wheels.length; i++) {
            wheels[i] = new NumberPicker(builder.context);
            wheels[i].setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            row.addView(wheels[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        wheels[0].setOnValueChangedListener((p, oldVal, newVal) -> fillSecond());
        wheels[1].setOnValueChangedListener((p, oldVal, newVal) -> fillThird());
        root.addView(row);
        dialog.setContentView(root);
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        this.options1 = options1Items;
        this.options2 = options2Items;
        this.options3 = options3Items;
        fill(wheels[0], options1);
        wheels[1].setVisibility(options2 == null ? View.GONE : View.VISIBLE);
        wheels[2].setVisibility(options3 == null ? View.GONE : View.VISIBLE);
        fillSecond();
    }

    public void show() {
        dialog.show();
    }

    private void fillSecond() {
        int i = wheels[0].getValue();
        fill(wheels[1], options2 == null || i >= options2.size() ? null : options2.get(i));
        fillThird();
    }

    private void fillThird() {
        int i = wheels[0].getValue();
        int j = wheels[1].getValue();
        List<T> items = null;
        if (options3 != null && i < options3.size() && j < options3.get(i).size()) {
            items = options3.get(i).get(j);
        }
        fill(wheels[2], items);
    }

    private void fill(NumberPicker wheel, List<T> items) {
        if (items == null) {
            items = Collections.emptyList();
        }
        String[] texts = new String[Math.max(1, items.size())];
        texts[0] = "";
        for (int k = 0; k < items.size(); k++) {
            T item = items.get(k);
            texts[k] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setValue(0);
        wheel.setWrapSelectorWheel(false);
    }
}
