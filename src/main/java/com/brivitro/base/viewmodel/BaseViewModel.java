/*
 * Keeps a LiveData string message for observers and a settable LifecycleProvider callback that
 * subclasses can read.
 */
package com.brivitro.base.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.trello.rxlifecycle2.LifecycleProvider;

public class BaseViewModel extends ViewModel {

    protected LifecycleProvider callback;

    public MutableLiveData<String> message = new MutableLiveData<>();

    public void setCallback(LifecycleProvider callback) {
        this.callback = callback;
    }
}
