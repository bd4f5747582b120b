/*
 * Binds SenderAdressBookActivity's views and clicks. The constructor finds each required view in
 * source by id, casts it into the activity's field, and routes clicks on toolbar_right and add to
 * onViewClicked through debouncing listeners. unbind clears those fields and listeners and may run
 * only once.
 */
package com.brivitro.zqprinter.mvp.view.order.adress;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivitro.print.middle.R;

/**
 * The target is kept until unbind; the two clickable views are kept so their listeners can be
 * removed there.
 */
public class SenderAdressBookActivity_ViewBinding implements Unbinder {
    private SenderAdressBookActivity target;

    private View viewToolbarRight;

    private View viewAdd;

    @UiThread
    public SenderAdressBookActivity_ViewBinding(final SenderAdressBookActivity target, View source) {
        this.target = target;

        // Reused for the two views that get click listeners.
        View view;
        target.toolbarTitle = Utils.findRequiredViewAsType(source, com.brivitro.print.middle.R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbarTitleLeft = Utils.findRequiredViewAsType(source, com.brivitro.print.middle.R.id.toolbar_title_left, "field 'toolbarTitleLeft'", TextView.class);
        target.toolbarLeftImv = Utils.findRequiredViewAsType(source, com.brivitro.print.middle.R.id.toolbar_left_imv, "field 'toolbarLeftImv'", ImageView.class);
        // toolbar_right needs both a field and a listener, so it is found once and then cast; the
        // description text names both for the error message when the id is missing.
        view = Utils.findRequiredView(source, com.brivitro.print.middle.R.id.toolbar_right, "field 'toolbarRight' and method 'onViewClicked'");
        target.toolbarRight = Utils.castView(view, com.brivitro.print.middle.R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
        viewToolbarRight = view;
        // DebouncingOnClickListener filters rapid repeated clicks before calling onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.toolbarCheck = Utils.findRequiredViewAsType(source, com.brivitro.print.middle.R.id.toolbar_check, "field 'toolbarCheck'", AppCompatCheckBox.class);
        target.toolbar = Utils.findRequiredViewAsType(source, com.brivitro.print.middle.R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.editName = Utils.findRequiredViewAsType(source, R.id.editName, "field 'editName'", EditText.class);
        target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
        // The add button's id comes from com.brivitro.print.R, matching R.id.add in the activity.
        view = Utils.findRequiredView(source, com.brivitro.print.R.id.add, "method 'onViewClicked'");
        // No activity field holds this view, so it is kept here only so unbind can detach its
        // listener.
        viewAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SenderAdressBookActivity target = this.target;
        // A second unbind throws, because target was set to null the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;
        target.toolbarTitleLeft = null;
        target.toolbarLeftImv = null;
        target.toolbarRight = null;
        target.toolbarCheck = null;
        target.toolbar = null;
        target.editName = null;
        target.recycle = null;

        // Detaching the listeners drops their references back to the activity.
        viewToolbarRight.setOnClickListener(null);
        viewToolbarRight = null;
        viewAdd.setOnClickListener(null);
        viewAdd = null;
    }
}
