/*
 * Connects RealNameItemFragment's annotated fields and handlers to its layout. The constructor
 * finds each view, assigns the field, and attaches click listeners that call onViewClicked for the
 * type, region, location and submit views, and text watchers that call the monitor methods for the
 * ID, name, region and address fields. It keeps every wired view and watcher in its own fields so
 * unbind can detach exactly those listeners and then clear the fragment's fields. unbind can run
 * only once.
 */
package com.brivitro.zqprinter.mvp.view.autonym;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivitro.print.R;

public class RealNameItemFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind then throws.
   */
  private RealNameItemFragment target;

  /**
   * Each view that got a listener is kept so unbind can remove that listener from it, and each
   * watcher is kept because removal needs the same instance that was added.
   */
  private View tvTypeView;
  private View etIdView;
  private TextWatcher etIdWatcher;
  private View etNameView;
  private TextWatcher etNameWatcher;
  private View tvCityView;
  private TextWatcher tvCityWatcher;
  private View locationView;
  private View etAdressView;
  private TextWatcher etAdressWatcher;
  private View tvSureView;

  @UiThread
  public RealNameItemFragment_ViewBinding(final RealNameItemFragment target, View source) {
    this.target = target;

    View view;
    // etPhone gets only its field and no listener.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // findRequiredView throws IllegalStateException when the id is missing, and castView when the
    // type is wrong; the quoted text names the field and method in that message.
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onViewClicked'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
    tvTypeView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous debounced click has
    // been released on the main thread, which keeps a double tap from running onViewClicked twice.
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
    view = Utils.findRequiredView(source, R.id.et_id, "field 'etId' and method 'monitorId'");
    target.etId = Utils.castView(view, R.id.et_id, "field 'etId'", EditText.class);
    etIdView = view;
    // Only onTextChanged forwards, with its four arguments unchanged; the other two callbacks do
    // nothing.
    etIdWatcher =
        new TextWatcher() {
          @Override
          public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
            target.monitorId(p0, p1, p2, p3);
          }

          @Override
          public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

          @Override
          public void afterTextChanged(Editable s) {}
        };
    ((TextView) view).addTextChangedListener(etIdWatcher);
    view = Utils.findRequiredView(source, R.id.et_name, "field 'etName' and method 'monitorName'");
    target.etName = Utils.castView(view, R.id.et_name, "field 'etName'", EditText.class);
    etNameView = view;
    etNameWatcher =
        new TextWatcher() {
          @Override
          public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
            target.monitorName(p0, p1, p2, p3);
          }

          @Override
          public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

          @Override
          public void afterTextChanged(Editable s) {}
        };
    ((TextView) view).addTextChangedListener(etNameWatcher);
    // tvCity carries both a click listener, which opens the region picker through onViewClicked,
    // and a watcher, which re-checks the submit button whenever its text changes.
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity', method 'onViewClicked', and method 'monitorCity'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    tvCityView = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
    tvCityWatcher =
        new TextWatcher() {
          @Override
          public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
            target.monitorCity(p0, p1, p2, p3);
          }

          @Override
          public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

          @Override
          public void afterTextChanged(Editable s) {}
        };
    ((TextView) view).addTextChangedListener(tvCityWatcher);
    // The location icon has a click listener only.
    view = Utils.findRequiredView(source, R.id.location, "field 'location' and method 'onViewClicked'");
    target.location = Utils.castView(view, R.id.location, "field 'location'", ImageView.class);
    locationView = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
    view = Utils.findRequiredView(source, R.id.et_adress, "field 'etAdress' and method 'monitorAdress'");
    target.etAdress = Utils.castView(view, R.id.et_adress, "field 'etAdress'", EditText.class);
    etAdressView = view;
    etAdressWatcher =
        new TextWatcher() {
          @Override
          public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
            target.monitorAdress(p0, p1, p2, p3);
          }

          @Override
          public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

          @Override
          public void afterTextChanged(Editable s) {}
        };
    ((TextView) view).addTextChangedListener(etAdressWatcher);
    // The submit view has a click listener only; its enabled state is managed by the fragment.
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target before anything else means a repeat unbind throws instead of touching the
    // views again.
    RealNameItemFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling the fields drops the fragment's references to the views.
    target.etPhone = null;
    target.tvType = null;
    target.etId = null;
    target.etName = null;
    target.tvCity = null;
    target.location = null;
    target.etAdress = null;
    target.tvSure = null;

    // Listeners are removed from the views so they no longer call into the fragment.
    tvTypeView.setOnClickListener(null);
    tvTypeView = null;
    ((TextView) etIdView).removeTextChangedListener(etIdWatcher);
    etIdWatcher = null;
    etIdView = null;
    ((TextView) etNameView).removeTextChangedListener(etNameWatcher);
    etNameWatcher = null;
    etNameView = null;
    // tvCity had two listeners, so both are removed.
    tvCityView.setOnClickListener(null);
    ((TextView) tvCityView).removeTextChangedListener(tvCityWatcher);
    tvCityWatcher = null;
    tvCityView = null;
    locationView.setOnClickListener(null);
    locationView = null;
    ((TextView) etAdressView).removeTextChangedListener(etAdressWatcher);
    etAdressWatcher = null;
    etAdressView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
