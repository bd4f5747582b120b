/*
 * Lazily created singleton that owns the TokenApi and turns a token request into a JSON form post,
 * unwraps the HttpResult, and resubscribes on failure.
 */
package com.brivitro.web.service.impl;

import com.brivitro.net.ResultTransformers;
import com.brivitro.net.RetryWithDelay;
import com.brivitro.net.util.JsonUtil;
import com.brivitro.web.api.entity.request.GetTokenRequest;
import com.brivitro.web.remote.TokenApi;
import com.brivitro.web.service.TokenService;

import io.reactivex.Observable;

public class TokenServiceImpl extends BaseService implements TokenService {

    /**
     * volatile lets the double-checked locking in getInstance publish only a fully constructed
     * instance to other threads.
     */
    private volatile static TokenServiceImpl instance = null;
    private TokenApi api;

    private TokenServiceImpl() {
        api = createService(TokenApi.class, "https://gateway.example");
    }

    public static TokenServiceImpl getInstance() {
        if (instance == null) {
            synchronized (TokenServiceImpl.class) {
                if (instance == null) {
                    instance = new TokenServiceImpl();
                }
            }
        }
        return instance;
    }

    @Override
    public Observable<String> getToken(GetTokenRequest param) {
        // The request is serialized to JSON, handleResult unwraps the HttpResult into the token
        // string, and RetryWithDelay(2, 1) decides whether and when a failed call is resubscribed.
        return api
                .fetchToken(JsonUtil.toJson(param))
                .compose(
                        ResultTransformers.<String>handleResult()
                )
                .retryWhen(new RetryWithDelay(2, 1));
    }
}
