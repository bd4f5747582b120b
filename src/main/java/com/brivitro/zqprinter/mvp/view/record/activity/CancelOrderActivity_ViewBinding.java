/*
 * Links CancelOrderActivity's annotated fields to views found under the given root view. It sends
 * clicks on the sure view to onViewClicked through a debouncing listener. unbind clears those
 * fields and detaches the listener, and it works once only.
 */
package com.brivitro.zqprinter.mvp.view.record.activity;

import android.view.View;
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

public class CancelOrderActivity_ViewBinding implements Unbinder {
  private CancelOrderActivity target;

  private View sureView;

  @UiThread
  public CancelOrderActivity_ViewBinding(final CancelOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the view is missing or of another type, and the quoted text names the
    // field in that error.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarTitleLeft = Utils.findRequiredViewAsType(source, R.id.toolbar_title_left, "field 'toolbarTitleLeft'", TextView.class);
    target.toolbarLeftImv = Utils.findRequiredViewAsType(source, R.id.toolbar_left_imv, "field 'toolbarLeftImv'", ImageView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    target.toolbarCheck = Utils.findRequiredViewAsType(source, R.id.toolbar_check, "field 'toolbarCheck'", AppCompatCheckBox.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    // The description names both the field and the click method, because this one view serves
    // both.
    view = Utils.findRequiredView(source, R.id.sure, "field 'sure' and method 'onViewClicked'");
    target.sure = Utils.castView(view, R.id.sure, "field 'sure'", TextView.class);
    // Kept here so unbind can still reach the view after the activity's field is nulled.
    sureView = view;
    // ButterKnife's debouncing listener ignores further clicks until the next frame, so a double
    // tap submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CancelOrderActivity target = this.target;
    // target is nulled next, so a second unbind call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbarTitleLeft = null;
    target.toolbarLeftImv = null;
    target.toolbarRight = null;
    target.toolbarCheck = null;
    target.toolbar = null;
    target.recycle = null;
    target.sure = null;

    // The listener is removed so the view no longer holds the activity through the inner class.
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
