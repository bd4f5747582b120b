/*
 * Handles Share in the file menu by closing the popup and passing the file's path, with the
 * activity as context, to FileUtils.shareFile.
 */
package com.brivitro.utils.file;

import android.view.View;

import com.brivitro.utils.popuwindow.PopupHelper;

class ShareClickListener implements View.OnClickListener{

    final FileMenuListener menu;

    ShareClickListener(FileMenuListener menu){
        this.menu = menu;
    }

    @Override
    public void onClick(View view) {
        PopupHelper.dismiss();
        FileUtils.shareFile(menu.file.getPath(),menu.activity);
    }
}
