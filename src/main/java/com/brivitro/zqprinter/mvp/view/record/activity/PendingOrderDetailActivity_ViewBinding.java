/*
 * Connects PendingOrderDetailActivity to its inflated layout. The constructor looks up each view
 * by id in source and stores it in the matching activity field. It also gives the three bottom
 * buttons click listeners that all forward to onViewClicked. It keeps the activity and those three
 * button views so unbind can later clear every field and detach the listeners. The constructor
 * needs the layout already inflated, and unbind may run only once.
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

public class PendingOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. The constructor sets it and unbind nulls it first, so null here marks a
   * binding that is already cleared.
   */
  private PendingOrderDetailActivity target;

  /**
   * Button views kept only so unbind can remove their click listeners.
   */
  private View copyOrderView;

  private View printView;

  private View cancelOrderView;

  @UiThread
  public PendingOrderDetailActivity_ViewBinding(final PendingOrderDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field from the description
    // string when the id is absent or the view has a different class. A layout missing one of
    // these ids therefore fails at bind time rather than later at use.
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarTitleLeft = Utils.findRequiredViewAsType(source, R.id.toolbar_title_left, "field 'toolbarTitleLeft'", TextView.class);
    target.toolbarLeftImv = Utils.findRequiredViewAsType(source, R.id.toolbar_left_imv, "field 'toolbarLeftImv'", ImageView.class);
    target.toolbarRight = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbarRight'", TextView.class);
    target.toolbarCheck = Utils.findRequiredViewAsType(source, R.id.toolbar_check, "field 'toolbarCheck'", AppCompatCheckBox.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvReceiveName = Utils.findRequiredViewAsType(source, R.id.tv_receiveName, "field 'tvReceiveName'", TextView.class);
    target.space1 = Utils.findRequiredViewAsType(source, R.id.space1, "field 'space1'", Space.class);
    target.tvReceivePhone = Utils.findRequiredViewAsType(source, R.id.tv_receivePhone, "field 'tvReceivePhone'", TextView.class);
    target.tvReceiveAddress = Utils.findRequiredViewAsType(source, R.id.tv_receiveAddress, "field 'tvReceiveAddress'", TextView.class);
    target.tvSendName = Utils.findRequiredViewAsType(source, R.id.tv_sendName, "field 'tvSendName'", TextView.class);
    target.space2 = Utils.findRequiredViewAsType(source, R.id.space2, "field 'space2'", Space.class);
    target.tvSendPhone = Utils.findRequiredViewAsType(source, R.id.tv_sendPhone, "field 'tvSendPhone'", TextView.class);
    target.tvSendAddress = Utils.findRequiredViewAsType(source, R.id.tv_sendAddress, "field 'tvSendAddress'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.space3 = Utils.findRequiredViewAsType(source, R.id.space3, "field 'space3'", Space.class);
    target.tvServerName = Utils.findRequiredViewAsType(source, R.id.tv_serverName, "field 'tvServerName'", TextView.class);
    // line is a plain View field, so it is looked up without a type cast.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.tvContentValueTitle = Utils.findRequiredViewAsType(source, R.id.tv_content_value_title, "field 'tvContentValueTitle'", TextView.class);
    target.tvServerValue = Utils.findRequiredViewAsType(source, R.id.tv_serverValue, "field 'tvServerValue'", TextView.class);
    target.tvWeightTitle = Utils.findRequiredViewAsType(source, R.id.tv_weight_title, "field 'tvWeightTitle'", TextView.class);
    target.space4 = Utils.findRequiredViewAsType(source, R.id.space4, "field 'space4'", Space.class);
    target.tvServerWeitht = Utils.findRequiredViewAsType(source, R.id.tv_serverWeitht, "field 'tvServerWeitht'", TextView.class);
    // This id and activity_setting come from com.brivitro.print.R, not com.brivitro.print.middle.R. Both
    // must still match ids in the inflated layout.
    target.line2 = Utils.findRequiredView(source, com.brivitro.print.R.id.line2, "field 'line2'");
    target.tvContentChargeTitle = Utils.findRequiredViewAsType(source, R.id.tv_content_charge_title, "field 'tvContentChargeTitle'", TextView.class);
    target.tvServerCharge = Utils.findRequiredViewAsType(source, R.id.tv_serverCharge, "field 'tvServerCharge'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tvContentTime = Utils.findRequiredViewAsType(source, R.id.tv_content_time, "field 'tvContentTime'", TextView.class);
    target.space5 = Utils.findRequiredViewAsType(source, R.id.space5, "field 'space5'", Space.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_orderTime, "field 'tvOrderTime'", TextView.class);
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
    target.tvContentDevice = Utils.findRequiredViewAsType(source, R.id.tv_content_device, "field 'tvContentDevice'", TextView.class);
    target.space8 = Utils.findRequiredViewAsType(source, R.id.space8, "field 'space8'", Space.class);
    target.tvDeviceNumber = Utils.findRequiredViewAsType(source, R.id.tv_deviceNumber, "field 'tvDeviceNumber'", TextView.class);
    target.tvPrintTime = Utils.findRequiredViewAsType(source, R.id.tv_printTime, "field 'tvPrintTime'", TextView.class);
    target.rlContentPrinttime = Utils.findRequiredViewAsType(source, R.id.rl_content_printtime, "field 'rlContentPrinttime'", RelativeLayout.class);
    // The description names both the field and the click method, so a missing button is reported
    // for both. The one found view is cast for the field, kept for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.bt_copyOrder, "field 'btCopyOrder' and method 'onViewClicked'");
    target.btCopyOrder = Utils.castView(view, R.id.bt_copyOrder, "field 'btCopyOrder'", Button.class);
    copyOrderView = view;
    // DebouncingOnClickListener ignores further clicks after a handled one until the main thread
    // re-enables clicks, so a quick double tap does not print, copy or cancel twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_print, "field 'btPrint' and method 'onViewClicked'");
    target.btPrint = Utils.castView(view, R.id.bt_print, "field 'btPrint'", Button.class);
    printView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_cancerOrder, "field 'btCancerOrder' and method 'onViewClicked'");
    target.btCancerOrder = Utils.castView(view, R.id.bt_cancerOrder, "field 'btCancerOrder'", Button.class);
    cancelOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // activitySetting is typed as LinearLayout, so the view with this id must be one or binding
    // fails.
    target.activitySetting = Utils.findRequiredViewAsType(source, com.brivitro.print.R.id.activity_setting, "field 'activitySetting'", LinearLayout.class);
  }

  /**
   * Clears every view field and click listener so the activity no longer holds the layout's views.
   * The target is nulled first, so a second call throws instead of clearing twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    PendingOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbarTitleLeft = null;
    target.toolbarLeftImv = null;
    target.toolbarRight = null;
    target.toolbarCheck = null;
    target.toolbar = null;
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
    target.btCopyOrder = null;
    target.btPrint = null;
    target.btCancerOrder = null;
    target.activitySetting = null;

    // Listeners are removed through the stored button views, since the activity's button fields
    // are already null at this point.
    copyOrderView.setOnClickListener(null);
    copyOrderView = null;
    printView.setOnClickListener(null);
    printView = null;
    cancelOrderView.setOnClickListener(null);
    cancelOrderView = null;
  }
}
