/*
 * Shows a single-level options picker titled for certificate types with fixed ARGB colours. It
 * passes the chosen index to the given listener.
 */
package com.brivitro.utils.picker;

import android.content.Context;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.List;

/**
 * 证件类型选择器
 */
public class CertTypePicker {

    public static void showCertTypePicker(Context c,List<String> certTypes, OnOptionsSelectListener listener){

        // Outside taps do not dismiss it; the user must confirm or cancel.
        OptionsPickerView pickerView = new OptionsPickerBuilder(c, listener)
                .setTitleText("证件类型")
                .setSubmitColor(0xff3b95fa)
                .setCancelColor(0xff666666)
                .setDividerColor(0xff000000)
                .setTextColorCenter(0xff000000)
                .setLineSpacingMultiplier(1.8f)
                .setContentTextSize(20)
                .setOutSideCancelable(false)
                .build();
        // The list strings are shown as the options, and the selected index refers back to this
        // list.
        pickerView.setPicker(certTypes);
        pickerView.show();
    }


}
