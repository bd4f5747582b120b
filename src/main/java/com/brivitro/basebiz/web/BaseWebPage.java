/*
 * Wraps a WebView in one fixed setup: the constructors store the views and then run setupWebView,
 * which applies the settings and layout. It also installs a chrome client that drives the progress
 * view and a page client that receives the popup view and icon. loadUrl and reload post their work
 * to the WebView's message queue instead of calling it directly, so they depend on construction
 * having finished but not on the caller's thread.
 */
package com.brivitro.basebiz.web;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

public class BaseWebPage {
    protected Activity activity;
    protected WebView webView;
    protected WebView popupWebView;

    protected View progressView;
    protected TextView titleView;
    protected WebErrorViewClient webClient;
    protected ImageView iconView;

    /**
     * With this constructor iconView stays null, and that null is what setupWebView hands to
     * WebErrorViewClient.
     */
    public BaseWebPage(Activity activity, WebView webView, WebView popupWebView, View progressView, TextView titleView) {
        this.activity = activity;
        this.webView = webView;
        this.popupWebView = popupWebView;
        this.progressView = progressView;
        this.titleView = titleView;
        setupWebView();
    }

    public BaseWebPage(Activity activity, WebView webView, WebView popupWebView, View progressView, TextView titleView, ImageView iconView) {
        this.activity = activity;
        this.webView = webView;
        this.popupWebView = popupWebView;
        this.progressView = progressView;
        this.titleView = titleView;
        this.iconView = iconView;
        setupWebView();
    }

    /**
     * Called from both constructors after every field is assigned; a subclass overriding it runs
     * before the subclass's own field initialisers, so it cannot rely on them.
     */
    protected void setupWebView() {
        // From API 19 on, the WebView is drawn in software rather than with a hardware layer.
        if (android.os.Build.VERSION.SDK_INT >= 19) {
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        WebSettings webSetting = webView.getSettings();
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setSupportZoom(true);
        webSetting.setBuiltInZoomControls(true);
        webSetting.setDisplayZoomControls(false);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);

        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setNeedInitialFocus(false);
        // LOAD_NO_CACHE makes every load go to the network instead of the HTTP cache.
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSetting.setSavePassword(false);
        String ua = webSetting.getUserAgentString();
        // The suffix is appended to the engine's own agent string, e.g. "<default
        // agent>;Mobile;eprint", so the server sees both.
        webSetting.setUserAgentString(ua + ";Mobile;eprint");
        webView.getSettings().setDomStorageEnabled(true);
        // 8388608 bytes is 8 × 1024 × 1024, an 8 MB cap.
        webView.getSettings().setAppCacheMaxSize(8388608L);
        String appCacheDir = activity.getCacheDir().getAbsolutePath();
        webView.getSettings().setAppCachePath(appCacheDir);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAppCacheEnabled(false);
        webSetting.setAllowFileAccess(true);
        webView.getSettings().setGeolocationEnabled(true);


        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(params);
        webView.requestFocus();
        WebChromeClient wvcc = new XLWebChromeClient(activity, progressView, popupWebView);
        webView.setWebChromeClient(wvcc);

        webClient = new WebErrorViewClient(activity, popupWebView, iconView);
        webView.setWebViewClient(webClient);
        // Download requests go to a listener whose body is empty, so nothing in this class acts on
        // them.
        webView.setDownloadListener(new EmptyDownloadListener());
    }
    private class EmptyDownloadListener implements DownloadListener {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        }
    }

    /**
     * The load is posted rather than run at once, so it runs on the view's thread after any work
     * already queued there.
     */
    public void loadUrl(final String url) {
        webView.post(new Runnable() {
            @Override
            public void run() {
                webView.loadUrl(url);
            }
        });
    }

    public void reload() {
        webView.post(new Runnable() {
            @Override
            public void run() {
                webView.reload();
            }
        });
    }
}
