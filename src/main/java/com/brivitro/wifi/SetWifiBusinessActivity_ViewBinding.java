/*
 * Connects a SetWifiBusinessActivity to the views of its layout. The constructor finds each id in
 * the source view and assigns it to the matching @BindView field, and unbind sets those fields
 * back to null. The binding holds its activity in target until it is unbound.
 */
package com.brivitro.wifi;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;

public class SetWifiBusinessActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private SetWifiBusinessActivity target;

  @UiThread
  public SetWifiBusinessActivity_ViewBinding(SetWifiBusinessActivity target, View source) {
    this.target = target;

    // Every lookup here is required, the toolbar included, so a missing id or a view of another
    // type throws at bind time instead of leaving a null field.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarLeftImv = Utils.findRequiredViewAsType(source, R.id.toolbar_left_imv, "field 'toolbarLeftImv'", ImageView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    target.toolbarCheck = Utils.findRequiredViewAsType(source, R.id.toolbar_check, "field 'toolbarCheck'", AppCompatCheckBox.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitleLeft = Utils.findRequiredViewAsType(source, R.id.toolbar_title_left, "field 'toolbarTitleLeft'", TextView.class);
    target.textView1 = Utils.findRequiredViewAsType(source, R.id.textView1, "field 'textView1'", TextView.class);
    target.sbWifi = Utils.findRequiredViewAsType(source, R.id.sb_wifi, "field 'sbWifi'", SwitchButton.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.freelook_listview, "field 'listView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetWifiBusinessActivity target = this.target;
    // Calling unbind twice throws here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbarLeftImv = null;
    target.toolbarRight = null;
    target.toolbarCheck = null;
    target.toolbar = null;
    target.toolbarTitleLeft = null;
    target.textView1 = null;
    target.sbWifi = null;
    target.listView = null;
  }
}
