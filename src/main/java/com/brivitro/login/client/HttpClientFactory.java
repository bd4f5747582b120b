/*
 * Builds an OkHttpClient with 6-second connect and read timeouts and a fixed interceptor chain.
 * Each call returns a new client.
 */
package com.brivitro.login.client;

import com.facebook.stetho.okhttp3.StethoInterceptor;

import com.brivitro.net.interceptor.CompanyDigestInterceptor;
import com.brivitro.net.interceptor.TrailingSlashInterceptor;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import java.util.concurrent.TimeUnit;

public class HttpClientFactory {
    public OkHttpClient createClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(6L, TimeUnit.SECONDS);
        builder.readTimeout(6L, TimeUnit.SECONDS);
        // Stetho is a network interceptor, so it sees each request as sent on the wire, after all
        // application interceptors.
        builder.addNetworkInterceptor(new StethoInterceptor());
        builder.addInterceptor(new TrailingSlashInterceptor());
        builder.addInterceptor(new CompanyDigestInterceptor());

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        // Application interceptors run in the order added, so the logger, added last, sees
        // requests after the trailing-slash and digest interceptors. At Level.NONE it logs
        // nothing.
        builder.addInterceptor(loggingInterceptor);
        return builder.build();
    }
}
