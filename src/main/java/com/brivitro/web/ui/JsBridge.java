/*
 * JavaScript bridge that WebViewHelper registers on its WebView under the name android; it also
 * acts as the BusinessView for its own presenter. The page's getToken and getUserInfo calls start
 * presenter requests whose results are pushed back into the page as refreshToken(...) and
 * getUserIdCode(...) calls. setTitle and finish act on the host activity. The three export methods
 * parse JSON into ExportData, write it with ExcelExporter, then dismiss the loading dialog.
 */
package com.brivitro.web.ui;

import android.app.Activity;
import android.os.Build;
import android.webkit.JavascriptInterface;
import android.widget.TextView;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;
import com.brivitro.base.ToastUtil;
import com.brivitro.basebiz.component.CommonDialogs;
import com.brivitro.basebiz.sp.AppSettings;
import com.brivitro.login.api.entity.response.GetRegisterInfoResponse;
import com.brivitro.utils.common.GsonUtils;
import com.brivitro.utils.excel.ExcelExporter;
import com.brivitro.utils.jxl.bean.ExportData;
import com.brivitro.web.contract.BusinessView;
import com.brivitro.web.contract.WebPresenter;
import com.brivitro.web.presenter.WebPresenterImpl;

public class JsBridge implements BusinessView {

    private Activity activity;
    private WebView webView;
    private TextView titleView;
    private WebPresenter presenter;

    /**
     * The presenter is built with this bridge as its view, so its results go to the page rather
     * than to the activity.
     */
    public JsBridge(Activity activity, WebView webView, TextView titleView){
        this.activity = activity;
        this.webView = webView;
        this.titleView = titleView;
        presenter = new WebPresenterImpl(this);
    }

    @Override
    public <T> LifecycleTransformer<T> bindLifecycle() {
        return null;
    }

    /**
     * Passes getParnterId() into the page's getUserIdCode as a single-quoted string argument.
     */
    @Override
    public void showRegisterInfo(GetRegisterInfoResponse res) {
        // Same SDK split as the activities: loadUrl below 18, and evaluateJavascript with its
        // result ignored otherwise.
        if (Build.VERSION.SDK_INT < 18) {
            webView.loadUrl("javascript:getUserIdCode('" + res.getParnterId() +"')");
        } else {
            webView.evaluateJavascript("javascript:getUserIdCode('" + res.getParnterId() +"')", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String s) {}
            });
        }
    }

    /**
     * Hands a fetched token to the page's refreshToken function, quoted as a string.
     */
    @Override
    public void refreshToken2(String token) {
        if (Build.VERSION.SDK_INT < 18) {
            webView.loadUrl("javascript:refreshToken('" + token +"')");
        } else {
            webView.evaluateJavascript("javascript:refreshToken('" + token +"')", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {}
            });
        }
    }

    /**
     * Presenter errors appear as a toast on the host activity.
     */
    @Override
    public void showMessage(String msg) {
        ToastUtil.showInfo(activity, msg);
    }

    @JavascriptInterface
    public void setTitle(String title) {
        // The page calls in on the bridge's own thread; the view is changed on the UI thread.
        activity.runOnUiThread(() -> titleView.setText(title));
    }

    /**
     * Closes the host activity when the page asks.
     */
    @JavascriptInterface
    public void finish() {
        activity.finish();
    }

    /**
     * Starts the registration request; the answer comes back through showRegisterInfo.
     */
    @JavascriptInterface
    public void getUserInfo() {
        presenter.loadRegisterInfo();
    }

    /**
     * Requests a token for this device; the answer comes back through refreshToken2.
     */
    @JavascriptInterface
    public void getToken() {
        presenter.requestToken(AppSettings.getInstance().getDeviceId());
    }

    /**
     * Bad JSON or a failed export shows the raw param as a toast and logs the trace; the loading
     * dialog is dismissed either way.
     */
    @JavascriptInterface
    public void exportTotalData(String param){
        try {
            ExportData data = GsonUtils.fromJson(param, ExportData.class);
            ExcelExporter.exportExcel(data, activity);
        }catch (Exception e){
            ToastUtil.showInfo(activity, param);
            e.printStackTrace();
        }
        CommonDialogs.dismissLoading();
    }

    /**
     * Same flow as exportTotalData, used for the detail list export.
     */
    @JavascriptInterface
    public void exportDetailListData(String param){
        try {
            ExportData data = GsonUtils.fromJson(param, ExportData.class);
            ExcelExporter.exportExcel(data, activity);
        }catch (Exception e){
            ToastUtil.showInfo(activity, param);
            e.printStackTrace();
        }
        CommonDialogs.dismissLoading();
    }

    /**
     * Same flow as exportTotalData, used for the current customer export.
     */
    @JavascriptInterface
    public void exportCurCustData(String param){
        try {
            ExportData data = GsonUtils.fromJson(param, ExportData.class);
            ExcelExporter.exportExcel(data, activity);
        }catch (Exception e){
            ToastUtil.showInfo(activity, param);
            e.printStackTrace();
        }
        CommonDialogs.dismissLoading();
    }
}
