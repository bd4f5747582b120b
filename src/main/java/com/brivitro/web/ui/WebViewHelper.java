/*
 * WebView wrapper that reuses BaseWebPage's setup and also registers a JsBridge under the name
 * android, giving pages the token, title, finish and export calls.
 */
package com.brivitro.web.ui;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.smtt.sdk.WebView;
import com.brivitro.basebiz.web.BaseWebPage;

public class WebViewHelper extends BaseWebPage {

    public WebViewHelper(Activity activity, WebView webView, WebView popupWebView, View progressView, TextView titleView) {
        super(activity, webView, popupWebView, progressView, titleView);
    }

    /**
     * Variant that also passes an ImageView for the toolbar's right side to the base class.
     */
    public WebViewHelper(Activity activity, WebView webView, WebView popupWebView,
                         View progressView, TextView titleView, ImageView toolBarRight){
        super(activity, webView, popupWebView, progressView, titleView, toolBarRight);
    }

    @Override
    protected void setupWebView() {
        // Base setup runs first; the bridge is then attached with the same activity, WebView and
        // title view.
        super.setupWebView();
        webView.addJavascriptInterface(new JsBridge(activity, webView, titleView), "android");
    }
}
