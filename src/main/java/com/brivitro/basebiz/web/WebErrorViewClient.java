package com.brivitro.basebiz.web;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * Web client of BaseWebPage. When a page fails to load, the page's WebView is hidden and the error
 * WebView shows a failure notice in its place; a later load that succeeds swaps them back. The back
 * icon (may be null) is shown once the page has history to go back to.
 */
public class WebErrorViewClient extends WebViewClient {

    private static final String ERROR_PAGE = "<html><body style=\"text-align:center;padding-top:40%;color:#666666\">"
            + "<p>页面加载失败</p><p>请检查网络后重试</p></body></html>";

    private final Activity activity;
    private final WebView errorView;
    private final ImageView backIcon;
    private boolean failed;

    public WebErrorViewClient(Activity activity, WebView errorView, ImageView backIcon) {
        this.activity = activity;
        this.errorView = errorView;
        this.backIcon = backIcon;
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        super.onPageStarted(webView, url, favicon);
        failed = false;
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        super.onReceivedError(webView, errorCode, description, failingUrl);
        failed = true;
        if (activity.isFinishing()) {
            return;
        }
        webView.setVisibility(View.GONE);
        if (errorView != null) {
            errorView.setVisibility(View.VISIBLE);
            errorView.loadDataWithBaseURL(null, ERROR_PAGE, "text/html", "utf-8", null);
        }
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        if (activity.isFinishing()) {
            return;
        }
        if (!failed) {
            webView.setVisibility(View.VISIBLE);
            if (errorView != null) {
                errorView.setVisibility(View.GONE);
            }
        }
        if (backIcon != null && webView.canGoBack()) {
            backIcon.setVisibility(View.VISIBLE);
        }
    }
}
