/*
 * Handles Open in the file menu by closing the popup and passing the chosen file to the activity's
 * openFile, which accepts only xls files.
 */
package com.brivitro.utils.file;

import android.view.View;

import com.brivitro.utils.popuwindow.PopupHelper;

class OpenClickListener implements View.OnClickListener{


    final FileMenuListener menu;

    OpenClickListener(FileMenuListener menu){
        this.menu = menu;
    }

    @Override
    public void onClick(View view) {
        PopupHelper.dismiss();
        menu.activity.openFile(menu.file);
    }
}
