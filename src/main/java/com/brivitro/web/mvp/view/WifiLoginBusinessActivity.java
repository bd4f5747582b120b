/*
 * Reuses WebBusinessActivity unchanged, supplying only the activity_web layout.
 */
package com.brivitro.web.mvp.view;

import com.brivitro.web.R;

public class WifiLoginBusinessActivity extends WebBusinessActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }
}
