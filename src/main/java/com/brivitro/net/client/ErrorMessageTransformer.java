/*
 * Unwraps HttpResult streams for ObservableSchedulers. Failures and successes without a payload
 * become ApiException, while other successes emit their payload. An optional code-to-text map can
 * supply messages for failed results, and no schedulers are applied here.
 */
package com.brivitro.net.client;

import com.brivitro.net.ApiException;
import com.brivitro.net.HttpResult;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description: Network異常信息轉換 可定制化， Http返回的code 转换成自定义的错误信息
 */

public class ErrorMessageTransformer {

    /**
     * With no map and forced override, a failure keeps the server message, or the fallback text
     * when that is empty.
     */
    public static <T> ObservableTransformer<? super HttpResult<T>, T> defaultTransformer() {
        return mapErrorMessages(null, true);
    }

    /**
     * errorMessages may be null, which skips the lookup entirely.
     */
    public static <T> ObservableTransformer<? super HttpResult<T>, T> mapErrorMessages(final HashMap<String, String> errorMessages, final boolean forceOverride) {
        return new ObservableTransformer<HttpResult<T>, T>() {
            @Override
            public ObservableSource<T> apply(Observable<HttpResult<T>> upstream) {
                return upstream.map(new Function<HttpResult<T>, T>() {
                    @Override
                    public T apply(HttpResult<T> raw) throws Exception {
                        if (!raw.getStatus()) { // 假设 raw 不为空
                            String msg = raw.getMessage();
                            if(errorMessages != null) {
                                for (Map.Entry<String, String> entry : errorMessages.entrySet()) {
                                    // The first matching key ends the search. A non-empty mapped
                                    // text replaces the server message when forceOverride is true
                                    // or the server message is empty.
                                    if (raw.getStatusCode().equals(entry.getKey())) {
                                        // For example, with a map of S205 to A and forceOverride
                                        // false, a server message B stays B, while an empty server
                                        // message becomes A.
                                        if (entry.getValue() != null && !entry.getValue().isEmpty() && (msg == null || msg.isEmpty() || forceOverride)) {//strong override condition
                                            msg = entry.getValue();
                                        }
                                        break;
                                    }
                                }
                            }
                            // Ensures the thrown exception always carries non-empty text.
                            if(msg == null || msg.isEmpty()){ //final check of null pointer exception
                                msg = "未定义消息类型";
                            }
                            raw.setMessage(msg);
                            // Written back before construction because ApiException passes the
                            // message to its superclass at that moment.
                            throw new ApiException(raw);
                        } else {
                            // A success without payload is also an error, carrying the unchanged
                            // server message and its status code.
                            if(raw.getResult() == null){
                                throw new ApiException(raw);
                            } else {
                                return raw.getResult();
                            }

                        }
                    }
                });
            }
        };
    }
}
