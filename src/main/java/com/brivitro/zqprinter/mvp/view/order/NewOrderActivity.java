/*
 * Drives the screen for creating shipping orders: it gathers one sender and up to 50 receivers,
 * checks parcel counts and remarks, and sends an add-order request through the PrintActions
 * presenter, which answers through the PrintView callbacks implemented here. The receivers list is
 * the shared state: the single-receiver card shows it while it holds one entry, and a RecyclerView
 * with per-row inputs takes over when it holds more. Results from the address, parsing, promise
 * and real-name screens arrive in onActivityResult, keyed by request and result codes. View model
 * LiveData drives the description panel, the address service check and its warning dialog, while
 * the promise checkbox and the pending request toggle the submit button.
 */
package com.brivitro.zqprinter.mvp.view.order;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.donkingliang.labels.LabelsView;
import com.jaydenxiao.guider.HighLightGuideView;
import com.brivitro.base.PrinterTypes;
import com.brivitro.base.ToastUtil;
import com.brivitro.basebiz.activity.BaseBizActivity;
import com.brivitro.basebiz.component.CommonDialogs;
import com.brivitro.basebiz.component.DialogCallback;
import com.brivitro.basebiz.sp.AppSettings;
import com.brivitro.login.api.entity.response.GetRegisterInfoResponse;
import com.brivitro.print.R;
import com.brivitro.utils.common.StringUtils;
import com.brivitro.utils.common.Validator;
import com.brivitro.utils.popuwindow.CommonPopupWindow;
import com.brivitro.utils.popuwindow.PopupHelper;
import com.brivitro.web.mvp.view.WebBusinessActivity;
import com.brivitro.zqprinter.api.entity.request.AddOrderRequest;
import com.brivitro.zqprinter.api.entity.request.CreateRealNameRequest;
import com.brivitro.zqprinter.api.entity.request.GetDefaultAddressRequest;
import com.brivitro.zqprinter.api.entity.request.GetPrintInfoByOrderRequest;
import com.brivitro.zqprinter.api.entity.response.AddOrderResponse;
import com.brivitro.zqprinter.api.entity.response.AdressInfoResponse;
import com.brivitro.zqprinter.api.entity.response.AnalysisResponse;
import com.brivitro.zqprinter.api.entity.response.GetDefaultAddressResponse;
import com.brivitro.zqprinter.api.entity.response.GetPrintInfoByOrderResponse;
import com.brivitro.zqprinter.api.entity.response.RecordOrderInfoResponse;
import com.brivitro.zqprinter.api.entity.response.SearchOrderDetailResponse;
import com.brivitro.zqprinter.contract.PrintActions;
import com.brivitro.zqprinter.contract.PrintView;
import com.brivitro.zqprinter.presenter.AddressPresenterImpl;
import com.brivitro.zqprinter.model.DialogState;
import com.brivitro.zqprinter.model.address.AddressState;
import com.brivitro.zqprinter.mvp.view.MenuActivity;
import com.brivitro.zqprinter.mvp.view.autonym.RealNameActivity;
import com.brivitro.zqprinter.mvp.view.dialog.WaringDialogFragment;
import com.brivitro.zqprinter.mvp.view.order.adapter.ReceiverInfoRecyclerAdapter;
import com.brivitro.zqprinter.mvp.view.order.adress.EditAdressActivity;
import com.brivitro.zqprinter.mvp.view.order.adress.ReceiverAdressBookActivity;
import com.brivitro.zqprinter.mvp.view.order.adress.SenderAdressBookActivity;
import com.brivitro.zqprinter.mvp.view.order.analysis.AnalysisActivity;
import com.brivitro.zqprinter.viewmodel.NewOrderViewModel;

import org.greenrobot.eventbus.EventBus;

import okhttp3.RequestBody;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 添加订单
 */

