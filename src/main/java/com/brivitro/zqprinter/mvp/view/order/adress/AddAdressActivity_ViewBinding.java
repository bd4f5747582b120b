/*
 * Binds AddAdressActivity's view fields to views found in the given root, and routes clicks on six
 * views to its onViewClicked. The constructor looks up each required view by id and casts it to
 * the field's type. The six clickable views are kept in fields and get a
 * DebouncingOnClickListener, which drops repeat clicks that arrive in quick succession. unbind may
 * be called only once; it nulls the activity's fields and detaches the listeners.
 */
package com.brivitro.zqprinter.mvp.view.order.adress;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivitro.print.middle.R;

public class AddAdressActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and that null is how a second unbind is detected.
     */
    private AddAdressActivity target;

    /**
     * The clickable views are kept only so unbind can remove their listeners.
     */
    private View adressView;
    private View locationView;
    private View adressDemoView;
    private View tvSureView;
    private View tvClearView;
    private View tvAnalysisView;

    @UiThread
    public AddAdressActivity_ViewBinding(final AddAdressActivity target, View source) {
        this.target = target;

        View view;
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbarTitleLeft = Utils.findRequiredViewAsType(source, R.id.toolbar_title_left, "field 'toolbarTitleLeft'", TextView.class);
        target.toolbarLeftImv = Utils.findRequiredViewAsType(source, R.id.toolbar_left_imv, "field 'toolbarLeftImv'", ImageView.class);
        target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
        target.toolbarCheck = Utils.findRequiredViewAsType(source, R.id.toolbar_check, "field 'toolbarCheck'", AppCompatCheckBox.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        // adress, location and tv_sure use com.brivitro.print.R ids. The switch in onViewClicked
        // compares against com.brivitro.print.R, so these ids must have the same values there.
        view = Utils.findRequiredView(source, com.brivitro.print.R.id.adress, "field 'adress' and method 'onViewClicked'");
        // castView checks the already-found view against the field type, because the same view is
        // needed both for the field and for the listener.
        target.adress = Utils.castView(view, com.brivitro.print.R.id.adress, "field 'adress'", TextView.class);
        adressView = view;
        // The anonymous listener captures target, so the activity stays reachable from this view
        // until unbind removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, com.brivitro.print.R.id.location, "field 'location' and method 'onViewClicked'");
        target.location = Utils.castView(view, com.brivitro.print.R.id.location, "field 'location'", ImageView.class);
        locationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These views have no click handler and are only assigned to fields.
        target.etDetailAdress = Utils.findRequiredViewAsType(source, R.id.et_detail_adress, "field 'etDetailAdress'", EditText.class);
        target.etAdress = Utils.findRequiredViewAsType(source, R.id.et_adress, "field 'etAdress'", EditText.class);
        target.cvAnalytic = Utils.findRequiredViewAsType(source, R.id.cv_analytic, "field 'cvAnalytic'", CardView.class);
        view = Utils.findRequiredView(source, R.id.adress_demo, "field 'adressDemo' and method 'onViewClicked'");
        target.adressDemo = Utils.castView(view, R.id.adress_demo, "field 'adressDemo'", TextView.class);
        adressDemoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // allSelect gets no listener; submit reads its checked state directly.
        target.allSelect = Utils.findRequiredViewAsType(source, R.id.all_select, "field 'allSelect'", CheckBox.class);
        view = Utils.findRequiredView(source, com.brivitro.print.R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
        target.tvSure = Utils.castView(view, com.brivitro.print.R.id.tv_sure, "field 'tvSure'", TextView.class);
        tvSureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'onViewClicked'");
        target.tvClear = Utils.castView(view, R.id.tv_clear, "field 'tvClear'", TextView.class);
        tvClearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_analysis, "field 'tvAnalysis' and method 'onViewClicked'");
        target.tvAnalysis = Utils.castView(view, R.id.tv_analysis, "field 'tvAnalysis'", TextView.class);
        tvAnalysisView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Must run before the activity's views are discarded so that no field or listener keeps them
     * linked.
     */
    @Override
    @CallSuper
    public void unbind() {
        AddAdressActivity target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields so that any later call is detected as repeated.
        this.target = null;

        target.toolbarTitle = null;
        target.toolbarTitleLeft = null;
        target.toolbarLeftImv = null;
        target.toolbarRight = null;
        target.toolbarCheck = null;
        target.toolbar = null;
        target.etName = null;
        target.etPhone = null;
        target.adress = null;
        target.location = null;
        target.etDetailAdress = null;
        target.etAdress = null;
        target.cvAnalytic = null;
        target.adressDemo = null;
        target.allSelect = null;
        target.tvSure = null;
        target.tvClear = null;
        target.tvAnalysis = null;

        // Removing each listener breaks the link from the view to the captured activity; the
        // stored view reference is then dropped.
        adressView.setOnClickListener(null);

        adressView = null;
        locationView.setOnClickListener(null);

        locationView = null;
        adressDemoView.setOnClickListener(null);

        adressDemoView = null;
        tvSureView.setOnClickListener(null);

        tvSureView = null;
        tvClearView.setOnClickListener(null);

        tvClearView = null;
        tvAnalysisView.setOnClickListener(null);

        tvAnalysisView = null;
    }
}
