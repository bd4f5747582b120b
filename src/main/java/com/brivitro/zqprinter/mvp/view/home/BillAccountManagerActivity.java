/*
 * Manages the electronic waybill account shown on this screen. initDataBeforeView asks the
 * ViewModel to load the sheet and reads the cached device info and sheet from AppSettings.
 * dataBindView first draws the cached sheet, then observes the ViewModel's sheet LiveData so that
 * each new value replaces sheetInfo and redraws the views. onResume loads the sheet again. Adding
 * or editing an account opens BillcodeAccountChoiceActivity with the admin phone, and the tip icon
 * opens a popup.
 */
package com.brivitro.zqprinter.mvp.view.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivitro.basebiz.activity.BaseBizActivity;
import com.brivitro.basebiz.sp.AppSettings;
import com.brivitro.login.api.entity.response.GetRegisterInfoResponse;
import com.brivitro.login.api.entity.response.SheetResp;
import com.brivitro.login.mvp.view.register.BillcodeAccountChoiceActivity;
import com.brivitro.login.viewmodel.BillAccountViewModel;
import com.brivitro.print.R;
import com.brivitro.utils.popuwindow.PopupHelper;

public class BillAccountManagerActivity extends BaseBizActivity<BillAccountViewModel> {

    /**
     * Read once in initDataBeforeView; its device admin is passed as the phone extra when the
     * account screen opens.
     */
    private GetRegisterInfoResponse registerInfo;
    /**
     * Starts as the cached copy from AppSettings and is replaced by each value the ViewModel
     * emits.
     */
    private SheetResp sheetInfo;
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
    @BindView(R.id.add_account)
    LinearLayout addAccount;
    @BindView(R.id.site_name)
    TextView siteName;
    @BindView(R.id.account)
    TextView account;
    @BindView(R.id.bill_type)
    TextView billType;
    @BindView(R.id.bill_ammount)
    TextView billAmmount;
    @BindView(R.id.edit_account)
    TextView editAccount;
    @BindView(R.id.account_info)
    LinearLayout accountInfo;
    @BindView(R.id.star_bill_ammount)
    TextView starBillAmmount;
    @BindView(R.id.bill_tip)
    ImageView billTip;
    @BindView(R.id.bill_remind)
    TextView billRemind;

    /**
     * Called by the LiveData observer; it stores the new sheet before redrawing, because
     * refreshAccountView reads the field.
     */
    private void updateSheetInfo(SheetResp sResp) {
        this.sheetInfo = sResp;
        refreshAccountView();

    }

    private void onBackClicked(View view) {
        finish();
    }

    @SuppressLint("SetTextI18n")
    private void refreshAccountView() {
        if (TextUtils.isEmpty(sheetInfo.getParnterId())) {
            addAccount.setVisibility(View.VISIBLE);
            accountInfo.setVisibility(View.GONE);
        } else {
            if ("2".equals(sheetInfo.getBillGetType())) {
                billRemind.setVisibility(View.VISIBLE);
            } else {
                billRemind.setVisibility(View.GONE);
            }
            addAccount.setVisibility(View.GONE);
            accountInfo.setVisibility(View.VISIBLE);
            siteName.setText(sheetInfo.getExpressCompanyName() + "-" + sheetInfo.getSiteName());
            account.setText(sheetInfo.getParnterId());
            billType.setText(sheetInfo.getBillGetTypeName());
            billAmmount.setText(sheetInfo.getParnterAmount());
            starBillAmmount.setText(sheetInfo.getXlBalance());
        }
    }

    @Override
    public void dataBindView() {
        super.dataBindView();
        // Draws the cached sheet right away, before the observer delivers fresh data.
        refreshAccountView();
        mViewModel.sheet.observe(this, sResp -> {
            updateSheetInfo(sResp);
        });
    }

    @Override
    protected void initDataBeforeView() {
        super.initDataBeforeView();
        // Starts loading before the cached values are read; the result arrives later through the
        // sheet LiveData.
        mViewModel.loadSheet();
        registerInfo = AppSettings.getInstance().getDeviceInfo(GetRegisterInfoResponse.class);
        sheetInfo = AppSettings.getInstance().getSheetInfo(SheetResp.class);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        toolbarTitle.setText("电子面单管理");
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbarLeftImv.setOnClickListener(this::onBackClicked);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loads again on each resume, so the view is updated after returning from the account
        // choice screen.
        mViewModel.loadSheet();
    }

    @OnClick({R.id.add_account, R.id.edit_account, R.id.bill_tip})
    public void onViewClicked(View view) {
        // Add and edit share one branch and open the same screen with request code 1.
        switch (view.getId()) {
            case R.id.add_account:
            case R.id.edit_account:
                Intent intent1 = new Intent(this, BillcodeAccountChoiceActivity.class);
                intent1.putExtra("phone", registerInfo.getDeviceAdmin());
                intent1.putExtra("manager", true);
                startActivityForResult(intent1, 1);
                break;
            case R.id.bill_tip:
                // The popup's close button dismisses it through PopupHelper.
                PopupHelper.showPopup(this, R.layout.star_bill_tip, R.style.AnimHorizontal, getWindow().getDecorView(), (view1, popupMenu) -> {
                    ImageView imageView = view1.findViewById(R.id.close);
                    imageView.setOnClickListener(v -> PopupHelper.dismissPopup());
                });
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bill_account_manager;
    }


}
