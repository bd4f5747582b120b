/*
 * Base activity without a view model. Its onCreate disables the entry transition and creates the
 * DefaultFragmentNavigator that the fragment methods forward to. It then keeps the screen on,
 * inflates getLayoutId, tints the status bar on API 19 and 20, binds ButterKnife, calls initView,
 * and only then pushes itself onto ActivityStack, which onDestroy asks to finish it. Messages are
 * shown with ToastUtil.showInfo.
 */
package com.brivitro.base;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.List;

public abstract class BaseDailogActivity extends RxAppCompatActivity implements FragmentManagerProvider, FragmentNavigator, LifecycleMessageView {

    private FragmentNavigator fragmentManagerDelegate;

    @TargetApi(19)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        int flagTranslucentNavigation;
        if (on) {
            flagTranslucentNavigation = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            winParams.flags |= flagTranslucentNavigation;
        } else {
            flagTranslucentNavigation = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            winParams.flags &= ~flagTranslucentNavigation;
        }
        win.setAttributes(winParams);
    }

    /**
     * On API 12 to 18 only the navigation bar is hidden; from API 19 the sticky immersive flags
     * also hide the status bar, which reappears briefly on a swipe; on API 11 or lower nothing
     * changes.
     */
    public static void hideBottomUIMenu(View v) {
        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) {
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        } else if (Build.VERSION.SDK_INT >= 19) {
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }

    /**
     * statusColor is a color resource id; the translucent flag and tint are applied only on API 19
     * and 20, so on API 21 and above this call does nothing.
     */
    public void initStatusBar(int statusColor) {
        if (Build.VERSION.SDK_INT >= 19 && Build.VERSION.SDK_INT < 21) {
            setTranslucentStatus(true);
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintResource(statusColor);
        }
    }

    /**
     * fragment相关
     */
    @Override
    public void addToBackStackFragment(int containerId, Fragment fragment) {
        fragmentManagerDelegate.addToBackStackFragment(containerId, fragment);
    }

    @Override
    public <T> LifecycleTransformer<T> bindLifecycle() {
        return this.bindToLifecycle();
    }

    @Override
    public void finish() {
        super.finish();
        // Here the transition is disabled on every exit, with no condition.
        overridePendingTransition(0, 0);
    }

    /**
     * 获取最后一次显示的Fragment
     */
    @Override
    public Fragment getCurrentFragment() {
        return fragmentManagerDelegate.getCurrentFragment();
    }

    public void hideSoftWindow(View v) {
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(0, 0);
        // The navigator exists before setContentView so initView can already show fragments.
        fragmentManagerDelegate = new DefaultFragmentNavigator(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(getLayoutId());
        initStatusBar(R.color.blue_bar);
        ButterKnife.bind(this);
        initView(savedInstanceState);
        // Pushed last, so an exception in initView leaves the activity out of ActivityStack, while
        // onDestroy still asks the stack to finish it.
        ActivityStack.getInstance().push(this);
    }

    @Override
    protected void onDestroy() {
        ActivityStack.getInstance().finishActivity(this);
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * @return 返回当前  FragmentManager实例
     */
    @Override
    public FragmentManager providerFragmentManager() {
        return getSupportFragmentManager();
    }

    @Override
    public void selectFragment(List<Fragment> fragments, int position, Fragment attachFragment) {
        fragmentManagerDelegate.selectFragment(fragments, position, attachFragment);
    }

    @Override
    public void showFragment(int containerId, Fragment fragment) {
        fragmentManagerDelegate.showFragment(containerId, fragment);
    }

    @Override
    public void showMessage(String message) {
        // Uses showInfo, where BaseActivity uses showNormal.
        ToastUtil.showInfo(this, message);
    }

    @Override
    public void unRegisterFragmentLifecycleCallbacks() {
        fragmentManagerDelegate.unRegisterFragmentLifecycleCallbacks();
    }

    public abstract int getLayoutId();

    /**
     * Called once from onCreate with the saved state, after views are bound.
     */
    public abstract void initView(Bundle bundle);
}
