/*
 * Lifecycle-aware message view receiving a result as two strings.
 */
package com.brivitro.login.contract;

import com.brivitro.base.LifecycleMessageView;

public interface ResultView extends LifecycleMessageView {

    void onResult(String s, String msg);
}
