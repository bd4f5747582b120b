package com.brivitro.net.client;

import f.u;
import f.x;

import java.util.HashMap;

import retrofit2.Retrofit;

public class RetrofitRegistry {
    private Retrofit defaultRetrofit;
    private x defaultClient;
    private f.h0.a loggingInterceptor; // 日志拦截器, 默认会添加到所有
    private HashMap<String, Retrofit> retrofitsByTag = new HashMap<>();

    RetrofitRegistry(Retrofit retrofit, x client, f.h0.a logInterceptor) {
        this.defaultRetrofit = retrofit;
        this.defaultClient = client;
        this.loggingInterceptor = logInterceptor;
    }

    /**
     * 新增不同的baseurl
     */
    public RetrofitRegistry addRetrofit(String key, RetrofitConfig retrofitConfig) {
        // Each tagged client starts as a copy of the default one without its logging interceptor,
        // so the shared interceptor can be added again after the config's own interceptors.
        x.b clientBuilder = defaultClient.t();
        // 移除目前的log拦截器，防止添加到每个retofit中

        clientBuilder.g().remove(this.loggingInterceptor);
        x client = clientBuilder.c();
        // 构建retrofit实例
        Retrofit retrofit;
        client = retrofitConfig.configureClient(client);
        // The shared interceptor is added back only when the configured client has none of that
        // type, so the log is not written twice.
        if(client != null){
            x.b builder = client.t();
            boolean isContainLog = false;
            for (u i : builder.g()) {
                if (i instanceof f.h0.a) {
                    isContainLog = true;
                    break;
                }
            }

            x finalClient;
            if(!isContainLog) {
                builder.a(loggingInterceptor);
                finalClient = builder.c();
            }else{
                finalClient = builder.c();
            }
            retrofit = defaultRetrofit.newBuilder().client(finalClient).build();
        } else {
            // A null client keeps the default Retrofit and its client, logging included.
            retrofit = defaultRetrofit;
        }
        Retrofit configuredRetrofit = retrofitConfig.configureRetrofit(retrofit);
        if (configuredRetrofit != null) {
            // Registering an existing tag replaces the earlier Retrofit.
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
