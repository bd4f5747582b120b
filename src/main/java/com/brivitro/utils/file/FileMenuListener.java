/*
 * Fills the bottom popup that the browser shows for a tapped file by wiring its open, share,
 * delete and cancel labels. It carries the activity and the chosen file, and each option's
 * listener reads both through this object. Every option dismisses the popup first.
 */
package com.brivitro.utils.file;

import android.view.View;
import android.widget.TextView;

import com.brivitro.utils.R;
import com.brivitro.utils.popuwindow.CommonPopupWindow;
import com.brivitro.utils.popuwindow.PopupHelper;

import java.io.File;

class FileMenuListener implements CommonPopupWindow.OnPopupViewListener {

    final FileBrowserActivity activity;

    final File file;

    FileMenuListener(FileBrowserActivity activity,File file){
        this.activity = activity;
        this.file = file;
    }

    @Override
    public void onViewCreated(View view, int layoutResId) {
        TextView tvOpen = view.findViewById(R.id.tv_open);
        TextView tvShare = view.findViewById(R.id.tv_share);
        TextView tvDelete = view.findViewById(R.id.tv_delete);
        // Cancel only closes the popup and leaves the file and list untouched.
        TextView tvCalcel = view.findViewById(R.id.tv_cancel);
        tvOpen.setOnClickListener(new OpenClickListener(this));
        tvShare.setOnClickListener(new ShareClickListener(this));
        tvDelete.setOnClickListener(new DeleteClickListener(this));
        tvCalcel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupHelper.dismiss();

            }
        });
    }
}
