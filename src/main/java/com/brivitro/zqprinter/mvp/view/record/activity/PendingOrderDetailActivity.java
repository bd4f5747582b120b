/*
 * Shows one to-print express order that arrives in the launching Intent under "detail", and lets
 * the user print it, copy it into a new order or send it to cancellation. initView fills the
 * receiver, sender, goods, value-added service and time fields from that item. The item stays in
 * detailItem for the button handlers. Printing starts in requestPrintInfo, which checks for a
 * printer, sends the order id to the presenter and shows a waiting dialog. The reply comes back
 * through the RecordView callbacks, where showPrintInfo prints, offers a retry or sends the user
 * to real-name verification. Of those callbacks, only showPrintInfo and showVerifyResult do
 * anything here.
 */
package com.brivitro.zqprinter.mvp.view.record.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivitro.basebiz.activity.BaseBizActivity;
import com.brivitro.basebiz.component.CommonDialogs;
import com.brivitro.basebiz.component.DialogCallback;
import com.brivitro.basebiz.sp.AppSettings;
import com.brivitro.bluetoothlibrary.YunPrintManager;
import com.brivitro.db.bean.PrintInfoResponse;
import com.brivitro.db.bean.emum.AppreciationType;
import com.brivitro.login.api.entity.response.GetRegisterInfoResponse;
import com.brivitro.print.middle.R;
import com.brivitro.print.serial.inter.printCallBack;
import com.brivitro.print.serial.manager.PrintManager;
import com.brivitro.zqprinter.api.entity.request.CreateRealNameRequest;
import com.brivitro.zqprinter.api.entity.request.GetPrintInfoByOrderRequest;
import com.brivitro.zqprinter.api.entity.response.CancelOrderResponse;
import com.brivitro.zqprinter.api.entity.response.GetPrintInfoByOrderResponse;
import com.brivitro.zqprinter.api.entity.response.QueryDeviceListResponse;
import com.brivitro.zqprinter.api.entity.response.ReCreateOrderResponse;
import com.brivitro.zqprinter.api.entity.response.RecordOrderInfoResponse;
import com.brivitro.zqprinter.contract.RecordActions;
import com.brivitro.zqprinter.contract.RecordView;
import com.brivitro.zqprinter.presenter.PrintPresenterImpl;
import com.brivitro.zqprinter.mvp.view.autonym.RealNameActivity;
import com.brivitro.zqprinter.mvp.view.bluetooth.BluetoothActivity;
import com.brivitro.zqprinter.mvp.view.order.NewOrderActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * Description: 待打印列表订单详情页面
 * </p>
 */
