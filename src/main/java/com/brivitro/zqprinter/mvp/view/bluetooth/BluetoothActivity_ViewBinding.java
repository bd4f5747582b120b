/*
 * Binds BluetoothActivity's view fields to the views found by id in source, and sends taps on five
 * of them (disconnect, Bluetooth name, set nickname, search, bind device) to the activity's
 * onViewClicked with the tapped view. The constructor assigns every field and listener, so it must
 * run after the layout is inflated. unbind then nulls those fields, detaches the five listeners
 * and drops every reference this object holds. The activity fields and the five kept views are the
 * state that the constructor and unbind share, and unbind relies on the constructor having set
 * them.
 */
package com.brivitro.zqprinter.mvp.view.bluetooth;

import android.view.View;
import android.widget.Button;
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
 * Binds the activity's views and routes the five clickable ones to onViewClicked. unbind may run
 * once; a second call throws.
 */
public class BluetoothActivity_ViewBinding implements Unbinder {

    /**
     * The activity being bound, kept only so unbind can clear its fields; null after unbind, which
     * is how a repeat call is detected.
     */
    private BluetoothActivity target;
    /**
     * Clickable views are kept here so unbind can remove their listeners after the activity fields
     * are cleared.
     */
    private View viewDisconnect;
    private View viewBluetoothName;
    private View viewSearch;
    private View viewSetNickName;
    private View viewBindDevice;

    @UiThread
    public BluetoothActivity_ViewBinding(BluetoothActivity target, View source) {
        // The click listeners below capture the constructor parameter, not this field, so taps
        // keep reaching the activity until unbind removes the listeners.
        this.target = target;

        // Each required view must exist in the layout; a missing id throws at bind time, not on
        // first use.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbarTitleLeft = Utils.findRequiredViewAsType(source, R.id.toolbar_title_left, "field 'toolbarTitleLeft'", TextView.class);
        target.toolbarLeftImv = Utils.findRequiredViewAsType(source, R.id.toolbar_left_imv, "field 'toolbarLeftImv'", ImageView.class);
        target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
        View view;
        // Clickable views are bound in three steps (find, cast, keep) so that the same View object
        // is stored for unbind. The description names both the field and the method, so a missing
        // id reports which binding failed; castView throws if the view is not a TextView.
        view = Utils.findRequiredView(source, R.id.disconnect, "field 'disconnect' and method 'onViewClicked'");
        target.disconnect = Utils.castView(view, R.id.disconnect, "field 'disconnect'", TextView.class);
        viewDisconnect = view;
        // The debouncing listener ignores repeat taps until the main thread has handled the first,
        // so a double tap does not search or connect twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All five listeners call the same method with the tapped view, so onViewClicked
                // must tell the sources apart by the view's id.
                target.onViewClicked(v);
            }
        });
        target.toolbarCheck = Utils.findRequiredViewAsType(source, R.id.toolbar_check, "field 'toolbarCheck'", AppCompatCheckBox.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.tv_bluetooth_name, "field 'tvBluetoothName' and method 'onViewClicked'");
        target.tvBluetoothName = Utils.castView(view, R.id.tv_bluetooth_name, "field 'tvBluetoothName'", TextView.class);
        viewBluetoothName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_set_nick_name, "field 'tvSetNickName' and method 'onViewClicked'");
        // The layout's tv_set_nick_name must be an ImageView, whatever the field name suggests;
        // any other type makes castView throw when the activity is bound.
        target.tvSetNickName = Utils.castView(view, R.id.tv_set_nick_name, "field 'tvSetNickName'", ImageView.class);
        viewSetNickName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.addDevice = Utils.findRequiredViewAsType(source, R.id.add_device, "field 'addDevice'", Button.class);
        target.tvEprintName = Utils.findRequiredViewAsType(source, R.id.tv_Eprint_name, "field 'tvEprintName'", TextView.class);
        target.tvConnect = Utils.findRequiredViewAsType(source, R.id.tv_connect, "field 'tvConnect'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onViewClicked'");
        target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", Button.class);
        viewSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.lv2 = Utils.findRequiredViewAsType(source, R.id.lv2, "field 'lv2'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.bind_device, "field 'bindDevice' and method 'onViewClicked'");
        target.bindDevice = Utils.castView(view, R.id.bind_device, "field 'bindDevice'", Button.class);
        viewBindDevice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Undoes the constructor in a fixed order: it clears target first, then the activity fields,
     * then the listeners and the kept views.
     */
    @Override
    @CallSuper
    public void unbind() {
        BluetoothActivity target = this.target;
        // Clearing target first makes a second unbind fail fast instead of repeating the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point any activity code that reads these fields gets null, so it must not
        // touch them once the views are unbound.
        target.toolbarTitle = null;
        target.toolbarTitleLeft = null;
        target.toolbarLeftImv = null;
        target.toolbarRight = null;
        target.disconnect = null;
        target.toolbarCheck = null;
        target.toolbar = null;
        target.tvBluetoothName = null;
        target.tvSetNickName = null;
        target.addDevice = null;
        target.tvEprintName = null;
        target.tvConnect = null;
        target.btnSearch = null;
        target.lv2 = null;
        target.bindDevice = null;

        // Listeners are removed so these views no longer reach the activity through onViewClicked.
        viewDisconnect.setOnClickListener(null);

        // Each kept view is dropped only after its listener is cleared, because the listener is
        // reached through that reference; the other four views below follow the same pattern.
        viewDisconnect = null;
        viewBluetoothName.setOnClickListener(null);

        viewBluetoothName = null;
        viewSearch.setOnClickListener(null);

        viewSearch = null;
        viewSetNickName.setOnClickListener(null);

        viewSetNickName = null;
        viewBindDevice.setOnClickListener(null);

        viewBindDevice = null;
    }
}
