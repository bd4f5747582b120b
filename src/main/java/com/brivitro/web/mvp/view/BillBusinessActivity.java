/*
 * Web screen for a bill page that loads its url with the device id and a token appended, and
 * fetches the token first when none was passed in. The toolbar button asks the page, through
 * detailPage(), which view is showing, then opens one of two bottom popups. Each export item in
 * those popups shows a waiting dialog and calls a page function of the same name as a bridge
 * export method, which dismisses the loading dialog when it runs. When the presenter delivers a
 * token, refreshToken2 builds the same URL and loads it.
 */
package com.brivitro.web.mvp.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.tencent.smtt.sdk.ValueCallback;
import com.brivitro.basebiz.component.CommonDialogs;
import com.brivitro.basebiz.sp.AppSettings;
import com.brivitro.login.api.entity.response.GetRegisterInfoResponse;
import com.brivitro.utils.popuwindow.CommonPopupWindow;
import com.brivitro.utils.popuwindow.PopupHelper;
import com.brivitro.web.R;
import com.brivitro.web.contract.BusinessView;
import com.brivitro.web.contract.WebPresenter;
import com.brivitro.web.presenter.WebPresenterImpl;

/**
 * 描述: 对账单
 */
public class BillBusinessActivity extends WebBusinessActivity implements BusinessView{
    /**
     * Created in initView with this activity as its view, so token results come back through
     * refreshToken2.
     */
    WebPresenter presenter;
    /**
     * Same object as this, set in initView; the anonymous popup listeners use it wherever an
     * Activity is needed, since their own this is the listener.
     */
    private Activity activity;

