/*
 * Wires CheckAdressInfoActivity to its layout by looking up the toolbar views, the recycler and
 * the confirm button by id and storing them in the activity's fields. Only the confirm button gets
 * a listener here, a debounced one that calls onViewClicked. unbind clears the fields and that
 * listener, and it may run only once.
 */
package com.brivitro.zqprinter.mvp.view.order.analysis;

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

public class CheckAdressInfoActivity_ViewBinding implements Unbinder {
  private CheckAdressInfoActivity target;

  /**
   * Kept so that unbind can detach the confirm listener after it has cleared the target's fields.
   */
  private View viewTvSure;

  @UiThread
  public CheckAdressInfoActivity_ViewBinding(final CheckAdressInfoActivity target, View source) {
    this.target = target;

    View view;
    // The toolbar views are bound without listeners; the back image's click handler is attached by
    // the activity's initTitle.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarTitleLeft = Utils.findRequiredViewAsType(source, R.id.toolbar_title_left, "field 'toolbarTitleLeft'", TextView.class);
    target.toolbarLeftImv = Utils.findRequiredViewAsType(source, R.id.toolbar_left_imv, "field 'toolbarLeftImv'", ImageView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    target.toolbarCheck = Utils.findRequiredViewAsType(source, R.id.toolbar_check, "field 'toolbarCheck'", AppCompatCheckBox.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // recycle and tv_sure are resolved through com.brivitro.print.R, while the toolbar ids use the
    // imported com.brivitro.print.middle.R.
    target.recycle = Utils.findRequiredViewAsType(source, com.brivitro.print.R.id.recycle, "field 'recycle'", RecyclerView.class);
    view = Utils.findRequiredView(source, com.brivitro.print.R.id.tv_sure, "method 'onViewClicked'");
    viewTvSure = view;
    // The clicked view is dropped because the confirm handler takes no arguments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckAdressInfoActivity target = this.target;
    // A second call throws instead of touching views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbarTitleLeft = null;
    target.toolbarLeftImv = null;
    target.toolbarRight = null;
    target.toolbarCheck = null;
    target.toolbar = null;
    target.recycle = null;

    // Detaching the listener stops the button from calling into the activity after unbinding.
    viewTvSure.setOnClickListener(null);
    viewTvSure = null;
  }
}
