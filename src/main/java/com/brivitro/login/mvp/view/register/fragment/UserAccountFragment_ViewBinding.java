/*
 * Wires UserAccountFragment's views from a root view when constructed, and tears that wiring down
 * in unbind. The constructor looks up each required view by id and stores it in the fragment's
 * fields. It attaches a text watcher to the account field, and debounced click listeners to the
 * next and get_verty buttons; both buttons call the fragment's onViewClicked, which tells them
 * apart by the clicked view. The three views that received listeners are kept in fields so that
 * unbind can detach exactly those listeners. unbind may run once after construction; a second call
 * throws.
 */
package com.brivitro.login.mvp.view.register.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivitro.base.component.PowerfulEditText;
import com.brivitro.login.R;

public class UserAccountFragment_ViewBinding implements Unbinder {
  private UserAccountFragment target;

  private View accountView;

  /**
   * Stored so the same watcher instance can be removed in unbind. Only onTextChanged forwards,
   * passing its four arguments through unchanged.
   */
  private TextWatcher accountTextWatcher;

  private View nextView;

  private View getVertyView;

  @UiThread
  public UserAccountFragment_ViewBinding(final UserAccountFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method when the id is absent from
    // source, so a layout without this id fails at bind time.
    view = Utils.findRequiredView(source, R.id.account, "field 'account' and method 'monitorAccount'");
    target.account = Utils.castView(view, R.id.account, "field 'account'", PowerfulEditText.class);
    accountView = view;
    accountTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.monitorAccount(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(accountTextWatcher);
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", Button.class);
    nextView = view;
    // Debounced, so a quick double tap on next produces a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.phoneText = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phoneText'", TextView.class);
    target.verity = Utils.findRequiredViewAsType(source, R.id.verity, "field 'verity'", PowerfulEditText.class);
    view = Utils.findRequiredView(source, R.id.get_verty, "field 'getVerty' and method 'onViewClicked'");
    target.getVerty = Utils.castView(view, R.id.get_verty, "field 'getVerty'", Button.class);
    getVertyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llVerity = Utils.findRequiredViewAsType(source, R.id.ll_verity, "field 'llVerity'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserAccountFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any later unbind hit the guard above.
    this.target = null;

    target.account = null;
    target.next = null;
    target.phoneText = null;
    target.verity = null;
    target.getVerty = null;
    target.llVerity = null;

    ((TextView) accountView).removeTextChangedListener(accountTextWatcher);
    accountTextWatcher = null;
    accountView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    getVertyView.setOnClickListener(null);
    getVertyView = null;
  }
}
