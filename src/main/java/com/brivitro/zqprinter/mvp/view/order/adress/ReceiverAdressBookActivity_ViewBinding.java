/*
 * Looks up each view the activity needs from the given layout and stores it in the matching
 * activity field. Four of those views get click listeners that all call the activity's
 * onViewClicked. unbind then clears the activity's fields and detaches those listeners, and it can
 * be called only once.
 */
package com.brivitro.zqprinter.mvp.view.order.adress;

import android.view.View;
import android.widget.EditText;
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

import com.brivitro.print.middle.R;

public class ReceiverAdressBookActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind checks this and throws.
   */
  private ReceiverAdressBookActivity target;

  /**
   * Views that got click listeners are kept here so that unbind can detach those listeners.
   */
  private View toolbarRightView;

  private View expandView;

  private View addView;

  private View tvSureView;

  @UiThread
  public ReceiverAdressBookActivity_ViewBinding(final ReceiverAdressBookActivity target,
      View source) {
    this.target = target;

    View view;
    // Toolbar views resolve against com.brivitro.print.middle.R and the rest against com.brivitro.print.R,
    // matching the ids in the activity's annotations. A view missing from the layout makes the
    // findRequired calls throw.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarTitleLeft = Utils.findRequiredViewAsType(source, R.id.toolbar_title_left, "field 'toolbarTitleLeft'", TextView.class);
    target.toolbarLeftImv = Utils.findRequiredViewAsType(source, R.id.toolbar_left_imv, "field 'toolbarLeftImv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'toolbarRight' and method 'onViewClicked'");
    target.toolbarRight = Utils.castView(view, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    toolbarRightView = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread re-enables
    // it, so a quick double tap triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.toolbarCheck = Utils.findRequiredViewAsType(source, R.id.toolbar_check, "field 'toolbarCheck'", AppCompatCheckBox.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.editName = Utils.findRequiredViewAsType(source, com.brivitro.print.R.id.edit_name, "field 'editName'", EditText.class);
    target.recycle = Utils.findRequiredViewAsType(source, com.brivitro.print.R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.selectRecycle = Utils.findRequiredViewAsType(source, com.brivitro.print.R.id.select_recycle, "field 'selectRecycle'", RecyclerView.class);
    view = Utils.findRequiredView(source, com.brivitro.print.R.id.expand, "field 'expand' and method 'onViewClicked'");
    target.expand = Utils.castView(view, com.brivitro.print.R.id.expand, "field 'expand'", ImageView.class);
    expandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llSelect = Utils.findRequiredViewAsType(source, com.brivitro.print.R.id.ll_select, "field 'llSelect'", LinearLayout.class);
    view = Utils.findRequiredView(source, com.brivitro.print.R.id.add, "field 'add' and method 'onViewClicked'");
    target.add = Utils.castView(view, com.brivitro.print.R.id.add, "field 'add'", TextView.class);
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, com.brivitro.print.R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, com.brivitro.print.R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiverAdressBookActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views.
    target.toolbarTitle = null;
    target.toolbarTitleLeft = null;
    target.toolbarLeftImv = null;
    target.toolbarRight = null;
    target.toolbarCheck = null;
    target.toolbar = null;
    target.editName = null;
    target.recycle = null;
    target.selectRecycle = null;
    target.expand = null;
    target.llSelect = null;
    target.add = null;
    target.tvSure = null;

    // Detaching the listeners drops their references to the activity.
    toolbarRightView.setOnClickListener(null);
    toolbarRightView = null;
    expandView.setOnClickListener(null);
    expandView = null;
    addView.setOnClickListener(null);
    addView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
