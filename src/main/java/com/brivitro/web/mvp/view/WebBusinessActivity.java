/*
 * Base web screen that binds the toolbar, the main and second WebViews and the progress view from
 * activity_web, and wraps them in a WebViewHelper that subclasses use to load pages. Its own
 * initView loads the url extra and shows the title extra directly. An overriding initView must
 * call initHelper, directly or through super, before using helper. Back presses, from the key or
 * the toolbar arrow, step back through web history before closing, and onDestroy tears the WebView
 * down.
 */
package com.brivitro.web.mvp.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.tencent.smtt.sdk.WebView;
import com.brivitro.basebiz.activity.BaseBizActivity;
import com.brivitro.web.R;
import com.brivitro.web.ui.WebViewHelper;

public class WebBusinessActivity extends BaseBizActivity{

    @BindView(R.id.toolbar)
    @Nullable
    Toolbar toolbar;					//工具栏
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;				//标题
    @BindView(R.id.toolbar_title_left)
    TextView toolbarTitleLeft;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    @BindView(R.id.toolbar_left_imv)
    ImageView toolbarLeftImv;

    /**
     * Root layout; subclasses use it as the anchor for their popups.
     */
    @BindView(R.id.activity_web)
    LinearLayout activtyWeb;
    @BindView(R.id.webView)
    WebView webView;
    /**
     * Handed to the helper in its popupWebView slot.
     */
    @BindView(R.id.error_webview)
    WebView error_webview;
    @BindView(R.id.progress_View)
    View progress_View;

    /**
     * Null until initHelper runs; every page load here and in subclasses goes through it.
     */
    WebViewHelper helper;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity context; no token is passed, so
     * the url opens as given.
     */
    public static void startWeb(Context context, String title, String url){
        Intent intent = new Intent(context, WebBusinessActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /**
     * Must run after view binding and before any load; the title view passed here also reaches the
     * JS bridge's setTitle.
     */
    protected void initHelper(){
        helper = new WebViewHelper(
                this,
                webView,
                error_webview,
                progress_View,
                toolbarTitle
        );
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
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
        // The url is loaded only when non-empty, and a non-empty title extra replaces the blank
        // title set above.
        if (getIntent() != null) {
            if (!TextUtils.isEmpty(getIntent().getStringExtra("url")))
                helper.loadUrl(""+getIntent().getStringExtra("url"));
            if (!TextUtils.isEmpty(getIntent().getStringExtra("title")))
                toolbarTitle.setText(""+getIntent().getStringExtra("title"));
        }
    }

    /**
     * Child views are removed and the WebView destroyed before the base class's teardown runs.
     */
    @Override
    protected void onDestroy() {
        webView.removeAllViews();
        webView.destroy();
        super.onDestroy();
    }

    /**
     * Back with web history steps back and consumes the event; any other key, or back with no
     * history left, hides the soft input and falls through to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) &&  webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        hideSoftWindow(toolbarLeftImv);
        return super.onKeyDown(keyCode, event);
    }
}
