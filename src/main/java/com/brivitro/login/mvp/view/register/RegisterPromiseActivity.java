/*
 * Shows a web page whose URL and title come from the launching intent, and reports acceptance to
 * the caller: tv_sure sets result code 1 and closes the screen. Back navigation, from the toolbar
 * icon or the back key, first walks back through the page history. It closes the screen only when
 * no history is left. The web page helper is built in initView from the bound views, and the
 * WebView is destroyed in onDestroy.
 */
package com.brivitro.login.mvp.view.register;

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
import com.brivitro.basebiz.web.BaseWebPage;
import com.brivitro.login.R;

public class RegisterPromiseActivity extends BaseBizActivity {
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.activity_web)
    LinearLayout activtyWeb;
    @BindView(R.id.error_webview)
    WebView error_webview;
    @BindView(R.id.progress_View)
    View progress_View;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_title_left)
    TextView toolbarTitleLeft;
    @BindView(R.id.toolbar_left_imv)
    ImageView toolbarLeftImv;
    @BindView(R.id.toolbar)
    @Nullable
    Toolbar toolbar;
    @BindView(R.id.toolbar_right)
    TextView toolbarRight;
    BaseWebPage webHelper;

    /**
     * Started for a result, so the caller gets result code 1 from tv_sure in onActivityResult,
     * along with requestCode. Leaving any other way gives the platform default RESULT_CANCELED.
     */
    public static void launch(Activity activity, String title, String url, int requestCode) {
        Intent intent = new Intent(activity, RegisterPromiseActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        activity.startActivityForResult(intent, requestCode);
    }

    protected void initWebView() {
        webHelper = new BaseWebPage(this, webView, error_webview, progress_View, toolbarTitle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_rgister_promise;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initWebView();
        // The title is blanked here and replaced below only when the intent carries a non-empty
        // title.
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
            if (getIntent() != null && !TextUtils.isEmpty(getIntent().getStringExtra("url"))) {
                // An empty or absent url extra skips loading.
                webHelper.loadUrl("" + getIntent().getStringExtra("url"));
            }

            if (getIntent() != null && !TextUtils.isEmpty(getIntent().getStringExtra("title"))) {
                toolbarTitle.setText("" + getIntent().getStringExtra("title"));
            }
        }
    }

    @Override
    protected void onDestroy() {
        webView.removeAllViews();
        webView.destroy();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the page goes back instead of the activity
        // closing. Other keys, and back with no history left, hide the keyboard and fall through
        // to default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        hideSoftWindow(toolbarLeftImv);
        return super.onKeyDown(keyCode, event);
    }

    @OnClick(R.id.tv_sure)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_sure) {
            // Result code 1 equals Activity.RESULT_FIRST_USER, which is distinct from RESULT_OK
            // and RESULT_CANCELED.
            setResult(1);
            finish();
        }
    }
}
