/*
 * Binds MainFragment's annotated fields to views in the inflated layout and routes clicks on five
 * views to its onViewClicked. The constructor looks up every required id, and the Butter Knife
 * lookup fails with an exception naming the field if an id is absent. unbind reverses all of it
 * and can run only once per binding.
 */
package com.brivitro.zqprinter.mvp.view.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.brivitro.print.middle.R;

public class MainFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which also marks the bindings as cleared.
   */
  private MainFragment target;

  /**
   * The clickable views are kept here as well as in the target's fields, so unbind can still
   * remove their listeners after it nulls those fields.
   */
  private View viewAddPrint;

  private View viewPrintManager;

  private View viewAddBill;

  private View viewBillInfo;

  private View viewSetPaper;

  @UiThread
  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.target = target;

    // Temporary holder reused for each clickable view between lookup, cast and listener setup.
    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.firstRecycle = Utils.findRequiredViewAsType(source, R.id.first_recycle, "field 'firstRecycle'", RecyclerView.class);
    target.secondRecycle = Utils.findRequiredViewAsType(source, R.id.second_recycle, "field 'secondRecycle'", RecyclerView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarLeftImv = Utils.findRequiredViewAsType(source, R.id.toolbar_left_imv, "field 'toolbarLeftImv'", ImageView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    target.toolbarCheck = Utils.findRequiredViewAsType(source, R.id.toolbar_check, "field 'toolbarCheck'", AppCompatCheckBox.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitleLeft = Utils.findRequiredViewAsType(source, R.id.toolbar_title_left, "field 'toolbarTitleLeft'", TextView.class);
    // Clickable views take two steps, a lookup and then a cast, so one view serves as both the
    // field and the listener host; the description string names the field and the method for error
    // messages.
    view = Utils.findRequiredView(source, R.id.add_print, "field 'addPrint' and method 'onViewClicked'");
    target.addPrint = Utils.castView(view, R.id.add_print, "field 'addPrint'", LinearLayout.class);
    viewAddPrint = view;
    // The debouncing listener drops repeated clicks that arrive before the first one is handled,
    // then forwards to onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.printerInfo = Utils.findRequiredViewAsType(source, R.id.printer_info, "field 'printerInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.print_manager, "field 'printManager' and method 'onViewClicked'");
    target.printManager = Utils.castView(view, R.id.print_manager, "field 'printManager'", LinearLayout.class);
    viewPrintManager = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setPaper, "field 'setPaper' and method 'onViewClicked'");
    target.setPaper = Utils.castView(view, R.id.setPaper, "field 'setPaper'", LinearLayout.class);
    viewSetPaper = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_bill, "field 'addBill' and method 'onViewClicked'");
    target.addBill = Utils.castView(view, R.id.add_bill, "field 'addBill'", LinearLayout.class);
    viewAddBill = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bill_info, "field 'bill_info' and method 'onViewClicked'");
    target.bill_info = Utils.castView(view, R.id.bill_info, "field 'bill_info'", LinearLayout.class);
    viewBillInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.printerName = Utils.findRequiredViewAsType(source, R.id.printerName, "field 'printerName'", TextView.class);
    target.paperNum = Utils.findRequiredViewAsType(source, R.id.paperNum, "field 'paperNum'", TextView.class);
    target.billAccout = Utils.findRequiredViewAsType(source, R.id.billAccout, "field 'billAccout'", TextView.class);
    target.company = Utils.findRequiredViewAsType(source, R.id.company, "field 'company'", TextView.class);
    target.tvAccountFlag = Utils.findRequiredViewAsType(source, R.id.tv_account_flag, "field 'tvAccountFlag'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local first so the null check and the field clearing below use the
    // same reference.
    MainFragment target = this.target;
    // A second unbind call finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field lets the fragment outlive its destroyed view hierarchy without
    // holding on to it.
    target.banner = null;
    target.firstRecycle = null;
    target.secondRecycle = null;
    target.toolbarTitle = null;
    target.toolbarLeftImv = null;
    target.toolbarRight = null;
    target.toolbarCheck = null;
    target.toolbar = null;
    target.toolbarTitleLeft = null;
    target.addPrint = null;
    target.printerInfo = null;
    target.printManager = null;
    target.setPaper = null;
    target.addBill = null;
    target.bill_info = null;
    target.printerName = null;
    target.paperNum = null;
    target.billAccout = null;
    target.company = null;
    target.tvAccountFlag = null;

    // Removing the listeners drops the anonymous listener objects, which keep a reference to the
    // fragment.
    viewAddPrint.setOnClickListener(null);
    viewAddPrint = null;
    viewPrintManager.setOnClickListener(null);
    viewPrintManager = null;
    viewSetPaper.setOnClickListener(null);
    viewSetPaper = null;
    viewAddBill.setOnClickListener(null);
    viewAddBill = null;
    viewBillInfo.setOnClickListener(null);
    viewBillInfo = null;
  }
}
