/*
 * Gives repositories three ways to build a Retrofit service through RetrofitFactory: a caller URL
 * with NewOkhttpProvider's client, the fixed print host with QueryOkhttpProvider's 10-second
 * client, or a caller URL with a client the caller supplies.
 */
package com.brivitro.print.api.repository.impl;

import com.brivitro.net.RetrofitFactory;
import com.brivitro.print.api.provider.NewOkhttpProvider;
import com.brivitro.print.api.provider.QueryOkhttpProvider;

import okhttp3.OkHttpClient;

public abstract class BaseRepository {

    /**
     * Builds a new OkHttpClient on every call, so services created through separate calls share no
     * connection pool.
     */
    public <S> S createService(Class<S> serviceClass, String baseUrl) {
        return RetrofitFactory.createService(baseUrl,
                new NewOkhttpProvider().provider(), serviceClass);
    }

    public <S> S createService(Class<S> serviceClass) {
        return RetrofitFactory.createService("http://print.example",
                new QueryOkhttpProvider().provider(), serviceClass);
    }

    public <S> S createService(Class<S> serviceClass, String baseUrl, OkHttpClient signedClient) {
        return RetrofitFactory.createService(baseUrl,
                signedClient, serviceClass);
    }
}
