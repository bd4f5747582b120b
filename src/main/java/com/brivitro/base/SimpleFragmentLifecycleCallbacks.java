/*
 * Keeps the fragments attached through a manager in attach order, adding each on attach and
 * removing it on detach.
 */
package com.brivitro.base;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

public class SimpleFragmentLifecycleCallbacks extends FragmentManager.FragmentLifecycleCallbacks {
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Returns the live list itself, so callers see later changes, and any change they make alters
     * the tracking.
     */
    public List<Fragment> getFragments() {
        return fragments;
    }

    @Override
    public void onFragmentAttached(FragmentManager fm, Fragment f, Context context) {
        super.onFragmentAttached(fm, f, context);
        fragments.add(f);
    }

    @Override
    public void onFragmentDetached(FragmentManager fm, Fragment f) {
        super.onFragmentDetached(fm, f);
        fragments.remove(f);
    }
}
