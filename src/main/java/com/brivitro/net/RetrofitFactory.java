/*
 * Builds a new Retrofit on every call from the given base URL and OkHttp client, with Gson
 * conversion and RxJava2 call adapters, and returns the requested service proxy; nothing is cached
 * between calls.
 */
package com.brivitro.net;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * @Description: 构建retrofit
 */

public class RetrofitFactory {
    public static <S> S createService(String baseUrl, OkHttpClient client, Class<S> serviceClass) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        return retrofit.create(serviceClass);
    }
}
