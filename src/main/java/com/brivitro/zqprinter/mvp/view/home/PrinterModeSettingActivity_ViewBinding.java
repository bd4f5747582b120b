/*
 * Finds the eleven view fields PrinterModeSettingActivity declares in the given root and assigns
 * them. It attaches one debouncing click listener to the mode row, which calls the activity's
 * no-argument onViewClicked. unbind nulls those fields and removes the listener; a second call
 * throws IllegalStateException.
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

import com.kyleduo.switchbutton.SwitchButton;
import com.brivitro.print.middle.R;

public class PrinterModeSettingActivity_ViewBinding implements Unbinder {
  private PrinterModeSettingActivity target;

  /**
   * The clickable mode row, kept only so unbind can remove its listener; the activity has no field
   * for it.
   */
  private View viewModeItem;

  @UiThread
  public PrinterModeSettingActivity_ViewBinding(final PrinterModeSettingActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarLeftImv = Utils.findRequiredViewAsType(source, R.id.toolbar_left_imv, "field 'toolbarLeftImv'", ImageView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    target.toolbarCheck = Utils.findRequiredViewAsType(source, R.id.toolbar_check, "field 'toolbarCheck'", AppCompatCheckBox.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitleLeft = Utils.findRequiredViewAsType(source, R.id.toolbar_title_left, "field 'toolbarTitleLeft'", TextView.class);
    target.selectMode = Utils.findRequiredViewAsType(source, R.id.selectMode, "field 'selectMode'", TextView.class);
    // useLogo's id comes from com.brivitro.print.R rather than the imported R. Both must name the same
    // view.
    target.useLogo = Utils.findRequiredViewAsType(source, com.brivitro.print.R.id.useLogo, "field 'useLogo'", SwitchButton.class);
    target.printSendPage = Utils.findRequiredViewAsType(source, R.id.printSendPage, "field 'printSendPage'", SwitchButton.class);
    target.llPrintSendPage = Utils.findRequiredViewAsType(source, R.id.ll_printSendPage, "field 'llPrintSendPage'", LinearLayout.class);
    target.page = Utils.findRequiredViewAsType(source, R.id.page, "field 'page'", ImageView.class);
    // Uses the same raw id as the activity's @OnClick, so the two must stay equal.
    view = Utils.findRequiredView(source, 2131296609, "method 'onViewClicked'");
    viewModeItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // No view is passed because the activity's handler takes no arguments.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PrinterModeSettingActivity target = this.target;
    // Clearing target first makes any repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbarLeftImv = null;
    target.toolbarRight = null;
    target.toolbarCheck = null;
    target.toolbar = null;
    target.toolbarTitleLeft = null;
    target.selectMode = null;
    target.useLogo = null;
    target.printSendPage = null;
    target.llPrintSendPage = null;
    target.page = null;

    // Removing the listener breaks the row's captured reference to the activity.
    viewModeItem.setOnClickListener(null);
    viewModeItem = null;
  }
}
