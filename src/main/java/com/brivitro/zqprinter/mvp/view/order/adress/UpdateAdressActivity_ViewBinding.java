/*
 * Assigns the activity's bound fields from views found in the source layout and routes clicks on
 * six of them to onViewClicked. The constructor must run before the activity touches any bound
 * field. Butter Knife's findRequired calls throw if a view is missing or has the wrong type.
 * unbind nulls the fields, detaches the listeners and may run once per binding.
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

public class UpdateAdressActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value marks the bindings as already cleared.
   */
  private UpdateAdressActivity target;

  /**
   * The six click views are kept so unbind can detach their listeners after the activity fields
   * are nulled.
   */
  private View adressClickView;

  private View locationClickView;

  private View adressDemoClickView;

  private View tvSureClickView;

  private View tvClearClickView;

  private View tvAnalysisClickView;

  @UiThread
  public UpdateAdressActivity_ViewBinding(final UpdateAdressActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarTitleLeft = Utils.findRequiredViewAsType(source, R.id.toolbar_title_left, "field 'toolbarTitleLeft'", TextView.class);
    target.toolbarLeftImv = Utils.findRequiredViewAsType(source, R.id.toolbar_left_imv, "field 'toolbarLeftImv'", ImageView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    target.toolbarCheck = Utils.findRequiredViewAsType(source, R.id.toolbar_check, "field 'toolbarCheck'", AppCompatCheckBox.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etName = Utils.findRequiredViewAsType(source, 2131296501, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, 2131296503, "field 'etPhone'", EditText.class);
    // These views serve as both a field and a click source, so each is looked up once, cast for
    // the field and reused for the listener.
    view = Utils.findRequiredView(source, com.brivitro.print.R.id.adress, "field 'adress' and method 'onViewClicked'");
    target.adress = Utils.castView(view, com.brivitro.print.R.id.adress, "field 'adress'", TextView.class);
    adressClickView = view;
    // Butter Knife's DebouncingOnClickListener suppresses rapid repeat clicks before forwarding to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, com.brivitro.print.R.id.location, "field 'location' and method 'onViewClicked'");
    target.location = Utils.castView(view, com.brivitro.print.R.id.location, "field 'location'", ImageView.class);
    locationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etDetailAdress = Utils.findRequiredViewAsType(source, 2131296498, "field 'etDetailAdress'", EditText.class);
    target.etAdress = Utils.findRequiredViewAsType(source, 2131296495, "field 'etAdress'", EditText.class);
    target.cvAnalytic = Utils.findRequiredViewAsType(source, 2131296445, "field 'cvAnalytic'", CardView.class);
    view = Utils.findRequiredView(source, 2131296344, "field 'adressDemo' and method 'onViewClicked'");
    target.adressDemo = Utils.castView(view, 2131296344, "field 'adressDemo'", TextView.class);
    adressDemoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.allSelect = Utils.findRequiredViewAsType(source, 2131296349, "field 'allSelect'", CheckBox.class);
    view = Utils.findRequiredView(source, com.brivitro.print.R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, com.brivitro.print.R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296939, "field 'tvClear' and method 'onViewClicked'");
    target.tvClear = Utils.castView(view, 2131296939, "field 'tvClear'", TextView.class);
    tvClearClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296929, "field 'tvAnalysis' and method 'onViewClicked'");
    target.tvAnalysis = Utils.castView(view, 2131296929, "field 'tvAnalysis'", TextView.class);
    tvAnalysisClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * target is cleared first, so a second call throws instead of running again. Nulling the fields
   * and detaching the listeners means the views no longer call into the activity or keep it
   * referenced.
   */
  @Override
  @CallSuper
  public void unbind() {
    UpdateAdressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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

    adressClickView.setOnClickListener(null);
    adressClickView = null;
    locationClickView.setOnClickListener(null);
    locationClickView = null;
    adressDemoClickView.setOnClickListener(null);
    adressDemoClickView = null;
    tvSureClickView.setOnClickListener(null);
    tvSureClickView = null;
    tvClearClickView.setOnClickListener(null);
    tvClearClickView = null;
    tvAnalysisClickView.setOnClickListener(null);
    tvAnalysisClickView = null;
  }
}
