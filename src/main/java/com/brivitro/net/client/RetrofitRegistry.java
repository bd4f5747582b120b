/*
 * Holds the default Retrofit and client plus Retrofit instances keyed by tag. addRetrofit derives
 * each tagged instance from the default one and lets a RetrofitConfig reshape its client and
 * Retrofit. It keeps the shared logging interceptor last in each derived client, and getRetrofit
 * looks instances up by tag.
 */
package com.brivitro.net.client;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import java.util.HashMap;

import retrofit2.Retrofit;

public class RetrofitRegistry {
    private Retrofit defaultRetrofit;
    private OkHttpClient defaultClient;
    private HttpLoggingInterceptor loggingInterceptor; // 日志拦截器, 默认会添加到所有
    private HashMap<String, Retrofit> retrofitsByTag = new HashMap<>();

    /**
     * Package-private, so instances are created within this package, as
     * RetrofitManager.getRegistry does.
     */
    RetrofitRegistry(Retrofit retrofit, OkHttpClient client, HttpLoggingInterceptor logInterceptor) {
        this.defaultRetrofit = retrofit;
        this.defaultClient = client;
        this.loggingInterceptor = logInterceptor;
    }

    /**
     * 新增不同的baseurl
     */
    public RetrofitRegistry addRetrofit(String key, RetrofitConfig retrofitConfig) {
        OkHttpClient.Builder clientBuilder = defaultClient.newBuilder();
        // 移除目前的log拦截器，防止添加到每个retofit中

        clientBuilder.interceptors().remove(this.loggingInterceptor);
        OkHttpClient client = clientBuilder.build();
        // 构建retrofit实例
        Retrofit retrofit;
        // The config sees a client without the shared logger, so interceptors it adds run before
        // the logger re-added below.
        client = retrofitConfig.configureClient(client);
        if(client != null){
            OkHttpClient.Builder builder = client.newBuilder();
            boolean isContainLog = false;
            for (Interceptor i : builder.interceptors()) {
                if (i instanceof HttpLoggingInterceptor) {
                    isContainLog = true;
                    break;
                }
            }

            OkHttpClient finalClient;
            // The check matches any HttpLoggingInterceptor, so a config that adds its own logger
            // keeps only that one.
            if(!isContainLog) {
                builder.addInterceptor(loggingInterceptor);
                finalClient = builder.build();
            }else{
                finalClient = builder.build();
            }
            retrofit = defaultRetrofit.newBuilder().client(finalClient).build();
        } else {
            // A null client reuses the default Retrofit, whose client already logs.
            retrofit = defaultRetrofit;
        }
        Retrofit configuredRetrofit = retrofitConfig.configureRetrofit(retrofit);
        if (configuredRetrofit != null) {
            // Reusing a key replaces the earlier entry.
            retrofitsByTag.put(key, configuredRetrofit);
        } else {
            retrofitsByTag.put(key, retrofit);
        }
        return this;
    }

    /**
     * 获取对应Retrofit
     */
    public Retrofit getRetrofit(String key) {
        Retrofit retrofit = retrofitsByTag.get(key);
        if (retrofit == null) {
            throw new IllegalArgumentException("No corresponding tag for Retrofit has been found, call the addTag method to initialize the Retrofit object");
        }
        return retrofit;
    }
}
