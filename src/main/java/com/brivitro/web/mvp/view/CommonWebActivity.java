/*
 * Generic web screen that reuses the base setup, then passes the url extra straight to the helper.
 */
package com.brivitro.web.mvp.view;

import android.os.Bundle;

import com.brivitro.web.R;

/**
 * 通用H5页面
 */
public class CommonWebActivity extends WebBusinessActivity{
    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        helper.loadUrl(getIntent().getStringExtra("url"));
    }
}
