/*
 * Binds UserHomeFragment's annotated fields to views in its layout and routes clicks on eight
 * views to onViewClicked, then undoes both in unbind. The constructor looks up each id in source
 * and casts the view to the field's declared type; the library's Utils lookups throw
 * IllegalStateException if a view is missing or of the wrong type, quoting the description string.
 * Each clickable view is also kept in a view* field so unbind can remove its listener after
 * clearing the fragment's fields. unbind works once; a second call throws.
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

public class UserHomeFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; set to null in unbind, and that null is how a repeated unbind is
     * detected.
     */
    private UserHomeFragment target;

    /**
     * Each view* field keeps one clickable view so unbind can strip its listener; the fragment's
     * own field is cleared first and cannot be used for that.
     */
    private View viewMyHeader;

    private View viewBill;

    private View viewPrint;

    private View viewBillAccount;

    private View viewAppAbout;

    private View viewCheckVersion;

    private View viewExit;

    /**
     * device_setting has no field in the fragment, so this is the only reference kept to that
     * view.
     */
    private View viewDeviceSetting;

    @UiThread
    public UserHomeFragment_ViewBinding(final UserHomeFragment target, View source) {
        this.target = target;

        // Reused for each clickable view in turn: look it up once, cast it into the fragment
        // field, store it, attach a listener.
        View view;
        // Finds the view by id and casts it in one step; the string names the field in the error
        // message if the lookup or cast fails.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbarLeftImv = Utils.findRequiredViewAsType(source, R.id.toolbar_left_imv, "field 'toolbarLeftImv'", ImageView.class);
        target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
        target.toolbarCheck = Utils.findRequiredViewAsType(source, R.id.toolbar_check, "field 'toolbarCheck'", AppCompatCheckBox.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.toolbarTitleLeft = Utils.findRequiredViewAsType(source, R.id.toolbar_title_left, "field 'toolbarTitleLeft'", TextView.class);
        // These ids come from the com.brivitro.print R class rather than the imported one,
        // matching the annotations on the fragment's fields.
        target.deviceTag = Utils.findRequiredViewAsType(source, com.brivitro.print.R.id.device_tag, "field 'deviceTag'", TextView.class);
        target.account = Utils.findRequiredViewAsType(source, com.brivitro.print.R.id.account, "field 'account'", TextView.class);
        view = Utils.findRequiredView(source, R.id.my_header, "field 'myHeader' and method 'onViewClicked'");
        target.myHeader = Utils.castView(view, R.id.my_header, "field 'myHeader'", LinearLayout.class);
        viewMyHeader = view;
        // DebouncingOnClickListener drops a click that arrives before an earlier one from any such
        // listener has been handled, so a quick double tap opens one screen, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener forwards the clicked view itself, so onViewClicked can dispatch
                // on its id.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bill, "field 'bill' and method 'onViewClicked'");
        target.bill = Utils.castView(view, R.id.bill, "field 'bill'", LinearLayout.class);
        viewBill = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.print, "field 'print' and method 'onViewClicked'");
        target.print = Utils.castView(view, R.id.print, "field 'print'", LinearLayout.class);
        viewPrint = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bill_account, "field 'billAccount' and method 'onViewClicked'");
        target.billAccount = Utils.castView(view, R.id.bill_account, "field 'billAccount'", LinearLayout.class);
        viewBillAccount = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Display-only text views: bound to fields with no listener.
        target.deviceId = Utils.findRequiredViewAsType(source, com.brivitro.print.R.id.device_id, "field 'deviceId'", TextView.class);
        target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", TextView.class);
        view = Utils.findRequiredView(source, R.id.app_about, "field 'appAbout' and method 'onViewClicked'");
        target.appAbout = Utils.castView(view, R.id.app_about, "field 'appAbout'", LinearLayout.class);
        viewAppAbout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.check_version, "field 'checkVersion' and method 'onViewClicked'");
        target.checkVersion = Utils.castView(view, R.id.check_version, "field 'checkVersion'", LinearLayout.class);
        viewCheckVersion = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.exit, "field 'exit' and method 'onViewClicked'");
        target.exit = Utils.castView(view, R.id.exit, "field 'exit'", TextView.class);
        viewExit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.siteName = Utils.findRequiredViewAsType(source, R.id.site_name, "field 'siteName'", TextView.class);
        target.userCode = Utils.findRequiredViewAsType(source, R.id.user_code, "field 'userCode'", TextView.class);
        // Bound for its click only; the description mentions the method alone because no field
        // receives this view.
        view = Utils.findRequiredView(source, R.id.device_setting, "method 'onViewClicked'");
        viewDeviceSetting = view;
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
        // Copies target to a local before nulling the field, so the rest of the method can still
        // reach the fragment's fields.
        UserHomeFragment target = this.target;
        // Guards against a second unbind on the same binding object.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every bound field so the fragment stops referencing views from a layout that is
        // being torn down.
        target.toolbarTitle = null;
        target.toolbarLeftImv = null;
        target.toolbarRight = null;
        target.toolbarCheck = null;
        target.toolbar = null;
        target.toolbarTitleLeft = null;
        target.deviceTag = null;
        target.account = null;
        target.myHeader = null;
        target.bill = null;
        target.print = null;
        target.billAccount = null;
        target.deviceId = null;
        target.version = null;
        target.appAbout = null;
        target.checkVersion = null;
        target.exit = null;
        target.siteName = null;
        target.userCode = null;

        // Listeners are removed before the references are dropped; each anonymous listener
        // captures target, so a view kept alive elsewhere would otherwise keep the fragment
        // reachable.
        viewMyHeader.setOnClickListener(null);
        viewMyHeader = null;
        viewBill.setOnClickListener(null);
        viewBill = null;
        viewPrint.setOnClickListener(null);
        viewPrint = null;
        viewBillAccount.setOnClickListener(null);
        viewBillAccount = null;
        viewAppAbout.setOnClickListener(null);
        viewAppAbout = null;
        viewCheckVersion.setOnClickListener(null);
        viewCheckVersion = null;
        viewExit.setOnClickListener(null);
        viewExit = null;
        // The device-setting view is cleared the same way even though the fragment never held it
        // in a field.
        viewDeviceSetting.setOnClickListener(null);
        viewDeviceSetting = null;
    }
}
