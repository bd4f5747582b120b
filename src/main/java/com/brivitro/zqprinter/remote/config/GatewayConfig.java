/*
 * Builds an OkHttpClient with 6-second connect and read timeouts, a Stetho network interceptor,
 * and the TrailingSlash and TokenSign application interceptors, which run in the order they are
 * added. Each build call makes a new client with its own connection pool.
 */
package com.brivitro.zqprinter.remote.config;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.brivitro.net.interceptor.TrailingSlashInterceptor;
import com.brivitro.print.api.interceptor.TokenSignInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Client for the courier gateway (address book, orders, records): calls carry the device token.
 */
public class GatewayConfig {
    public OkHttpClient build() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(6L, TimeUnit.SECONDS);
        builder.readTimeout(6L, TimeUnit.SECONDS);
        builder.addNetworkInterceptor(new StethoInterceptor());
        builder.addInterceptor(new TrailingSlashInterceptor());
        builder.addInterceptor(new TokenSignInterceptor());
        return builder.build();
    }
}
