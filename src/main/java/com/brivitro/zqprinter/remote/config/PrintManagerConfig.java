package com.brivitro.zqprinter.remote.config;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.brivitro.net.interceptor.FormSignInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Client for the PrintManager web API: its "data" form field is signed (data_digest, company_id).
 */
public class PrintManagerConfig {
    public OkHttpClient build() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(6L, TimeUnit.SECONDS);
        builder.readTimeout(6L, TimeUnit.SECONDS);
        builder.addNetworkInterceptor(new StethoInterceptor());
        builder.addInterceptor(new FormSignInterceptor());
        return builder.build();
    }
}
