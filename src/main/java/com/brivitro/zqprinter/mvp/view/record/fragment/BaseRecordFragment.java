package com.brivitro.zqprinter.mvp.view.record.fragment;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.brivitro.base.BaseFragment;
import com.brivitro.basebiz.utils.DelayTimer;

/**
 * Describe : 单号记录基类
 */
public abstract class BaseRecordFragment extends BaseFragment {

    @Override
    public int getLayoutId() {
        return 0;
    }


    /**
     * Requests focus and shows the soft keyboard 300 ms later. Nothing is done if the fragment is
     * no longer attached when the timer fires.
     */
    public void showKeyboard(final EditText editText) {
        DelayTimer.scheduleTimer(300, new DelayTimer.TimerCallback() {
            @Override
            public void onTick(long time) {
                final Context context = getActivity();
                if (context == null) {
                    return;
                }
                // requestFocus does nothing on a view that is not focusable, so focusability is
                // set first.
                editText.setFocusable(true);
                editText.setFocusableInTouchMode(true);
                editText.requestFocus();
                InputMethodManager imm = (InputMethodManager) context.getApplicationContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }
        });
    }
}
