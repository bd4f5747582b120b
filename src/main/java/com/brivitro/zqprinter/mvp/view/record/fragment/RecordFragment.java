/*
 * Hosts two record pages, pending orders and printed records, in a ViewPager linked to a
 * TabLayout. Once the activity is created, initTabs inflates a custom header for each tab. It
 * hands each child fragment its header's count TextView and the tab layout, then wires the pager
 * and the tabs together.
 */
package com.brivitro.zqprinter.mvp.view.record.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.brivitro.base.BaseFragment;
import com.brivitro.login.api.entity.response.GetRegisterInfoResponse;
import com.brivitro.print.R;
import com.brivitro.zqprinter.mvp.view.record.adapter.RecordViewPageAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe : 记录Fragment
 */
public class RecordFragment extends BaseFragment {

    @BindView(R.id.tab)
    TabLayout      tabLayout;
    @BindView(R.id.viewPager)
    ViewPager      viewPager;


    /**
     * The list order fixes the tab order: index 0 is pending orders and index 1 is printed
     * records.
     */
    private List<BaseRecordFragment> fragments;

    private void initTabs() {
        View pendingOrderView = LayoutInflater.from(this.getContext()).inflate(2131493020, null);
        View printedView = LayoutInflater.from(this.getContext()).inflate(2131493081, null);
        TextView pendingOrderNum = pendingOrderView.findViewById(R.id.tv_pending_order_num);
        TextView printedNum = printedView.findViewById(R.id.tv_printed_num);
        fragments = new ArrayList<>();
        fragments.add(PendingOrderFragment.newInstance(getString(2131755213),pendingOrderNum,tabLayout));
        fragments.add(PrintedFragment.newInstance(getString(2131755212),printedNum,tabLayout));
        // The child fragment manager ties the pages' lifecycle to this fragment.
        viewPager.setAdapter(new RecordViewPageAdapter(getChildFragmentManager(),fragments));
        // Keeps both pages alive while the other one is showing, so switching tabs does not
        // rebuild either page.
        viewPager.setOffscreenPageLimit(2);
        // setupWithViewPager recreates the tabs from the adapter, so the custom headers must be
        // set after it; headers set earlier would be discarded.
        tabLayout.setupWithViewPager(viewPager);
        // getTabAt returns null for an index that does not exist, so these two calls rely on the
        // adapter holding both fragments.
        tabLayout.getTabAt(0).setCustomView(pendingOrderView);
        tabLayout.getTabAt(1).setCustomView(printedView);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    public int getLayoutId() {
        return 2131492998;
    }

    public static RecordFragment newInstance(GetRegisterInfoResponse response) {
        return new RecordFragment();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onActivityCreated comes after the view is created, so the tab layout and pager exist by
        // the time initTabs wires them.
        initTabs();
    }


}
