/*
 * Connects RealNameActivity's annotated fields to the views of its layout: the constructor looks
 * each view up by id and assigns it, and unbind clears those fields again. The toolbar views take
 * their ids from the com.brivitro.print.middle resources, the pager and counter from this module's
 * own.
 */
package com.brivitro.zqprinter.mvp.view.autonym;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivitro.print.R;

public class RealNameActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null means the bindings are already cleared.
     */
    private RealNameActivity target;

    @UiThread
    public RealNameActivity_ViewBinding(RealNameActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException when source lacks the id or the view
        // has another type; the quoted text names the field in that message.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.toolbarTitle =
                Utils.findRequiredViewAsType(source, com.brivitro.print.middle.R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbarTitleLeft =
                Utils.findRequiredViewAsType(source, com.brivitro.print.middle.R.id.toolbar_title_left, "field 'toolbarTitleLeft'", TextView.class);
        target.toolbarLeftImv =
                Utils.findRequiredViewAsType(source, com.brivitro.print.middle.R.id.toolbar_left_imv, "field 'toolbarLeftImv'", ImageView.class);
        target.toolbarRight = Utils.findRequiredViewAsType(source, com.brivitro.print.middle.R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.toolbarCheck =
                Utils.findRequiredViewAsType(source, com.brivitro.print.middle.R.id.toolbar_check, "field 'toolbarCheck'", AppCompatCheckBox.class);
        target.toolbar = Utils.findRequiredViewAsType(source, com.brivitro.print.middle.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind finds target null and throws, so a binding can be released only once.
        RealNameActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fields drops the activity's references to the views.
        target.viewPager = null;
        target.toolbarTitle = null;
        target.toolbarTitleLeft = null;
        target.toolbarLeftImv = null;
        target.toolbarRight = null;
        target.tvNum = null;
        target.toolbarCheck = null;
        target.toolbar = null;
    }
}
