/*
 * Wires EditAdressActivity's layout into its fields and click handling, following ButterKnife's
 * binder pattern. The constructor looks up each view in the source view, casts it and stores it in
 * the activity's package-visible field. For the six clickable views it also installs a listener
 * that forwards to onViewClicked, and keeps the view so the listener can be removed later. unbind
 * reverses this, nulling every field and listener, and may be called only once.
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

public class EditAdressActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind clears it and uses null to detect a second call.
   */
  private EditAdressActivity target;

  /**
   * The clickable views are kept separately so unbind can detach their listeners after the
   * activity's fields are nulled.
   */
  private View viewAdress;

  private View viewLocation;

  private View viewAdressDemo;

  private View viewTvSure;

  private View viewTvClear;

  private View viewTvAnalysis;

  /**
   * Each findRequired call throws an exception naming the field when the view is absent or of the
   * wrong type. A layout change therefore fails at bind time rather than later with a null field.
   */
  @UiThread
  public EditAdressActivity_ViewBinding(final EditAdressActivity target, View source) {
    this.target = target;

    // Reused for each clickable view across lookup, cast and listener setup.
    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarTitleLeft = Utils.findRequiredViewAsType(source, R.id.toolbar_title_left, "field 'toolbarTitleLeft'", TextView.class);
    target.toolbarLeftImv = Utils.findRequiredViewAsType(source, R.id.toolbar_left_imv, "field 'toolbarLeftImv'", ImageView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    target.toolbarCheck = Utils.findRequiredViewAsType(source, R.id.toolbar_check, "field 'toolbarCheck'", AppCompatCheckBox.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    // These ids come from com.brivitro.print.R, as the activity's switch does, so view.getId() matches
    // its case labels.
    view = Utils.findRequiredView(source, com.brivitro.print.R.id.adress, "field 'adress' and method 'onViewClicked'");
    target.adress = Utils.castView(view, com.brivitro.print.R.id.adress, "field 'adress'", TextView.class);
    viewAdress = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until its posted re-enable
    // runs, so a fast double tap on save does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.brivitro.print.R.id.location, "field 'location' and method 'onViewClicked'");
    target.location = Utils.castView(view, com.brivitro.print.R.id.location, "field 'location'", ImageView.class);
    viewLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etDetailAdress = Utils.findRequiredViewAsType(source, R.id.et_detail_adress, "field 'etDetailAdress'", EditText.class);
    target.etAdress = Utils.findRequiredViewAsType(source, R.id.et_adress, "field 'etAdress'", EditText.class);
    target.cvAnalytic = Utils.findRequiredViewAsType(source, R.id.cv_analytic, "field 'cvAnalytic'", CardView.class);
    view = Utils.findRequiredView(source, R.id.adress_demo, "field 'adressDemo' and method 'onViewClicked'");
    target.adressDemo = Utils.castView(view, R.id.adress_demo, "field 'adressDemo'", TextView.class);
    viewAdressDemo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound without a listener; the activity only reads its checked state when saving.
    target.allSelect = Utils.findRequiredViewAsType(source, R.id.all_select, "field 'allSelect'", CheckBox.class);
    view = Utils.findRequiredView(source, com.brivitro.print.R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, com.brivitro.print.R.id.tv_sure, "field 'tvSure'", TextView.class);
    viewTvSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'onViewClicked'");
    target.tvClear = Utils.castView(view, R.id.tv_clear, "field 'tvClear'", TextView.class);
    viewTvClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_analysis, "field 'tvAnalysis' and method 'onViewClicked'");
    target.tvAnalysis = Utils.castView(view, R.id.tv_analysis, "field 'tvAnalysis'", TextView.class);
    viewTvAnalysis = view;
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
    EditAdressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later call fail the null check above.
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

    // Listeners are removed through the stored views because the activity fields pointing to the
    // same views are already null.
    viewAdress.setOnClickListener(null);
    viewAdress = null;
    viewLocation.setOnClickListener(null);
    viewLocation = null;
    viewAdressDemo.setOnClickListener(null);
    viewAdressDemo = null;
    viewTvSure.setOnClickListener(null);
    viewTvSure = null;
    viewTvClear.setOnClickListener(null);
    viewTvClear = null;
    viewTvAnalysis.setOnClickListener(null);
    viewTvAnalysis = null;
  }
}
