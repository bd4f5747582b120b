/*
 * Wires DeviceInfoActivity to its layout. The constructor looks up seven required views, assigns
 * them to the activity's fields, and attaches listeners that forward clicks and text changes to
 * the activity's handlers. The views and watchers that received listeners are kept in fields so
 * that unbind can detach exactly those listeners. unbind nulls the activity fields, removes each
 * listener it added, then lets the base class clear its own bindings; a second unbind throws.
 */
package com.brivitro.login.mvp.view.register;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.brivitro.base.component.PowerfulEditText;
import com.brivitro.login.R;

public class DeviceInfoActivity_ViewBinding extends RegisterBaseActivity_ViewBinding {
    private DeviceInfoActivity target;

    private View adressView;
    private View locationView;
    private View detailAdressView;
    private TextWatcher detailAdressWatcher;
    private View deviceTagView;
    private TextWatcher deviceTagWatcher;
    private View startUseView;

    @UiThread
    public DeviceInfoActivity_ViewBinding(DeviceInfoActivity target, View source) {
        // The base binding runs first, so views shared with the base activity are set before this
        // page's fields.
        super(target, source);

        this.target = target;

        // Views without a handler are fetched and cast in one step.
        target.deviceId = Utils.findRequiredViewAsType(source, R.id.device_id, "field 'deviceId'", TextView.class);
        target.sw_btn = Utils.findRequiredViewAsType(source, R.id.sw_btn, "field 'sw_btn'", SwitchButton.class);
        View view;
        // Views with both a field and a handler are found once and then cast, so the same view
        // gets the field and the listener.
        view = Utils.findRequiredView(source, R.id.adress, "field 'adress' and method 'onViewClicked'");
        target.adress = Utils.castView(view, R.id.adress, "field 'adress'", TextView.class);
        adressView = view;
        // Butter Knife's debouncing listener filters rapid repeat clicks, then forwards to
        // onViewClicked, which tells the three clickable views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.location, "field 'location' and method 'onViewClicked'");
        target.location = Utils.castView(view, R.id.location, "field 'location'", ImageView.class);
        locationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.detail_adress, "field 'detailAdress' and method 'monitorPassword'");
        target.detailAdress = Utils.castView(view, R.id.detail_adress, "field 'detailAdress'", PowerfulEditText.class);
        detailAdressView = view;
        // Only onTextChanged forwards; its four arguments pass unchanged to monitorPassword, which
        // rechecks the start button.
        detailAdressWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.monitorPassword(p0, p1, p2, p3);
            }

            @Override
            public void afterTextChanged(Editable p0) {

            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {

            }
        };
        ((TextView) view).addTextChangedListener(detailAdressWatcher);
        view = Utils.findRequiredView(source, R.id.device_tag, "field 'deviceTag' and method 'monitorTag'");
        target.deviceTag = Utils.castView(view, R.id.device_tag, "field 'deviceTag'", PowerfulEditText.class);
        deviceTagView = view;
        // Same pattern for the device tag field, forwarding each change to monitorTag.
        deviceTagWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                target.monitorTag(p0, p1, p2, p3);
            }

            @Override
            public void afterTextChanged(Editable p0) {

            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {

            }
        };
        ((TextView) view).addTextChangedListener(deviceTagWatcher);
        view = Utils.findRequiredView(source, R.id.start_use, "field 'startUse' and method 'onViewClicked'");
        target.startUse = Utils.castView(view, R.id.start_use, "field 'startUse'", Button.class);
        startUseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DeviceInfoActivity target = this.target;
        // A null target means unbind already ran once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.deviceId = null;
        target.sw_btn = null;
        target.adress = null;
        target.location = null;
        target.detailAdress = null;
        target.deviceTag = null;
        target.startUse = null;

        // Listeners are removed from the kept view references rather than looked up again, so each
        // comes off the view it was added to.
        adressView.setOnClickListener(null);
        adressView = null;
        locationView.setOnClickListener(null);
        locationView = null;
        ((TextView) detailAdressView).removeTextChangedListener(detailAdressWatcher);
        detailAdressWatcher = null;
        detailAdressView = null;
        ((TextView) deviceTagView).removeTextChangedListener(deviceTagWatcher);
        deviceTagWatcher = null;
        deviceTagView = null;
        startUseView.setOnClickListener(null);
        startUseView = null;

        super.unbind();
    }
}
