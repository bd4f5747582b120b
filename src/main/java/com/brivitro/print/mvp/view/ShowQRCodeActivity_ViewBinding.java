/*
 * Connects ShowQRCodeActivity's fields and click handling to its layout. The constructor finds
 * each required view under the source view and casts it into the matching activity field. It
 * attaches a DebouncingOnClickListener to toolbar_right, rl_kdgj and rl_ztky, and each listener
 * calls onViewClicked. Those three views are kept so unbind can remove their listeners; unbind
 * also clears the fields and may run only once.
 */
package com.brivitro.print.mvp.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivitro.print.R;

public class ShowQRCodeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and checks it to reject a second call.
   */
  private ShowQRCodeActivity target;

  private View toolbarRightView;
  private View rlKdgjView;
  private View rlZtkyView;

  @UiThread
  public ShowQRCodeActivity_ViewBinding(ShowQRCodeActivity target) {
    // Uses the window's decor view as the search root, so every bound id must exist in the
    // activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowQRCodeActivity_ViewBinding(final ShowQRCodeActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is absent or the view has another type, so binding
    // fails at once and no field is left null.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitleLeft = Utils.findRequiredViewAsType(source, R.id.toolbar_title_left, "field 'toolbarTitleLeft'", TextView.class);
    // toolbar_right is both a field and a click target, so it is found once as a View, then cast
    // for the field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'toolbarRight' and method 'onViewClicked'");
    target.toolbarRight = Utils.castView(view, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    toolbarRightView = view;
    // The debouncing listener filters rapid repeated clicks before forwarding to onViewClicked,
    // which dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.toolbarLeftImv = Utils.findRequiredViewAsType(source, R.id.toolbar_left_imv, "field 'toolbarLeftImv'", ImageView.class);
    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", TextView.class);
    target.ivHeaderLog = Utils.findRequiredViewAsType(source, R.id.iv_cv_img_activity, "field 'ivHeaderLog'", ImageView.class);
    target.layoutOnlyPrint = Utils.findRequiredViewAsType(source, R.id.layout_only_print, "field 'layoutOnlyPrint'", LinearLayout.class);
    target.bitmap = Utils.findRequiredViewAsType(source, R.id.bitmap, "field 'bitmap'", ImageView.class);
    target.rlShot = Utils.findRequiredViewAsType(source, R.id.rl_shot, "field 'rlShot'", RelativeLayout.class);
    // rl_kdgj and rl_ztky are only click targets with no activity field, so only the view
    // reference is kept here.
    view = Utils.findRequiredView(source, R.id.rl_kdgj, "method 'onViewClicked'");
    rlKdgjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ztky, "method 'onViewClicked'");
    rlZtkyView = view;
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
    ShowQRCodeActivity target = this.target;
    // A second unbind throws IllegalStateException, so the fields are never cleared twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.toolbarTitle = null;
    target.toolbar = null;
    target.toolbarTitleLeft = null;
    target.toolbarRight = null;
    target.toolbarLeftImv = null;
    target.label = null;
    target.ivHeaderLog = null;
    target.layoutOnlyPrint = null;
    target.bitmap = null;
    target.rlShot = null;

    // Each listener captures target, so detaching it before dropping the view reference stops the
    // views from keeping the activity reachable.
    toolbarRightView.setOnClickListener(null);
    toolbarRightView = null;
    rlKdgjView.setOnClickListener(null);
    rlKdgjView = null;
    rlZtkyView.setOnClickListener(null);
    rlZtkyView = null;
  }
}
