/*
 * Binds MenuActivity's ViewPager and bottom bar from the given root view when constructed, and
 * clears both fields on unbind.
 */
package com.brivitro.zqprinter.mvp.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chaychan.library.BottomBarLayout;
import com.brivitro.print.R;

public class MenuActivity_ViewBinding implements Unbinder {
    private MenuActivity target;

    @UiThread
    public MenuActivity_ViewBinding(MenuActivity target, View source) {
        this.target = target;

        // Both views are required; a missing id or wrong type fails here with the field name in
        // the message.
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", ViewPager.class);
        target.bbl = Utils.findRequiredViewAsType(source, R.id.bbl, "field 'bbl'", BottomBarLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MenuActivity target = this.target;
        // A second call throws, because target was nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.content = null;
        target.bbl = null;
    }
}
