/*
 * Binds ChoiceActivity's two buttons and device-id text to its fields, and routes both button
 * clicks to its click method through debouncing listeners that drop rapid repeat taps. The button
 * views are kept so unbind can detach those listeners. unbind is meant to run once after the
 * constructor; a second call throws.
 */
package com.brivitro.login.mvp.view.login;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivitro.login.R;

public class ChoiceActivity_ViewBinding implements Unbinder {
  private ChoiceActivity target;

  private View registerView;

  private View loginView;

  @UiThread
  public ChoiceActivity_ViewBinding(final ChoiceActivity target, View source) {
    this.target = target;

    View view;
    // Fails at bind time with a message naming the field and method if the layout lacks this view,
    // so a renamed id shows up immediately.
    view = Utils.findRequiredView(source, R.id.register, "field 'register' and method 'click'");
    target.register = Utils.castView(view, R.id.register, "field 'register'", Button.class);
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login, "field 'login' and method 'click'");
    target.login = Utils.castView(view, R.id.login, "field 'login'", Button.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.deviceId = Utils.findRequiredViewAsType(source, R.id.device_id, "field 'deviceId'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoiceActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first so a repeated unbind stops at the check above instead of running the teardown
    // twice.
    this.target = null;

    target.register = null;
    target.login = null;
    target.deviceId = null;

    // Listeners are removed through the stored views because the activity's fields were just set
    // to null.
    registerView.setOnClickListener(null);
    registerView = null;
    loginView.setOnClickListener(null);
    loginView = null;
  }
}
