/*
 * Receives either updated account ids with parameter JSON, or a failure message.
 */
package com.brivitro.login.contract;

public interface AccountView {

    void onAccountUpdated(String userId, String partnerId, String paramJson);

    void onAccountFailed(String errorMsg);
}
