/*
 * Shows a user-management web page inside a WebView tab and hosts the toolbar around it. After the
 * view is created, initViews builds a WebViewHelper from the bound views, sets up the toolbar and
 * creates an AddressPresenterImpl with this fragment as its PrintView. The first onResume builds
 * the page URL from the stored device id, token and device tag and loads it; later resumes reload
 * the page through the helper. Back handling steps through the WebView history and hides the back
 * icon each time. Every PrintView callback is left empty.
 */
package com.brivitro.zqprinter.mvp.view.fans;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.tencent.smtt.sdk.WebView;
import com.brivitro.base.BaseFragment;
import com.brivitro.basebiz.sp.AppSettings;
import com.brivitro.login.api.entity.response.GetRegisterInfoResponse;
import com.brivitro.print.R;
import com.brivitro.web.ui.WebViewHelper;
import com.brivitro.web.mvp.view.WebBusinessActivity;
import com.brivitro.zqprinter.api.entity.response.AddOrderResponse;
import com.brivitro.zqprinter.api.entity.response.AdressInfoResponse;
import com.brivitro.zqprinter.api.entity.response.AnalysisResponse;
import com.brivitro.zqprinter.api.entity.response.GetDefaultAddressResponse;
import com.brivitro.zqprinter.api.entity.response.GetPrintInfoByOrderResponse;
import com.brivitro.zqprinter.api.entity.response.SearchOrderDetailResponse;
import com.brivitro.zqprinter.contract.PrintView;
import com.brivitro.zqprinter.presenter.AddressPresenterImpl;

import java.util.List;

public class UserManagerFragment extends BaseFragment implements PrintView {

    /**
     * Created in initWebHelper and used by onResume, so onViewCreated must run before the first
     * resume.
     */
    WebViewHelper webPageController;
    /**
     * Stays empty until the first onResume builds the page URL; once it is set, later resumes
     * reload instead of loading again.
     */
    private String loadedUrl;

    /**
     * Puts the given string in the arguments Bundle under the key "text".
     */
    public static UserManagerFragment newInstance(String str) {
        Bundle bundle = new Bundle();
        bundle.putString("text", str);
        UserManagerFragment userManagerFragment = new UserManagerFragment();
        userManagerFragment.setArguments(bundle);
        return userManagerFragment;
    }

    @BindView(R.id.error_webview)
    WebView error_webview;

    /**
     * Bound with findOptionalViewAsType, so it is null when the layout has no toolbar view.
     */
    @BindView(R.id.toolbar)
    @Nullable
    Toolbar toolbar;

    @BindView(R.id.toolbar_left_imv)
    ImageView toolbarLeftImv;

    @BindView(R.id.toolbar_right)
    TextView toolbarRight;

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(R.id.toolbar_title_left)
    TextView toolbarTitleLeft;

    @BindView(R.id.webView)
    WebView webView;

    @BindView(R.id.progress_View)
    View progress_View;

    /**
     * The helper is built first so the title and back icon it receives are the bound views, before
     * the toolbar text and listeners are set on them.
     */
    private void initViews() {
        initWebHelper();
        toolbarRight.setText("设置");
        toolbarRight.setOnClickListener(this::openSettings);
        toolbarLeftImv.setOnClickListener(this::onBackClicked);
        toolbarTitle.setText(R.string.tab_user_manager);
        toolbar.setTitle("");
        setHasOptionsMenu(true);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        // The back icon starts hidden and is hidden again after each history step.
        toolbarLeftImv.setVisibility(View.GONE);
        new AddressPresenterImpl(this);
    }

    /**
     * Reads the token from AppSettings on every click and appends it as a query parameter to the
     * settings page URL.
     */
    private void openSettings(View view) {
        WebBusinessActivity.startWeb(getActivity(), "设置", "https://ems.courier.example/app/setUp/index.html?token=" + AppSettings.getInstance().getToken());
    }

    /**
     * Does nothing when the WebView has no history to go back to.
     */
    private void onBackClicked(View view) {
        if (webView.canGoBack()) {
            webView.goBack();
            toolbarLeftImv.setVisibility(View.GONE);
        }
    }

    /**
     * Returns false after it has used up one step of web history, and true only when there is
     * nothing left to go back to.
     */
    @Override
    public boolean isImmersionEnabled() {
        super.isImmersionEnabled();
        //网页可后退时先后退
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            toolbarLeftImv.setVisibility(View.GONE);
            return false;
        }
        return true;
    }

    //初始化WebHelper
    protected void initWebHelper() {
        webPageController = new WebViewHelper(getActivity(), webView, error_webview, progress_View, toolbarTitle, toolbarLeftImv);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_user_manager;
    }

    @Override
    public void onDestroy() {
        // The WebView's children are removed and the view destroyed before super.onDestroy runs.
        webView.removeAllViews();
        webView.destroy();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // For example, on the first resume loadedUrl is empty, so the URL is built with deviceId,
        // token and deviceTag query parameters and loaded. On each later resume the helper reloads
        // the page.
        if (!TextUtils.isEmpty(loadedUrl)) {
            webPageController.reload();
        } else {
            // Device info is read from AppSettings as a stored GetRegisterInfoResponse, and this
            // line needs a non-null result.
            GetRegisterInfoResponse response = AppSettings.getInstance().getDeviceInfo(GetRegisterInfoResponse.class);
            String mobile = response.getDeviceTag();
            loadedUrl = "https://ems.courier.example/app/userManage/index.html?deviceId=" + AppSettings.getInstance().getDeviceId() + "&token=" + AppSettings.getInstance().getToken() + "&deviceTag=" + mobile;
            webPageController.loadUrl(loadedUrl);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            //执行刷新页面
            if (webView != null) {
                webView.evaluateJavascript("javascript:reload()", s -> {

                });
            }

        }
    }

    /**
     * Each PrintView method from here to the end has an empty body, so presenter callbacks have no
     * visible effect on this screen.
     */
    @Override
    public void showDefaultAddress(GetDefaultAddressResponse entity) {

    }

    @Override
    public void showAddress(String name, String mobile, String address) {

    }

    @Override
    public void showPrintInfo(GetPrintInfoByOrderResponse printInfo) {

    }

    @Override
    public void showWarning(String warning) {

    }

    @Override
    public void showAddressInfo(AdressInfoResponse addressInfoResponse, String isDefault) {

    }

    @Override
    public void showAnalysis(AnalysisResponse response) {

    }

    @Override
    public void setLoading(boolean isLoading) {

    }

    @Override
    public void showNotice(String notice) {

    }

    @Override
    public void showMessage2(String message) {

    }


    @Override
    public void showPrintImage(Bitmap bitmap, byte[] base64s, boolean isZTO, String s) {

    }

    @Override
    public void showProgress(int code) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showOrderCreated(AddOrderResponse order) {

    }

    @Override
    public void showOrderDetails(List<SearchOrderDetailResponse> result) {

    }

    @Override
    public void showEmpty() {

    }
}
