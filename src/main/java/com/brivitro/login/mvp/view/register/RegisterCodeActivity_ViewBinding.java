/*
 * Binds RegisterCodeActivity's code field, phone info text, send button and Next view, after the
 * base binding has bound the toolbar. Text changes in the code field go to monitorRegisterCode,
 * and clicks on Next go to onViewClicked. The send button is bound only as a field, with no
 * listener. unbind detaches both listeners and clears the fields before handing off to the base
 * unbind.
 */
package com.brivitro.login.mvp.view.register;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivitro.base.component.PowerfulEditText;
import com.brivitro.login.R;

public class RegisterCodeActivity_ViewBinding extends RegisterBaseActivity_ViewBinding {
    /**
     * Kept separately from the base binding's private target, and used as the already-unbound
     * flag.
     */
    private RegisterCodeActivity target7;
    private View petRegisterCodeView;
    private TextWatcher petRegisterCodeWatcher;
    private View tvNextView;

    @UiThread
    public RegisterCodeActivity_ViewBinding(final RegisterCodeActivity target, View source) {
        super(target, source);

        this.target7 = target;

        int id = R.id.pet_register_code;
        View view = Utils.findRequiredView(source, id, "field 'petRegisterCode' and method 'monitorRegisterCode'");
        target.petRegisterCode = Utils.castView(view, id, "field 'petRegisterCode'", PowerfulEditText.class);
        this.petRegisterCodeView = view;
        // Passes on every change, including one that leaves the field empty, so
        // monitorRegisterCode can disable Next again.
        this.petRegisterCodeWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.monitorRegisterCode(s,start,before, count);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(this.petRegisterCodeWatcher);
        target.tvPhoneInfo = Utils.findRequiredViewAsType(source, R.id.tv_phone_info, "field 'tvPhoneInfo'", TextView.class);
        target.tvSendRegister = Utils.findRequiredViewAsType(source, R.id.tv_send_register, "field 'tvSendRegister'", Button.class);
        id = R.id.tv_next;
        view = Utils.findRequiredView(source, id, "field 'tvNext' and method 'onViewClicked'");
        target.tvNext = Utils.castView(view, id, "field 'tvNext'", TextView.class);
        this.tvNextView = view;
        // Debouncing keeps a fast double tap on Next from submitting the code twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        RegisterCodeActivity target = this.target7;

        // A second unbind throws here, before any state is changed.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target7 = null;

        target.petRegisterCode = null;
        target.tvPhoneInfo = null;
        target.tvSendRegister = null;
        target.tvNext = null;

        ((TextView) this.petRegisterCodeView).removeTextChangedListener(this.petRegisterCodeWatcher);
        // The watcher is removed through the stored view, so the instance taken off is the same
        // one that was added.
        this.petRegisterCodeWatcher = null;
        this.petRegisterCodeView = null;
        this.tvNextView.setOnClickListener(null);
        this.tvNextView = null;

        super.unbind();
    }
}
