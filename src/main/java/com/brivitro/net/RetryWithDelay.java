/*
 * Retry policy for retryWhen: each upstream error waits retryDelay milliseconds and resubscribes,
 * until more than maxRetries errors have been seen, after which the error passes on.
 */
package com.brivitro.net;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

/**
 * @Description: 超时重试设置
 */

public class RetryWithDelay implements Function<Observable<Throwable>, ObservableSource<?>> {

    private final int maxRetries;
    private final int retryDelay;
    /**
     * Never reset, so one instance counts errors across every stream it is used with; with
     * maxRetries 3, errors one to three each retry after the delay and the fourth is passed
     * through.
     */
    private int retryCount;

    public RetryWithDelay(int maxRetries, int retryDelay) {
        this.maxRetries = maxRetries;
        this.retryDelay = retryDelay;
    }

    @Override
    public ObservableSource<?> apply(@NonNull Observable<Throwable> observable) throws Exception {
        return observable.flatMap(new Function<Throwable, ObservableSource<?>>() {
            @Override
            public ObservableSource<?> apply(@NonNull Throwable throwable) throws Exception {
                if (++retryCount <= maxRetries) {
                    // When this Observable calls onNext, the original Observable will be retried (i.e. re-subscribed).
                    return Observable.timer(retryDelay,
                            TimeUnit.MILLISECONDS);
                }
                // Max retries hit. Just pass the error along.
                return Observable.error(throwable);
            }
        });
    }
}
