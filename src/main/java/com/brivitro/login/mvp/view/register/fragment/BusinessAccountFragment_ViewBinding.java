/*
 * Connects BusinessAccountFragment to its inflated layout. The constructor looks up each required
 * view in source and assigns the fragment's fields. It attaches text watchers that forward
 * onTextChanged to monitorCustomerAccount and monitorPass, and it routes clicks on next and
 * tv_usercode to onViewClicked through debouncing listeners. It keeps its own references to every
 * view and watcher it attaches to, so unbind can detach exactly those. unbind works once; a second
 * call throws IllegalStateException.
 */
package com.brivitro.login.mvp.view.register.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivitro.base.component.PowerfulEditText;
import com.brivitro.login.R;

public class BusinessAccountFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null value is how a repeated unbind is detected.
   */
  private BusinessAccountFragment target;

  /**
   * Kept together with its watcher so the same watcher instance can be removed in unbind.
   */
  private View customerAccountView;

  private TextWatcher customerAccountWatcher;

  private View customerPassView;

  private TextWatcher customerPassWatcher;

  private View nextView;

  private View tvUsercodeView;

  @UiThread
  public BusinessAccountFragment_ViewBinding(final BusinessAccountFragment target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the handler, so a missing view gives an error that
    // points at them.
    view = Utils.findRequiredView(source, R.id.customer_account, "field 'customerAccount' and method 'monitorCustomerAccount'");
    target.customerAccount = Utils.castView(view, R.id.customer_account, "field 'customerAccount'", PowerfulEditText.class);
    customerAccountView = view;
    // Only onTextChanged forwards to the fragment; the before and after callbacks do nothing.
    customerAccountWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.monitorCustomerAccount(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(customerAccountWatcher);
    // staffAccount has no handler, so a typed lookup is enough and no view reference is kept for
    // unbinding.
    target.staffAccount = Utils.findRequiredViewAsType(source, R.id.staff_account, "field 'staffAccount'", PowerfulEditText.class);
    view = Utils.findRequiredView(source, R.id.customer_pass, "field 'customerPass' and method 'monitorPass'");
    target.customerPass = Utils.castView(view, R.id.customer_pass, "field 'customerPass'", PowerfulEditText.class);
    customerPassView = view;
    customerPassWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.monitorPass(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(customerPassWatcher);
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", Button.class);
    nextView = view;
    // Clicks go through a debouncing listener, which ignores a rapid repeat click and so limits
    // double submits of the request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_usercode has no field in the fragment; it is stored here only so its listener can be
    // cleared in unbind.
    view = Utils.findRequiredView(source, R.id.tv_usercode, "method 'onViewClicked'");
    tvUsercodeView = view;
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
    // Copied to a local before the field is cleared, so the fragment's view fields can still be
    // nulled below.
    BusinessAccountFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customerAccount = null;
    target.staffAccount = null;
    target.customerPass = null;
    target.next = null;

    ((TextView) customerAccountView).removeTextChangedListener(customerAccountWatcher);
    customerAccountWatcher = null;
    customerAccountView = null;
    ((TextView) customerPassView).removeTextChangedListener(customerPassWatcher);
    customerPassWatcher = null;
    customerPassView = null;

    // Removing the click listeners stops clicks from reaching a fragment whose view fields are
    // already null.
    nextView.setOnClickListener(null);
    nextView = null;
    tvUsercodeView.setOnClickListener(null);
    tvUsercodeView = null;
  }
}
