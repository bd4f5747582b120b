/*
 * Tells the load-more library which footer to use: getLayoutId gives the layout, and the three id
 * getters name the child view it shows while loading, after a failed load and once there is
 * nothing more to load.
 */
package com.brivitro.zqprinter.mvp.view.phone.adapter;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.brivitro.zqprinter.R;

/**
 * Footer of the phone-order list: loading, failed and "no more orders" rows.
 */
public class PrinterLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.phone_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.phone_load_more_loading;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.phone_load_more_fail;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.phone_load_more_end;
    }
}