    /**
     * The url and token extras decide what initView loads: an empty url leaves the page unloaded,
     * and an empty token makes it request one first.
     */
    public static void startBill(Context context, String title, String url, String token){
        Intent intent = new Intent(context, BillBusinessActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("token", token);
        context.startActivity(intent);
    }

    /**
     * Popup for when the page reports its detail view: export through the page's
     * exportCurCustData(), open the file browser, or cancel.
     */
    public void showCustomerMenu() {
        hideSoftWindow(toolbarRight);
        // The popup is anchored on the root web layout; its buttons are wired in onViewCreated
        // once the popup view exists.
        PopupHelper.showPopup(activity, R.layout.bill_customer_pop, R.style.bottom_anim_style,
                activtyWeb, new CommonPopupWindow.OnPopupViewListener() {
                    @Override
                    public void onViewCreated(View view, int layoutResId) {
                        TextView tv_exportCurCustData = view.findViewById(R.id.tv_exportCurCustData);
                        TextView tv_look_history = view.findViewById(R.id.tv_look_history);
                        TextView tv_cancel = view.findViewById(R.id.tv_cancel);

                        tv_exportCurCustData.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Dismiss first; the waiting dialog shown next stays up until the
                                // bridge's exportCurCustData calls dismissLoading.
                                PopupHelper.dismissPopup();
                                CommonDialogs.showWaiting(activity);
                                // Below SDK 18 the function is run through a javascript: URL in
                                // loadUrl; from 18 on evaluateJavascript runs it and its result is
                                // ignored.
                                if (Build.VERSION.SDK_INT < 18) {
                                    webView.loadUrl("javascript:exportCurCustData()");
                                } else {
                                    webView.evaluateJavascript("javascript:exportCurCustData()", new ValueCallback<String>() {
                                        @Override
                                        public void onReceiveValue(String s) {}
                                    });
                                }
                            }
                        });
                        tv_look_history.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                PopupHelper.dismissPopup();
                                // History opens the file browser instead of calling the page, so
                                // no waiting dialog is shown.
                                CommonDialogs.openFileBrowser(activity);
                            }
                        });
                        tv_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                PopupHelper.dismissPopup();
                            }
                        });
                    }
                });
    }

    /**
     * Popup for any view other than the detail view, with two export items that call
     * exportTotalData() and exportDetailListData() in the page.
     */
    public void showBillMenu() {
        hideSoftWindow(toolbarRight);
        PopupHelper.showPopup(activity, R.layout.bill_pop, R.style.bottom_anim_style,
                activtyWeb, new CommonPopupWindow.OnPopupViewListener() {
                    @Override
                    public void onViewCreated(View view, int layoutResId) {
                        TextView tv_exportTotalData = view.findViewById(R.id.tv_exportTotalData);
                        TextView tv_exportDetailListData = view.findViewById(R.id.tv_exportDetailListData);
                        TextView tv_look_history = view.findViewById(R.id.tv_look_history);
                        TextView tv_cancel = view.findViewById(R.id.tv_cancel);

                        tv_exportTotalData.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                PopupHelper.dismissPopup();
                                // Same pattern as the customer menu: the waiting dialog stays
                                // until the bridge method of the same name dismisses the loading
                                // dialog.
                                CommonDialogs.showWaiting(activity);
                                if (Build.VERSION.SDK_INT < 18) {
                                    webView.loadUrl("javascript:exportTotalData()");
                                } else {
                                    webView.evaluateJavascript("javascript:exportTotalData()", new ValueCallback<String>() {
                                        @Override
                                        public void onReceiveValue(String s) {}
                                    });
                                }
                            }
                        });
                        tv_exportDetailListData.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                PopupHelper.dismissPopup();
                                CommonDialogs.showWaiting(activity);
                                if (Build.VERSION.SDK_INT < 18) {
                                    webView.loadUrl("javascript:exportDetailListData()");
                                } else {
                                    webView.evaluateJavascript("javascript:exportDetailListData()", new ValueCallback<String>() {
                                        @Override
                                        public void onReceiveValue(String s) {}
                                    });
                                }
                            }
                        });
                        tv_look_history.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                PopupHelper.dismissPopup();
                                CommonDialogs.openFileBrowser(activity);
                            }
                        });

                        tv_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                PopupHelper.dismissPopup();
                            }
                        });
                    }
                });
    }

    /**
     * Shares the base activity's layout, so every bound view exists here too.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The presenter must exist before the token request below, and activity must be set before
        // any toolbar click can open a popup.
        presenter = new WebPresenterImpl(this);
        activity = this;
        // Builds helper, which the loadUrl calls below and in refreshToken2 depend on.
        initHelper();
        toolbarTitle.setText("对账单");
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbarRight.setVisibility(View.VISIBLE);
        toolbarRight.setText("导出对账单");
        // evaluateJavascript hands back the function's result as a string, so only the exact
        // string true picks the customer menu; any other value, null included, shows the bill
        // menu.
        toolbarRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                webView.evaluateJavascript("javascript:detailPage()", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                        if ("true".equals(s)) {
                            showCustomerMenu();
                        } else {
                            showBillMenu();
                        }
                    }
                });
            }
        });
        // The back arrow steps back through web history first and closes the screen only when
        // there is none left.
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
        // Without a url nothing is loaded and no token is requested.
        if (TextUtils.isEmpty(getIntent().getStringExtra("url"))) { return; }
        // With no token passed in, the presenter fetches one and calls refreshToken2, which does
        // the load; for url u and token t the page loaded is u?deviceId=<device id>&token=t.
        if (TextUtils.isEmpty(getIntent().getStringExtra("token"))) {
            presenter.requestToken(AppSettings.getInstance().getDeviceId());
        } else {
            helper.loadUrl(getIntent().getStringExtra("url") + "?deviceId=" +
                    AppSettings.getInstance().getDeviceId() + "&token=" +
                    getIntent().getStringExtra("token"));
        }

    }

    /**
     * Called by the presenter with a fetched token; builds the same URL form as initView, using
     * that token.
     */
    @Override
    public void refreshToken2(String token) {
        helper.loadUrl(getIntent().getStringExtra("url") + "?deviceId=" +
                AppSettings.getInstance().getDeviceId() + "&token=" + token);
    }

    /**
     * Required by BusinessView; the body is empty, so any registration info delivered here is
     * dropped.
     */
    @Override
    public void showRegisterInfo(GetRegisterInfoResponse res) {

    }
}
