/*
 * Links WaitForPrintBusinessActivity's annotated fields to the views in its layout and sends
 * clicks on check_box, all_select, all_print and all_cancel to its click method. The one-argument
 * constructor searches the window's decor view and hands it to the two-argument constructor, which
 * does the binding. unbind nulls every field, removes the four listeners, and throws if it is
 * called again.
 */
package com.brivitro.print.mvp.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivitro.base.component.PowerfulEditText;
import com.brivitro.print.R;

public class WaitForPrintBusinessActivity_ViewBinding implements Unbinder {
    /**
     * Kept until unbind so it can be cleared; becoming null also marks the bindings as already
     * released.
     */
    private WaitForPrintBusinessActivity target;

    /**
     * The four clickable views are held so unbind can remove their listeners.
     */
    private View viewCheckBox;

    private View viewAllSelect;

    private View viewAllPrint;

    private View viewAllCancel;

    @UiThread
    public WaitForPrintBusinessActivity_ViewBinding(WaitForPrintBusinessActivity target) {
        // Searches from the decor view, so the activity's content view must already be set when
        // binding happens.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WaitForPrintBusinessActivity_ViewBinding(final WaitForPrintBusinessActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the view is missing or has another type, and the field name is put
        // in the message.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbarLeftImv = Utils.findRequiredViewAsType(source, R.id.toolbar_left_imv, "field 'toolbarLeftImv'", ImageView.class);
        target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
        target.toolbarCheck = Utils.findRequiredViewAsType(source, R.id.toolbar_check, "field 'toolbarCheck'", AppCompatCheckBox.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.toolbarTitleLeft = Utils.findRequiredViewAsType(source, R.id.toolbar_title_left, "field 'toolbarTitleLeft'", TextView.class);
        target.editName = Utils.findRequiredViewAsType(source, R.id.editName, "field 'editName'", PowerfulEditText.class);
        // Views that also take clicks are found first as plain views and then cast, so the same
        // reference gets both the field and the listener.
        view = Utils.findRequiredView(source, R.id.check_box, "field 'checkBox' and method 'click'");
        target.checkBox = Utils.castView(view, R.id.check_box, "field 'checkBox'", CheckBox.class);
        viewCheckBox = view;
        // DebouncingOnClickListener drops a click that comes too soon after another, so a quick
        // double tap reaches click only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.gridRecycler = Utils.findRequiredViewAsType(source, R.id.grid_recycler, "field 'gridRecycler'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.all_select, "field 'allSelect' and method 'click'");
        target.allSelect = Utils.castView(view, R.id.all_select, "field 'allSelect'", CheckBox.class);
        viewAllSelect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.all_print, "field 'allPrint' and method 'click'");
        target.allPrint = Utils.castView(view, R.id.all_print, "field 'allPrint'", TextView.class);
        viewAllPrint = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.all_cancel, "field 'allCancel' and method 'click'");
        target.allCancel = Utils.castView(view, R.id.all_cancel, "field 'allCancel'", TextView.class);
        viewAllCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.lvLayout = Utils.findRequiredViewAsType(source, R.id.lv_layout, "field 'lvLayout'", RelativeLayout.class);
        target.activityPrint = Utils.findRequiredViewAsType(source, R.id.activity_print, "field 'activityPrint'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WaitForPrintBusinessActivity target = this.target;
        // A second unbind fails here instead of running on null references.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are nulled so the activity holds no views after unbinding.
        target.toolbarTitle = null;
        target.toolbarLeftImv = null;
        target.toolbarRight = null;
        target.toolbarCheck = null;
        target.toolbar = null;
        target.toolbarTitleLeft = null;
        target.editName = null;
        target.checkBox = null;
        target.gridRecycler = null;
        target.allSelect = null;
        target.allPrint = null;
        target.allCancel = null;
        target.lvLayout = null;
        target.activityPrint = null;

        // Listeners are removed before the references are dropped so these views no longer call
        // into the activity.
        viewCheckBox.setOnClickListener(null);
        viewCheckBox = null;
        viewAllSelect.setOnClickListener(null);
        viewAllSelect = null;
        viewAllPrint.setOnClickListener(null);
        viewAllPrint = null;
        viewAllCancel.setOnClickListener(null);
        viewAllCancel = null;
    }
}
