/*
 * Shows one RealNameItemFragment page for each entry of the "info" list in the launching intent,
 * and a count of pages still left. When a page reports its entry done through onItemRemoved, the
 * activity drops it from the fragment list it shares with the adapter, refreshes the pager and the
 * count, and, once no page is left, sets result code 200 and finishes.
 */
package com.brivitro.zqprinter.mvp.view.autonym;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.brivitro.basebiz.activity.BaseBizActivity;
import com.brivitro.print.R;
import com.brivitro.zqprinter.api.entity.request.CreateRealNameRequest;
import com.brivitro.zqprinter.mvp.view.adapter.MyViewPageAdapter;

import java.util.ArrayList;
import java.util.List;

public class RealNameActivity extends BaseBizActivity
        implements BaseRealNameFragment.OnItemRemovedListener {

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private MyViewPageAdapter pageAdapter;

    @BindView(com.brivitro.print.middle.R.id.toolbar_title)
    TextView toolbarTitle;

    @BindView(com.brivitro.print.middle.R.id.toolbar_title_left)
    TextView toolbarTitleLeft;

    @BindView(com.brivitro.print.middle.R.id.toolbar_left_imv)
    ImageView toolbarLeftImv;

    @BindView(com.brivitro.print.middle.R.id.toolbar_right)
    TextView toolbarRight;

    @BindView(R.id.tv_num)
    TextView tvNum;

    @BindView(com.brivitro.print.middle.R.id.toolbar_check)
    AppCompatCheckBox toolbarCheck;

    @BindView(com.brivitro.print.middle.R.id.toolbar)
    Toolbar toolbar;

    /**
     * Entries read from the intent; each becomes the argument of one page.
     */
    private List<CreateRealNameRequest.ListBean> beans;

    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Creation index of each page still shown, kept at the same place as its fragment in
     * fragments, so an index reported by a page can be turned into its current place; for example
     * [0,1,2] becomes [0,2] after page 1 is removed.
     */
    private List<Integer> itemIndexes = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_realname;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        toolbarTitle.setText("实名认证");
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbarLeftImv.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hideSoftWindow(toolbar);
                        finish();
                    }
                });
        // 使用getIntent().getExtra获取到的传递过来的数据
        beans = (List<CreateRealNameRequest.ListBean>) getIntent().getSerializableExtra("info");
        if (beans == null) return;
        for (int i = 0; i < beans.size(); i++) {
            // Each fragment gets i as its index and reports that same value back later.
            fragments.add(RealNameItemFragment.newInstance(beans.get(i), i));
            itemIndexes.add(i);
        }
        // The adapter receives fragments itself, so later removals from this list reach it.
        pageAdapter = new MyViewPageAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pageAdapter);
        tvNum.setText("剩余" + fragments.size() + "个未实名");
    }

    /**
     * 删除item 还剩0个时结束当前页面
     */
    @Override
    public void onItemRemoved(int position) {
        // position is the index the fragment got when it was created, so it is mapped to its
        // place in the current list.
        int current = itemIndexes.indexOf(position);
        // With [0,2] left and page 2 reporting, indexOf(2) is 1, so both lists drop their element
        // at place 1; remove(int) removes by place, not by value.
        itemIndexes.remove(current);
        fragments.remove(current);
        // The adapter holds the same list, so this refresh sees the removal.
        pageAdapter.notifyDataSetChanged();
        tvNum.setText("剩余" + fragments.size() + "个未实名");
        if (fragments.size() == 0) {
            // Result code 200 tells the caller every entry was handled.
            setResult(200);
            finish();
        }
    }
}
