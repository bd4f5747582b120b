/*
 * Wires the views of the account registration screen to RegisterAccountActivity with ButterKnife,
 * after the base binding has filled in the toolbar fields. Three PowerfulEditText fields get
 * TextWatchers that pass only onTextChanged on to the activity's monitor methods. The check box
 * passes on its new checked state. Four clickable views share one onViewClicked(View) handler and
 * are told apart only by the view passed in. The binding keeps each view it listens to, and each
 * watcher, so unbind can detach exactly those listeners; after the single allowed unbind, the
 * activity's fields are null.
 */
package com.brivitro.login.mvp.view.register;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivitro.base.component.PowerfulEditText;
import com.brivitro.login.R;

public class RegisterAccountActivity_ViewBinding extends RegisterBaseActivity_ViewBinding {
    /**
     * Kept as its own reference because the base binding's target field is private. It also serves
     * as the already-unbound flag.
     */
    private RegisterAccountActivity target6;
    /**
     * Each watched view is stored with its watcher so unbind can remove the same TextWatcher
     * instance that was added; removing a different instance would leave the original attached.
     */
    private View petPhoneView;
    private TextWatcher petPhoneWatcher;
    private View petVerifyView;
    private TextWatcher petVerifyWatcher;
    private View petPasswordView;
    private TextWatcher petPasswordWatcher;
    /**
     * Click views are kept only so their listeners can be cleared. tvPromiseView and llCheckedView
     * have no matching field on the activity.
     */
    private View tvGetVertyView;
    private View ckCheckedView;
    private View tvFinishView;
    private View tvPromiseView;
    private View llCheckedView;

    @UiThread
    public RegisterAccountActivity_ViewBinding(final RegisterAccountActivity target, View source) {
        // The base constructor runs first and binds the toolbar views, so a missing toolbar id
        // fails before any listener here is attached.
        super(target, source);

        this.target6 = target;

        int id = R.id.pet_phone;
        // findRequiredView throws IllegalStateException, naming this field and method, if the
        // layout has no such id. A layout change therefore fails at bind time rather than as a
        // later NullPointerException.
        View view = Utils.findRequiredView(source, id, "field 'petPhone' and method 'monitorpetrPhone'");
        target.petPhone = Utils.castView(view, id, "field 'petPhone'", PowerfulEditText.class);
        this.petPhoneView = view;
        // Only onTextChanged is passed on, with its arguments unchanged; the before and after
        // callbacks are empty.
        this.petPhoneWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.monitorpetrPhone(s,start,before, count);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(this.petPhoneWatcher);
        id = R.id.pet_verify;
        view = Utils.findRequiredView(source, id, "field 'petVerify' and method 'monitorVerify'");
        target.petVerify = Utils.castView(view, id, "field 'petVerify'", PowerfulEditText.class);
        this.petVerifyView = view;
        this.petVerifyWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.monitorVerify(s,start,before, count);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(this.petVerifyWatcher);
        id = R.id.pet_password;
        view = Utils.findRequiredView(source, id, "field 'petPassword' and method 'monitorPassword'");
        target.petPassword = Utils.castView(view, id, "field 'petPassword'", PowerfulEditText.class);
        this.petPasswordView = view;
        this.petPasswordWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.monitorPassword(s,start,before, count);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(this.petPasswordWatcher);
        id = R.id.tv_get_verty;
        view = Utils.findRequiredView(source, id, "field 'tvGetVerty' and method 'onViewClicked'");
        target.tvGetVerty = Utils.castView(view, id, "field 'tvGetVerty'", Button.class);
        this.tvGetVertyView = view;
        // DebouncingOnClickListener ignores further clicks until a re-enable it posts to the main
        // thread has run, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        id = R.id.ck_checked;
        view = Utils.findRequiredView(source, id, "field 'ckChecked' and method 'monitorChecked'");
        target.ckChecked = Utils.castView(view, id, "field 'ckChecked'", CheckBox.class);
        this.ckCheckedView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The activity receives only the new checked state. The listener fires whenever
                // the state changes, from a tap or from a setChecked call in code.
                target.monitorChecked(isChecked);
            }
        });
        id = R.id.tv_finish;
        view = Utils.findRequiredView(source, id, "field 'tvFinish' and method 'onViewClicked'");
        target.tvFinish = Utils.castView(view, id, "field 'tvFinish'", Button.class);
        this.tvFinishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tv_promise and ll_checked are bound for clicks only, with no field on the activity. All
        // four click views call the same onViewClicked(View), so the view argument is what
        // separates them.
        view = Utils.findRequiredView(source, R.id.tv_promise, "method 'onViewClicked'");
        this.tvPromiseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_checked, "method 'onViewClicked'");
        this.llCheckedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        RegisterAccountActivity target = this.target6;

        // A second unbind throws here, before any field or listener has been touched.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target6 = null;

        // Nulling the activity fields first does not affect listener removal below, which goes
        // through this binding's own stored view references.
        target.petPhone = null;
        target.petVerify = null;
        target.petPassword = null;
        target.tvGetVerty = null;
        target.ckChecked = null;
        target.tvFinish = null;

        ((TextView) this.petPhoneView).removeTextChangedListener(this.petPhoneWatcher);
        this.petPhoneWatcher = null;
        this.petPhoneView = null;

        ((TextView) this.petVerifyView).removeTextChangedListener(this.petVerifyWatcher);
        this.petVerifyWatcher = null;
        this.petVerifyView = null;

        ((TextView) this.petPasswordView).removeTextChangedListener(this.petPasswordWatcher);
        this.petPasswordWatcher = null;
        this.petPasswordView = null;

        this.tvGetVertyView.setOnClickListener(null);
        this.tvGetVertyView = null;
        ((CompoundButton) this.ckCheckedView).setOnCheckedChangeListener(null);
        this.ckCheckedView = null;
        this.tvFinishView.setOnClickListener(null);
        this.tvFinishView = null;
        this.tvPromiseView.setOnClickListener(null);
        this.tvPromiseView = null;
        this.llCheckedView.setOnClickListener(null);
        this.llCheckedView = null;

        // The base unbind runs last and clears the toolbar fields. It checks its own target too,
        // so it must be reached only once, through this method.
        super.unbind();
    }
}
