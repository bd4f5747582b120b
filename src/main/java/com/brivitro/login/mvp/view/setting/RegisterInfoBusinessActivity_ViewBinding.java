/*
 * Connects RegisterInfoBusinessActivity's fields to views under a root view, and routes clicks
 * into its click method. The constructor looks up each required view by id and assigns it to the
 * activity field. It then sets debounced click listeners on address_tv, location, print_mode,
 * update_btn and bill_tip; all of them call click, which branches on the view id. Those five views
 * are kept in fields so that unbind can remove their listeners. unbind sets the activity's bound
 * fields to null, clears the listeners, and throws if it runs a second time.
 */
package com.brivitro.login.mvp.view.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.brivitro.base.component.PowerfulEditText;
import com.brivitro.login.R;

public class RegisterInfoBusinessActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the bindings as cleared.
   */
  private RegisterInfoBusinessActivity target;

  private View addressTvView;

  private View locationView;

  private View printModeView;

  private View updateBtnView;

  private View billTipView;

  @UiThread
  public RegisterInfoBusinessActivity_ViewBinding(RegisterInfoBusinessActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitleLeft = Utils.findRequiredViewAsType(source, R.id.toolbar_title_left, "field 'toolbarTitleLeft'", TextView.class);
    target.toolbarLeftImv = Utils.findRequiredViewAsType(source, R.id.toolbar_left_imv, "field 'toolbarLeftImv'", ImageView.class);
    target.siteTv = Utils.findRequiredViewAsType(source, R.id.site_tv, "field 'siteTv'", TextView.class);
    // address_tv is both a field and a click target, so the lookup is kept in view for the cast
    // and the listener. The other four click targets are looked up only, and have no activity
    // field.
    view = Utils.findRequiredView(source, R.id.address_tv, "field 'addressTv' and method 'click'");
    target.addressTv = Utils.castView(view, R.id.address_tv, "field 'addressTv'", TextView.class);
    addressTvView = view;
    // DebouncingOnClickListener turns a quick double tap into a single click call; this matters
    // most for update_btn, which sends a request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    target.edittext = Utils.findRequiredViewAsType(source, R.id.edittext, "field 'edittext'", PowerfulEditText.class);
    target.sw_login = Utils.findRequiredViewAsType(source, R.id.sw_login, "field 'sw_login'", SwitchButton.class);
    target.businessTv = Utils.findRequiredViewAsType(source, R.id.business_tv, "field 'businessTv'", TextView.class);
    target.adminTv = Utils.findRequiredViewAsType(source, R.id.admin_tv, "field 'adminTv'", TextView.class);
    target.adminAccountTv = Utils.findRequiredViewAsType(source, R.id.admin_count_tv, "field 'adminAccountTv'", TextView.class);
    target.starAmount = Utils.findRequiredViewAsType(source, R.id.star_amount, "field 'starAmount'", TextView.class);
    target.tvMode = Utils.findRequiredViewAsType(source, R.id.tv_mode, "field 'tvMode'", TextView.class);
    // The error message names only the method, because location has no bound field.
    view = Utils.findRequiredView(source, R.id.location, "method 'click'");
    locationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.print_mode, "method 'click'");
    printModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.update_btn, "method 'click'");
    updateBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bill_tip, "method 'click'");
    billTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterInfoBusinessActivity target = this.target;
    // A second unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.toolbarTitleLeft = null;
    target.toolbarLeftImv = null;
    target.siteTv = null;
    target.addressTv = null;
    target.edittext = null;
    target.sw_login = null;
    target.businessTv = null;
    target.adminTv = null;
    target.adminAccountTv = null;
    target.starAmount = null;
    target.tvMode = null;

    // Listeners are cleared through the stored views, because the activity's fields were just set
    // to null.
    addressTvView.setOnClickListener(null);
    addressTvView = null;
    locationView.setOnClickListener(null);
    locationView = null;
    printModeView.setOnClickListener(null);
    printModeView = null;
    updateBtnView.setOnClickListener(null);
    updateBtnView = null;
    billTipView.setOnClickListener(null);
    billTipView = null;
  }
}
