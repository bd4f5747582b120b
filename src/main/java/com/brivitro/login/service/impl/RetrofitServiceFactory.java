/*
 * Base class that gives the service singletons two ways to build a Retrofit interface through
 * RetrofitFactory: the fixed BASE_URL with a SignedHttpClientFactory client, or a caller-supplied
 * URL with an HttpClientFactory client.
 */
package com.brivitro.login.service.impl;

import com.brivitro.login.client.HttpClientFactory;
import com.brivitro.login.client.SignedHttpClientFactory;
import com.brivitro.net.RetrofitFactory;

public abstract class RetrofitServiceFactory {
    private static final String BASE_URL = " https://auth.example";

    public <S> S createService(Class<S> serviceClass) {
        return RetrofitFactory.createService(BASE_URL,
                new SignedHttpClientFactory().createClient(),
                serviceClass);
    }

    public <S> S createServiceWithUrl(Class<S> serviceClass, String baseUrl) {
        return RetrofitFactory.createService(
                baseUrl,
                new HttpClientFactory().createClient(),
                serviceClass);
    }
}