public class NewOrderActivity extends BaseBizActivity<NewOrderViewModel> implements PrintView {
    @BindView(R.id.toolbar_left_imv)
    ImageView toolbarLeftImv;
    @BindView(R.id.toolbar_title_left)
    TextView toolbarTitleLeft;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.toolbar_check)
    AppCompatCheckBox toolbarCheck;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_sender_edit)
    LinearLayout llSenderEdit;
    @BindView(R.id.tv_sender_choice)
    TextView tvSenderChoice;
    @BindView(R.id.tv_sender_name)
    TextView tvSenderName;
    @BindView(R.id.tv_sender_phone)
    TextView tvSenderPhone;
    @BindView(R.id.tv_sender_adress)
    TextView tvSenderAdress;
    @BindView(R.id.cv_sender)
    CardView cvSender;
    @BindView(R.id.tv_receiver_choice)
    TextView tvReceiverChoice;
    @BindView(R.id.ll_receiver_edit)
    LinearLayout llReceiverEdit;
    @BindView(R.id.tv_receiver_name)
    TextView tvReceiverName;
    @BindView(R.id.tv_receiver_phone)
    TextView tvReceiverPhone;
    @BindView(R.id.tv_receiver_adress)
    TextView tvReceiverAdress;
    /**
     * Card for the single-receiver view. It is hidden and replaced by cvReceiveCount plus the list
     * once more than one receiver is held, and it is shown again when a deletion brings the list
     * back to one.
     */
    @BindView(R.id.cv_receiver)
    CardView cvReceiver;
    /**
     * Shows the receiver count while the multi-receiver card is visible, and is updated as
     * receivers are added, trimmed or deleted.
     */
    @BindView(R.id.tv_receiver_count)
    TextView tvReceiverNum;
    @BindView(R.id.tv_receiver_choice_add)
    TextView tvReceiverChoiceAdd;
    @BindView(R.id.tv_add_receiver)
    TextView tvAddReceiver;
    @BindView(R.id.cv_receive_count)
    CardView cvReceiveCount;
    @BindView(R.id.recyle)
    RecyclerView recycle;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_adress_demo)
    TextView adressDemo;
    /**
     * Presenter that performs the address, phone verification, order and print requests and
     * reports back through the PrintView methods of this class.
     */
    PrintActions presenter;
    @BindView(R.id.tv_goods_num)
    EditText tvGoodsNum;
    @BindView(R.id.tv_remark)
    EditText etRemark;
    @BindView(R.id.et_analysis)
    EditText etAnalysis;
    /**
     * Submit button. It is greyed and disabled while an add-order request is pending, and it is
     * re-enabled by showMessage, showNotice, the non-print branch of showOrderCreated, or ticking
     * the promise checkbox.
     */
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.cv_receive_analytic)
    CardView cvReceiveAnalytic;
    /**
     * Real-name prompt card. It is hidden once the sender counts as verified, and tapping it opens
     * the real-name screen.
     */
    @BindView(R.id.cv_realName)
    CardView cvRealName;
    @BindView(R.id.ivRealName)
    ImageView ivRealName;
    @BindView(R.id.tv_description)
    TextView tvDescription;
    @BindView(R.id.ll_description)
    LinearLayout llDescription;
    @BindView(R.id.ll_checked)
    LinearLayout llChecked;
    /**
     * Promise checkbox. Its change listener enables or disables the submit button, and a result of
     * 1 for request 8 ticks it.
     */
    @BindView(R.id.ck_checked)
    CheckBox ckChecked;
    @BindView(R.id.tv_promise)
    TextView tvPromise;

    /**
     * Receivers in submission order. The same list instance is handed to the adapter, so edits
     * here appear after notifyDataSetChanged, and an index into this list is the serial number
     * sent with each receiver and returned in the order results.
     */
    private List<AdressInfoResponse.AddressBookBean> receivers = new ArrayList<>();
    private ReceiverInfoRecyclerAdapter receiverAdapter;
    /**
     * Sender for the order. It stays null until a record, the default address or an address screen
     * fills it, and submitOrder refuses to run while it is null.
     */
    private AdressInfoResponse.AddressBookBean senderInfo;
    /**
     * Set to this activity in initTitle, and used as the context for toasts, dialogs and intents
     * throughout.
     */
    private Context context;
    /**
     * Cap on receivers used by the add buttons and by the trimming after list adds; a few checks
     * compare against the literal 50 instead.
     */
    private int maxReceivers = 50;
    /**
     * Gate read by submitOrder. It takes the argument passed to setLoading, and a 200/200
     * real-name result sets it true.
     */
    private boolean realNameVerified;

    /**
     * Fills the sender and receiver either from a previous record passed as the "info" extra or by
     * asking the presenter for the default sender address. The record path builds address beans
     * without ids, puts exactly one receiver in the list and reveals tvAddReceiver. It then
     * requests phone verification for the sender's mobile and returns, so the default-address
     * lookup is skipped. Otherwise the reply arrives in showDefaultAddress.
     */
    private void initSenderAndReceiver() {

        // 从上次记录单创建的订单
        RecordOrderInfoResponse.ItemsBean bean = (RecordOrderInfoResponse.ItemsBean) getIntent().getSerializableExtra("info");
        if (bean != null) {
            senderInfo = new AdressInfoResponse.AddressBookBean();
            senderInfo.setDefaultAddress(false);
            senderInfo.setName(bean.getPrintResponse().getSendName());
            senderInfo.setMobile(bean.getPrintResponse().getSendPhone());
            senderInfo.setProvince(bean.getPrintResponse().getSendProv());
            senderInfo.setCity(bean.getPrintResponse().getSendCity());
            senderInfo.setDistrict(bean.getPrintResponse().getSendArea());
            senderInfo.setAddress(bean.getPrintResponse().getSendStreet());
            tvSenderName.setText(senderInfo.getName());
            tvSenderPhone.setText(senderInfo.getMobile());
            // Address text is the province, city, district and street joined with no separator,
            // the same format every address label on this screen uses.
            tvSenderAdress.setText(senderInfo.getProvince() + senderInfo.getCity() + senderInfo.getDistrict() + senderInfo.getAddress());

            AdressInfoResponse.AddressBookBean recevierInfo = new AdressInfoResponse.AddressBookBean();
            recevierInfo.setDefaultAddress(false);
            recevierInfo.setName(bean.getPrintResponse().getReceiveName());
            recevierInfo.setMobile(bean.getPrintResponse().getReceivePhone());
            recevierInfo.setProvince(bean.getPrintResponse().getReceiveProv());
            recevierInfo.setCity(bean.getPrintResponse().getReceiveCity());
            recevierInfo.setDistrict(bean.getPrintResponse().getReceiveArea());
            recevierInfo.setAddress(bean.getPrintResponse().getReceiveStreet());

            receivers.add(recevierInfo);
            tvReceiverName.setText(recevierInfo.getName());
            tvReceiverPhone.setText(recevierInfo.getMobile());
            tvReceiverAdress.setText(recevierInfo.getProvince() + recevierInfo.getCity() + recevierInfo.getDistrict() + recevierInfo.getAddress());
            tvGoodsName.setText(bean.getPrintResponse().getGoodsName());
            etRemark.setText(bean.getPrintResponse().getRemark());
            tvAddReceiver.setVisibility(View.VISIBLE);

            // 发送认证
            presenter.requestPhoneVerify(senderInfo.getMobile());
            return;
        }

        // 普通创建的订单
        GetDefaultAddressRequest request = new GetDefaultAddressRequest();
        presenter.requestDefaultAddress(request);
    }

    private void bindListeners() {
        ckChecked.setOnCheckedChangeListener((button, isChecked) -> onCheckChanged(button, isChecked));
        etAnalysis.setOnClickListener(v -> openAnalysis(v));
    }

    /**
     * Builds a new adapter over the shared receivers list each time it is called, so it runs
     * whenever the view switches from one receiver to many. Row child clicks go to
     * onReceiverItemClick for deletion and goods-type selection.
     */
    private void initReceiverList() {
        receiverAdapter = new ReceiverInfoRecyclerAdapter(2131492954, receivers);
        receiverAdapter.openLoadAnimation(4);
        receiverAdapter.setEnableLoadMore(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        receiverAdapter.setOnItemChildClickListener((adressInfoAdapter, view, position) -> onReceiverItemClick(adressInfoAdapter, view, position));
        recycle.setLayoutManager(layoutManager);
        recycle.setAdapter(receiverAdapter);
    }

    /**
     * Validates and sends the order. Checks run in this order: a sender is present, at least one
     * receiver exists, the sender is real-name verified (otherwise a dialog offers the real-name
     * screen), then per-receiver count and remark checks. Any failure shows a toast or dialog and
     * returns without sending. On success the button is disabled before requestAddOrder is called.
     */
    private void submitOrder() {
        if (this.senderInfo == null) {
            ToastUtil.showError(this.context, "请填写寄件人信息");
            return;
        }
        if (this.receivers.size() == 0) {
            ToastUtil.showError(this.context, "请填写收件人信息");
            return;
        }

        if (!realNameVerified) {
            CommonDialogs.showConfirmDialog("提示", "亲~寄件人没有实名认证，无法提交订单哦~", "取消", "立即实名", this.context, new DialogCallback() {
                @Override
                public void sureButton(String[] data, DialogInterface dialog) {
                    NewOrderActivity.this.openRealNameAuth();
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

        // The site code comes from the stored device registration. The staff id is sent only when
        // both the site code and the staff id are non-empty; for example, a site code with an
        // empty staff id leaves prepareManId unset.
        GetRegisterInfoResponse registerInfoResponse = AppSettings.getInstance().getDeviceInfo(GetRegisterInfoResponse.class);
        AddOrderRequest request = new AddOrderRequest();
        request.setSenderName(this.senderInfo.getName());
        request.setSenderMobile(this.senderInfo.getMobile());
        request.setSenderProvince(this.senderInfo.getProvince());
        request.setSenderCity(this.senderInfo.getCity());
        request.setSenderDistrict(this.senderInfo.getDistrict());
        request.setSenderAddress(this.senderInfo.getAddress());
        request.setPrepareSiteCode(registerInfoResponse.getCourierSiteCode());

        boolean isRegister =  !TextUtils.isEmpty(registerInfoResponse.getCourierSiteCode()) &&
               !TextUtils.isEmpty(registerInfoResponse.getAppointedStaffId());


        if (isRegister) {
            request.setPrepareManId(Integer.parseInt(registerInfoResponse.getAppointedStaffId()));
        }

        List<AddOrderRequest.ReceivesBean> receives = new ArrayList<>();
        // A single receiver uses the card's shared goods, count and remark fields rather than list
        // rows, and its serial number is always "0".
        if (this.receivers.size() == 1) {
            AddOrderRequest.ReceivesBean receivesBean = new AddOrderRequest.ReceivesBean();
            AdressInfoResponse.AddressBookBean bean = this.receivers.get(0);
            String goodsType = tvGoodsName.getText().toString();
            String count = tvGoodsNum.getText().toString().replaceAll(" ", "");
            // Characters matching Validator's invalid pattern are stripped before the
            // 128-character check, so the limit applies to the cleaned text.
            String remarks = etRemark.getText().toString().replaceAll(Validator.getInvalidCharPattern(), "");

            try {
                // After spaces are removed, the count must not be blank, above 10 or zero. For
                // example, " 3 " becomes 3 and passes, "12" fails the above-10 check, and "abc"
                // throws and is reported as incorrect.
                if (StringUtils.isBlank(count)) {
                    ToastUtil.showError(context, "包裹件数不能为空");
                    return;
                } else {
                    int countInt = Integer.parseInt(count);
                    if (countInt > 10) {
                        ToastUtil.showError(context, "包裹件数不能超过10");
                        return;
                    }

                    if (countInt == 0) {
                        ToastUtil.showError(context, "包裹件数不能为0");
                        return;
                    }
                }
            } catch (NumberFormatException e) {
                ToastUtil.showError(context, "包裹件数不正确");
                return;
            }

            if (!StringUtils.isBlank(remarks) && remarks.length() > 128) {
                ToastUtil.showError(context, "备注长度不能超过128");
                return;
            }

            receivesBean.setGoodsType(goodsType);
            receivesBean.setOrderCount(count);
            receivesBean.setRemark(remarks);
            receivesBean.setSerialNumber("0");
            receivesBean.setReceiveName(bean.getName());
            receivesBean.setReceiveMobile(bean.getMobile());
            receivesBean.setReceiveProvince(bean.getProvince());
            receivesBean.setReceiveCity(bean.getCity());
            receivesBean.setReceiveDistrict(bean.getDistrict());
            receivesBean.setReceiveAddress(bean.getAddress());
            // Weight is always sent as "1", whatever the goods.
            receivesBean.setWeight("1");
            receives.add(receivesBean);
            request.setReceives(receives);

            tvSure.setEnabled(false);
            tvSure.setBackgroundResource(R.color.gray_3);
            presenter.requestAddOrder(request);
            return;
        }
        // With several receivers, each row's goods name, count and remark are read from that row's
        // views by position. The loop index becomes the serial number, so the results in
        // showOrderCreated can be mapped back to receivers.get(i).
        for (int i = 0; i < this.receivers.size(); i++) {
            AddOrderRequest.ReceivesBean receivesBean = new AddOrderRequest.ReceivesBean();
            AdressInfoResponse.AddressBookBean bean = this.receivers.get(i);
            TextView tvgoodsType = (TextView) receiverAdapter.getViewByPosition(recycle, i, R.id.tv_goods_name);
            EditText etCount = (EditText) receiverAdapter.getViewByPosition(recycle, i, R.id.tv_goods_num);
            EditText etRemark = (EditText) receiverAdapter.getViewByPosition(recycle, i, R.id.tv_remark);
            String goodsType = tvgoodsType.getText().toString();
            String count = etCount.getText().toString().replaceAll(" ", "");
            // Unlike the single-receiver path, row remarks keep their characters unstripped. A
            // blank row count skips the numeric checks and is sent as an empty string.
            String remarks = etRemark.getText().toString();
            try {
                if (!StringUtils.isBlank(count)) {
                    int countInt = Integer.parseInt(count);
                    if (countInt > 10) {
                        ToastUtil.showError(context, "包裹件数不能超过10");
                        return;
                    }

                    if (countInt == 0) {
                        ToastUtil.showError(context, "包裹件数不能为0");
                        return;
                    }
                }
            } catch (NumberFormatException e) {
                ToastUtil.showError(context, "包裹件数不正确");
                return;
            }

            if (!StringUtils.isBlank(remarks) && remarks.length() > 128) {
                ToastUtil.showError(context, "备注长度不能超过128");
                return;
            }

            receivesBean.setGoodsType(goodsType);
            receivesBean.setOrderCount(count);
            receivesBean.setRemark(remarks);
            receivesBean.setSerialNumber(i + "");
            receivesBean.setReceiveName(bean.getName());
            receivesBean.setReceiveMobile(bean.getMobile());
            receivesBean.setReceiveProvince(bean.getProvince());
            receivesBean.setReceiveCity(bean.getCity());
            receivesBean.setReceiveDistrict(bean.getDistrict());
            receivesBean.setReceiveAddress(bean.getAddress());
            receivesBean.setWeight("1");
            receives.add(receivesBean);

        }
        request.setReceives(receives);
        tvSure.setEnabled(false);
        tvSure.setBackgroundResource(R.color.gray_3);
        presenter.requestAddOrder(request);
    }

    /**
     * Also sets context, which toasts and dialogs throughout the class use, so this must run
     * before anything that shows one.
     */
    private void initTitle() {
        context = this;
        toolbarTitle.setText("新增订单");
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbarLeftImv.setOnClickListener(v -> confirmExit(v));
    }

    /**
     * Shows or hides the description panel according to the view model's status; tapping the panel
     * hides it again.
     */
    private void toggleDescription(Boolean isOpen) {
        llDescription.setVisibility(isOpen ? View.VISIBLE : View.GONE);
    }

    /**
     * Called for each submitEnabled value from the view model. The value itself is not read; every
     * emission re-sends the address check.
     */
    private void onAddressUpdated(Boolean isEnable) {
        uploadAddressBook();
    }

    /**
     * Puts the hint text in the description panel and, when a flag is false, shows a one-button
     * warning dialog. Index 0 of getChecked() selects the sending-address message, and index 1
     * selects the receiving-address message. The option strings use the "id/index" form built in
     * uploadAddressBook, and they are only read when more than one receiver is held.
     */
    private void showWarningDialog(DialogState hintState) {
        tvDescription.setText(hintState.getHint());
        boolean[] states = hintState.getChecked();
        ArrayList<String> adressIds = hintState.getOptions();
        StringBuilder stringBuilder = new StringBuilder();
        ArrayList<Integer> positions = new ArrayList<>();
        boolean isShow = false;
        // Each option is split on "/" into a receiver id and a list index. A receiver matches only
        // when both agree, and its one-based position is collected once. For example, options
        // "12/0" and "7/2", with receivers[0].id 12 and receivers[2].id 7, give positions 1 and 3,
        // joined as "1、3".
        if (null != adressIds && receivers.size() > 1) {
            for (int i = 0; i < receivers.size(); i++) {
                for (int j = 0; j < adressIds.size(); j++) {
                    String[] receiver = adressIds.get(j).split("/");
                    if (receivers.get(i).getId() == Integer.parseInt(receiver[0]) && i == Integer.parseInt(receiver[1])) {
                        if (!positions.contains(i + 1)) {
                            positions.add(i + 1);
                        }
                    }
                }
            }

            for (int i = 0; i < positions.size(); i++) {
                stringBuilder.append(positions.get(i));
                if (positions.size() != i + 1) {
                    stringBuilder.append("、");
                }
            }
        }
        String messgage = "当前寄件地址暂无法提供服务";
        String title = "上门取件";
        // A false first flag always wins and keeps the default message and title. Only when the
        // first flag is true and the second is false does the message name receiver positions and
        // switch the title. When both flags are true, nothing is shown.
        if (!states[0] && !states[1] || !states[0]) {
            isShow = true;
        } else if (!states[1]) {
            isShow = true;
            if (stringBuilder.length() > 0) {
                messgage = "收件地址" + stringBuilder + "暂无法正常派送";
            } else {
                messgage = "当前收件地址" + stringBuilder + "暂无法正常派送";
            }

            title = "送货上门";
        }

        if (isShow) {
            WaringDialogFragment.WaringBean waringBean = new WaringDialogFragment.WaringBean();
            waringBean.setTitle(messgage);
            waringBean.setContent("若继续下单，快递员将在农历正月初四以后安排" + title);
            waringBean.setSubmitText("我知道了");
            waringBean.setCancelHidden(true);
            WaringDialogFragment.newInstance(waringBean).show(getSupportFragmentManager());
        }
    }

    /**
     * Ticking the checkbox enables the blue submit button; unticking it disables the button and
     * turns it grey.
     */
    private void onCheckChanged(CompoundButton v, boolean isChecked) {
        if (isChecked) {
            tvSure.setEnabled(true);
            tvSure.setBackgroundResource(R.color.blue_login);
        } else {
            tvSure.setEnabled(false);
            tvSure.setBackgroundResource(R.color.gray_3);
        }
    }

    /**
     * Opens the address-parsing screen with request code 5 unless 50 receivers are already held.
     * Its reply is handled by the resultCode 5 branch of onActivityResult.
     */
    private void openAnalysis(View v) {
        if (this.receivers.size() >= 50) {
            ToastUtil.showError(this.context, "最多添加50个收件人");
        } else {
            Intent i = new Intent(this.context, AnalysisActivity.class);
            startActivityForResult(i, 5);
        }
    }

    /**
     * Toolbar back: hides the keyboard, then asks for confirmation before discarding if any
     * receiver has been added, and finishes at once if none has. Sender details alone do not
     * trigger the prompt.
     */
    private void confirmExit(View v) {
        hideSoftWindow(v);
        if (this.receivers != null && this.receivers.size() > 0) {
            CommonDialogs.showConfirmDialog("提示", "当前页面有未提交信息，是否确认清除并退出", "取消", "确认", this.context, new DialogCallback() {
                @Override
                public void sureButton(String[] data, DialogInterface dialog) {
                    NewOrderActivity.this.finish();
                }

                @Override
                public void cancelButton() {
                }

                @Override
                public void forgetButton() {
                }
            });
        } else {
            finish();
        }
    }

    /**
     * Handles child clicks in the multi-receiver list. Delete asks for confirmation and then
     * removes the row; the goods-name field opens the goods-type popup for that row's text view.
     */
    private void onReceiverItemClick(BaseQuickAdapter adressInfoAdapter, View view, int position) {
        switch (view.getId()) {
            case R.id.iv_delete:
                CommonDialogs.showConfirmDialog("提示", "确定删除本条地址信息?", "取消", "确认", NewOrderActivity.this.context, new DialogCallback() {
                    @Override
                    public void sureButton(String[] data, DialogInterface dialog) {
                        // position is the adapter position captured at click time, and it indexes
                        // the shared list directly.
                        NewOrderActivity.this.receivers.remove(position);
                        NewOrderActivity.this.tvReceiverNum.setText(NewOrderActivity.this.receivers.size() + "");
                        // Dropping to one receiver detaches the adapter and returns to the
                        // single-receiver card, filled from the remaining entry. For example, with
                        // 2 receivers, deleting position 0 makes the former second entry
                        // receivers.get(0), and the card shows it.
                        if (NewOrderActivity.this.receivers.size() == 1) {
                            NewOrderActivity.this.recycle.setAdapter(null);
                            NewOrderActivity.this.cvReceiver.setVisibility(View.VISIBLE);
                            NewOrderActivity.this.cvReceiveCount.setVisibility(View.GONE);
                            NewOrderActivity.this.tvReceiverName.setText(((AdressInfoResponse.AddressBookBean) NewOrderActivity.this.receivers.get(0)).getName());
                            NewOrderActivity.this.tvReceiverPhone.setText(((AdressInfoResponse.AddressBookBean) NewOrderActivity.this.receivers.get(0)).getMobile());
                            NewOrderActivity.this.tvReceiverAdress.setText(((AdressInfoResponse.AddressBookBean) NewOrderActivity.this.receivers.get(0)).getProvince() + ((AdressInfoResponse.AddressBookBean) NewOrderActivity.this.receivers.get(0)).getCity() + ((AdressInfoResponse.AddressBookBean) NewOrderActivity.this.receivers.get(0)).getDistrict() + ((AdressInfoResponse.AddressBookBean) NewOrderActivity.this.receivers.get(0)).getAddress());
                        }

                        // Refreshes whichever list view remains, then asks the view model to
                        // refresh its submit state.
                        NewOrderActivity.this.receiverAdapter.notifyDataSetChanged();
                        ((NewOrderViewModel) mViewModel).refreshSubmitState();
                    }

                    @Override
                    public void cancelButton() {
                    }

                    @Override
                    public void forgetButton() {
                    }
                });
                break;
            case R.id.tv_goods_name:
                TextView tvgoodsType = (TextView) view.findViewById(R.id.tv_goods_name);
                hideSoftWindow(toolbarLeftImv);
                showGoodsTypePopup(tvgoodsType);
                break;
            default:
                break;
        }

    }

    /**
     * Tells the user how many picked receivers the 50 cap dropped. The dialog has no cancel text,
     * and both buttons do nothing beyond closing.
     */
    private void showOverLimitDialog(int oversize) {
        CommonDialogs.showConfirmDialog("提示", "收件人已满50条，添加失败" + oversize + "条", "", "确认", this.context, new DialogCallback() {
            @Override
            public void sureButton(String[] data, DialogInterface dialog) {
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
     * Bottom popup offering six fixed goods types with index 2 preselected. Index 5 is the
     * free-text option, and its edit box is visible only while that label is selected. Confirming
     * writes the chosen label, or the cleaned free text, into the given text view, which is either
     * the card field or a row's field.
     */
    private void showGoodsTypePopup(TextView tvGoodsType) {
        PopupHelper.showBottomPopup(this, 2131493004,
                R.style.bottom_anim_style, this.tvPromise,
                new CommonPopupWindow.OnPopupViewListener() {
                    @Override
                    public void onViewCreated(View view, int layoutResId) {
                        LabelsView labels = view.findViewById(R.id.labels);
                        EditText et = view.findViewById(R.id.et_goodtype);
                        TextView tvSure = view.findViewById(R.id.tv_sure);
                        List<String> list = new ArrayList<String>();
                        list.add("文件");
                        list.add("数码产品");
                        list.add("生活用品");
                        list.add("服饰");
                        list.add("食品");
                        list.add("其他");
                        labels.setLabels(list);
                        labels.setSelects(2);
                        labels.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
                            @Override
                            public void onLabelClick(TextView label, Object data, int position) {
                                if (position == 5) {
                                    et.setVisibility(View.VISIBLE);
                                } else {
                                    et.setVisibility(View.INVISIBLE);
                                }
                            }
                        });

                        tvSure.setOnClickListener(view1 -> {
                            // The first selected label index decides the result. For index 5, the
                            // typed name is stripped of invalid characters, and an empty result
                            // keeps the popup open with an error toast.
                            int goodsType = (int) labels.getSelectLabels().get(0);
                            if (goodsType != 5) {
                                tvGoodsType.setText((String) labels.getSelectLabelDatas().get(0));
                                PopupHelper.dismiss();
                            } else if (goodsType == 5) {
                                String goodsName = et.getText().toString().replaceAll(Validator.getInvalidCharPattern(), "");
                                if (TextUtils.isEmpty(goodsName)) {
                                    ToastUtil.showError(NewOrderActivity.this.context, "请输入物品类型");
                                } else {
                                    tvGoodsType.setText(goodsName);
                                    PopupHelper.dismiss();
                                }
                            }
                        });
                    }
                });
    }

    /**
     * On a first visit, a highlight guide is shown over the sender picker, and addresses load only
     * after it is dismissed; later visits load at once. The shown flag is saved right after show,
     * so the guide appears only once even if the screen closes before dismissal.
     */
    private void showGuideThenLoad() {
        if (AppSettings.getInstance().isShowAddressExplain()) {
            initSenderAndReceiver();
            return;
        }
        HighLightGuideView guideView = HighLightGuideView.builder(this);
        guideView.addHighLightGuidView(this.tvSenderChoice, 2131558402);
        guideView.setHighLightStyle(2);
        guideView.setOnDismissListener(new HighLightGuideView.OnDismissListener() {
            @Override
            public void onDismiss() {
                NewOrderActivity.this.initSenderAndReceiver();
            }
        });
        guideView.show();
        AppSettings.getInstance().setShowAddressExplain(true);
    }

    /**
     * Non-special printers return to MenuActivity with the "isrecord" flag set; every printer type
     * then finishes this screen.
     */
    private void openMenuAndFinish() {
        if (PrinterTypes.isNotSpecialPrinter()) {
            Intent intent = new Intent(this, MenuActivity.class);
            intent.putExtra("isrecord", true);
            startActivity(intent);
        }
        finish();
    }

    @Override
    public void showAddress(String proId, String cityId, String disId) {

    }

    @Override
    public void showAnalysis(AnalysisResponse response) {

    }

    /**
     * Presenter notice: shows the message and re-enables submit so the user can send again.
     */
    @Override
    public void showNotice(String s) {
        showMessage(s);
        tvSure.setEnabled(true);
        tvSure.setBackgroundResource(R.color.blue_login);
    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showPrintImage(Bitmap bitmap, byte[] data, boolean isOnLabel, String orderCode) {

    }

    /**
     * Print data for orders created on a special printer is posted on the default EventBus, and
     * then the screen closes.
     */
    @Override
    public void showPrintInfo(GetPrintInfoByOrderResponse printResponse) {
        EventBus.getDefault().post(printResponse);
        finish();
    }

    /**
     * The flag passed here is kept as the real-name state that submitOrder reads. True hides the
     * prompt card and false shows it, and each case sets a different background resource on
     * ivRealName.
     */
    @Override
    public void setLoading(boolean isLoading) {
        this.realNameVerified = isLoading;
        if (isLoading) {
            cvRealName.setVisibility(View.GONE);
            ivRealName.setBackgroundResource(2131558491);
        } else {
            cvRealName.setVisibility(View.VISIBLE);
            ivRealName.setBackgroundResource(2131558490);
        }
    }

    @Override
    public void showOrderDetails(List<SearchOrderDetailResponse> list) {

    }

    /**
     * Observers are bound to this activity's lifecycle. Status drives the description panel,
     * submitEnabled triggers the address check, and hint results open the warning dialog.
     */
    @Override
    public void dataBindView() {
        super.dataBindView();
        mViewModel.statusLiveData.observe(this, this::toggleDescription);
        mViewModel.submitEnabled.observe(this, this::onAddressUpdated);
        mViewModel.hintLiveData.observe(this, this::showWarningDialog);
    }

    /**
     * Starts the view model's status load before the views are set up; statusLiveData, observed in
     * dataBindView, then drives toggleDescription.
     */
    @Override
    protected void initDataBeforeView() {
        super.initDataBeforeView();
        mViewModel.loadStatus();
    }

    @Override
    public int getLayoutId() {
        return 2131492913;
    }

    /**
     * The presenter is created before showGuideThenLoad because loading the sender can call it
     * right away. Special printers relabel the submit button to say that it submits and prints.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        presenter = new AddressPresenterImpl(this);
        initTitle();
        if (!PrinterTypes.isNotSpecialPrinter()) {
            tvSure.setText("提交并打印");
        }
        showGuideThenLoad();
        bindListeners();
        // 创建空请求体，结果未使用
        RequestBody.create(null, "");
    }

    /**
     * Dispatches returns from the child screens. Promise (8/1) and real-name (200/200) results
     * return early. Every other path ends by refreshing the view model's submit state. Any result
     * code other than 0, the platform's cancel code, reveals tvAddReceiver.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 8 && resultCode == 1) {
            this.ckChecked.setChecked(true);
            return;
        }

        if (requestCode == 200 && resultCode == 200) {
            this.realNameVerified = true;
            this.cvRealName.setVisibility(View.GONE);
            this.ivRealName.setBackgroundResource(2131558491);
            return;
        }

        if (resultCode != 0) {
            this.tvAddReceiver.setVisibility(View.VISIBLE);
        }

        // Result code 5 is taken as a parsed receiver list, whatever the request code. One
        // receiver in total fills the card, and more switch to the list view. Above 50, the tail
        // is cut: 48 held plus 5 returned gives 53, so oversize is 3, the last three appended
        // entries are removed, and the dialog reports 3.
        if (resultCode == 5) {
            this.receivers.addAll((List) data.getSerializableExtra("adress"));
            if (this.receivers.size() == 1) {
                this.tvReceiverName.setText(this.receivers.get(0).getName());
                this.tvReceiverPhone.setText(this.receivers.get(0).getMobile());
                this.tvReceiverAdress.setText(this.receivers.get(0).getProvince() + this.receivers.get(0).getCity() + this.receivers.get(0).getDistrict() + this.receivers.get(0).getAddress());
                mViewModel.refreshSubmitState();
                return;
            }

            if (this.receivers.size() > 50) {
                int oversize = this.receivers.size() - this.maxReceivers;

                for (int i = 0; i < oversize; i++) {
                    this.receivers.remove(this.receivers.size() - 1);
                }

                this.showOverLimitDialog(oversize);
            }

            this.cvReceiver.setVisibility(View.GONE);
            this.cvReceiveCount.setVisibility(View.VISIBLE);
            this.tvReceiverNum.setText(this.receivers.size() + "");
            this.initReceiverList();
            mViewModel.refreshSubmitState();
            return;
        }

        // Request 1 comes from both the sender form and the sender address book, and result codes
        // 1 and 3 are handled alike: replace the sender, show it, and request phone verification
        // for the new mobile.
        if (requestCode == 1 && resultCode == 1) {
            AdressInfoResponse.AddressBookBean senterInfo = (AdressInfoResponse.AddressBookBean) data.getSerializableExtra("adress");
            this.senderInfo = senterInfo;
            this.tvSenderName.setText(senterInfo.getName());
            this.tvSenderPhone.setText(this.senderInfo.getMobile());
            this.tvSenderAdress.setText(this.senderInfo.getProvince() + this.senderInfo.getCity() + this.senderInfo.getDistrict() + this.senderInfo.getAddress());
            presenter.requestPhoneVerify(this.senderInfo.getMobile());
        }

        if (requestCode == 1 && resultCode == 3) {
            AdressInfoResponse.AddressBookBean senterInfo = (AdressInfoResponse.AddressBookBean) data.getSerializableExtra("adress");
            senderInfo = senterInfo;
            tvSenderName.setText(senterInfo.getName());
            tvSenderPhone.setText(senderInfo.getMobile());
            tvSenderAdress.setText(senderInfo.getProvince() + senderInfo.getCity() + senderInfo.getDistrict() + senderInfo.getAddress());
            presenter.requestPhoneVerify(this.senderInfo.getMobile());
        }

        // Editing the single receiver replaces the whole list with the returned entry.
        if (requestCode == 101 && resultCode == 1) {
            this.receivers.clear();
            this.receivers.add((AdressInfoResponse.AddressBookBean) data.getSerializableExtra("adress"));
            this.tvReceiverName.setText((this.receivers.get(0)).getName());
            this.tvReceiverPhone.setText(((AdressInfoResponse.AddressBookBean) this.receivers.get(0)).getMobile());
            this.tvReceiverAdress.setText(((AdressInfoResponse.AddressBookBean) this.receivers.get(0)).getProvince() + ((AdressInfoResponse.AddressBookBean) this.receivers.get(0)).getCity() + ((AdressInfoResponse.AddressBookBean) this.receivers.get(0)).getDistrict() + ((AdressInfoResponse.AddressBookBean) this.receivers.get(0)).getAddress());
        }

        // An address-book pick adds a list. With more than 50 in total, the tail is trimmed as in
        // the parse branch, but the drop is reported with a toast instead of the dialog.
        if (requestCode == 102 && resultCode == 1) {
            this.receivers.addAll((List) data.getSerializableExtra("adress"));
            if (this.receivers.size() == 1) {
                this.tvReceiverName.setText(this.receivers.get(0).getName());
                this.tvReceiverPhone.setText(this.receivers.get(0).getMobile());
                this.tvReceiverAdress.setText(this.receivers.get(0).getProvince() + this.receivers.get(0).getCity() + this.receivers.get(0).getDistrict() + this.receivers.get(0).getAddress());
                mViewModel.refreshSubmitState();
                return;
            }

            if (this.receivers.size() > 50) {
                int oversize = this.receivers.size() - this.maxReceivers;

                for (int i = 0; i < oversize; i++) {
                    this.receivers.remove(this.receivers.size() - 1);
                }

                ToastUtil.showError(this.context, "最多添加50个收件人");
            }

            this.cvReceiver.setVisibility(View.GONE);
            this.cvReceiveCount.setVisibility(View.VISIBLE);
            this.tvReceiverNum.setText(this.receivers.size() + "");
            this.initReceiverList();
        }

        // A single address from the book is appended. If it is the first entry it fills the card;
        // otherwise the list view is rebuilt.
        if (requestCode == 102 && resultCode == 3) {
            this.receivers.add((AdressInfoResponse.AddressBookBean) data.getSerializableExtra("adress"));
            if (this.receivers.size() == 1) {
                this.tvReceiverName.setText(this.receivers.get(0).getName());
                this.tvReceiverPhone.setText(this.receivers.get(0).getMobile());
                this.tvReceiverAdress.setText(this.receivers.get(0).getProvince() + this.receivers.get(0).getCity() + this.receivers.get(0).getDistrict() + this.receivers.get(0).getAddress());
            } else {
                this.cvReceiver.setVisibility(View.GONE);
                this.cvReceiveCount.setVisibility(View.VISIBLE);
                this.tvReceiverNum.setText(this.receivers.size() + "");
                this.initReceiverList();
            }

        }

        // Additions made while the list view is shown only notify the existing adapter and update
        // the count, so receiverAdapter must already exist for requests 103.
        if (requestCode == 103 && resultCode == 1) {
            this.receivers.addAll((List) data.getSerializableExtra("adress"));
            if (this.receivers.size() > 50) {
                int oversize = this.receivers.size() - this.maxReceivers;

                for (int i = 0; i < oversize; i++) {
                    this.receivers.remove(this.receivers.size() - 1);
                }

                ToastUtil.showError(this.context, "最多添加50个收件人");
            }
            this.receiverAdapter.notifyDataSetChanged();
            this.tvReceiverNum.setText(this.receivers.size() + "");
        }

        if (requestCode == 103 && resultCode == 3) {
            this.receivers.add((AdressInfoResponse.AddressBookBean) data.getSerializableExtra("adress"));
            this.receiverAdapter.notifyDataSetChanged();
            this.tvReceiverNum.setText(this.receivers.size() + "");
        }

        // A hand-typed receiver (request 104) is appended the same way as a single address-book
        // pick.
        if (requestCode == 104 && resultCode == 1) {
            this.receivers.add((AdressInfoResponse.AddressBookBean) data.getSerializableExtra("adress"));
            if (this.receivers.size() == 1) {
                this.tvReceiverName.setText((this.receivers.get(0)).getName());
                this.tvReceiverPhone.setText(((AdressInfoResponse.AddressBookBean) this.receivers.get(0)).getMobile());
                this.tvReceiverAdress.setText(((AdressInfoResponse.AddressBookBean) this.receivers.get(0)).getProvince() + ((AdressInfoResponse.AddressBookBean) this.receivers.get(0)).getCity() + ((AdressInfoResponse.AddressBookBean) this.receivers.get(0)).getDistrict() + ((AdressInfoResponse.AddressBookBean) this.receivers.get(0)).getAddress());
            } else {
                this.cvReceiver.setVisibility(View.GONE);
                this.cvReceiveCount.setVisibility(View.VISIBLE);
                this.tvReceiverNum.setText(this.receivers.size() + "");
                this.initReceiverList();
            }

        }

        mViewModel.refreshSubmitState();
    }

    /**
     * Same confirmation rule as the toolbar back button: prompt only when a receiver has been
     * added.
     */
    @Override
    public void onBackPressed() {
        hideSoftWindow(this.toolbar);
        if (this.receivers != null && this.receivers.size() > 0) {
            CommonDialogs.showConfirmDialog("提示", "当前页面有未提交信息，是否确认清除并退出", "取消", "确认", this.context, new DialogCallback() {
                @Override
                public void sureButton(String[] data, DialogInterface dialog) {
                    NewOrderActivity.this.finish();
                }

                @Override
                public void cancelButton() {
                }

                @Override
                public void forgetButton() {
                }
            });
        } else {
            this.finish();
        }
    }

    /**
     * Sends the sender's region and each receiver's region to the view model's order check, and
     * only once a sender and at least one receiver exist. Each receiver id is "id/index"; for
     * example, id 12 at index 0 gives "12/0". showWarningDialog parses this form back, so the two
     * must change together.
     */
    private void uploadAddressBook() {
        if (!receivers.isEmpty() && senderInfo != null) {
            AdressInfoResponse.AddressBookBean sender = senderInfo;
            AddressState state = new AddressState();
            state.setSendCity(sender.getCity());
            state.setSendDistrict(sender.getDistrict());
            state.setSendProvince(sender.getProvince());
            ArrayList<AddressState.Receive> receiverList = new ArrayList<>();
            AdressInfoResponse.AddressBookBean receiver;

            for (int i = 0; i < receivers.size(); i++) {
                receiver = receivers.get(i);
                AddressState.Receive r = new AddressState.Receive();
                r.setReceiveId(receiver.getId() + "/" + i);
                r.setReceiveCity(receiver.getCity());
                r.setReceiveDistrict(receiver.getDistrict());
                r.setReceiveProvince(receiver.getProvince());
                receiverList.add(r);
            }
            state.setReceives(receiverList);
            mViewModel.checkOrder(state);
        }
    }

    /**
     * Single click handler for the bound views; each case routes to a screen, a popup or a helper
     * method.
     */
    @OnClick({R.id.ll_sender_edit, R.id.ll_receiver_edit, R.id.tv_sure, R.id.tv_receiver_choice, R.id.tv_goods_name, R.id.ll_description, R.id.tv_receiver_choice_add, R.id.tv_receiver_choice_address_book, R.id.tv_receiver_choice_add_batch, R.id.tv_sender_choice, R.id.cv_realName, R.id.ll_checked, R.id.tv_promise, 2131296951})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cv_realName:
                openRealNameAuth();
                break;
            case R.id.ll_description:
                llDescription.setVisibility(View.GONE);
                break;
            case R.id.ll_checked:
                ckChecked.toggle();
                break;
            // Opens the receiver form prefilled with the first receiver when one exists; the
            // result returns as request 101.
            case R.id.ll_receiver_edit: {
                Intent aadIntent = new Intent(this.context, EditAdressActivity.class);
                aadIntent.putExtra("title", "编辑收件人");
                if (this.receivers.size() != 0) {
                    aadIntent.putExtra("data", this.receivers.get(0));
                }

                startActivityForResult(aadIntent, 101);
                break;
            }
            // Opens the sender form prefilled with the current sender, which may be null; the
            // result returns as request 1.
            case R.id.ll_sender_edit:
                Intent editIntent = new Intent(this.context, EditAdressActivity.class);
                editIntent.putExtra("title", "填写寄件人");
                editIntent.putExtra("data", this.senderInfo);
                startActivityForResult(editIntent, 1);
                break;
            case R.id.tv_receiver_choice:
                // Shows a full-window popup whose close icon dismisses it; nothing else inside it
                // is bound here.
                PopupHelper.showWindowPopup(this, 2131492939, R.style.AnimHorizontal,
                        this.getWindow().getDecorView(), new CommonPopupWindow.OnPopupViewListener() {
                            @Override
                            public void onViewCreated(View view, int layoutResId) {
                                ImageView close = (ImageView)view.findViewById(R.id.close);
                                close.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        PopupHelper.dismiss();
                                    }
                                });
                            }});
                break;
            // Opens an in-app web page with a fixed title and address.
            case 2131296951:
                WebBusinessActivity.startWeb(this, "春节不打烊",
                        "https://mp.weixin.qq.com/s/o5Kvjipttyvbyfo_9cNfNQ");
                break;
            case R.id.tv_goods_name:
                this.hideSoftWindow(this.toolbarLeftImv);
                this.showGoodsTypePopup(this.tvGoodsName);
                break;
            case R.id.tv_promise:
                PromiseActivity.start(this,getString(2131755263)
                        ,"https://libs.example/html/protocol.html",8);
                break;
            // The three receiver-adding buttons share the cap check and differ only by request
            // code: 102 for a book pick, 103 for a book pick whose handler expects the list view,
            // and 104 for a hand-typed receiver.
            case R.id.tv_receiver_choice_add:
                if (this.receivers.size() >= this.maxReceivers) {
                    ToastUtil.showError(this.context, "最多添加50个收件人");
                } else {
                    this.startActivityForResult(new Intent(this.context, ReceiverAdressBookActivity.class), 102);
                }
                break;
            case R.id.tv_receiver_choice_add_batch:
                if (this.receivers.size() >= this.maxReceivers) {
                    ToastUtil.showError(this.context, "最多添加50个收件人");
                } else {
                    this.startActivityForResult(new Intent(this.context, ReceiverAdressBookActivity.class), 103);
                }
                break;
            case R.id.tv_receiver_choice_address_book:
                if (this.receivers.size() >= this.maxReceivers) {
                    ToastUtil.showError(this.context, "最多添加50个收件人");
                } else {
                    Intent aadIntent = new Intent(this.context, EditAdressActivity.class);
                    aadIntent.putExtra("title", "添加收件人");
                    startActivityForResult(aadIntent, 104);
                }
                break;
            // Opens the sender address book with the current sender; the result returns as request
            // 1, like the sender form.
            case R.id.tv_sender_choice:
                Intent senderIntent = new Intent(this.context, SenderAdressBookActivity.class);
                senderIntent.putExtra("sender", this.senderInfo);
                startActivityForResult(senderIntent, 1);
                break;
            case R.id.tv_sure:
                this.submitOrder();
                break;
            default:
                break;
        }

    }

    /**
     * Every message shown through this method also re-enables submit, so a message that arrives
     * after a pending submission leaves the button usable again.
     */
    @Override
    public void showMessage(String message) {
        super.showMessage(message);
        tvSure.setEnabled(true);
        tvSure.setBackgroundResource(R.color.blue_login);
    }

    /**
     * Default-address reply: the view model refresh runs first. The existing sender object is
     * reused, or a new one is created, and filled including the region ids; the sender is then
     * shown and phone verification is requested.
     */
    @Override
    public void showDefaultAddress(GetDefaultAddressResponse response) {
        mViewModel.refreshSubmitState();
        if (senderInfo == null) {
            senderInfo = new AdressInfoResponse.AddressBookBean();
        }

        senderInfo.setId(response.getId());
        senderInfo.setDefaultAddress(response.isDefaultAddress());
        senderInfo.setName(response.getName());
        senderInfo.setMobile(response.getMobile());
        senderInfo.setProvince(response.getProvince());
        senderInfo.setProvinceId(response.getProvinceId());
        senderInfo.setCity(response.getCity());
        senderInfo.setCityId(response.getCityId());
        senderInfo.setDistrict(response.getDistrict());
        senderInfo.setDistrictId(response.getDistrictId());
        senderInfo.setAddress(response.getAddress());
        tvSenderName.setText(senderInfo.getName());
        tvSenderPhone.setText(senderInfo.getMobile());
        tvSenderAdress.setText(senderInfo.getProvince() + senderInfo.getCity() + senderInfo.getDistrict() + senderInfo.getAddress());
        presenter.requestPhoneVerify(senderInfo.getMobile());
    }

    /**
     * Handles the add-order reply. The orders count as all created when the number of order codes
     * equals the number of details.
     */
    @Override
    public void showOrderCreated(AddOrderResponse data) {
        // 特殊打印机直接打印
       if (!PrinterTypes.isNotSpecialPrinter() && data.getOrdercodes().size() == data.getOrdersDetial().size()) {
            ToastUtil.showSuccess(context, "下单成功");
            GetPrintInfoByOrderRequest request = new GetPrintInfoByOrderRequest();
            request.setOrderCodeList(data.getOrdercodes());
            request.setRepetition(false);
            String deviceId = AppSettings.getInstance().getDeviceId();
            request.setDeviceId(deviceId);
            presenter.requestPrintInfoByOrder(request);
        } else {
            tvSure.setEnabled(true);
            tvSure.setBackgroundResource(R.color.blue_login);
            if (data.getOrdercodes().size() == data.getOrdersDetial().size()) {
                ToastUtil.showSuccess(context, "下单成功");
                openMenuAndFinish();
                return;
            }
            // Partial success: each detail with a true status is mapped back to its receiver
            // through the serial number and removed, and the rest are counted as failed. For
            // example, with three receivers where serials 0 and 2 succeed and 1 fails, two are
            // removed, count is 1, and only the failed receiver stays. Continuing calls
            // submitOrder again over what remains, renumbering serials from 0; giving up goes to
            // openMenuAndFinish.
            List<AdressInfoResponse.AddressBookBean> remove = new ArrayList<>();
            int count = 0;
            for (AddOrderResponse.OrdersDetialBean orderDetail : data.getOrdersDetial()) {
                if (orderDetail.isStatus()) {
                    remove.add(receivers.get(Integer.parseInt(orderDetail.getSerialNumber())));
                } else {
                    count++;
                }
            }
            receivers.removeAll(remove);
            // The adapter exists only if the list view was ever built, so single-receiver screens
            // skip the notify.
            if (receiverAdapter != null) {
                receiverAdapter.notifyDataSetChanged();
            }
            CommonDialogs.showConfirmDialog("提示", "提交失败" + count + "条，成功"
                    + remove.size() + "条，是否继续提交失败订单", "放弃", "继续提交", context, new DialogCallback() {
                @Override
                public void sureButton(String[] data, DialogInterface dialog) {
                    NewOrderActivity.this.submitOrder();
                }

                @Override
                public void cancelButton() {
                    NewOrderActivity.this.openMenuAndFinish();
                }

                @Override
                public void forgetButton() {
                }
            });
        }

    }

    @Override
    public void showWarning(String msg) {
    }

    @Override
    public void showAddressInfo(AdressInfoResponse cityInfo, String id) {
    }

    @Override
    public void showMessage2(String message) {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showProgress(int state) {
    }

    /**
     * Passes the sender as a single-entry list to the real-name screen, and its 200/200 result
     * marks the sender verified in onActivityResult. It needs senderInfo to be set: submitOrder
     * checks this before reaching its dialog, but the cv_realName card calls this method directly.
     */
    private void openRealNameAuth() {
        Intent aatuthIntent = new Intent(this.context, RealNameActivity.class);
        ArrayList<CreateRealNameRequest.ListBean> relaNameList = new ArrayList();
        CreateRealNameRequest.ListBean listBean = new CreateRealNameRequest.ListBean();
        listBean.setName(this.senderInfo.getName());
        listBean.setMobileNumber(this.senderInfo.getMobile());
        listBean.setAddress(this.senderInfo.getAddress());
        listBean.setProvince(this.senderInfo.getProvince());
        listBean.setCity(this.senderInfo.getCity());
        listBean.setCounty(this.senderInfo.getDistrict());
        relaNameList.add(listBean);
        aatuthIntent.putExtra("info", relaNameList);
        startActivityForResult(aatuthIntent, 200);
    }
}
