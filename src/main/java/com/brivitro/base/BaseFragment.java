/*
 * Gives fragments a shared setup: a view model resolved from the subclass's type argument, layout
 * inflation with view binding, and title bar insets. Fragment navigation is handed to a navigator
 * over the child fragment manager. Subclasses supply the layout id and override hooks that run in
 * a fixed order: initDataBeforeView in onCreate, then initView and dataBindView once the view
 * exists. Messages posted by the view model are only logged, while showMessage shows a message as
 * an info toast.
 */
package com.brivitro.base;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.components.support.RxFragment;
import com.brivitro.base.viewmodel.BaseViewModel;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

public abstract class BaseFragment<VM extends BaseViewModel> extends RxFragment implements FragmentManagerProvider, FragmentNavigator, LifecycleMessageView, Observer<String> {

    protected VM viewModel;
    private FragmentNavigator navigator;

    /**
     * Reads only the first type argument of the immediate superclass; a subclass whose direct
     * parent is not parameterized gets null, and then no view model is created.
     */
    private Class<VM> getViewModelClass() {
        Type type = getClass().getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            Type modelType = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (modelType != null) {
                return (Class<VM>) modelType;
            }
        }
        return null;
    }

    public abstract int getLayoutId();

    protected void initDataBeforeView() {

    }

    @Override
    public void onChanged(String s) {
        Log.d("BaseFragment", String.valueOf(s));
    }

    @Override
    public void addToBackStackFragment(int containerViewId, Fragment fragment) {
        // Every navigation method forwards to the navigator built at the end of onCreate, so none
        // may be called before that.
        navigator.addToBackStackFragment(containerViewId, fragment);
    }

    @Override
    public <T> LifecycleTransformer<T> bindLifecycle() {
        return this.bindToLifecycle();
    }

    @Override
    public Fragment getCurrentFragment() {
        return navigator.getCurrentFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getViewModelClass() != null) {
            // Created before initDataBeforeView so that hook can use the view model; being scoped
            // to this fragment, it is kept across configuration changes.
            viewModel = ViewModelProviders.of(this).get(getViewModelClass());
            viewModel.setCallback(this);
            // The fragment is both lifecycle owner and observer, so each message string posted by
            // the view model is delivered to onChanged.
            viewModel.message.observe(this, this);
        }
        initDataBeforeView();
        // Built after initDataBeforeView, so that hook must not navigate; construction also
        // registers fragment lifecycle callbacks on the child manager.
        navigator = new DefaultFragmentNavigator(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view;
        try {
            view = inflater.inflate(getLayoutId(), container, false);
        }catch (Exception e){
            Log.e("BaseFragment", "Failed to inflate layout " + getLayoutId(), e);
            view = new View(getContext());
        }
        ButterKnife.bind(this, view);
        return view;
    }

    protected void initView() {
    }

    protected void dataBindView() {
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Applies status bar inset handling to the view with id toolbar in the inflated layout.
        ImmersionBar.setTitleBar(this, view.findViewById(R.id.toolbar));
        initView();
        dataBindView();
    }

    @Override
    public FragmentManager providerFragmentManager() {
        return getChildFragmentManager();
    }

    @Override
    public void selectFragment(List<Fragment> fragmentList, int containerViewId, Fragment selectFragment) {
        navigator.selectFragment(fragmentList, containerViewId, selectFragment);
    }

    @Override
    public void showFragment(int containerViewId, Fragment fragment) {
        navigator.showFragment(containerViewId, fragment);
    }

    @Override
    public void showMessage(String message) {
        ToastUtil.showInfo(getContext(), message);
    }

    @Override
    public void unRegisterFragmentLifecycleCallbacks() {
        navigator.unRegisterFragmentLifecycleCallbacks();
    }

    public boolean isImmersionEnabled() {
        return false;
    }

    public void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