public class PendingOrderDetailActivity extends BaseBizActivity implements RecordView {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_title_left)
    TextView toolbarTitleLeft;
    @BindView(R.id.toolbar_left_imv)
    ImageView toolbarLeftImv;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.toolbar_check)
    AppCompatCheckBox toolbarCheck;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_receiveName)
    TextView tvReceiveName;
    @BindView(R.id.space1)
    Space space1;
    @BindView(R.id.tv_receivePhone)
    TextView tvReceivePhone;
    @BindView(R.id.tv_receiveAddress)
    TextView tvReceiveAddress;
    @BindView(R.id.tv_sendName)
    TextView tvSendName;
    @BindView(R.id.space2)
    Space space2;
    @BindView(R.id.tv_sendPhone)
    TextView tvSendPhone;
    @BindView(R.id.tv_sendAddress)
    TextView tvSendAddress;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.space3)
    Space space3;
    @BindView(R.id.tv_serverName)
    TextView tvServerName;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tv_content_value_title)
    TextView tvContentValueTitle;
    @BindView(R.id.tv_serverValue)
    TextView tvServerValue;
    @BindView(R.id.tv_weight_title)
    TextView tvWeightTitle;
    @BindView(R.id.space4)
    Space space4;
    @BindView(R.id.tv_serverWeitht)
    TextView tvServerWeitht;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.tv_content_charge_title)
    TextView tvContentChargeTitle;
    @BindView(R.id.tv_serverCharge)
    TextView tvServerCharge;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_content_time)
    TextView tvContentTime;
    @BindView(R.id.space5)
    Space space5;
    @BindView(R.id.tv_orderTime)
    TextView tvOrderTime;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.tv_content_device)
    TextView tvContentDevice;
    @BindView(R.id.space8)
    Space space8;
    @BindView(R.id.tv_deviceNumber)
    TextView tvDeviceNumber;
    @BindView(R.id.tv_printTime)
    TextView tvPrintTime;
    @BindView(R.id.rl_content_printtime)
    RelativeLayout rlContentPrinttime;
    @BindView(R.id.bt_copyOrder)
    Button btCopyOrder;
    @BindView(R.id.bt_print)
    Button btPrint;
    @BindView(R.id.bt_cancerOrder)
    Button btCancerOrder;
    @BindView(R.id.activity_setting)
    LinearLayout activitySetting;

    /**
     * Created in initView with this activity as its RecordView, so presenter results arrive at the
     * callbacks below; it is null until initView runs.
     */
    private RecordActions presenter;
    /**
     * The order shown on this page, set once in initView. The print, copy and cancel handlers read
     * it without a null check, because initView closes the page when it is missing.
     */
    private RecordOrderInfoResponse.ItemsBean detailItem;

    /**
     * Layout resource inflated for this page; every id looked up by the binding class must exist
     * in it.
     */
    @Override
    public int getLayoutId() {
        return 2131492916;
    }

    /**
     * Clears the Toolbar's own title so only the custom title text view shows the heading, and
     * makes the left icon close the page.
     */
    public void initTitle() {
        toolbarTitle.setText("订单详情");
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbarLeftImv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        presenter = new PrintPresenterImpl(this);
        initTitle();
        // A missing "detail" extra yields null, and the page then closes before any view is
        // filled.
        RecordOrderInfoResponse.ItemsBean detailItem = (RecordOrderInfoResponse.ItemsBean) getIntent().getSerializableExtra("detail");
        this.detailItem = detailItem;
        if (detailItem == null){
            finish();
            return;
        }
        // The receiver and sender blocks are copied straight from the nested print response with
        // no formatting.
        tvReceiveName.setText(detailItem.getPrintResponse().getReceiveName());
        tvReceivePhone.setText(this.detailItem.getPrintResponse().getReceivePhone());
        tvReceiveAddress.setText(this.detailItem.getPrintResponse().getReceiveAddress());

        tvSendName.setText(this.detailItem.getPrintResponse().getSendName());
        tvSendPhone.setText(this.detailItem.getPrintResponse().getSendPhone());
        tvSendAddress.setText(this.detailItem.getPrintResponse().getSendAddress());

        tvOrder.setText(detailItem.getPrintResponse().getOrderId());
        tvServerName.setText(this.detailItem.getPrintResponse().getGoodsName());
        tvServerValue.setText(detailItem.getPrintResponse().getGoodsValue());
        // Weight gets a fixed KG suffix by string concatenation, e.g. a weight of 1.5 displays as
        // "1.5KG".
        tvServerWeitht.setText(detailItem.getPrintResponse().getWeight() + "KG");

        //根据判断增值服务名称来显示增值服务类型
        String appreciationTypeName = detailItem.getPrintResponse().getAppreciationTypeName();
        // The charge line is filled only when the stored name maps to a known value-added type;
        // otherwise tvServerCharge keeps its layout text. Each check below tests the current value
        // of appreciationTypeName, which an earlier match has already replaced with its short
        // label.
        if (!TextUtils.isEmpty(AppreciationType.getValueByName(appreciationTypeName))) {
            //代收货款
            String content = "";
            // Types that carry an amount embed it in the text, e.g. cash on delivery with amount
            // 50 gives content "代收货款(¥50)" and label "代收货款".
            if (appreciationTypeName.contains(AppreciationType.COD.getName())) {
                content = "代收货款(¥" + detailItem.getPrintResponse().getAppreciationAmount() + ")";
                appreciationTypeName = "代收货款";
            }
            //到付
            if (appreciationTypeName.contains(AppreciationType.COSTD.getName())) {
                content = "到付(¥" + detailItem.getPrintResponse().getAppreciationAmount() + ")";
                appreciationTypeName = "到付";
            }
            //优鲜送
            if (appreciationTypeName.contains(AppreciationType.YXS.getName())) {
                content = "优鲜送";
                appreciationTypeName = "优鲜送";
            }
            //回单
            if (appreciationTypeName.contains(AppreciationType.SBO.getName())) {
                // The return-receipt line shows the back-bill code instead of an amount.
                content = "回单(回单号:" + detailItem.getPrintResponse().getAppreciationBackBillCode() + ")";
                appreciationTypeName = "回单";
            }
            //退回件
            if (appreciationTypeName.contains(AppreciationType.RFO.getName())) {
                content = "退回件";
                appreciationTypeName = "退回件";
            }
            //保价
            if (appreciationTypeName.contains(AppreciationType.INS.getName())) {
                content = "保价(声明价值:¥" + detailItem.getPrintResponse().getAppreciationAmount() + ")";
                appreciationTypeName = "保价";
            }
            //尊享VIP
            if (appreciationTypeName.contains(AppreciationType.VIP.getName())) {
                content = "尊享VIP";
                appreciationTypeName = "尊享VIP";
            }
            //当日达
            if (appreciationTypeName.contains(AppreciationType.DOA.getName())) {
                content = "当日达";
                appreciationTypeName = "当日达";
            }
            // Only the leading label is coloured orange, because the span runs from 0 to the
            // label's length. In "代收货款(¥50)" the first four characters are orange and the amount
            // keeps the default colour; this relies on each branch above starting content with its
            // label.
            SpannableString spannableString = new SpannableString(content);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF8A00")), 0, appreciationTypeName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvServerCharge.setText(spannableString);
        }
        tvOrderTime.setText(detailItem.getOrderDate());
        // The print-time row is hidden, as an order on this to-print page has no print time to
        // show.
        rlContentPrinttime.setVisibility(View.GONE);
        tvDeviceNumber.setText(detailItem.getOrderDeviceTag());
        tvRemark.setText(detailItem.getPrintResponse().getRemark());
    }

    /**
     * Starts a print of this order. A printer counts as available when the Bluetooth manager
     * reports a connection or AppSettings holds a remote device; with neither, the user is offered
     * the Bluetooth screen and nothing is requested. repetition is false from the print button and
     * true when the user asks to fetch the data again after an empty mark.
     */
    private void requestPrintInfo(boolean repetition) {
        if (!YunPrintManager.getInstance(this).isConnect() && AppSettings.getInstance().getRemoteDevice() == null) {
            CommonDialogs.showConfirmDialog("提示", "打印机未连接，请先连接打印机", null, "确认", this, new DialogCallback() {
                @Override
                public void sureButton(String[] values, DialogInterface materialDialog) {
                    Intent intent = new Intent(PendingOrderDetailActivity.this, BluetoothActivity.class);
                    intent.putExtra("ignore", false);
                    startActivity(intent);
                }

                @Override
                public void cancelButton() {

                }

                @Override
                public void forgetButton() {

                }
            });
            return;
        }
        // The request carries a one-element list holding this order's id, plus the device id from
        // the stored registration info.
        List<String> barCodeList = new ArrayList<>();
        barCodeList.add(detailItem.getPrintResponse().getOrderId());
        // This waiting dialog is dismissed at the top of showPrintInfo.
        CommonDialogs.showWaiting(PendingOrderDetailActivity.this);
        GetRegisterInfoResponse deviceInfo = AppSettings.getInstance().getDeviceInfo(GetRegisterInfoResponse.class);
        GetPrintInfoByOrderRequest printInfoByOrderRequest = new GetPrintInfoByOrderRequest();
        printInfoByOrderRequest.setOrderCodeList(barCodeList);
        printInfoByOrderRequest.setRepetition(repetition);
        printInfoByOrderRequest.setDeviceId(deviceInfo.getDeviceId());
        presenter.requestPrintInfoByOrder(printInfoByOrderRequest);
    }

    /**
     * Handles the print-info reply. A non-empty success list means printable data came back;
     * otherwise the first fail entry decides which dialog appears.
     */
    @Override
    public void showPrintInfo(GetPrintInfoByOrderResponse response) {
        CommonDialogs.dismissLoading();
        if (response.getSuccessList() != null && response.getSuccessList().size() != 0) {
            // Only the first success entry's mark is checked, since the request holds one order.
            // An empty mark leads to a choice: the confirm button ("立即打印") prints the data as it
            // is, and the other button ("重新获取") calls requestPrintInfo(true) to fetch again.
            if (TextUtils.isEmpty(response.getSuccessList().get(0).getMark())) {
                CommonDialogs.showConfirmDialog("异常提示",
                        "大头笔获取失败，请选择“重新获取”或“立即打印”",
                        "重新获取",
                        "立即打印",
                        PendingOrderDetailActivity.this,
                        new DialogCallback() {
                            @Override
                            public void sureButton(String[] values, DialogInterface
                                    dialog) {
                                CommonDialogs.showWaiting(PendingOrderDetailActivity.this);
                                // The whole success list goes to PrintManager; the result callback
                                // is empty.
                                PrintManager.getInstance().print(response.getSuccessList(), new printCallBack() {
                                    @Override
                                    public void result(boolean success) {

                                    }
                                });
                            }

                            @Override
                            public void cancelButton() {
                                requestPrintInfo(true);
                            }

                            @Override
                            public void forgetButton() {

                            }
                        });
            } else {
                CommonDialogs.showWaiting(PendingOrderDetailActivity.this);
                PrintManager.getInstance().print(response.getSuccessList(), new printCallBack() {
                    @Override
                    public void result(boolean success) {

                    }
                });
            }
        } else {
            // Reached when the success list is null or empty; the first fail entry's status code
            // picks the dialog. Per its dialog text, S11 means the sender has no real-name
            // verification, and it leads to startRealNameAuth. Any other code shows the server's
            // message.
            switch (response.getFailList().get(0).getStatusCode()) {
                case "S11":
                    CommonDialogs.showConfirmDialog("提示", "亲~寄件人没有实名认证，无法打印哦~", "取消", "立即实名", this, new DialogCallback() {
                        @Override
                        public void sureButton(String[] values, DialogInterface materialDialog) {
                            startRealNameAuth(detailItem.getPrintResponse());
                        }

                        @Override
                        public void cancelButton() {

                        }

                        @Override
                        public void forgetButton() {

                        }
                    });
                    break;
                default:
                    CommonDialogs.showConfirmDialog("异常提示", response.getFailList().get(0).getMessage(), null, "确认", this, new DialogCallback() {
                        @Override
                        public void sureButton(String[] values, DialogInterface materialDialog) {

                        }

                        @Override
                        public void cancelButton() {

                        }

                        @Override
                        public void forgetButton() {

                        }
                    });
                    break;
            }
        }
    }

    /**
     * Opens real-name verification prefilled with the sender's name, phone, address, province,
     * city and county, passed under "info" as a one-element ArrayList so the extra is
     * Serializable. Request code 200 tags the result.
     */
    private void startRealNameAuth(PrintInfoResponse printInfoResponse) {
        Intent realNameIntent = new Intent(this, RealNameActivity.class);
        CreateRealNameRequest.ListBean request1 = new CreateRealNameRequest.ListBean();
        ArrayList<CreateRealNameRequest.ListBean> request = new ArrayList<>();
        request1.setName(printInfoResponse.getSendName());
        request1.setMobileNumber(printInfoResponse.getSendPhone());
        request1.setAddress(printInfoResponse.getSendAddress());
        request1.setProvince(printInfoResponse.getSendProv());
        request1.setCity(printInfoResponse.getSendCity());
        request1.setCounty(printInfoResponse.getSendArea());
        request.add(request1);
        realNameIntent.putExtra("info", request);
        startActivityForResult(realNameIntent, 200);
    }

    /**
     * Shows the report text in an information dialog; the response argument is not displayed.
     */
    @Override
    public void showVerifyResult(String report, String response) {
        CommonDialogs.showConfirmDialog("异常提示", report, null, "确认", this, new DialogCallback() {
            @Override
            public void sureButton(String[] values, DialogInterface materialDialog) {

            }

            @Override
            public void cancelButton() {

            }

            @Override
            public void forgetButton() {

            }
        });
    }

    /**
     * The record-list, device-list, re-create and cancel callbacks of RecordView do nothing on
     * this page.
     */
    @Override
    public void showRecordInfo(RecordOrderInfoResponse recordOrderInfoResponse) {

    }

    @Override
    public void showRecordError(String report) {

    }

    @Override
    public void showRecordNotice(String report) {

    }

    @Override
    public void showDeviceList(List<QueryDeviceListResponse> body) {

    }

    @Override
    public void showReCreateOrder(ReCreateOrderResponse body) {

    }

    @Override
    public void showCancelOrders(List<CancelOrderResponse> body) {

    }

    /**
     * Handles all three bottom buttons; the binding class routes each of their clicks here.
     */
    @OnClick({R.id.bt_print, R.id.bt_copyOrder, R.id.bt_cancerOrder})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_print:
                // A first print attempt, so repetition is false.
                requestPrintInfo(false);
                break;
            case R.id.bt_copyOrder:
                Intent intent = new Intent(this, NewOrderActivity.class);
                // Copy hands the whole item under "info" to NewOrderActivity.
                intent.putExtra("info", detailItem);
                startActivity(intent);
                break;
            case R.id.bt_cancerOrder:
                // Cancellation takes a list, so the single item is wrapped. The Serializable cast
                // is needed to pick that putExtra overload and holds because ArrayList is
                // Serializable.
                List<RecordOrderInfoResponse.ItemsBean> cancelOrderList = new ArrayList<>();
                cancelOrderList.add(detailItem);
                Intent cancelIntent = new Intent(this, CancelOrderActivity.class);
                cancelIntent.putExtra("cancel", (Serializable) cancelOrderList);
                startActivity(cancelIntent);
                // This page finishes after starting cancellation, so back navigation does not
                // return to it.
                finish();
                break;
        }
    }
}
