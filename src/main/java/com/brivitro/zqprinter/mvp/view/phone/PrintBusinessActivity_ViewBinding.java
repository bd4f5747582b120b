/*
 * Connects PrintBusinessActivity's annotated fields to the views in its layout and routes clicks
 * on the select-all checkbox and the print button to its click method. The constructor looks up
 * each required view by id and throws, naming the field, when a view is absent or has the wrong
 * type. unbind nulls every field, detaches both listeners, and refuses a second call.
 */
package com.brivitro.zqprinter.mvp.view.phone;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivitro.base.component.PowerfulEditText;
import com.brivitro.print.middle.R;

public class PrintBusinessActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; null marks the binding as already cleared.
   */
  private PrintBusinessActivity target;

  /**
   * Kept only so unbind can remove the listener set on the checkbox.
   */
  private View checkBoxView;

  /**
   * Kept only so unbind can remove the listener set on the print button.
   */
  private View printButtonView;

  @UiThread
  public PrintBusinessActivity_ViewBinding(final PrintBusinessActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarLeftImv = Utils.findRequiredViewAsType(source, R.id.toolbar_left_imv, "field 'toolbarLeftImv'", ImageView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    target.toolbarCheck = Utils.findRequiredViewAsType(source, R.id.toolbar_check, "field 'toolbarCheck'", AppCompatCheckBox.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitleLeft = Utils.findRequiredViewAsType(source, R.id.toolbar_title_left, "field 'toolbarTitleLeft'", TextView.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", PowerfulEditText.class);
    view = Utils.findRequiredView(source, R.id.check_box, "field 'checkBox' and method 'click'");
    // The view found once is reused for the cast, so the field and the listener refer to the same
    // checkbox.
    target.checkBox = Utils.castView(view, R.id.check_box, "field 'checkBox'", CheckBox.class);
    checkBoxView = view;
    // The debouncing listener lets a single click through per burst of taps; click then reads the
    // checkbox's already toggled state.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.gridRecycler = Utils.findRequiredViewAsType(source, R.id.grid_recycler, "field 'gridRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.print_button, "field 'printButton' and method 'click'");
    target.printButton = Utils.castView(view, R.id.print_button, "field 'printButton'", Button.class);
    printButtonView = view;
    // Same forwarding for the print button; click tells the two apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.lvLayout = Utils.findRequiredViewAsType(source, R.id.lv_layout, "field 'lvLayout'", RelativeLayout.class);
    target.activityPrint = Utils.findRequiredViewAsType(source, R.id.activity_print, "field 'activityPrint'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling target before the fields are cleared makes a repeated unbind throw instead of
    // running again.
    PrintBusinessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbarLeftImv = null;
    target.toolbarRight = null;
    target.toolbarCheck = null;
    target.toolbar = null;
    target.toolbarTitleLeft = null;
    target.editName = null;
    target.checkBox = null;
    target.gridRecycler = null;
    target.printButton = null;
    target.lvLayout = null;
    target.activityPrint = null;

    // Detaching the listeners drops the views' references to the activity through the anonymous
    // handlers.
    checkBoxView.setOnClickListener(null);
    checkBoxView = null;
    printButtonView.setOnClickListener(null);
    printButtonView = null;
  }
}
