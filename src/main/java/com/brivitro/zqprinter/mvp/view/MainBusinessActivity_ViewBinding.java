/*
 * Binds MainBusinessActivity's annotated views to a source view. It looks up each id, assigns the
 * leftMenu, bitmap, main and tvBillFlag fields, and attaches debouncing click listeners. Clicks on
 * iv_left_menu, main, btn_scanner, for_waiting_order and phone_number_printer go to click, and
 * clicks on bitmap go to onViewClicked. Each view with a listener is kept so that unbind can
 * detach the listener and clear the fields; unbind works only once.
 */
package com.brivitro.zqprinter.mvp.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivitro.print.R;

public class MainBusinessActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null marks the bindings as already released.
   */
  private MainBusinessActivity target;

  private View leftMenuView;

  private View bitmapView;

  private View mainView;

  private View scannerView;

  private View waitingOrderView;

  private View phonePrinterView;

  @UiThread
  public MainBusinessActivity_ViewBinding(final MainBusinessActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the id is absent from source.
    view = Utils.findRequiredView(source, R.id.iv_left_menu, "field 'leftMenu' and method 'click'");
    target.leftMenu = Utils.castView(view, R.id.iv_left_menu, "field 'leftMenu'", ImageView.class);
    leftMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bitmap, "field 'bitmap' and method 'onViewClicked'");
    target.bitmap = Utils.castView(view, R.id.bitmap, "field 'bitmap'", ImageView.class);
    bitmapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.main, "field 'main' and method 'click'");
    target.main = Utils.castView(view, R.id.main, "field 'main'", LinearLayout.class);
    mainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // tvBillFlag only gets a field and no listener, so no view reference is kept for it.
    target.tvBillFlag = Utils.findRequiredViewAsType(source, R.id.tv_bill_flag, "field 'tvBillFlag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_scanner, "method 'click'");
    scannerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.for_waiting_order, "method 'click'");
    waitingOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_number_printer, "method 'click'");
    phonePrinterView = view;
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
    MainBusinessActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftMenu = null;
    target.bitmap = null;
    target.main = null;
    target.tvBillFlag = null;

    // Listeners are removed so that the views no longer hold a reference to the activity.
    leftMenuView.setOnClickListener(null);
    leftMenuView = null;
    bitmapView.setOnClickListener(null);
    bitmapView = null;
    mainView.setOnClickListener(null);
    mainView = null;
    scannerView.setOnClickListener(null);
    scannerView = null;
    waitingOrderView.setOnClickListener(null);
    waitingOrderView = null;
    phonePrinterView.setOnClickListener(null);
    phonePrinterView = null;
  }
}
