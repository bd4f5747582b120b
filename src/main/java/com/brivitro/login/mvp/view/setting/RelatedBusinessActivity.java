/*
 * Shows an about screen with the app version, the device tag from stored registration info and the
 * device id, plus a button that checks for an upgrade when a network is available. initView sets
 * up the toolbar and fills the text fields. onCreate binds the annotated views after the
 * superclass call returns.
 */
package com.brivitro.login.mvp.view.setting;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivitro.basebiz.activity.BaseBizActivity;
import com.brivitro.basebiz.sp.AppSettings;
import com.brivitro.basebiz.utils.UpgradeHelper;
import com.brivitro.login.R;
import com.brivitro.login.R2;
import com.brivitro.login.api.entity.response.GetRegisterInfoResponse;
import com.brivitro.utils.common.DeviceInfoUtils;

public class RelatedBusinessActivity extends BaseBizActivity {
    @BindView(R2.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R2.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R2.id.toolbar_title_left)
    TextView toolbarTitleLeft;
    @BindView(R2.id.toolbar_left_imv)
    ImageView toolbarLeftImv;
    @BindView(R2.id.toolbar)
    Toolbar toolbar;
    @BindView(R2.id.shebei_tv)
    TextView shebeiTv;
    @BindView(R2.id.shebei_tag)
    TextView shebeiTag;
    @BindView(R2.id.shebei_id)
    TextView shebeiId;
    @BindView(R2.id.banben_tv)
    TextView banbenTv;
    private Context context;
    /**
     * 显示设备信息
     * */
    private void showDeviceInfo(){
        //获取本机的版本号
        String appVersion = DeviceInfoUtils.getAppVersion(context);
        banbenTv.setText(appVersion);
        // Reads the stored registration info as a GetRegisterInfoResponse to get the device tag.
        shebeiTag.setText(AppSettings.getInstance().getDeviceInfo(GetRegisterInfoResponse.class).getDeviceTag());
        shebeiId.setText(AppSettings.getInstance().getDeviceId());
    }

    private void initTitle(){
        toolbarTitle.setText("关于");
        toolbar.setTitle("");
        // The toolbar's built-in title is set empty, and the text is shown in toolbarTitle
        // instead; the left icon closes the page.
        setSupportActionBar(toolbar);
        //设置左图标监听
        toolbarLeftImv.setOnClickListener(e-> finish());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_related;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        context = this;
        initTitle();
        showDeviceInfo();
    }



    @OnClick(R2.id.sure_btn)
    void onClick(View v){
        // The upgrade check runs only when DeviceInfoUtils reports an available network; otherwise
        // a message is shown and nothing else happens.
        if (v.getId() == R.id.sure_btn) {
            if (DeviceInfoUtils.isNetworkAvailable(this)){
                UpgradeHelper.checkUpgrade(this, Boolean.TRUE);
            }else {
                showMessage("网络连接不可用");
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens after super.onCreate has returned.
        ButterKnife.bind(this);
    }
}
