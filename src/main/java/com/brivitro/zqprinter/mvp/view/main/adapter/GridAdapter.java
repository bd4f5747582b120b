/*
 * Binds each GridItem into the item layout given to the constructor. BaseQuickAdapter calls
 * convert for each bound position, and it sets the image view from getImage() as a drawable
 * resource and the title text from getTitle().
 */
package com.brivitro.zqprinter.mvp.view.main.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivitro.print.R;
import com.brivitro.zqprinter.api.entity.response.GridItem;

import java.util.List;

public class GridAdapter extends BaseQuickAdapter<GridItem, BaseViewHolder> {

    public GridAdapter(int layoutResId, List<GridItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GridItem item) {
        helper.setImageResource(R.id.image, item.getImage());
        helper.setText(R.id.title, item.getTitle());
    }
}
