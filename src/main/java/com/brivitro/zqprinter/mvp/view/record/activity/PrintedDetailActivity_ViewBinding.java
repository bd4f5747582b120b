/*
 * Binds the views of PrintedDetailActivity's layout into the activity's fields and wires up its
 * click handlers. The constructor looks up each id in source, casts it to the field's widget type
 * and assigns it to target. It also gives three views DebouncingOnClickListeners that forward to
 * target.onViewClicked, and it keeps those three views in this object. unbind must run once,
 * later, on the UI thread: it nulls every field on target, detaches the three listeners and drops
 * the target, so the activity holds no views after teardown.
 */
package com.brivitro.zqprinter.mvp.view.record.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivitro.print.middle.R;

public class PrintedDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set in the constructor and cleared by unbind, where null means
   * unbinding has already happened.
   */
  private PrintedDetailActivity target;

  /**
   * These clickable views are held here only so that unbind can remove their listeners:
   * lookExpressView is bt_look_express, newPrintView is bt_new_print and recordCheckView is
   * tv_edit.
   */
  private View lookExpressView;

  private View newPrintView;

  private View recordCheckView;

  /**
   * Runs on the UI thread after the layout holding all these ids has been inflated into source.
   * Every lookup is required. If an id is absent, or its view is not of the stated class,
   * Butterknife throws with the quoted description naming the field. A layout change that drops or
   * retypes a view therefore fails here, at binding time.
   */
  @UiThread
  public PrintedDetailActivity_ViewBinding(final PrintedDetailActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarTitleLeft = Utils.findRequiredViewAsType(source, R.id.toolbar_title_left, "field 'toolbarTitleLeft'", TextView.class);
    target.toolbarLeftImv = Utils.findRequiredViewAsType(source, R.id.toolbar_left_imv, "field 'toolbarLeftImv'", ImageView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    target.toolbarCheck = Utils.findRequiredViewAsType(source, R.id.toolbar_check, "field 'toolbarCheck'", AppCompatCheckBox.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivBarcode = Utils.findRequiredViewAsType(source, R.id.iv_barcode, "field 'ivBarcode'", ImageView.class);
    target.tvBarcode = Utils.findRequiredViewAsType(source, R.id.tv_barcode, "field 'tvBarcode'", TextView.class);
    target.mark = Utils.findRequiredViewAsType(source, R.id.mark, "field 'mark'", TextView.class);
    target.tvSiteName = Utils.findRequiredViewAsType(source, R.id.tv_site_name, "field 'tvSiteName'", TextView.class);
    target.tvPrintDate = Utils.findRequiredViewAsType(source, R.id.tv_print_date, "field 'tvPrintDate'", TextView.class);
    target.llPrinted = Utils.findRequiredViewAsType(source, R.id.ll_printed, "field 'llPrinted'", LinearLayout.class);
    target.tvReceiveName = Utils.findRequiredViewAsType(source, R.id.tv_receive_name, "field 'tvReceiveName'", TextView.class);
    target.space1 = Utils.findRequiredViewAsType(source, R.id.space1, "field 'space1'", Space.class);
    target.tvReceivePhone = Utils.findRequiredViewAsType(source, R.id.tv_receive_phone, "field 'tvReceivePhone'", TextView.class);
    target.tvReceiveAddress = Utils.findRequiredViewAsType(source, R.id.tv_receive_address, "field 'tvReceiveAddress'", TextView.class);
    target.tvSendName = Utils.findRequiredViewAsType(source, R.id.tv_send_name, "field 'tvSendName'", TextView.class);
    target.space2 = Utils.findRequiredViewAsType(source, R.id.space2, "field 'space2'", Space.class);
    target.tvSendPhone = Utils.findRequiredViewAsType(source, R.id.tv_send_phone, "field 'tvSendPhone'", TextView.class);
    target.tvSendAddress = Utils.findRequiredViewAsType(source, R.id.tv_send_address, "field 'tvSendAddress'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.space3 = Utils.findRequiredViewAsType(source, R.id.space3, "field 'space3'", Space.class);
    target.tvServerName = Utils.findRequiredViewAsType(source, R.id.tv_server_name, "field 'tvServerName'", TextView.class);
    // line and line2 are bound as plain View, so no cast is made and any widget type in the layout
    // is accepted.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.tvContentValueTitle = Utils.findRequiredViewAsType(source, R.id.tv_content_value_title, "field 'tvContentValueTitle'", TextView.class);
    target.tvServerValue = Utils.findRequiredViewAsType(source, R.id.tv_server_value, "field 'tvServerValue'", TextView.class);
    target.tvWeightTitle = Utils.findRequiredViewAsType(source, R.id.tv_weight_title, "field 'tvWeightTitle'", TextView.class);
    target.space4 = Utils.findRequiredViewAsType(source, R.id.space4, "field 'space4'", Space.class);
    target.tvServerWeitht = Utils.findRequiredViewAsType(source, R.id.tv_server_weitht, "field 'tvServerWeitht'", TextView.class);
    // This id, and activity_setting below, come from com.brivitro.print.R rather than the imported R.
    target.line2 = Utils.findRequiredView(source, com.brivitro.print.R.id.line2, "field 'line2'");
    target.tvContentChargeTitle = Utils.findRequiredViewAsType(source, R.id.tv_content_charge_title, "field 'tvContentChargeTitle'", TextView.class);
    target.tvServerCharge = Utils.findRequiredViewAsType(source, R.id.tv_server_charge, "field 'tvServerCharge'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tvContentTime = Utils.findRequiredViewAsType(source, R.id.tv_content_time, "field 'tvContentTime'", TextView.class);
    target.space5 = Utils.findRequiredViewAsType(source, R.id.space5, "field 'space5'", Space.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
    target.tvContentDevice = Utils.findRequiredViewAsType(source, R.id.tv_content_device, "field 'tvContentDevice'", TextView.class);
    target.space8 = Utils.findRequiredViewAsType(source, R.id.space8, "field 'space8'", Space.class);
    target.tvDeviceNumber = Utils.findRequiredViewAsType(source, R.id.tv_device_number, "field 'tvDeviceNumber'", TextView.class);
    target.tvPrintTime = Utils.findRequiredViewAsType(source, R.id.tv_print_time, "field 'tvPrintTime'", TextView.class);
    target.rlContentPrinttime = Utils.findRequiredViewAsType(source, R.id.rl_content_printtime, "field 'rlContentPrinttime'", RelativeLayout.class);
    View view;
    // For views that also have a click handler, the lookup and the cast are split. The uncast view
    // is kept for the listener and for unbind, and the cast one goes to the field.
    view = Utils.findRequiredView(source, R.id.bt_look_express, "field 'btLookExpress' and method 'onViewClicked'");
    target.btLookExpress = Utils.castView(view, R.id.bt_look_express, "field 'btLookExpress'", Button.class);
    lookExpressView = view;
    // All three listeners pass the clicked view to the same onViewClicked, which must tell them
    // apart by that view. The debouncing base class ignores repeat clicks that come in quick
    // succession, so a double tap runs the action once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_new_print, "field 'btNewPrint' and method 'onViewClicked'");
    target.btNewPrint = Utils.castView(view, R.id.bt_new_print, "field 'btNewPrint'", Button.class);
    newPrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.activitySetting = Utils.findRequiredViewAsType(source, com.brivitro.print.R.id.activity_setting, "field 'activitySetting'", LinearLayout.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvType2 = Utils.findRequiredViewAsType(source, R.id.tv_type2, "field 'tvType2'", TextView.class);
    target.igType = Utils.findRequiredViewAsType(source, R.id.ig_type, "field 'igType'", ImageView.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    target.ivAppreciation = Utils.findRequiredViewAsType(source, R.id.iv_appreciation, "field 'ivAppreciation'", ImageView.class);
    // tv_edit has no field in the activity. It is bound only for its click.
    view = Utils.findRequiredView(source, R.id.tv_edit, "method 'onViewClicked'");
    // Stored so that unbind can clear this listener, since no field on target refers to tv_edit.
    recordCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Releases everything the constructor set up. A second call throws IllegalStateException because
   * target is already null by then.
   */
  @Override
  @CallSuper
  public void unbind() {
    PrintedDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared first. The local copy keeps the activity reachable for the nulling
    // below.
    this.target = null;

    // Nulls each field the constructor assigned, in the same order, so the activity drops its
    // references to the view tree.
    target.toolbarTitle = null;
    target.toolbarTitleLeft = null;
    target.toolbarLeftImv = null;
    target.toolbarRight = null;
    target.toolbarCheck = null;
    target.toolbar = null;
    target.ivBarcode = null;
    target.tvBarcode = null;
    target.mark = null;
    target.tvSiteName = null;
    target.tvPrintDate = null;
    target.llPrinted = null;
    target.tvReceiveName = null;
    target.space1 = null;
    target.tvReceivePhone = null;
    target.tvReceiveAddress = null;
    target.tvSendName = null;
    target.space2 = null;
    target.tvSendPhone = null;
    target.tvSendAddress = null;
    target.tvContent = null;
    target.space3 = null;
    target.tvServerName = null;
    target.line = null;
    target.tvContentValueTitle = null;
    target.tvServerValue = null;
    target.tvWeightTitle = null;
    target.space4 = null;
    target.tvServerWeitht = null;
    target.line2 = null;
    target.tvContentChargeTitle = null;
    target.tvServerCharge = null;
    target.tvRemark = null;
    target.tvContentTime = null;
    target.space5 = null;
    target.tvOrderTime = null;
    target.tvOrder = null;
    target.tvContentDevice = null;
    target.space8 = null;
    target.tvDeviceNumber = null;
    target.tvPrintTime = null;
    target.rlContentPrinttime = null;
    target.btLookExpress = null;
    target.btNewPrint = null;
    target.activitySetting = null;
    target.tvType = null;
    target.tvType2 = null;
    target.igType = null;
    target.logo = null;
    target.ivAppreciation = null;

    // Listener removal uses the views saved in this object, not target's fields, which are already
    // null at this point. This also reaches tv_edit, which has no field.
    lookExpressView.setOnClickListener(null);
    lookExpressView = null;
    newPrintView.setOnClickListener(null);
    newPrintView = null;
    recordCheckView.setOnClickListener(null);
    recordCheckView = null;
  }
}
