/*
 * Wires PasswordLoginFragment to its layout with ButterKnife. The constructor finds each view in
 * the fragment's root, assigns the annotated fields, and attaches listeners that forward text
 * changes, checkbox changes and clicks to the fragment's handler methods. Every view and watcher
 * is kept in a field so unbind can detach the same listener objects and null the fragment's
 * fields. unbind works once; a second call throws.
 */
package com.brivitro.login.mvp.view.login.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivitro.base.component.PowerfulEditText;
import com.brivitro.login.R;

public class PasswordLoginFragment_ViewBinding implements Unbinder {
  /**
   * A null target is the marker that bindings were already cleared; unbind checks it first.
   */
  private PasswordLoginFragment target;

  /**
   * Views are kept even where the fragment has no field, as for tv_promise and ll_checked, because
   * unbind must still clear their listeners.
   */
  private View phoneView;
  private TextWatcher phoneWatcher;
  private View passwordView;
  private TextWatcher passwordWatcher;
  private View forgetView;
  private View loginView;
  private View checkedView;
  private View promiseView;
  private View checkedLayoutView;

  @UiThread
  public PasswordLoginFragment_ViewBinding(final PasswordLoginFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.phone, "field 'phoneEdit' and method 'monitorPhone'");
    // castView fails with the same description if the view is not a PowerfulEditText.
    target.phoneEdit = Utils.castView(view, R.id.phone, "field 'phoneEdit'", PowerfulEditText.class);
    phoneView = view;
    // Only onTextChanged forwards, matching the TEXT_CHANGED callback in the fragment's
    // annotation; the other two callbacks are intentionally empty.
    phoneWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.monitorPhone(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(phoneWatcher);
    view = Utils.findRequiredView(source, R.id.password, "field 'passwordEdit' and method 'monitorPass'");
    target.passwordEdit = Utils.castView(view, R.id.password, "field 'passwordEdit'", PowerfulEditText.class);
    passwordView = view;
    passwordWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.monitorPass(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(passwordWatcher);
    view = Utils.findRequiredView(source, R.id.forget, "field 'forget' and method 'onViewClicked'");
    target.forget = Utils.castView(view, R.id.forget, "field 'forget'", TextView.class);
    forgetView = view;
    // DebouncingOnClickListener drops a second click that arrives before its posted re-enable
    // runs, so a quick double tap on login sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login, "field 'login' and method 'onViewClicked'");
    target.login = Utils.castView(view, R.id.login, "field 'login'", Button.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ck_checked, "field 'ckChecked' and method 'monitorChecked'");
    target.ckChecked = Utils.castView(view, R.id.ck_checked, "field 'ckChecked'", CheckBox.class);
    checkedView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      // Only the new checked state is forwarded; the button reference is dropped.
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.monitorChecked(p1);
      }
    });
    // tv_promise and ll_checked are bound for clicks only, with no fragment field.
    view = Utils.findRequiredView(source, R.id.tv_promise, "method 'onViewClicked'");
    promiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_checked, "method 'onViewClicked'");
    checkedLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets this.target be nulled immediately, so a repeated call fails on the check
    // instead of clearing twice.
    PasswordLoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the fragment holds no views after unbind, and any later access to
    // them fails.
    target.phoneEdit = null;
    target.passwordEdit = null;
    target.forget = null;
    target.login = null;
    target.ckChecked = null;

    ((TextView) phoneView).removeTextChangedListener(phoneWatcher);
    // The watcher was removed just above using the exact instance that was added, which is why it
    // was kept; only then is it dropped.
    phoneWatcher = null;
    phoneView = null;
    ((TextView) passwordView).removeTextChangedListener(passwordWatcher);
    passwordWatcher = null;
    passwordView = null;
    // Removing click listeners releases the anonymous listeners that capture target.
    forgetView.setOnClickListener(null);
    forgetView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    ((CompoundButton) checkedView).setOnCheckedChangeListener(null);
    checkedView = null;
    promiseView.setOnClickListener(null);
    promiseView = null;
    checkedLayoutView.setOnClickListener(null);
    checkedLayoutView = null;
  }
}
