/*
 * Finds each view that MyInfoActivity declares in the given root and assigns it to the activity's
 * fields. Clicks on the seven clickable rows are routed to onViewClicked through debouncing
 * listeners. Each clickable view is also kept in a field of its own so unbind can detach its
 * listener. unbind clears target first, so a second call throws IllegalStateException; afterwards
 * all view fields of the activity are null.
 */
package com.brivitro.zqprinter.mvp.view.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivitro.print.middle.R;

public class MyInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind also uses it as the "still bound" check.
   */
  private MyInfoActivity target;

  /**
   * These clickable-view fields exist only so unbind can remove their listeners; they are never
   * read anywhere else.
   */
  private View viewChangePass;

  private View viewChangePhone;

  private View viewSite;

  private View viewUser;

  private View viewTag;

  private View viewLogout;

  private View viewPrivacy;

  @UiThread
  public MyInfoActivity_ViewBinding(final MyInfoActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an error naming the quoted field if the id is missing from the layout or the view
    // is of another type.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarTitleLeft = Utils.findRequiredViewAsType(source, R.id.toolbar_title_left, "field 'toolbarTitleLeft'", TextView.class);
    target.toolbarLeftImv = Utils.findRequiredViewAsType(source, R.id.toolbar_left_imv, "field 'toolbarLeftImv'", ImageView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    target.toolbarCheck = Utils.findRequiredViewAsType(source, R.id.toolbar_check, "field 'toolbarCheck'", AppCompatCheckBox.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Lookup and cast are split so the same View instance is both stored in the activity field and
    // given the click listener.
    view = Utils.findRequiredView(source, R.id.changePass, "field 'changePass' and method 'onViewClicked'");
    target.changePass = Utils.castView(view, R.id.changePass, "field 'changePass'", LinearLayout.class);
    viewChangePass = view;
    // Forwards the clicked view, whose id the activity's switch dispatches on; the debouncing
    // listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.changePhone, "field 'changePhone' and method 'onViewClicked'");
    target.changePhone = Utils.castView(view, R.id.changePhone, "field 'changePhone'", LinearLayout.class);
    viewChangePhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.siteName = Utils.findRequiredViewAsType(source, R.id.siteName, "field 'siteName'", TextView.class);
    // This id comes from com.brivitro.print.R instead of the imported R. Both must name the same view
    // in the layout.
    view = Utils.findRequiredView(source, com.brivitro.print.R.id.site, "field 'site' and method 'onViewClicked'");
    target.site = Utils.castView(view, com.brivitro.print.R.id.site, "field 'site'", LinearLayout.class);
    viewSite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.userCode = Utils.findRequiredViewAsType(source, R.id.userCode, "field 'userCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user, "field 'user' and method 'onViewClicked'");
    target.user = Utils.castView(view, R.id.user, "field 'user'", LinearLayout.class);
    viewUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tagName = Utils.findRequiredViewAsType(source, R.id.tag_name, "field 'tagName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tag, "field 'tag' and method 'onViewClicked'");
    target.tag = Utils.castView(view, R.id.tag, "field 'tag'", LinearLayout.class);
    viewTag = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The logout and privacy rows have no activity field, so only the listener is attached and the
    // view is kept here for unbind.
    view = Utils.findRequiredView(source, R.id.logout, "method 'onViewClicked'");
    viewLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy, "method 'onViewClicked'");
    viewPrivacy = view;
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
    MyInfoActivity target = this.target;
    // Nulling target before any other work makes a second unbind fail at this check instead of
    // touching already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference from the activity, so the views it bound are no longer reachable
    // through it.
    target.toolbarTitle = null;
    target.toolbarTitleLeft = null;
    target.toolbarLeftImv = null;
    target.toolbarRight = null;
    target.toolbarCheck = null;
    target.toolbar = null;
    target.changePass = null;
    target.changePhone = null;
    target.siteName = null;
    target.site = null;
    target.userCode = null;
    target.user = null;
    target.tagName = null;
    target.tag = null;

    // Removes each listener because the anonymous listeners capture target; clearing them cuts the
    // views' link back to the activity.
    viewChangePass.setOnClickListener(null);
    viewChangePass = null;
    viewChangePhone.setOnClickListener(null);
    viewChangePhone = null;
    viewSite.setOnClickListener(null);
    viewSite = null;
    viewUser.setOnClickListener(null);
    viewUser = null;
    viewTag.setOnClickListener(null);
    viewTag = null;
    viewLogout.setOnClickListener(null);
    viewLogout = null;
    viewPrivacy.setOnClickListener(null);
    viewPrivacy = null;
  }
}
