/*
 * Actions a view asks of its presenter: fetch a token, or load the device's registration info.
 */
package com.brivitro.web.contract;

public interface WebPresenter {

    void requestToken(String code);

    void loadRegisterInfo();
}
