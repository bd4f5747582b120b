/*
 * Builds the OkHttpClient for this module's Retrofit services, with a Stetho network interceptor,
 * two application interceptors, and 6-second connect and read timeouts.
 */
package com.brivitro.web.net;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.brivitro.net.interceptor.CompanyDigestInterceptor;
import com.brivitro.net.interceptor.TrailingSlashInterceptor;

import okhttp3.OkHttpClient;

import java.util.concurrent.TimeUnit;

public class ClientFactory {

    public OkHttpClient createClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // As a network interceptor, Stetho sees each request as it goes on the wire, after the
        // application interceptors have run.
        builder.addNetworkInterceptor(new StethoInterceptor());
        // Application interceptors run in the order they are added.
        builder.addInterceptor(new TrailingSlashInterceptor());
        builder.addInterceptor(new CompanyDigestInterceptor());
        //设置超时
        builder.connectTimeout(6, TimeUnit.SECONDS);
        builder.readTimeout(6, TimeUnit.SECONDS);
        return builder.build();
    }
}
