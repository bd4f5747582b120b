/*
 * Handles Delete in the file menu by closing the popup, deleting the chosen file and reloading the
 * fixed statement folder under the activity's root path, so the list no longer shows the removed
 * entry.
 */
package com.brivitro.utils.file;

import android.view.View;

import com.brivitro.utils.popuwindow.PopupHelper;

class DeleteClickListener implements View.OnClickListener{


    final FileMenuListener menu;

    DeleteClickListener(FileMenuListener menu){
        this.menu = menu;
    }

    @Override
    public void onClick(View view) {
        PopupHelper.dismiss();
        menu.file.delete();
        menu.activity.loadDirectory(menu.activity.rootPath+ "/zqprinter/对账单");
    }
}
