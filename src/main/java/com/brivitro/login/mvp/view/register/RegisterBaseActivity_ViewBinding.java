/*
 * Binds the five toolbar views shared by the registration screens into a RegisterBaseActivity, and
 * clears them again on unbind. Subclass bindings call this constructor first and this unbind last.
 */
package com.brivitro.login.mvp.view.register;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivitro.login.R;

public class RegisterBaseActivity_ViewBinding implements Unbinder {
    private RegisterBaseActivity target;

    @UiThread
    public RegisterBaseActivity_ViewBinding(RegisterBaseActivity target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException if the id is missing or the view has a
        // different type, so every layout bound this way must contain all five views.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbarTitleLeft = Utils.findRequiredViewAsType(source, R.id.toolbar_title_left, "field 'toolbarTitleLeft'", TextView.class);
        target.toolbarTitleImv = Utils.findRequiredViewAsType(source, R.id.toolbar_left_imv, "field 'toolbarTitleImv'", ImageView.class);
        target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RegisterBaseActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;
        target.toolbarTitleLeft = null;
        target.toolbarTitleImv = null;
        target.toolbarRight = null;
        target.toolbar = null;
    }
}
