/*
 * Binds RelatedBusinessActivity's toolbar and device info text views from a root view, and sends
 * sure_btn clicks through a debounced listener to the activity's onClick. The button view is kept
 * so that unbind can remove its listener after setting the activity's fields to null. unbind
 * throws when called a second time.
 */
package com.brivitro.login.mvp.view.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivitro.login.R;

public class RelatedBusinessActivity_ViewBinding implements Unbinder {
  private RelatedBusinessActivity target;

  /**
   * sure_btn has no field on the activity; this reference exists only so that unbind can detach
   * the listener.
   */
  private View sureBtnView;

  @UiThread
  public RelatedBusinessActivity_ViewBinding(RelatedBusinessActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarLeftImv = Utils.findRequiredViewAsType(source, R.id.toolbar_left_imv, "field 'toolbarLeftImv'", ImageView.class);
    target.toolbarTitleLeft = Utils.findRequiredViewAsType(source, R.id.toolbar_title_left, "field 'toolbarTitleLeft'", TextView.class);
    target.shebeiTv = Utils.findRequiredViewAsType(source, R.id.shebei_tv, "field 'shebeiTv'", TextView.class);
    target.shebeiTag = Utils.findRequiredViewAsType(source, R.id.shebei_tag, "field 'shebeiTag'", TextView.class);
    target.shebeiId = Utils.findRequiredViewAsType(source, R.id.shebei_id, "field 'shebeiId'", TextView.class);
    target.banbenTv = Utils.findRequiredViewAsType(source, R.id.banben_tv, "field 'banbenTv'", TextView.class);
    // A missing sure_btn fails here with a message naming onClick.
    view = Utils.findRequiredView(source, R.id.sure_btn, "method 'onClick'");
    sureBtnView = view;
    // Debounced, so a quick double tap triggers a single upgrade check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RelatedBusinessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so the guard above rejects a repeated call.
    this.target = null;

    target.toolbarTitle = null;
    target.toolbarRight = null;
    target.toolbar = null;
    target.toolbarLeftImv = null;
    target.toolbarTitleLeft = null;
    target.shebeiTv = null;
    target.shebeiTag = null;
    target.shebeiId = null;
    target.banbenTv = null;

    sureBtnView.setOnClickListener(null);
    sureBtnView = null;
  }
}
