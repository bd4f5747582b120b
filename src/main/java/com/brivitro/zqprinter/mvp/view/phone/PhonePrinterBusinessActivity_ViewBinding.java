/*
 * Connects PhonePrinterBusinessActivity's annotated fields to the views in its layout and sends
 * clicks on the two buttons to its onClick. The constructor looks up each required view by id and
 * fails with an exception naming the field when a view is missing or has the wrong type. unbind
 * reverses this: it nulls every field, detaches the two listeners, and can run only once.
 */
package com.brivitro.zqprinter.mvp.view.phone;

import android.view.View;
import android.widget.Button;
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

import com.brivitro.base.component.PowerfulEditText;
import com.brivitro.print.middle.R;

public class PhonePrinterBusinessActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the binding as already cleared.
   */
  private PhonePrinterBusinessActivity target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View getVertyView;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View sureBtnView;

  @UiThread
  public PhonePrinterBusinessActivity_ViewBinding(final PhonePrinterBusinessActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarLeftImv = Utils.findRequiredViewAsType(source, R.id.toolbar_left_imv, "field 'toolbarLeftImv'", ImageView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    target.toolbarCheck = Utils.findRequiredViewAsType(source, R.id.toolbar_check, "field 'toolbarCheck'", AppCompatCheckBox.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitleLeft = Utils.findRequiredViewAsType(source, R.id.toolbar_title_left, "field 'toolbarTitleLeft'", TextView.class);
    target.phoneText = Utils.findRequiredViewAsType(source, R.id.phone_text, "field 'phoneText'", PowerfulEditText.class);
    // These ids come from com.brivitro.print.R, the same R that onClick compares view ids against.
    view = Utils.findRequiredView(source, com.brivitro.print.R.id.get_verty, "field 'getVerty' and method 'onClick'");
    // Casts the view already found instead of looking it up a second time; a type mismatch reports
    // the field name.
    target.getVerty = Utils.castView(view, com.brivitro.print.R.id.get_verty, "field 'getVerty'", Button.class);
    getVertyView = view;
    // ButterKnife's debouncing listener drops repeat clicks that arrive before it re-enables
    // itself, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // One shared handler serves both buttons; onClick tells them apart by the view id.
        target.onClick(p0);
      }
    });
    target.vertyText = Utils.findRequiredViewAsType(source, R.id.verty_text, "field 'vertyText'", PowerfulEditText.class);
    view = Utils.findRequiredView(source, com.brivitro.print.R.id.sure_btn, "field 'sureBtn' and method 'onClick'");
    target.sureBtn = Utils.castView(view, com.brivitro.print.R.id.sure_btn, "field 'sureBtn'", Button.class);
    sureBtnView = view;
    // Same forwarding as for getVerty; sure_btn leads onClick to queryOrders.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.activityVerfyPrinter = Utils.findRequiredViewAsType(source, R.id.activity_verfy_printer, "field 'activityVerfyPrinter'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied and then nulled before anything else, so a second unbind call hits the
    // exception instead of clearing twice.
    PhonePrinterBusinessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbarLeftImv = null;
    target.toolbarRight = null;
    target.toolbarCheck = null;
    target.toolbar = null;
    target.toolbarTitleLeft = null;
    target.phoneText = null;
    target.getVerty = null;
    target.vertyText = null;
    target.sureBtn = null;
    target.activityVerfyPrinter = null;

    // Removing the listeners stops the views from keeping the activity reachable through their
    // anonymous handlers.
    getVertyView.setOnClickListener(null);
    getVertyView = null;
    sureBtnView.setOnClickListener(null);
    sureBtnView = null;
  }
}
