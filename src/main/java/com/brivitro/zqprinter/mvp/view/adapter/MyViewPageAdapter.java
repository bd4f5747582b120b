/*
 * Serves a ViewPager from a fragment list it holds by reference, so an owner that edits that list
 * and then calls notifyDataSetChanged changes the pages shown; item ids and positions are set so a
 * fragment removed from the list leaves the pager.
 */
package com.brivitro.zqprinter.mvp.view.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/** viewPage的适配器，需要FragmentManager管理Fragment */
public class MyViewPageAdapter extends FragmentPagerAdapter {

    /**
     * Kept as the caller's own list, not a copy, so removals made by the caller are seen here.
     */
    private List<Fragment> fragments;

    public MyViewPageAdapter(FragmentManager fragmentManager, List<Fragment> fragments) {
        super(fragmentManager);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public long getItemId(int position) {
        // FragmentPagerAdapter finds existing fragments by this id, so basing it on the fragment
        // rather than its position keeps a fragment that shifts to a new position from being
        // confused with the one that was there before.
        return fragments.get(position).hashCode();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The title is whatever the fragment's arguments hold under "text", cast to CharSequence.
        return (CharSequence) fragments.get(position).getArguments().get("text");
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as gone makes the pager rebuild its pages on each
        // notifyDataSetChanged, which is how a removal takes effect.
        return PagerAdapter.POSITION_NONE;
    }

}
