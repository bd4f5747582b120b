/*
 * Binds the tab strip and pager views of BillcodeAccountChoiceActivity after the base class binds
 * its own, and clears them again on unbind.
 */
package com.brivitro.login.mvp.view.register;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.brivitro.login.R;

public class BillcodeAccountChoiceActivity_ViewBinding extends RegisterBaseActivity_ViewBinding {
  private BillcodeAccountChoiceActivity target;

  @UiThread
  public BillcodeAccountChoiceActivity_ViewBinding(BillcodeAccountChoiceActivity target,
                                                   View source) {
    super(target, source);

    this.target = target;

    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    BillcodeAccountChoiceActivity target = this.target;
    // A second unbind throws, since target was set to null on the first; this page's fields are
    // cleared before the base bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab = null;
    target.viewPager = null;

    super.unbind();
  }
}
