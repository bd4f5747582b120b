/*
 * Shows a web page in the imported WebView under a toolbar and returns a result to the caller when
 * the user confirms. start launches it for a result with the title and url extras. initView builds
 * the WebViewHelper, wires the back arrow, then loads the url and sets the title. Both the toolbar
 * arrow and the hardware back key step back through web history before leaving, and the confirm
 * button finishes with result code 1. The web view is torn down in onDestroy before the base class
 * runs.
 */
package com.brivitro.zqprinter.mvp.view.order;

import android.app.Activity;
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
import butterknife.OnClick;

import com.tencent.smtt.sdk.WebView;
import com.brivitro.basebiz.activity.BaseBizActivity;
import com.brivitro.print.R;
import com.brivitro.web.ui.WebViewHelper;

public class PromiseActivity extends BaseBizActivity {

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.activity_web)
    LinearLayout activtyWeb;
    @BindView(R.id.error_webview)
    WebView error_webview;
    @BindView(R.id.progress_View)
    View progress_View;

    @BindView(com.brivitro.print.middle.R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(com.brivitro.print.middle.R.id.toolbar_title_left)
    TextView toolbarTitleLeft;
    @BindView(com.brivitro.print.middle.R.id.toolbar_left_imv)
    ImageView toolbarLeftImv;
    @BindView(com.brivitro.print.middle.R.id.toolbar_right)
    TextView toolbarRight;
    @Nullable
    @BindView(com.brivitro.print.middle.R.id.toolbar)
    Toolbar toolbar;
    /**
     * Created in initWebLoader from the bound views, so it exists only after binding has filled
     * them.
     */
    WebViewHelper webLoader;

    @Override
    public int getLayoutId() {
        return R.layout.activity_promise;
    }

    /**
     * @param activity
     * @param title    标题
     * @param url      路径
     */
    public static void start(Activity activity, String title, String url, int request) {
        // request is the code the caller receives in onActivityResult; the result code is 1 only
        // when the confirm button closed this screen.
        Intent intent = new Intent(activity, PromiseActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        activity.startActivityForResult(intent, request);
    }

    /**
     * Called first in initView because the url load below relies on webLoader being present.
     */
    protected void initWebLoader() {
        webLoader = new WebViewHelper(this, webView, error_webview, progress_View, toolbarTitle);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initWebLoader();
        //隐藏标题
        toolbarTitle.setText("");
        // Both title views are blanked, so only a non-empty title extra ever shows.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        // The arrow walks back through page history first; only when no earlier page is left does
        // it close the screen, without setting a result.
        toolbarLeftImv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideSoftWindow(toolbarLeftImv);
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
            }
        });
        // A missing or empty url leaves the page unloaded, and a missing or empty title leaves the
        // blank title set above; the "" + prefix turns each extra into a new string.
        if (null != getIntent()) {
            if (!TextUtils.isEmpty(getIntent().getStringExtra("url"))) {
                webLoader.loadUrl("" + getIntent().getStringExtra("url"));
            }
            if (!TextUtils.isEmpty(getIntent().getStringExtra("title"))) {
                toolbarTitle.setText("" + getIntent().getStringExtra("title"));
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Child views are removed and the web view destroyed before super.onDestroy, while the
        // activity is still alive.
        webView.removeAllViews();
        webView.destroy();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While history exists, back goes to the previous page and consumes the key; otherwise,
        // for any key, the keyboard is hidden and default handling runs, which for back closes the
        // screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        hideSoftWindow(toolbarLeftImv);
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.tv_sure})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_sure) {
            // Result code 1 tells the caller the user confirmed; leaving by back without setResult
            // gives the default cancelled result instead.
            setResult(1);
            finish();
        }
    }
}
