/*
 * Hooks that RetrofitRegistry.addRetrofit calls to reshape a tagged entry; returning null keeps
 * the default.
 */
package com.brivitro.net.client;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public interface RetrofitConfig {
    OkHttpClient configureClient(OkHttpClient client);

    Retrofit configureRetrofit(Retrofit retrofit);
}
