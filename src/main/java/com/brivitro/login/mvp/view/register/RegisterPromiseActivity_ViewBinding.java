/*
 * Binds RegisterPromiseActivity's web, progress and toolbar views, and sends clicks on tv_sure to
 * onViewClicked. unbind clears every field and the click listener. Unlike the registration
 * bindings, it does not extend the base toolbar binding and binds its own toolbar fields.
 */
package com.brivitro.login.mvp.view.register;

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
import com.brivitro.login.R;

public class RegisterPromiseActivity_ViewBinding implements Unbinder {
    /**
     * Also acts as the already-unbound flag: unbind nulls it, and throws if it is already null.
     */
    private RegisterPromiseActivity target;
    private View tvSureView;

    @UiThread
    public RegisterPromiseActivity_ViewBinding(final RegisterPromiseActivity target, View source) {
        this.target = target;

        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
        target.activtyWeb = Utils.findRequiredViewAsType(source, R.id.activity_web, "field 'activtyWeb'", LinearLayout.class);
        target.error_webview = Utils.findRequiredViewAsType(source, R.id.error_webview, "field 'error_webview'", WebView.class);
        // Bound as a plain View with no type check, so any view type with this id is accepted.
        target.progress_View = Utils.findRequiredView(source, R.id.progress_View, "field 'progress_View'");
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbarTitleLeft = Utils.findRequiredViewAsType(source, R.id.toolbar_title_left, "field 'toolbarTitleLeft'", TextView.class);
        target.toolbarLeftImv = Utils.findRequiredViewAsType(source, R.id.toolbar_left_imv, "field 'toolbarLeftImv'", ImageView.class);
        target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
        // The only optional lookup: a layout without R.id.toolbar leaves the field null instead of
        // throwing.
        target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // tv_sure has no field on the activity. This binding keeps the view only to clear its
        // listener in unbind.
        View view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
        this.tvSureView = view;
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
        RegisterPromiseActivity target = this.target;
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

        this.tvSureView.setOnClickListener(null);
        this.tvSureView = null;
    }
}
