/*
 * Binds PromiseActivity's fields to views in its layout and routes taps on tv_sure to
 * onViewClicked, then clears all of it on unbind. The constructor looks up each view in source.
 * Required lookups throw when the id is absent or of the wrong type, while the toolbar lookup may
 * leave its field null. unbind may run only once, after which the activity fields are null.
 */
package com.brivitro.zqprinter.mvp.view.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.smtt.sdk.WebView;
import com.brivitro.print.R;

public class PromiseActivity_ViewBinding implements Unbinder {
  private PromiseActivity target;

  /**
   * Kept so unbind can detach its click listener.
   */
  private View sureView;

  @UiThread
  public PromiseActivity_ViewBinding(final PromiseActivity target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.activtyWeb = Utils.findRequiredViewAsType(source, R.id.activity_web, "field 'activtyWeb'", LinearLayout.class);
    target.error_webview = Utils.findRequiredViewAsType(source, R.id.error_webview, "field 'error_webview'", WebView.class);
    target.progress_View = Utils.findRequiredView(source, R.id.progress_View, "field 'progress_View'");
    target.toolbarTitle = Utils.findRequiredViewAsType(source, com.brivitro.print.middle.R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarTitleLeft = Utils.findRequiredViewAsType(source, com.brivitro.print.middle.R.id.toolbar_title_left, "field 'toolbarTitleLeft'", TextView.class);
    target.toolbarLeftImv = Utils.findRequiredViewAsType(source, com.brivitro.print.middle.R.id.toolbar_left_imv, "field 'toolbarLeftImv'", ImageView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, com.brivitro.print.middle.R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    // This optional lookup matches the @Nullable field: a layout without a toolbar gives null
    // instead of an exception.
    target.toolbar = Utils.findOptionalViewAsType(source, com.brivitro.print.middle.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
    sureView = view;
    // The debouncing listener ignores a tap that follows another before the main thread has moved
    // on, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PromiseActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of working on fields that are
    // already null.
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

    // Detaching the listener drops the reference that the click handler holds to the activity.
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
