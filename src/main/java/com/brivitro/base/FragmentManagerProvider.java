/*
 * Supplies the FragmentManager that fragment transactions and lifecycle callbacks run against.
 */
package com.brivitro.base;

import androidx.fragment.app.FragmentManager;

public interface FragmentManagerProvider {

    FragmentManager providerFragmentManager();
}
