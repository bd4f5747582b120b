/*
 * Shows the electronic waybill account choice screen as tabs over a ViewPager, and in some setups
 * adds a skip action on the right of the toolbar. initView stores the context, sets the title and
 * then fills the pager. Setting the title goes through the overridden setToolbarTitle, which may
 * install the skip handler. The pager always holds the business and salesman account fragments,
 * plus an internal account fragment when AppSettings reports isProperty. Skip sends the user to
 * device info entry when no device tag is stored, and otherwise to the menu or the Bluetooth page
 * depending on whether the printer is connected.
 */
package com.brivitro.login.mvp.view.register;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.brivitro.base.ActivityClassNames;
import com.brivitro.base.PrinterTypes;
import com.brivitro.basebiz.sp.AppSettings;
import com.brivitro.bluetoothlibrary.YunPrintManager;
import com.brivitro.login.R;
import com.brivitro.login.api.entity.response.GetRegisterInfoResponse;
import com.brivitro.login.mvp.view.login.adapter.MyFragmentAdapter;
import com.brivitro.login.mvp.view.register.fragment.BusinessAccountFragment;
import com.brivitro.login.mvp.view.register.fragment.InternalAccountFragment;
import com.brivitro.login.mvp.view.register.fragment.UserAccountFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 电子面单账号选择页面
 */
public class BillcodeAccountChoiceActivity extends RegisterBaseActivity {

  /**
   * Set in initView and read only when the skip button is clicked, to build the Intents.
   */
  private Context context;
  @BindView(R.id.tab)
  TabLayout tab;
  @BindView(R.id.viewPager)
  ViewPager viewPager;
  private List<Fragment> fragments;

  /**
   * Fragment order is tab order: two tabs by default, three when isProperty is true.
   */
  private void setupViewPager() {
    fragments = new ArrayList<>();
    fragments.add(BusinessAccountFragment.newInstance(getString(R.string.business_account_hint)));
    fragments.add(UserAccountFragment.newInstance(getString(R.string.saleman_account_hint)));
    if (AppSettings.getInstance().isProperty()) {//内部账号展示
      fragments.add(InternalAccountFragment.newInstance(getString(R.string.internal_account_hint)));
    }
    viewPager.setAdapter(new MyFragmentAdapter(getSupportFragmentManager(), fragments));
    // Linked after the adapter is set, so the TabLayout builds its tabs from the adapter's pages.
    tab.setupWithViewPager(viewPager);
  }

  @Override
  public void setToolbarTitle(String title) {
    super.setToolbarTitle(title);
    // The skip button appears only for printers that are not special and only when the caller did
    // not pass manager=true; a missing extra counts as false.
    boolean isManager = getIntent().getBooleanExtra("manager", false);
    if (PrinterTypes.isNotSpecialPrinter()) {
      if (!isManager) {
        toolbarRight.setText("跳过");
        toolbarRight.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            // Device info comes first: with an empty stored device tag the user is sent to fill it
            // in before any printer step.
            if (TextUtils.isEmpty(AppSettings.getInstance().getDeviceInfo(GetRegisterInfoResponse.class).getDeviceTag())) {
              Intent intent = new Intent(context, DeviceInfoActivity.class);
              startActivity(intent);
              return;
            }
            // With a tag present, a connected printer leads to the menu activity and no connection
            // leads to the Bluetooth activity, both opened by class name.
            if (YunPrintManager.getInstance(context).isConnect()) {
              Intent intent = new Intent();
              intent.setClassName(ActivityClassNames.packageName, ActivityClassNames.menuActivity);
              startActivity(intent);
            } else {
              Intent intent = new Intent();
              intent.setClassName(ActivityClassNames.packageName, ActivityClassNames.bluetoothActivity);
              startActivity(intent);
            }
          }
        });
      }
    }
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_billcode_account_choice;
  }

  @Override
  public void initView(Bundle savedInstanceState) {
    context = this;
    setToolbarTitle("电子面单账号");

    setupViewPager();
  }

}
