/*
 * ButterKnife view binding for UserManagerFragment. The constructor finds each view in the source
 * tree and assigns it to the matching fragment field. Required lookups throw when the view is
 * missing, and the toolbar lookup is optional and may leave the field null. unbind clears the
 * fields once; a second call throws.
 */
package com.brivitro.zqprinter.mvp.view.fans;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.smtt.sdk.WebView;
import com.brivitro.print.R;

public class UserManagerFragment_ViewBinding implements Unbinder {
  private UserManagerFragment target;

  @UiThread
  public UserManagerFragment_ViewBinding(UserManagerFragment target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.error_webview = Utils.findRequiredViewAsType(source, R.id.error_webview, "field 'error_webview'", WebView.class);
    target.progress_View = Utils.findRequiredView(source, R.id.progress_View, "field 'progress_View'");
    // The toolbar ids come from the middle module's R class, while the two WebViews and the
    // progress view use the print module's R.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, com.brivitro.print.middle.R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarTitleLeft = Utils.findRequiredViewAsType(source, com.brivitro.print.middle.R.id.toolbar_title_left, "field 'toolbarTitleLeft'", TextView.class);
    target.toolbarLeftImv = Utils.findRequiredViewAsType(source, com.brivitro.print.middle.R.id.toolbar_left_imv, "field 'toolbarLeftImv'", ImageView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, com.brivitro.print.middle.R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    // Optional lookup, which matches the @Nullable toolbar field in the fragment.
    target.toolbar = Utils.findOptionalViewAsType(source, com.brivitro.print.middle.R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserManagerFragment target = this.target;
    // The target reference is cleared as the first step, so calling unbind a second time fails
    // here rather than running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.error_webview = null;
    target.progress_View = null;
    target.toolbarTitle = null;
    target.toolbarTitleLeft = null;
    target.toolbarLeftImv = null;
    target.toolbarRight = null;
    target.toolbar = null;
  }
}
