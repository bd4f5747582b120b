/*
 * Login screen with two swipeable tabs, verification-code login first and password login second,
 * each hosted as a fragment in the view pager.
 */
package com.brivitro.login.mvp.view.login;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.brivitro.login.R;
import com.brivitro.login.R2;
import com.brivitro.login.mvp.view.login.adapter.MyFragmentAdapter;
import com.brivitro.login.mvp.view.login.fragment.PasswordLoginFragment;
import com.brivitro.login.mvp.view.login.fragment.VerifyLoginFragment;
import com.brivitro.login.mvp.view.register.RegisterBaseActivity;

import java.util.ArrayList;
import java.util.List;

public class LoginActivity extends RegisterBaseActivity {

    @BindView(R2.id.tab)
    TabLayout tab;
    @BindView(R2.id.viewPager)
    ViewPager viewPager;

    private List<Fragment> fragments;

    /**
     * List order fixes page order: index 0 is code login and index 1 is password login.
     * setupWithViewPager then keeps tab selection and page swipes in step and takes the tab labels
     * from the adapter's page titles.
     */
    private void initFragments() {
        fragments = new ArrayList<>();
        fragments.add(VerifyLoginFragment.newInstance(getString(R.string.verify_login_hint)));
        fragments.add(PasswordLoginFragment.newInstance(getString(R.string.pass_login_hint)));

        // The adapter gets this activity's support fragment manager, so both pages live in the
        // activity's own fragment manager.
        MyFragmentAdapter adapter = new MyFragmentAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        tab.setupWithViewPager(viewPager);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setToolbarTitle("登录");
        initFragments();
    }
}
