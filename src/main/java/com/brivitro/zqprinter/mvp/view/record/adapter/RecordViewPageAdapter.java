/*
 * Supplies a fixed list of record fragments to a ViewPager, one page per list entry, in list
 * order.
 */
package com.brivitro.zqprinter.mvp.view.record.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.brivitro.zqprinter.mvp.view.record.fragment.BaseRecordFragment;

import java.util.List;

public class RecordViewPageAdapter extends FragmentStatePagerAdapter {
    private List<BaseRecordFragment> fragments;

    public RecordViewPageAdapter(FragmentManager fm, List<BaseRecordFragment> fragments) {
        super(fm);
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
    public CharSequence getPageTitle(int position) {
        // Each fragment's title comes from its arguments under the key "text". Null arguments
        // throw, a value that is not a CharSequence throws, and a missing key gives a null title.
        return (CharSequence) fragments.get(position).getArguments().get("text");
    }
}
