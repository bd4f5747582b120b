/*
 * Connects InternalAccountFragment to its layout. It looks up account, site, next, tv_internal and
 * tv_usercode in source and assigns them to the fragment's fields. It forwards text changes in
 * site to monitorAccount and sends clicks on the three clickable views to onViewClicked through
 * debouncing listeners. It keeps references to the views it listens on and to the watcher, so
 * unbind can detach them, and unbind also leaves the fragment's view fields null. A second unbind
 * throws IllegalStateException.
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

public class InternalAccountFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value marks the bindings as already cleared.
   */
  private InternalAccountFragment target;

  private View siteView;

  private TextWatcher siteWatcher;

  private View nextView;

  private View tvInternalView;

  private View tvUsercodeView;

  @UiThread
  public InternalAccountFragment_ViewBinding(final InternalAccountFragment target, View source) {
    this.target = target;

    View view;
    // The account field gets no watcher, so filling it from the intent never changes the button
    // state.
    target.account = Utils.findRequiredViewAsType(source, R.id.account, "field 'account'", PowerfulEditText.class);
    view = Utils.findRequiredView(source, R.id.site, "field 'site' and method 'monitorAccount'");
    target.site = Utils.castView(view, R.id.site, "field 'site'", PowerfulEditText.class);
    siteView = view;
    // Only onTextChanged forwards to the fragment; the other two callbacks are empty.
    siteWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.monitorAccount(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(siteWatcher);
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onViewClicked'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", Button.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_internal and tv_usercode share onViewClicked, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_internal, "field 'tvInternal' and method 'onViewClicked'");
    target.tvInternal = Utils.castView(view, R.id.tv_internal, "field 'tvInternal'", TextView.class);
    tvInternalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_usercode, "field 'tvUsercode' and method 'onViewClicked'");
    target.tvUsercode = Utils.castView(view, R.id.tv_usercode, "field 'tvUsercode'", TextView.class);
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
    InternalAccountFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before detaching, so a repeated call fails at the check above instead of detaching
    // twice.
    this.target = null;

    target.account = null;
    target.site = null;
    target.next = null;
    target.tvInternal = null;
    target.tvUsercode = null;

    ((TextView) siteView).removeTextChangedListener(siteWatcher);
    siteWatcher = null;
    siteView = null;

    // Listeners are removed through the views stored here, because the fragment's own references
    // were just nulled.
    nextView.setOnClickListener(null);
    nextView = null;
    tvInternalView.setOnClickListener(null);
    tvInternalView = null;
    tvUsercodeView.setOnClickListener(null);
    tvUsercodeView = null;
  }
}
