/*
 * Callbacks for the phone verification dialog: submit phone and code, request an SMS code, reload
 * the image code, or cancel.
 */
package com.brivitro.basebiz.component;

import android.content.DialogInterface;
import android.widget.Button;
import android.widget.ImageView;

public interface AddressCallback {

    void submitPhoneVerify(String phone, String verify,DialogInterface dialog);
    void requestVerifyCode(String phone, String imageStr,Button get_verify);
    void refreshImageVerify(ImageView image);
    void cancelButton();
}
