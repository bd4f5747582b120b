/*
 * Base screen whose onCreate resolves a view model from the subclass's type argument and forwards
 * that model's message LiveData to showMessage. It registers the activity with ActivityStack,
 * keeps the screen on and locks portrait, then runs the subclass hooks in a fixed order around
 * setContentView and ButterKnife binding. Fragment calls are forwarded to a
 * DefaultFragmentNavigator created in onCreate, so they work only after it exists.
 * PrinterTypes.isNotSpecialPrinter() chooses between a hidden status bar with no transitions and a
 * toolbar-aware immersion bar.
 */
package com.brivitro.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.brivitro.base.viewmodel.BaseViewModel;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

public abstract class BaseActivity<VM extends BaseViewModel> extends RxAppCompatActivity implements FragmentManagerProvider, FragmentNavigator, LifecycleMessageView {

    /**
     * Null when the subclass gives no resolvable type argument, so subclasses must check it before
     * use.
     */
    protected VM mViewModel;
    private FragmentNavigator fragmentManagerDelegate;

    /**
     * Reads the first type argument of the direct generic superclass, so it resolves only for a
     * class declared as BaseActivity<ConcreteViewModel>. A raw subclass, or one extending another
     * subclass without type arguments, yields null, and the argument must be a concrete class for
     * the cast to hold.
     */
    private Class<VM> getViewModelClass() {
        Type type = getClass().getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            Type type1 = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (type1 != null) {
                return (Class<VM>) type1;
            }
        }
        return null;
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
        // The exit transition is suppressed only when isNotSpecialPrinter() is false, matching the
        // entry transition suppressed in onCreate.
        if (!PrinterTypes.isNotSpecialPrinter()) {
            overridePendingTransition(0, 0);
        }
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

    protected void initImmersionBar() {
        // Color -1 is 0xFFFFFFFF, opaque white, for the navigation bar.
        ImmersionBar impBar = ImmersionBar.with(this).navigationBarColorInt(-1).autoNavigationBarDarkModeEnable(true);
        if (PrinterTypes.isNotSpecialPrinter()) {
            // Only in this mode is the view with id toolbar handed to the bar library as the title
            // bar, so those layouts need that id.
            impBar.titleBar(R.id.toolbar);
        }
        impBar.init();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!PrinterTypes.isNotSpecialPrinter()) {
            ImmersionBar.hideStatusBar(getWindow());
            overridePendingTransition(0, 0);
        }
        ActivityStack.getInstance().push(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // The view model is obtained before setContentView so initDataBeforeView and initView can
        // already use it.
        if (getViewModelClass() != null) {
            // ViewModelProviders scopes the instance to this activity, so the same model is
            // returned when the activity is recreated.
            mViewModel = ViewModelProviders.of(this).get(getViewModelClass());
            mViewModel.setCallback(this);
            mViewModel.message.observe(this, new Observer<String>() {
                @Override
                public void onChanged(String s) {
                    // Each message is posted to the Handler of the creating main thread, so the
                    // toast runs after the current dispatch and not inside the observer callback.
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            showMessage(s);
                        }
                    });
                }
            });
        }
        // Created before any hook so subclasses may use the fragment methods from
        // initDataBeforeView onward.
        fragmentManagerDelegate = new DefaultFragmentNavigator(this);
        initDataBeforeView();
        setContentView(getLayoutId());
        initImmersionBar();
        // Binding must follow setContentView because ButterKnife looks up views in the inflated
        // layout; initView and dataBindView then see bound fields.
        ButterKnife.bind(this);
        initView(savedInstanceState);
        dataBindView();
    }

    @Override
    protected void onDestroy() {
        // The keyboard is hidden while the focused view still has a window token, before the
        // activity is dropped from ActivityStack.
        if (getCurrentFocus() != null) {
            hideSoftWindow(getCurrentFocus());
        }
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
        ToastUtil.showNormal(this, message);
    }

    /**
     * Starts aty from the given context with a plain Intent and no extras; toActivity below does
     * the same.
     */
    public void startActivity(Context context, Class<? extends Activity> aty) {
        context.startActivity(new Intent(context, aty));
    }

    public void toActivity(Context context, Class<? extends Activity> aty) {
        Intent intent = new Intent(context, aty);
        context.startActivity(intent);
    }

    @Override
    public void unRegisterFragmentLifecycleCallbacks() {
        fragmentManagerDelegate.unRegisterFragmentLifecycleCallbacks();
    }

    public void dataBindView() {
    }

    /**
     * Layout resource inflated in onCreate, after initDataBeforeView and before binding.
     */
    public abstract int getLayoutId();

    protected void initDataBeforeView() {
    }

    public void initView(Bundle savedInstanceState) {
    }
}
