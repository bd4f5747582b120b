/*
 * Displays one printed waybill record, received as a serializable intent extra under "detail", and
 * lets the user reprint it. initView fills the views from the record's print response and turns
 * the partner, union and appreciation list into up to two text tags, up to two icon tags and a
 * multi-line service text. Clicks either reprint the stored label (the full label or only the
 * sender part), open a logistics web page for the mail number, or ask the presenter to re-create
 * the order and then print what comes back in showReCreateOrder. Both print paths first require a
 * connected printer or a stored remote device. recordItem, textTags and iconResIds are shared by
 * these steps, so initView must run before any click handler.
 */
package com.brivitro.zqprinter.mvp.view.record.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.brivitro.db.bean.emum.PrintTempName;
import com.brivitro.db.bean.emum.SheetMode;
import com.brivitro.login.api.entity.response.GetRegisterInfoResponse;
import com.brivitro.print.R;
import com.brivitro.print.serial.inter.printCallBack;
import com.brivitro.print.serial.manager.PrintManager;
import com.brivitro.utils.barcode.BarcodeUtils;
import com.brivitro.utils.common.StringUtils;
import com.brivitro.utils.common.Validator;
import com.brivitro.utils.popuwindow.CommonPopupWindow;
import com.brivitro.utils.popuwindow.PopupHelper;
import com.brivitro.web.mvp.view.WebBusinessActivity;
import com.brivitro.zqprinter.api.entity.request.ReCreateOrderRequest;
import com.brivitro.zqprinter.api.entity.response.CancelOrderResponse;
import com.brivitro.zqprinter.api.entity.response.GetPrintInfoByOrderResponse;
import com.brivitro.zqprinter.api.entity.response.QueryDeviceListResponse;
import com.brivitro.zqprinter.api.entity.response.ReCreateOrderResponse;
import com.brivitro.zqprinter.api.entity.response.RecordOrderInfoResponse;
import com.brivitro.zqprinter.contract.RecordActions;
import com.brivitro.zqprinter.contract.RecordView;
import com.brivitro.zqprinter.presenter.PrintPresenterImpl;
import com.brivitro.zqprinter.mvp.view.bluetooth.BluetoothActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Of the RecordView callbacks, only showReCreateOrder and showVerifyResult do any work here; the
 * record, notice, device list, print info and cancel callbacks have empty bodies.
 */
public class PrintedDetailActivity extends BaseBizActivity implements RecordView {

    /**
     * Created in initView with this view. reCreateOrder sends its request through it, and the
     * answer arrives asynchronously in showReCreateOrder.
     */
    private RecordActions presenter;
    /**
     * Set to this in initView. The tv_edit popup uses it as its host.
     */
    private Activity activity;
    /**
     * Drawable IDs for icon tags, filled by initView and collectAppreciationTags. Only the first
     * two are shown, in igType and ivAppreciation. The list is cleared only by the union branches
     * in initView, so running initView twice would add more entries.
     */
    ArrayList<Integer> iconResIds = new ArrayList<>();
    /**
     * Text tags for tvType and tvType2, filled in the same way as iconResIds. Entries after the
     * second are never shown.
     */
    ArrayList<String> textTags = new ArrayList<>();

