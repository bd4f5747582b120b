/*
 * Helpers that put a network Observable on the io scheduler and deliver on the Android main
 * thread, optionally bound to a lifecycle. The result variants also unwrap HttpResult through
 * ErrorMessageTransformer's default transformer. Their subscribers receive the payload, and
 * failures arrive as ApiException.
 */
package com.brivitro.net.client;

import com.brivitro.net.HttpResult;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * @Description: RxJava线程调度封装方法
 */

public class ObservableSchedulers {

    public static <T> Observable<T> applySchedulers(Observable<T> upstream) {
        return applySchedulersWithLifecycle(upstream, null);
    }

    public static <T> Observable<T> applySchedulersWithLifecycle(Observable<T> upstream, LifecycleProvider lifecycleProvider) {
        Observable<T> tmp = upstream;

        if (lifecycleProvider == null) {
            return tmp.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        } else {
            // Binding comes first so the lifecycle event can end the subscription; a null provider
            // skips binding.
            return tmp.compose(lifecycleProvider.bindToLifecycle())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }
    }

    public static <T> Observable<T> applyResultSchedulers(Observable<HttpResult<T>> upstream) {
        return applyResultSchedulersWithLifecycle(upstream, null);
    }

    public static <T> Observable<T> applyResultSchedulersWithLifecycle(Observable<HttpResult<T>> upstream,
                                                                       LifecycleProvider lifecycleProvider) {
        if (lifecycleProvider == null) {
            return upstream.compose(ErrorMessageTransformer.<T>defaultTransformer())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        } else {
            // Binding is applied to the raw HttpResult stream before unwrapping, so both replies
            // and the ApiException raised for failures stop once the lifecycle ends.
            return upstream.compose(lifecycleProvider.bindToLifecycle())
                    .compose(ErrorMessageTransformer.<T>defaultTransformer())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        }
    }
}
