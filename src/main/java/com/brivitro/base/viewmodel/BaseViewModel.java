package com.brivitro.base.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import common.view.base.Callback;

public class BaseViewModel extends ViewModel {

    /**
     * Stays null until setCallback is called, so subclasses must allow for a missing callback.
     */
    protected Callback callback;

    public MutableLiveData<String> message = new MutableLiveData<>();

    public void setCallback(Callback callback) {
        this.callback = callback;
    }
}