    @BindView(R.id.ig_type)
    ImageView igType;
    @BindView(R.id.iv_barcode)
    ImageView ivBarcode;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.mark)
    TextView mark;
    @BindView(R.id.toolbar_left_imv)
    ImageView toolbarLeftImv;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_title_left)
    TextView toolbarTitleLeft;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.tv_barcode)
    TextView tvBarcode;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_content_charge_title)
    TextView tvContentChargeTitle;
    @BindView(R.id.tv_content_device)
    TextView tvContentDevice;
    @BindView(R.id.tv_content_time)
    TextView tvContentTime;
    @BindView(R.id.tv_content_value_title)
    TextView tvContentValueTitle;
    @BindView(R.id.tv_device_number)
    TextView tvDeviceNumber;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_print_date)
    TextView tvPrintDate;
    @BindView(R.id.tv_print_time)
    TextView tvPrintTime;
    @BindView(R.id.tv_receive_address)
    TextView tvReceiveAddress;
    @BindView(R.id.tv_receive_name)
    TextView tvReceiveName;
    @BindView(R.id.tv_receive_phone)
    TextView tvReceivePhone;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_send_address)
    TextView tvSendAddress;
    @BindView(R.id.tv_send_name)
    TextView tvSendName;
    @BindView(R.id.tv_send_phone)
    TextView tvSendPhone;
    @BindView(R.id.tv_server_charge)
    TextView tvServerCharge;
    @BindView(R.id.tv_server_name)
    TextView tvServerName;
    @BindView(R.id.tv_server_value)
    TextView tvServerValue;
    @BindView(R.id.tv_server_weitht)
    TextView tvServerWeitht;
    @BindView(R.id.tv_site_name)
    TextView tvSiteName;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_type2)
    TextView tvType2;
    @BindView(R.id.tv_weight_title)
    TextView tvWeightTitle;
    @BindView(R.id.activity_setting)
    LinearLayout activitySetting;
    @BindView(R.id.bt_look_express)
    Button btLookExpress;
    @BindView(R.id.bt_new_print)
    Button btNewPrint;
    @BindView(R.id.toolbar_check)
    AppCompatCheckBox toolbarCheck;
    @BindView(R.id.ll_printed)
    LinearLayout llPrinted;
    @BindView(R.id.iv_appreciation)
    ImageView ivAppreciation;
    @BindView(R.id.logo)
    ImageView logo;
    @BindView(R.id.rl_content_printtime)
    RelativeLayout rlContentPrinttime;
    @BindView(R.id.space1)
    Space space1;
    @BindView(R.id.space2)
    Space space2;
    @BindView(R.id.space3)
    Space space3;
    @BindView(R.id.space4)
    Space space4;
    @BindView(R.id.space5)
    Space space5;
    @BindView(R.id.space8)
    Space space8;

    /**
     * Handles the three clickable views bound here. All three read recordItem, which stays null
     * when the intent carried no "detail" extra.
     */
    @OnClick({R.id.bt_look_express, R.id.bt_new_print, R.id.tv_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_look_express:
                // Opens a web page titled with the logistics label, passing the record's mail
                // number as the id query parameter.
                WebBusinessActivity.startWeb(this, "物流信息", "https://m.courier.example/Waybill/Detail?id=" + recordItem.getPrintResponse().getMailno());
                break;
            case R.id.bt_new_print:
                reCreateOrder();
                break;
            case R.id.tv_edit:
                // Shows a bottom popup with a print option, a sender-only print option and a
                // cancel option. Each option closes the popup itself through PopupHelper.dismiss.
                PopupHelper.showPopup(activity, R.layout.layout_pop_print_account, R.style.bottom_anim_style, view, new CommonPopupWindow.OnPopupViewListener() {
                    @Override
                    public void onViewCreated(View view, int layoutResId) {
                        TextView tvPrint = (TextView) view.findViewById(R.id.tv_print);
                        TextView tvPrintSender = (TextView) view.findViewById(R.id.tv_print_sender);
                        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
                        View view_line = (View) view.findViewById(R.id.view_line);

                        // The divider and the sender option are hidden by default. The sender
                        // option is shown only when the stored print model is the ONE_MAIN
                        // template name.
                        view_line.setVisibility(View.GONE);
                        tvPrintSender.setVisibility(View.GONE);
                        if (PrintTempName.ONE_MAIN.getName() == AppSettings.getInstance().getPrintModel()) {
                            tvPrintSender.setVisibility(View.VISIBLE);
                        }
                        tvPrint.setOnClickListener(v->{
                            printLabel(false);
                            PopupHelper.dismiss();
                        });
                        //打印寄件联
                        tvPrintSender.setOnClickListener(v -> {
                            // Starunion partners are refused with a message. The return comes
                            // before dismiss, so the popup stays open.
                            if (Validator.isStarunion(recordItem.getPrintResponse().getPartnerId())) {
                                showMessage("星联面单暂不支持打印寄件联");
                                return;
                            }
                            printLabel(true);
                            PopupHelper.dismiss();
                        });
                        tvCancel.setOnClickListener(v -> PopupHelper.dismiss());
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Wired to the toolbar's left icon in initTitle.
     */
    private void onBackClicked(View view) {
        finish();
    }

    /**
     * @param isOnlySender 1、true  则打印寄件联  2、false  则本模板的默认打印
     */
    private void printLabel(boolean isOnlySender) {
        // Printing goes ahead when the Bluetooth manager reports a connection or a remote device
        // is stored in settings. Otherwise a dialog appears whose confirm button opens
        // BluetoothActivity with "ignore" set to false, and nothing is printed.
        if (!(YunPrintManager.getInstance(this).isConnect() || AppSettings.getInstance().getRemoteDevice() != null)) {
            CommonDialogs.showConfirmDialog("提示", "打印机未连接，请先连接打印机", null, "确认", this, new DialogCallback() {
                @Override
                public void sureButton(String[] result, DialogInterface dialog) {
                    Intent intent = new Intent(PrintedDetailActivity.this, BluetoothActivity.class);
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

        // The waiting dialog is shown before the print job is handed to PrintManager.
        CommonDialogs.showWaiting(this);

        List<PrintInfoResponse> data = new ArrayList<>();
        // The repeat flag and the sheet mode are set on the result of clone(), not on recordItem's
        // print response itself.
        PrintInfoResponse printInfoResponse = recordItem.getPrintResponse().clone();


        // Marks the job as a repeated print of an existing waybill.
        printInfoResponse.setRepeat(true);
        // For a sender-only print, the sheet mode becomes PRINT_SENDPAGE's name, and isOnlySender
        // is also passed to PrintManager.print.
        if (isOnlySender) printInfoResponse.setSheetMode(SheetMode.PRINT_SENDPAGE.getName());

        data.add(printInfoResponse);
        // The job list always holds exactly one label.
        PrintManager.getInstance().print(data, result -> {
        }, isOnlySender);
    }

    /**
     * 重新获取信息打印
     */
    private void reCreateOrder() {
        // Uses the same connection check and the same BluetoothActivity redirect as printLabel, so
        // no request is sent while no printer is reachable.
        if (!(YunPrintManager.getInstance(this).isConnect() || AppSettings.getInstance().getRemoteDevice() != null)) {
            CommonDialogs.showConfirmDialog("提示", "打印机未连接，请先连接打印机", null, "确认", this, new DialogCallback() {
                @Override
                public void sureButton(String[] result, DialogInterface dialog) {
                    Intent intent = new Intent(PrintedDetailActivity.this, BluetoothActivity.class);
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

        CommonDialogs.showWaiting(this);

        // The request carries only this record's order ID, so the response lists have at most this
        // one order to report.
        List<String> orderCodeList = new ArrayList<>();
        orderCodeList.add(recordItem.getPrintResponse().getOrderId());

        // The device ID comes from the registration info stored in AppSettings.
        GetRegisterInfoResponse deviceInfo = AppSettings.getInstance().getDeviceInfo(GetRegisterInfoResponse.class);
        ReCreateOrderRequest request = new ReCreateOrderRequest();
        request.setDeviceId(deviceInfo.getDeviceId());
        request.setOrderCodeList(orderCodeList);

        // The loading dialog shown above is dismissed in showReCreateOrder when the response
        // arrives.
        presenter.requestReCreateOrder(request);
    }

    /**
     * Read from the "detail" intent extra in initView. If it is null, initView returns early and
     * every view keeps its layout defaults.
     */
    private RecordOrderInfoResponse.ItemsBean recordItem;

    /**
     * Splits a 12-character number into groups of four separated by four spaces, and a
     * 15-character number into groups of five separated by two spaces. The later insert is done
     * first so the earlier index is still valid: "123456789012" becomes "1234    5678    9012".
     * Any other length, an empty string or null is returned unchanged.
     */
    protected String formatMailNo(String mailno) {
        if (!TextUtils.isEmpty(mailno) && mailno.length() == 12) {
            StringBuilder sb = new StringBuilder(mailno);
            sb.insert(8, "    ");
            sb.insert(4, "    ");
            return sb.toString();
        } else if (!TextUtils.isEmpty(mailno) && mailno.length() == 15) {
            StringBuilder sb = new StringBuilder(mailno);
            sb.insert(10, "  ");
            sb.insert(5, "  ");
            return sb.toString();
        }
        return mailno;
    }

    /**
     * Builds one line per recognised appreciation type, in the list's current order. That order is
     * the sorted one only when initView took the branch that calls sortAppreciations. Types
     * matched by none of the checks add nothing. The result goes to tvServerCharge in orange; when
     * nothing matched, the view is left untouched.
     */
    private void buildAppreciationText(List<PrintInfoResponse.AppreciationDTO> appreciations) {

        if (appreciations != null && !appreciations.isEmpty()) {

            StringBuilder sb = new StringBuilder();

            for (PrintInfoResponse.AppreciationDTO ap : appreciations) {
                // Amount is divided by 100 as a float: 1250 gives "12.5" and 100 gives "1.0". An
                // amount of 0 gives an empty price, so no bracketed price is appended.
                String price = ap.getAmount() == 0 ? "" : String.valueOf(ap.getAmount() / 100f);
                if (ap.getType() == AppreciationType.DOA.getType()) {
                    sb.append(AppreciationType.DOA.getName());
                    sb.append("\n");
                }

                if (ap.getType() == AppreciationType.COD.getType()) {
                    sb.append(AppreciationType.COD.getName());
                    if (!StringUtils.isBlank(price)) {
                        sb.append("(￥");
                        sb.append(price);
                        sb.append(")");
                    }
                    sb.append("\n");
                }

                if (ap.getType() == AppreciationType.COSTD.getType()) {
                    sb.append(AppreciationType.COSTD.getName());
                    if (!StringUtils.isBlank(price)) {
                        sb.append("(￥");
                        sb.append(price);
                        sb.append(")");
                    }
                    sb.append("\n");
                }

                // 保价
                if (ap.getType() == AppreciationType.INS.getType()) {
                    sb.append(AppreciationType.INS.getName());

                    if (!StringUtils.isBlank(price)) {
                        // The INS line shows its amount as a value ("价值") in brackets rather than
                        // a plain price.
                        sb.append("(价值￥");
                        sb.append(price);
                        sb.append(")");
                    }
                    sb.append("\n");
                }
                if (ap.getType() == AppreciationType.BK.getType()) {
                    sb.append(AppreciationType.BK.getName());
                    sb.append("\n");
                }

                // 特快
                if (ap.getType() == AppreciationType.TK.getType()) {
                    sb.append(AppreciationType.TK.getName());
                    sb.append("\n");
                }

                // 尊享
                if (ap.getType() == AppreciationType.VIP.getType()) {
                    sb.append(AppreciationType.VIP.getName());
                    sb.append("\n");
                }

                // 送货到店
                if (ap.getType() == AppreciationType.SHDD.getType()) {
                    sb.append(AppreciationType.SHDD.getName());
                    sb.append("\n");
                }

                // 易选送
                if (ap.getType() == AppreciationType.YXS.getType()) {
                    sb.append(AppreciationType.YXS.getName());
                    sb.append("\n");
                }
                // SBO lines also carry the back bill code. Because initView first rewrites SBO2 to
                // SBO, this line covers SBO2 entries as well.
                if (ap.getType() == AppreciationType.SBO.getType()) {
                    sb.append(AppreciationType.SBO.getName());
                    sb.append("(回单号:");
                    sb.append(ap.getBackBillCode());
                    sb.append(")");
                    sb.append("\n");
                }

                if (ap.getType() == AppreciationType.RFO.getType()) {
                    sb.append(AppreciationType.RFO.getName());
                    sb.append("\n");
                }

                // 细类外件
                if (ap.getType() == AppreciationType.XLWJ.getType()) {
                    sb.append(AppreciationType.XLWJ.getName());
                    sb.append("\n");
                }

                if (ap.getType() == AppreciationType.TCJ.getType()) {
                    sb.append(AppreciationType.TCJ.getName());
                    sb.append("\n");
                }
                if (ap.getType() == AppreciationType.XLFLL.getType()) {
                    sb.append(AppreciationType.XLFLL.getName());
                    sb.append("\n");
                }
                if (ap.getType() == AppreciationType.TwoHour.getType()) {
                    sb.append(AppreciationType.TwoHour.getName());
                    sb.append("\n");
                }
                if (ap.getType() == AppreciationType.YSMD.getType()) {
                    sb.append(AppreciationType.YSMD.getName());
                    sb.append("\n");
                }
                //贵重物品
                if (ap.getType() == AppreciationType.GZWP.getType()) {
                    sb.append(AppreciationType.GZWP.getName());
                    sb.append("\n");
                }

                if (ap.getType() == AppreciationType.TSP.getType()) {
                    sb.append(AppreciationType.TSP.getName());
                    sb.append("\n");
                }

                if (ap.getType() == AppreciationType.GGTK.getType()) {
                    sb.append(AppreciationType.GGTK.getName());
                    sb.append("\n");
                }

                if (ap.getType() == AppreciationType.SAFECODE.getType()) {
                    sb.append(AppreciationType.SAFECODE.getName());
                    sb.append("\n");
                }
            }

            // drop the trailing line break
            if (sb.length() > 1) {
                // Drops the single final "\n" left by the last appended line.
                sb.delete(sb.length() - 1, sb.length());
                tvServerCharge.setTextColor(Color.parseColor("#FF8A00"));
                tvServerCharge.setText(sb.toString());
            }
        }

        Validator.isStarunion(this.recordItem.getPrintResponse().getPartnerId());
    }

    @Override
    public void showRecordNotice(String notice) {
    }

    @Override
    public void showRecordError(String errorMsg) {
    }

    @Override
    public void showDeviceList(List<QueryDeviceListResponse> list) {
    }

    @Override
    public void showRecordInfo(RecordOrderInfoResponse argument) {
    }

    @Override
    public void showPrintInfo(GetPrintInfoByOrderResponse data) {
    }

    @Override
    public void showCancelOrders(List<CancelOrderResponse> data) {
    }

    /**
     * Sets each entry's priority from the AppreciationType constant matching its type, then sorts
     * the list in place in ascending priority. Types without a branch here (GZWP, TSP, GGTK,
     * XLFLL) keep the priority they already had. The same list object is later read by
     * collectAppreciationTags and buildAppreciationText, so this call must come before them.
     */
    private void sortAppreciations(List<PrintInfoResponse.AppreciationDTO> appreciations) {
        if (appreciations == null) {
            return;
        }
        for (PrintInfoResponse.AppreciationDTO ap : appreciations) {
            if (ap.getType() == AppreciationType.DOA.getType()) {
                ap.setPriority(AppreciationType.DOA.getPriority());
            }
            if (ap.getType() == AppreciationType.COD.getType()) {
                ap.setPriority(AppreciationType.COD.getPriority());
            }
            if (ap.getType() == AppreciationType.COSTD.getType()) {
                ap.setPriority(AppreciationType.COSTD.getPriority());
            }
            if (ap.getType() == AppreciationType.INS.getType()) {
                ap.setPriority(AppreciationType.INS.getPriority());
            }
            if (ap.getType() == AppreciationType.BK.getType()) {
                ap.setPriority(AppreciationType.BK.getPriority());
            }
            if (ap.getType() == AppreciationType.TK.getType()) {
                ap.setPriority(AppreciationType.TK.getPriority());
            }
            if (ap.getType() == AppreciationType.VIP.getType()) {
                ap.setPriority(AppreciationType.VIP.getPriority());
            }
            if (ap.getType() == AppreciationType.SHDD.getType()) {
                ap.setPriority(AppreciationType.SHDD.getPriority());
            }
            if (ap.getType() == AppreciationType.YXS.getType()) {
                ap.setPriority(AppreciationType.YXS.getPriority());
            }
            if (ap.getType() == AppreciationType.SBO.getType()) {
                ap.setPriority(AppreciationType.SBO.getPriority());
            }
            if (ap.getType() == AppreciationType.RFO.getType()) {
                ap.setPriority(AppreciationType.RFO.getPriority());
            }
            if (ap.getType() == AppreciationType.XLWJ.getType()) {
                ap.setPriority(AppreciationType.XLWJ.getPriority());
            }
            if (ap.getType() == AppreciationType.TCJ.getType()) {
                ap.setPriority(AppreciationType.TCJ.getPriority());
            }
            if (ap.getType() == AppreciationType.TwoHour.getType()) {
                ap.setPriority(AppreciationType.TwoHour.getPriority());
            }
            if (ap.getType() == AppreciationType.YSMD.getType()) {
                ap.setPriority(AppreciationType.YSMD.getPriority());
            }
            if (ap.getType() == AppreciationType.SAFECODE.getType()) {
                ap.setPriority(AppreciationType.SAFECODE.getPriority());
            }
        }
        // Collections.sort is stable, so entries with equal priority keep their incoming order.
        // Example: priorities 3 and 1 come out as 1 then 3.
        Collections.sort(appreciations, (o1, o2) -> {
            return o1.getPriority() - o2.getPriority();
        });
    }

    /**
     * Walks the list in its sorted order and turns entries into tags. DOA, INS, VIP and SHDD
     * become icons; COD, COSTD, BK, TK, YXS, SBO, RFO, XLWJ, TCJ and TwoHour become text tags.
     * Types after TwoHour in buildAppreciationText add no tag.
     */
    private void collectAppreciationTags(List<PrintInfoResponse.AppreciationDTO> appreciations) {

        if (appreciations == null) {
            return;
        }
        if (appreciations.isEmpty()) {
            return;
        }

        int count = 0;

        // at most two tags are shown
        for (PrintInfoResponse.AppreciationDTO ap : appreciations) {
            // The loop stops once two counted tags have been added, so the earlier,
            // higher-priority entries win. An RFO entry adds a text tag without increasing count.
            if (count >= 2) {
                break;
            }
            String price = ap.getAmount() == 0 ? "" : String.valueOf(ap.getAmount() / 100f);
            if (ap.getType() == AppreciationType.DOA.getType()) {
                iconResIds.add(R.drawable.pic_same_day_delivery);
                count++;
            }

            if (ap.getType() == AppreciationType.COD.getType()) {
                // With a zero amount the price is empty, so the tag ends with the currency sign
                // alone.
                textTags.add("代收:￥" + price);
                count++;
            }

            if (ap.getType() == AppreciationType.COSTD.getType()) {
                textTags.add("到付:￥" + price);
                count++;
            }

            // 保价
            if (ap.getType() == AppreciationType.INS.getType()) {
                iconResIds.add(R.drawable.pic_baojia);
                count++;
            }
            if (ap.getType() == AppreciationType.BK.getType()) {
                textTags.add(AppreciationType.BK.getName());
                count++;
            }

            // 特快
            if (ap.getType() == AppreciationType.TK.getType()) {
                textTags.add(AppreciationType.TK.getName());
                count++;
            }

            // 尊享
            if (ap.getType() == AppreciationType.VIP.getType()) {
                iconResIds.add(R.drawable.pic_zunxiang);
                count++;
            }

            // 送货到店
            if (ap.getType() == AppreciationType.SHDD.getType()) {
                iconResIds.add(R.drawable.pic_delivery_to_store);
                count++;
            }

            // 易选送
            if (ap.getType() == AppreciationType.YXS.getType()) {
                textTags.add(AppreciationType.YXS.getName());
                count++;
            }
            if (ap.getType() == AppreciationType.SBO.getType()) {
                textTags.add(AppreciationType.SBO.getName());
                count++;
            }

            if (ap.getType() == AppreciationType.RFO.getType()) {
                textTags.add(AppreciationType.RFO.getName());
            }

            // 细类外件
            if (ap.getType() == AppreciationType.XLWJ.getType()) {
                textTags.add(AppreciationType.XLWJ.getName());
                count++;
            }

            if (ap.getType() == AppreciationType.TCJ.getType()) {
                textTags.add(AppreciationType.TCJ.getName());
                count++;
            }

            if (ap.getType() == AppreciationType.TwoHour.getType()) {
                textTags.add(AppreciationType.TwoHour.getName());
                count++;
            }
        }
    }

    /**
     * Handles three cases in order. With no successful order, a dialog shows the first failure's
     * message. When the first success has an empty mark, a dialog offers two choices: cancelButton
     * runs reCreateOrder again, repeating the connection check and the request, and sureButton
     * prints the returned list as it is. Otherwise the whole success list is printed at once.
     */
    @Override
    public void showReCreateOrder(ReCreateOrderResponse reCreateOrderResponse) {
        // Closes the loading dialog that reCreateOrder opened, before any of the three cases is
        // chosen.
        CommonDialogs.dismissLoading();
        if (reCreateOrderResponse.getSuccessList() == null || reCreateOrderResponse.getSuccessList().size() == 0) {
            CommonDialogs.showConfirmDialog("异常提示", reCreateOrderResponse.getFailList().get(0).getMessage(), null, "确认", this, new DialogCallback() {
                @Override
                public void sureButton(String[] result, DialogInterface dialog) {
                }

                @Override
                public void cancelButton() {

                }

                @Override
                public void forgetButton() {

                }
            });
        } else if (TextUtils.isEmpty(reCreateOrderResponse.getSuccessList().get(0).getMark())) {
            CommonDialogs.showConfirmDialog("异常提示", "大头笔获取失败，请选择“重新获取”或“立即打印”", "重新获取", "立即打印", this, new DialogCallback() {
                @Override
                public void cancelButton() {
                    // Starts a new request cycle, whose answer comes back into this method again.
                    reCreateOrder();
                }

                @Override
                public void sureButton(String[] result, DialogInterface dialog) {
                    //重新打印
                    CommonDialogs.showWaiting(PrintedDetailActivity.this);

                    // Prints the success list even though its first entry has no mark.
                    PrintManager.getInstance().print(reCreateOrderResponse.getSuccessList(), result1 -> {

                    });
                }

                @Override
                public void forgetButton() {

                }
            });
        } else {
            //重新打印
            CommonDialogs.showWaiting(PrintedDetailActivity.this);
            //重新获取成功，重新打印
            PrintManager.getInstance().print(reCreateOrderResponse.getSuccessList(), new printCallBack() {
                @Override
                public void result(boolean success) {
                }
            });
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_printer_detail;
    }

    @Override
    public void showVerifyResult(String text, String code) {
        // Shows the given text in a dialog with a single confirm button; every button callback is
        // empty, so closing the dialog does nothing else.
        CommonDialogs.showConfirmDialog("异常提示",
                text, null, "确认", this, new DialogCallback() {
                    @Override
                    public void sureButton(String[] result, DialogInterface dialog) {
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
     * The toolbar's own title is blanked so the text appears only in the toolbarTitle view. The
     * left icon finishes the activity through onBackClicked.
     */
    public void initTitle() {
        toolbarTitle.setText("订单详情");
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbarLeftImv.setOnClickListener(view -> onBackClicked(view));
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initTitle();
        activity = PrintedDetailActivity.this;
        // The presenter must exist before any click handler can call reCreateOrder.
        presenter = new PrintPresenterImpl(this);


        recordItem = (RecordOrderInfoResponse.ItemsBean) getIntent().getSerializableExtra("detail");
        // With no record, nothing else is filled in and the tag lists stay empty.
        if (recordItem == null) {
            return;
        }
        PrintInfoResponse printResponse = recordItem.getPrintResponse();

        String partnerId = printResponse.getPartnerId();

        String mailno = printResponse.getMailno();

        tvBarcode.setText(formatMailNo(mailno));
        // The barcode is drawn from the raw mail number, while tvBarcode shows the spaced form
        // from formatMailNo.
        Bitmap barcodeBitmap = BarcodeUtils.createBarcodeBitmap(this, mailno);
        ivBarcode.setImageBitmap(barcodeBitmap);
        mark.setText(printResponse.getMark());
        tvSiteName.setText(printResponse.getSiteName());

        String date = printResponse.getStaffCode();
        // Shows the staff code followed by the part of the record's print date before its first
        // space. A print date without a space is shown whole.
        tvPrintDate.setText(date + " " + recordItem.getPrintDate().split(" ")[0]);
        tvReceiveName.setText(printResponse.getReceiveName());
        tvReceivePhone.setText(printResponse.getReceivePhone());
        tvReceiveAddress.setText(printResponse.getReceiveAddress());
        tvSendName.setText(printResponse.getSendName());
        tvSendPhone.setText(printResponse.getSendPhone());
        tvSendAddress.setText(printResponse.getSendAddress());
        tvOrder.setText(printResponse.getOrderId());
        tvServerName.setText(printResponse.getGoodsName());
        tvServerValue.setText(printResponse.getGoodsValue());
        // The weight is shown with "KG" appended, with no unit conversion.
        tvServerWeitht.setText(printResponse.getWeight() + "KG");

        List<PrintInfoResponse.AppreciationDTO> appreciationDTOS = printResponse.getAppreciationDTOS();

        // SBO2 is treated as SBO
        if (appreciationDTOS != null && !appreciationDTOS.isEmpty()) {
            // This rewrite runs before sorting, tag collection and the service text, so all three
            // treat SBO2 entries exactly as SBO.
            for (PrintInfoResponse.AppreciationDTO ap : appreciationDTOS) {
                if (ap.getType() == AppreciationType.SBO2.getType()) {
                    ap.setType(AppreciationType.SBO.getType());
                }
            }
        }
        // Internal-express partners get only the internal-item text tag, and Bozhihui partners get
        // only their icon. Neither branch sorts the list, so buildAppreciationText then sees the
        // entries in their original order. All other partners get sorted appreciation tags.
        if (Validator.isInternalExpress(partnerId)) {
            textTags.add("内部件");
        } else if (Validator.isBozhihui(partnerId)) {
            iconResIds.add(R.drawable.pic_bozhihui);
        } else {
            sortAppreciations(appreciationDTOS);
            collectAppreciationTags(appreciationDTOS);
        }

        // Union U_AMZN replaces every tag with a single return ("退货") text tag, and U_GEN removes
        // all tags. This overrides whatever the partner branch produced.
        if (!TextUtils.isEmpty(printResponse.getUnion()) && "U_AMZN".equals(printResponse.getUnion())) {
            textTags.clear();
            iconResIds.clear();
            textTags.add("退货");
        } else if (!TextUtils.isEmpty(printResponse.getUnion()) && "U_GEN".equals(printResponse.getUnion())) {
            textTags.clear();
            iconResIds.clear();
        }

        // Only indices 0 and 1 are used, filling tvType and tvType2. A view whose index has no
        // entry is left as the layout defines it.
        for (int i = 0; i < textTags.size(); i++) {
            if (i == 0) {
                tvType.setVisibility(View.VISIBLE);
                tvType.setText(textTags.get(i));
            }
            if (i == 1) {
                tvType2.setVisibility(View.VISIBLE);
                tvType2.setText(textTags.get(i));
            }
        }

        // The service text is built from the full appreciation list and does not depend on the
        // two-tag limit above.
        buildAppreciationText(appreciationDTOS);   //设置服务信息


        // Icon tags follow the same two-slot rule as the text tags, using igType and
        // ivAppreciation.
        for (int i = 0; i < iconResIds.size(); i++) {
            if (i == 0) {
                igType.setVisibility(View.VISIBLE);
                igType.setImageResource(iconResIds.get(i));
            }
            if (i == 1) {
                ivAppreciation.setVisibility(View.VISIBLE);
                ivAppreciation.setImageResource(iconResIds.get(i));
            }
        }


        tvOrderTime.setText(recordItem.getOrderDate());

        tvDeviceNumber.setText(recordItem.getOrderDeviceTag());
        tvRemark.setText(printResponse.getRemark());

        // Lists one line per print device, each with its print date and device tag, under a
        // "打印时间:" heading. When the list is null or empty, tvPrintTime keeps its layout text.
        if (recordItem.getPrintDeviceList() != null && recordItem.getPrintDeviceList().size() != 0) {
            StringBuilder dateSB = new StringBuilder();
            dateSB.append("打印时间:");
            List<RecordOrderInfoResponse.ItemsBean.PrintDevice> printDeviceList = recordItem.getPrintDeviceList();
            for (RecordOrderInfoResponse.ItemsBean.PrintDevice device : printDeviceList) {
                dateSB.append("\n" + device.getPrintDate() + "   " + device.getDeviceTag());
            }
            tvPrintTime.setText(dateSB.toString());
        }
    }
}
