package com.brivitro.login.client;

import com.facebook.stetho.okhttp3.StethoInterceptor;

import com.brivitro.net.interceptor.CompanyDigestInterceptor;
import com.brivitro.net.interceptor.TrailingSlashInterceptor;

import f.h0.a;
import f.x;

import java.util.concurrent.TimeUnit;

/**
 * The only difference from SignedHttpClientFactory is that CompanyDigestInterceptor is added after
 * TrailingSlashInterceptor.
 */
public class HttpClientFactory {
    public x createClient() {
        x.b builder = new x.b();
        builder.d(6L, TimeUnit.SECONDS);
        builder.i(6L, TimeUnit.SECONDS);
        builder.b(new StethoInterceptor());
        builder.a(new TrailingSlashInterceptor());
        builder.a(new CompanyDigestInterceptor());

        a loggingInterceptor = new a();
        // Logging is added last, with level NONE.
        loggingInterceptor.d(a.a_2.NONE);
        builder.a(loggingInterceptor);
        return builder.c();
    }
}
