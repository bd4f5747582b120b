package com.brivitro.zqprinter.mvp.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivitro.bluetoothlibrary.untils.BluetoothBean;
import com.brivitro.print.R;

import java.util.List;

public class MyBluetoothAdapter extends BaseQuickAdapter<BluetoothBean, BaseViewHolder> {

    /**
     * The row layout and the list it shows; the flag and the listener are the screen's own and
     * are not used by the rows.
     */
    public MyBluetoothAdapter(List<BluetoothBean> data, int layoutResId, boolean editable, DeviceListener listener) {
        super(layoutResId, data);
    }

    /**
     * Marks the screen that lists the printers.
     */
    public interface DeviceListener {
    }

    @Override
    protected void convert(BaseViewHolder helper, BluetoothBean item) {
        // getNickName() must not be null here; an empty nickname falls back to the device name.
        if (item.getNickName().equals("")) {
            helper.setText(R.id.tv_name, item.getName() + " " + item.getMac());
        } else {
            String name = item.getNickName();
            // Long nicknames are cut to eight characters, so "ABCDEFGHIJ" shows as "ABCDEFGH..."
            // before the MAC.
            if (name.length() > 8) {
                name = name.substring(0, 8) + "...";
            }
            helper.setText(R.id.tv_name, name + " " + item.getMac());
        }
    }
}
