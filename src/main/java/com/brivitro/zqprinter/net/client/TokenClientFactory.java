package com.brivitro.zqprinter.net.client;

import com.facebook.stetho.okhttp3.StethoInterceptor;

import com.brivitro.net.interceptor.TrailingSlashInterceptor;
import com.brivitro.print.api.interceptor.TokenSignInterceptor;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import java.util.concurrent.TimeUnit;

/**
 * The client of the "NET_TOKEN" calls: like login's HttpClientFactory, but each request carries the
 * saved token as X-Token (TokenSignInterceptor), which also suits their JSON bodies.
 */
public class TokenClientFactory {
    public OkHttpClient createClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(6L, TimeUnit.SECONDS);
        builder.readTimeout(6L, TimeUnit.SECONDS);
        builder.addNetworkInterceptor(new StethoInterceptor());
        builder.addInterceptor(new TrailingSlashInterceptor());
        builder.addInterceptor(new TokenSignInterceptor());

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // Logging is added last, with level NONE.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        builder.addInterceptor(loggingInterceptor);
        return builder.build();
    }
}
