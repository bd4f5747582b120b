/*
 * Serves a fixed list of login fragments to a pager and uses each fragment's "text" argument as
 * its tab title. The list passed in is stored as given, so it also serves as the page order.
 */
package com.brivitro.login.mvp.view.login.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class MyFragmentAdapter extends FragmentPagerAdapter {
    private  List<Fragment> fragments ;
    public MyFragmentAdapter(FragmentManager fm , List<Fragment> lists){
        super(fm) ;
        fragments = lists ;
    }
    @Override
    public int getCount() {
        return fragments.size() ;
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Each fragment must carry an arguments Bundle with a "text" entry, as newInstance in both
        // login fragments sets it.
        return (CharSequence) fragments.get(position).getArguments().get("text");
    }
}
