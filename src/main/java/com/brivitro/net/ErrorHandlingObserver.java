/*
 * Base RxJava observer that turns stream errors into user-facing text. Session-expiry errors send
 * an exit-login broadcast instead of any text. Network, number-parsing and timeout exceptions map
 * to fixed messages, and ApiException keeps its message with its status code as the tag.
 * Subclasses implement onNext and may override onErrorResponse to use the tag.
 */
package com.brivitro.net;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.brivitro.base.AppConfig;
import com.brivitro.base.BroadcastSender;

import io.reactivex.observers.DisposableObserver;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public abstract class ErrorHandlingObserver<T> extends DisposableObserver<T> {
    private MutableLiveData<String> mToastMessage;

    public ErrorHandlingObserver(){
    }

    public ErrorHandlingObserver(MutableLiveData<String> mToastMessage){
        this.mToastMessage = mToastMessage;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
        // Any non-empty message containing "401", or a localized message equal to S208 (for
        // ApiException, its status code), ends the session and shows nothing.
        if (!TextUtils.isEmpty(e.getMessage())
                && (e.getMessage().contains("401") || "S208".equals(e.getLocalizedMessage()))) {
            BroadcastSender.sendExitLogin(AppConfig.context);
            return;
        }
        if (e instanceof UnknownHostException || e instanceof ConnectException) {
            onErrorResponse("网络未连接，请检查网络是否异常", "Net");
        } else if (e instanceof NumberFormatException) {
            onErrorResponse("数据格式转换错误", "Gson");
        } else if (e instanceof SocketTimeoutException) {
            onErrorResponse("网络连接超时", "Socket");
        } else if (e instanceof ApiException){
            ApiException apiException = (ApiException) e;
            onErrorResponse(apiException.getMessage(), apiException.getLocalizedMessage());
        } else {
            onErrorResponse(e.getMessage(), "Unknow");
        }
    }

    /**
     * Without a LiveData nothing is shown; setValue needs the main thread, which the schedulers in
     * ObservableSchedulers deliver on.
     */
    protected void onErrorResponse(String message, String tag) {
        if (this.mToastMessage != null) {
            mToastMessage.setValue(message);
        }
    }

}
