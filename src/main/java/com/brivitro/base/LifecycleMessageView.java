/*
 * Exposes an Rx lifecycle binding and a user-facing message display.
 */
package com.brivitro.base;

import com.trello.rxlifecycle2.LifecycleTransformer;

public interface LifecycleMessageView {
    <T> LifecycleTransformer<T> bindLifecycle();

    void showMessage(String message);
}
