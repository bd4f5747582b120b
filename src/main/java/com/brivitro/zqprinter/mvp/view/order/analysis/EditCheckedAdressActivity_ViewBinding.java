/*
 * Connects EditCheckedAdressActivity's view fields to views in its inflated layout and routes taps
 * on four views to onViewClicked. The constructor looks up every field by id and keeps the four
 * clickable views so their listeners can be removed later. unbind nulls the activity's fields and
 * the binding's own references, and it can run only once.
 */
package com.brivitro.zqprinter.mvp.view.order.analysis;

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

public class EditCheckedAdressActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private EditCheckedAdressActivity target;

  /**
   * These four view references are kept only so unbind can detach the click listeners set in the
   * constructor.
   */
  private View viewAdress;

  private View viewLocation;

  private View viewAdressDemo;

  private View viewTvSure;

  @UiThread
  public EditCheckedAdressActivity_ViewBinding(EditCheckedAdressActivity target, View source) {
    this.target = target;

    // Toolbar ids come from com.brivitro.print.middle.R, while form ids use com.brivitro.print.R. Each id
    // must exist in the inflated layout, or the lookup fails with the given description.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarTitleLeft = Utils.findRequiredViewAsType(source, R.id.toolbar_title_left, "field 'toolbarTitleLeft'", TextView.class);
    target.toolbarLeftImv = Utils.findRequiredViewAsType(source, R.id.toolbar_left_imv, "field 'toolbarLeftImv'", ImageView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    target.toolbarCheck = Utils.findRequiredViewAsType(source, R.id.toolbar_check, "field 'toolbarCheck'", AppCompatCheckBox.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etName = Utils.findRequiredViewAsType(source, com.brivitro.print.R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, com.brivitro.print.R.id.et_phone, "field 'etPhone'", EditText.class);
    // One lookup serves both the field and the click listener, so the failure description names
    // both.
    View view = Utils.findRequiredView(source, com.brivitro.print.R.id.adress, "field 'adress' and method 'onViewClicked'");
    target.adress = Utils.castView(view, com.brivitro.print.R.id.adress, "field 'adress'", TextView.class);
    viewAdress = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a fast double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.brivitro.print.R.id.location, "field 'location' and method 'onViewClicked'");
    target.location = Utils.castView(view, com.brivitro.print.R.id.location, "field 'location'", ImageView.class);
    viewLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etDetailAdress = Utils.findRequiredViewAsType(source, com.brivitro.print.R.id.et_detail_adress, "field 'etDetailAdress'", EditText.class);
    target.etAdress = Utils.findRequiredViewAsType(source, com.brivitro.print.R.id.et_adress, "field 'etAdress'", EditText.class);
    target.cvAnalytic = Utils.findRequiredViewAsType(source, com.brivitro.print.R.id.cv_analytic, "field 'cvAnalytic'", CardView.class);
    view = Utils.findRequiredView(source, com.brivitro.print.R.id.adress_demo, "field 'adressDemo' and method 'onViewClicked'");
    target.adressDemo = Utils.castView(view, com.brivitro.print.R.id.adress_demo, "field 'adressDemo'", TextView.class);
    viewAdressDemo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound like the other fields, even though the activity hides this box in initTitle.
    target.allSelect = Utils.findRequiredViewAsType(source, com.brivitro.print.R.id.all_select, "field 'allSelect'", CheckBox.class);
    view = Utils.findRequiredView(source, com.brivitro.print.R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, com.brivitro.print.R.id.tv_sure, "field 'tvSure'", TextView.class);
    viewTvSure = view;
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
    EditCheckedAdressActivity target = this.target;
    // A second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding the views after unbinding.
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

    // The listeners capture the activity, so removing them stops the views from keeping it
    // reachable.
    viewAdress.setOnClickListener(null);
    viewAdress = null;
    viewLocation.setOnClickListener(null);
    viewLocation = null;
    viewAdressDemo.setOnClickListener(null);
    viewAdressDemo = null;
    viewTvSure.setOnClickListener(null);
    viewTvSure = null;
  }
}
