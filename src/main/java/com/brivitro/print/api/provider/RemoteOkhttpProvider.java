/*
 * Builds an OkHttpClient that stamps each request with TokenSignInterceptor's X-Token header
 * instead of the company-digest step, with no logging interceptor and 6-second connect and read
 * timeouts.
 */
package com.brivitro.print.api.provider;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.brivitro.net.interceptor.TrailingSlashInterceptor;
import com.brivitro.print.api.interceptor.TokenSignInterceptor;

import okhttp3.OkHttpClient;

import java.util.concurrent.TimeUnit;

public class RemoteOkhttpProvider implements Provider<OkHttpClient> {

    @Override
    public OkHttpClient provider() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addNetworkInterceptor(new StethoInterceptor());
        builder.addInterceptor(new TrailingSlashInterceptor());
        // Runs after TrailingSlashInterceptor, so the header goes onto the request that
        // interceptor passes along.
        builder.addInterceptor(new TokenSignInterceptor());
        builder.connectTimeout(6, TimeUnit.SECONDS);
        builder.readTimeout(6, TimeUnit.SECONDS);
        return builder.build();
    }
}
