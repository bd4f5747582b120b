/*
 * Connects a WebBusinessActivity to the views of its inflated layout. The constructor looks up
 * each id in the source view and stores it in the matching field of the activity, and unbind
 * clears those fields again. One binding object serves one activity instance, which it holds in
 * target until unbind runs.
 */
package com.brivitro.web.mvp.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.smtt.sdk.WebView;
import com.brivitro.web.R;

public class WebBusinessActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so null here means the bindings were already
   * cleared.
   */
  private WebBusinessActivity target;

  @UiThread
  public WebBusinessActivity_ViewBinding(WebBusinessActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has another type, so a layout
    // change fails at bind time instead of leaving a null field.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.activtyWeb = Utils.findRequiredViewAsType(source, R.id.activity_web, "field 'activtyWeb'", LinearLayout.class);
    target.error_webview = Utils.findRequiredViewAsType(source, R.id.error_webview, "field 'error_webview'", WebView.class);
    target.progress_View = Utils.findRequiredView(source, R.id.progress_View, "field 'progress_View'");
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarTitleLeft = Utils.findRequiredViewAsType(source, R.id.toolbar_title_left, "field 'toolbarTitleLeft'", TextView.class);
    target.toolbarLeftImv = Utils.findRequiredViewAsType(source, R.id.toolbar_left_imv, "field 'toolbarLeftImv'", ImageView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    // The toolbar is looked up as optional, so a layout without this id leaves the field null.
    target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebBusinessActivity target = this.target;
    // A second call to unbind fails here rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.activtyWeb = null;
    target.error_webview = null;
    target.progress_View = null;
    target.toolbarTitle = null;
    target.toolbarTitleLeft = null;
    target.toolbarLeftImv = null;
    target.toolbarRight = null;
    target.toolbar = null;
  }
}
