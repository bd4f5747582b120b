/*
 * Two RxJava transformers that check HttpResult replies, run the upstream on the io scheduler and
 * deliver on the Android main thread. handleResult emits the payload, while handleRawResult emits
 * the whole HttpResult. Both turn failed replies into ApiException after the same status-code
 * table replaces the server message with fixed text. Subscribers then read the mapped text through
 * getMessage and the code through getLocalizedMessage.
 */
package com.brivitro.net;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class ResultTransformers {

    /**
     * 线程调度
     */
    public static <T> ObservableTransformer<? super HttpResult<T>, T> handleResult(){
        // The map runs on the io thread because subscribeOn is applied after it, and any exception
        // it throws reaches the subscriber as onError on the main thread.
        return new ObservableTransformer<HttpResult<T>, T>() {
            @Override
            public ObservableSource<T> apply(@NonNull Observable<HttpResult<T>> upstream) {
                return upstream.map(new Function<HttpResult<T>, T>() {
                    @Override
                    public T apply(HttpResult<T> result) throws Exception {
                        if (result.getStatus()) {
                            // A success with no payload emits the server message instead, cast
                            // unchecked to T, which fits only subscribers whose T is String.
                            return result.getResult() == null ? (T) result.getMessage() : result.getResult();
                        } else {
                            // Without a status code the exception carries the server message
                            // unchanged.
                            if (TextUtils.isEmpty(result.getStatusCode())) {
                                throw new ApiException(result);
                            } else {
                                // For example, status false with code S205 replaces the message
                                // with the fixed S205 text and throws; an unlisted code keeps its
                                // server message, since the default branch stores the same value
                                // back.
                                switch (result.getStatusCode()){

                                    case "S200":
                                        result.setMessage("请求超时");
                                        break;
                                    case "G201":
                                        result.setMessage("服务暂不可用");
                                        break;
                                    case "S202":
                                        result.setMessage("后端服务调用抛出异常");
                                        break;
                                    case "S203":
                                        result.setMessage("服务暂不可用");
                                        break;
                                    case "S205":
                                        result.setMessage("无法获取用户信息");
                                        break;
                                    case "S208":
                                        result.setMessage("请求参数错误");
                                        break;
                                    case "S207":
                                        result.setMessage("API不存在");
                                        break;
                                    default: result.setMessage(result.getMessage());
                                }
                                // Every failure with a non-empty code reaches this throw, listed
                                // or not.
                                throw new ApiException(result);
                            }
                        }
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * Uses raw types, so T is only an unchecked cast of the HttpResult itself.
     */
    public static <T> ObservableTransformer<HttpResult, T> handleRawResult() {
        return new ObservableTransformer<HttpResult, T>() {
            @Override
            public ObservableSource<T> apply(@NonNull Observable<HttpResult> upstream) {
                return upstream.map(new Function() {
                    @Override
                    public T apply(Object o) throws Exception {
                        HttpResult result = (HttpResult) o;
                        // The return value of checkResult is ignored; it is called only so a
                        // failed result throws before anything is emitted.
                        checkResult(result);
                        return (T) result;
                    }

                    // 判断result中返回的数据
                    T checkResult(HttpResult result) throws Exception{
                        if (result.getStatus()) {
                            return (T) result;
                        } else {
                            if (TextUtils.isEmpty(result.getStatusCode())) {
                                throw new ApiException(result);
                            } else {
                                // Mirrors the table in handleResult, so the two transformers give
                                // the same text for a code only while both tables stay in step.
                                switch (result.getStatusCode()){

                                    case "S200":
                                        result.setMessage("请求超时");
                                        break;
                                    case "G201":
                                        result.setMessage("服务暂不可用");
                                        break;
                                    case "S202":
                                        result.setMessage("后端服务调用抛出异常");
                                        break;
                                    case "S203":
                                        result.setMessage("服务暂不可用");
                                        break;
                                    case "S205":
                                        result.setMessage("无法获取用户信息");
                                        break;
                                    case "S208":
                                        result.setMessage("请求参数错误");
                                        break;
                                    case "S207":
                                        result.setMessage("API不存在");
                                        break;
                                    default: result.setMessage(result.getMessage());
                                }
                                throw new ApiException(result);
                            }
                        }
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

}
