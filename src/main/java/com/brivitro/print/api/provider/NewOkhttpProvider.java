/*
 * Builds the OkHttpClient behind BaseRepository's createService(Class, String): Stetho as network
 * interceptor, then the trailing-slash, company-digest and logging interceptors, with 6-second
 * connect and read timeouts.
 */
package com.brivitro.print.api.provider;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.brivitro.net.interceptor.CompanyDigestInterceptor;
import com.brivitro.net.interceptor.TrailingSlashInterceptor;

import okhttp3.logging.HttpLoggingInterceptor;
import okhttp3.OkHttpClient;

import java.util.concurrent.TimeUnit;

public class NewOkhttpProvider implements Provider<OkHttpClient> {

    @Override
    public OkHttpClient provider() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Network interceptors run after every application interceptor, so Stetho sees the request
        // as the interceptors added below have changed it.
        builder.addNetworkInterceptor(new StethoInterceptor());
        builder.addInterceptor(new TrailingSlashInterceptor());
        builder.addInterceptor(new CompanyDigestInterceptor());
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // At level NONE the logging interceptor records no request or response.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        builder.addInterceptor(loggingInterceptor);
        builder.connectTimeout(6, TimeUnit.SECONDS);
        builder.readTimeout(6, TimeUnit.SECONDS);
        return builder.build();

    }
}
