/*
 * Declares fragment navigation: selecting one of a set, showing, adding with a back stack entry,
 * finding the visible fragment, and releasing lifecycle tracking.
 */
package com.brivitro.base;

import androidx.fragment.app.Fragment;

import java.util.List;

public interface FragmentNavigator {
    void selectFragment(List<Fragment> fragmentList, int containerViewId, Fragment selectFragment);

    void showFragment(int containerViewId, Fragment fragment);

    void addToBackStackFragment(int containerViewId, Fragment fragment);

    void unRegisterFragmentLifecycleCallbacks();

    Fragment getCurrentFragment();
}
