/*
 * Callback reporting an operation's success, or its failure with a message string.
 */
package com.brivitro.login.contract;

public interface AuthCallback {

    void onSuccess();

    void onError(String s);
}
