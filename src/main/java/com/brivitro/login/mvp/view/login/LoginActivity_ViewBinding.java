/*
 * Adds LoginActivity's tab layout and view pager bindings on top of the base register bindings,
 * and clears them in unbind before calling the parent's unbind.
 */
package com.brivitro.login.mvp.view.login;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.brivitro.login.R;
import com.brivitro.login.mvp.view.register.RegisterBaseActivity_ViewBinding;

public class LoginActivity_ViewBinding extends RegisterBaseActivity_ViewBinding {
  private LoginActivity target3;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    super(target, source);

    this.target3 = target;

    // Each lookup fails at bind time with the field name if the view is missing or of another
    // type.
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target3;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target3 = null;

    target.tab = null;
    target.viewPager = null;

    super.unbind();
  }
}
