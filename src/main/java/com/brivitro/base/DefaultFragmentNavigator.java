/*
 * Performs fragment transactions on whatever manager its provider returns, and keeps a list of
 * attached fragments through registered lifecycle callbacks to answer which one is visible. Every
 * transaction is committed allowing state loss, so a commit made after state is saved does not
 * throw but may be lost if the host is recreated.
 */
package com.brivitro.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

public class DefaultFragmentNavigator implements FragmentNavigator, FragmentManagerProvider {
    private FragmentManagerProvider fragmentManagerProvider;
    private SimpleFragmentLifecycleCallbacks lifecycleCallbacks;

    public DefaultFragmentNavigator(FragmentManagerProvider fragmentManagerProvider){
        this.fragmentManagerProvider = fragmentManagerProvider;
        lifecycleCallbacks = new SimpleFragmentLifecycleCallbacks();
        // Registered recursively, so fragments nested in child managers are tracked as well and
        // can be returned by getCurrentFragment.
        providerFragmentManager().registerFragmentLifecycleCallbacks(lifecycleCallbacks, true);
    }

    private void addFragments(FragmentTransaction transaction, List<Fragment> fragmentList, int containerViewId) {
        for (Fragment fragment : fragmentList) {
            if (!fragment.isAdded()){
                transaction.add(containerViewId, fragment);
            }
        }
    }

    private void showAndHideFragments(FragmentTransaction transaction, List<Fragment> fragmentList, Fragment selectFragment){
        for (Fragment fragment: fragmentList) {
            // Fragments added earlier in the same transaction are not hidden yet, so they get
            // hidden here too; with list A, B, C and B selected, B is shown and A and C are
            // hidden.
            if (fragment == selectFragment){
                transaction.show(fragment);
            }else if (!fragment.isHidden()){
                transaction.hide(fragment);
            }
        }
    }

    @Override
    public void addToBackStackFragment(int containerViewId, Fragment fragment) {
        FragmentManager fragmentManager = providerFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The fragment's simple class name names the back stack entry.
        transaction.add(containerViewId, fragment).addToBackStack(fragment.getClass().getSimpleName());
        transaction.show(fragment);
        transaction.commitAllowingStateLoss();
    }

    @Override
    public Fragment getCurrentFragment() {
        // Returns the first visible fragment in attach order, or null when none is visible.
        for (Fragment fragment : lifecycleCallbacks.getFragments()) {
            if (fragment.isVisible()){
                return fragment;
            }
        }
        return null;
    }

    @Override
    public FragmentManager providerFragmentManager() {
        return fragmentManagerProvider.providerFragmentManager();
    }

    @Override
    public void selectFragment(List<Fragment> fragmentList, int containerViewId, Fragment selectFragment) {
        FragmentTransaction transaction = providerFragmentManager().beginTransaction();
        // Adds each fragment of the list that is not added yet, then shows the selected one.
        addFragments(transaction, fragmentList, containerViewId);
        showAndHideFragments(transaction, fragmentList, selectFragment);
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void showFragment(int containerViewId, Fragment showFragment) {
        FragmentTransaction transaction = providerFragmentManager().beginTransaction();
        // Adds unconditionally, so the fragment must not already be added to a manager.
        transaction.add(containerViewId, showFragment);
        transaction.show(showFragment);
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void unRegisterFragmentLifecycleCallbacks() {
        // Looks the manager up again through the provider, which must still return the manager the
        // callbacks were registered on.
        providerFragmentManager().unregisterFragmentLifecycleCallbacks(lifecycleCallbacks);
    }
}
