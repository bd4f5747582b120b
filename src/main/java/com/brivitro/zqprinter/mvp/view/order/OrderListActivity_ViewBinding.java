/*
 * Wires an OrderListActivity to its inflated layout. The constructor finds the toolbar views, the
 * list, the select-all box and the two print buttons by id, casts each to its field type and fills
 * the activity's fields. It throws if an id is missing or a type differs. The three clickable
 * views get debouncing listeners that forward to onViewClicked and are kept here so unbind can
 * detach them. unbind clears the activity's fields and listeners and can run only once.
 */
package com.brivitro.zqprinter.mvp.view.order;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivitro.print.middle.R;

public class OrderListActivity_ViewBinding implements Unbinder {
  private OrderListActivity target;

  private View allSelectView;

  private View tvPrintListView;

  private View tvPrintView;

  @UiThread
  public OrderListActivity_ViewBinding(final OrderListActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarTitleLeft = Utils.findRequiredViewAsType(source, R.id.toolbar_title_left, "field 'toolbarTitleLeft'", TextView.class);
    target.toolbarLeftImv = Utils.findRequiredViewAsType(source, R.id.toolbar_left_imv, "field 'toolbarLeftImv'", ImageView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    target.toolbarCheck = Utils.findRequiredViewAsType(source, R.id.toolbar_check, "field 'toolbarCheck'", AppCompatCheckBox.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The list is looked up by an integer id, which must equal the id of the RecyclerView in the
    // layout.
    target.recycle = Utils.findRequiredViewAsType(source, 2131296751, "field 'recycle'", RecyclerView.class);
    View view;
    // allSelect is both a field and a click target. A CheckBox toggles itself before its click
    // listener runs, so onViewClicked reads the new isChecked state.
    view = Utils.findRequiredView(source, R.id.allSelect, "field 'allSelect' and method 'onViewClicked'");
    target.allSelect = Utils.castView(view, R.id.allSelect, "field 'allSelect'", CheckBox.class);
    allSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, 2131296990, "field 'tvPrintList' and method 'onViewClicked'");
    target.tvPrintList = Utils.castView(view, 2131296990, "field 'tvPrintList'", TextView.class);
    tvPrintListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This id comes from com.brivitro.print.R rather than the imported R, and it must still resolve in
    // the inflated layout.
    view = Utils.findRequiredView(source, com.brivitro.print.R.id.tv_print, "field 'tvPrint' and method 'onViewClicked'");
    target.tvPrint = Utils.castView(view, com.brivitro.print.R.id.tv_print, "field 'tvPrint'", TextView.class);
    tvPrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbarTitleLeft = null;
    target.toolbarLeftImv = null;
    target.toolbarRight = null;
    target.toolbarCheck = null;
    target.toolbar = null;
    target.recycle = null;
    target.allSelect = null;
    target.tvPrintList = null;
    target.tvPrint = null;

    allSelectView.setOnClickListener(null);
    allSelectView = null;
    tvPrintListView.setOnClickListener(null);
    tvPrintListView = null;
    tvPrintView.setOnClickListener(null);
    tvPrintView = null;
  }
}
