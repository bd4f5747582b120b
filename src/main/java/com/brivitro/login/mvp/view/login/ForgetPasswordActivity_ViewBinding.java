/*
 * Binds ForgetPasswordActivity's views on top of the base register bindings, with the parent
 * constructor running first. The three input fields get text watchers that forward only
 * onTextChanged to the activity's monitor methods, and the two buttons get debouncing click
 * listeners that call onViewClicked. Each watcher and view is kept so unbind can remove exactly
 * the instances it added, then hand over to the parent's unbind.
 */
package com.brivitro.login.mvp.view.login;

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
import com.brivitro.login.mvp.view.register.RegisterBaseActivity_ViewBinding;

public class ForgetPasswordActivity_ViewBinding extends RegisterBaseActivity_ViewBinding {
  /**
   * Held apart from the parent's own reference so this layer's unbind can check and clear it on
   * its own.
   */
  private ForgetPasswordActivity target2;

  private View phoneView;

  private TextWatcher phoneWatcher;

  private View verifyView;

  private TextWatcher verifyWatcher;

  private View getVertyView;

  private View passwordView;

  private TextWatcher passwordWatcher;

  private View btForgetView;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    // Runs first so base-class fields are bound before any of this class's listeners can fire.
    super(target, source);

    this.target2 = target;

    View view;
    view = Utils.findRequiredView(source, R.id.phone, "field 'phone' and method 'monitorPhone'");
    target.phone = Utils.castView(view, R.id.phone, "field 'phone'", PowerfulEditText.class);
    phoneView = view;
    // The watcher is kept in a field because removeTextChangedListener needs the same instance
    // that was added.
    phoneWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.monitorPhone(p0, p1, p2, p3);
      }

      // Only the text-changed phase is forwarded; the before and after callbacks do nothing.
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(phoneWatcher);
    view = Utils.findRequiredView(source, R.id.verify, "field 'verify' and method 'monitorVerify'");
    target.verify = Utils.castView(view, R.id.verify, "field 'verify'", PowerfulEditText.class);
    verifyView = view;
    verifyWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.monitorVerify(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(verifyWatcher);
    view = Utils.findRequiredView(source, R.id.get_verty, "field 'getVerty' and method 'onViewClicked'");
    target.getVerty = Utils.castView(view, R.id.get_verty, "field 'getVerty'", Button.class);
    getVertyView = view;
    // Debounced so one burst of taps does not send several code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.password, "field 'password' and method 'monitorPassword'");
    target.password = Utils.castView(view, R.id.password, "field 'password'", PowerfulEditText.class);
    passwordView = view;
    passwordWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.monitorPassword(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(passwordWatcher);
    view = Utils.findRequiredView(source, R.id.bt_forget, "field 'btForget' and method 'onViewClicked'");
    target.btForget = Utils.castView(view, R.id.bt_forget, "field 'btForget'", Button.class);
    btForgetView = view;
    // Submit uses the same handler, and onViewClicked tells the two buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPasswordActivity target = this.target2;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before anything else so a repeated call fails at the check above.
    this.target2 = null;

    target.phone = null;
    target.verify = null;
    target.getVerty = null;
    target.password = null;
    target.btForget = null;

    ((TextView) phoneView).removeTextChangedListener(phoneWatcher);
    phoneWatcher = null;
    phoneView = null;
    ((TextView) verifyView).removeTextChangedListener(verifyWatcher);
    verifyWatcher = null;
    verifyView = null;
    getVertyView.setOnClickListener(null);
    getVertyView = null;
    ((TextView) passwordView).removeTextChangedListener(passwordWatcher);
    passwordWatcher = null;
    passwordView = null;
    btForgetView.setOnClickListener(null);
    btForgetView = null;

    // Parent bindings are released last, the reverse of the constructor's order.
    super.unbind();
  }
}
