/*
 * ButterKnife view binding for BillAccountManagerActivity. The constructor assigns each required
 * view to its field and throws if any is missing from the source tree. The add-account,
 * edit-account and tip views also receive click listeners that forward to onViewClicked, so the
 * activity's switch on the view id handles every click. unbind nulls every field, removes those
 * three listeners and drops their references; it may run only once.
 */
package com.brivitro.zqprinter.mvp.view.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivitro.print.middle.R;

public class BillAccountManagerActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind, which is how a repeated unbind is
   * detected.
   */
  private BillAccountManagerActivity target;

  /**
   * Together with the next two fields, this keeps a raw reference to a clickable view so unbind
   * can remove its listener after the typed field has been nulled.
   */
  private View addAccountView;

  private View editAccountView;

  private View billTipView;

  @UiThread
  public BillAccountManagerActivity_ViewBinding(final BillAccountManagerActivity target,
      View source) {
    this.target = target;

    View view;
    // The unqualified R here is the middle module's class; the screen-body ids below are written
    // with the print module's R.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarTitleLeft = Utils.findRequiredViewAsType(source, R.id.toolbar_title_left, "field 'toolbarTitleLeft'", TextView.class);
    target.toolbarLeftImv = Utils.findRequiredViewAsType(source, R.id.toolbar_left_imv, "field 'toolbarLeftImv'", ImageView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    target.toolbarCheck = Utils.findRequiredViewAsType(source, R.id.toolbar_check, "field 'toolbarCheck'", AppCompatCheckBox.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The view is found once and then cast, so the typed field and the listener both refer to the
    // same View instance.
    view = Utils.findRequiredView(source, com.brivitro.print.R.id.add_account, "field 'addAccount' and method 'onViewClicked'");
    target.addAccount = Utils.castView(view, com.brivitro.print.R.id.add_account, "field 'addAccount'", LinearLayout.class);
    addAccountView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not start the
    // account screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.siteName = Utils.findRequiredViewAsType(source, com.brivitro.print.R.id.site_name, "field 'siteName'", TextView.class);
    target.account = Utils.findRequiredViewAsType(source, com.brivitro.print.R.id.account, "field 'account'", TextView.class);
    target.billType = Utils.findRequiredViewAsType(source, com.brivitro.print.R.id.bill_type, "field 'billType'", TextView.class);
    target.billAmmount = Utils.findRequiredViewAsType(source, com.brivitro.print.R.id.bill_ammount, "field 'billAmmount'", TextView.class);
    view = Utils.findRequiredView(source, com.brivitro.print.R.id.edit_account, "field 'editAccount' and method 'onViewClicked'");
    target.editAccount = Utils.castView(view, com.brivitro.print.R.id.edit_account, "field 'editAccount'", TextView.class);
    editAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.accountInfo = Utils.findRequiredViewAsType(source, com.brivitro.print.R.id.account_info, "field 'accountInfo'", LinearLayout.class);
    target.starBillAmmount = Utils.findRequiredViewAsType(source, com.brivitro.print.R.id.star_bill_ammount, "field 'starBillAmmount'", TextView.class);
    // Same pattern as the add-account view, with the view cast to ImageView.
    view = Utils.findRequiredView(source, com.brivitro.print.R.id.bill_tip, "field 'billTip' and method 'onViewClicked'");
    target.billTip = Utils.castView(view, com.brivitro.print.R.id.bill_tip, "field 'billTip'", ImageView.class);
    billTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.billRemind = Utils.findRequiredViewAsType(source, com.brivitro.print.R.id.bill_remind, "field 'billRemind'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillAccountManagerActivity target = this.target;
    // Throws IllegalStateException on a second unbind instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbarTitleLeft = null;
    target.toolbarLeftImv = null;
    target.toolbarRight = null;
    target.toolbarCheck = null;
    target.toolbar = null;
    target.addAccount = null;
    target.siteName = null;
    target.account = null;
    target.billType = null;
    target.billAmmount = null;
    target.editAccount = null;
    target.accountInfo = null;
    target.starBillAmmount = null;
    target.billTip = null;
    target.billRemind = null;

    // Listeners are removed through the saved raw views, because the typed fields have already
    // been set to null above.
    addAccountView.setOnClickListener(null);
    addAccountView = null;
    editAccountView.setOnClickListener(null);
    editAccountView = null;
    billTipView.setOnClickListener(null);
    billTipView = null;
  }
}
