/*
 * Web screen that fetches a token before every load. initView sets up the helper and toolbar,
 * shows a non-empty title extra, and, when a url extra exists, asks the presenter for a token. The
 * page is loaded only from refreshToken2.
 */
package com.brivitro.web.mvp.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.brivitro.basebiz.sp.AppSettings;
import com.brivitro.login.api.entity.response.GetRegisterInfoResponse;
import com.brivitro.web.R;
import com.brivitro.web.contract.BusinessView;
import com.brivitro.web.contract.WebPresenter;
import com.brivitro.web.presenter.WebPresenterImpl;

public class H5OrderBusinessActivity extends WebBusinessActivity implements BusinessView {
    /**
     * Its token result arrives through refreshToken2; on failure the presenter shows the error
     * message instead and nothing is loaded.
     */
    WebPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        presenter = new WebPresenterImpl(this);
        initHelper();
        toolbarTitle.setText("");
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbarLeftImv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSoftWindow(toolbarLeftImv);
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
            }
        });
        if (getIntent() != null) {
            if (!TextUtils.isEmpty(getIntent().getStringExtra("title")))
                toolbarTitle.setText(""+getIntent().getStringExtra("title"));

            // Without a url no token is requested, so the page stays empty.
            if (TextUtils.isEmpty(getIntent().getStringExtra("url"))) { return; }

            presenter.requestToken(AppSettings.getInstance().getDeviceId());
        }
    }

    /**
     * Builds url?deviceId=<device id>&token=<token> from the intent's url and the fetched token.
     */
    @Override
    public void refreshToken2(String token) {
        helper.loadUrl(getIntent().getStringExtra("url") + "?deviceId=" + AppSettings.getInstance().getDeviceId() + "&token=" + token);
    }

    @Override
    public void showRegisterInfo(GetRegisterInfoResponse res) {

    }
}
