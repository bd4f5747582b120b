package com.brivitro.login.client;

import com.facebook.stetho.okhttp3.StethoInterceptor;

import com.brivitro.login.interceptor.SignInterceptor;
import com.brivitro.net.interceptor.TrailingSlashInterceptor;

import f.h0.a;
import f.x;

import java.util.concurrent.TimeUnit;

/**
 * The only difference from HttpClientFactory is that SignInterceptor is added after
 * TrailingSlashInterceptor.
 */
public class SignedHttpClientFactory {
    public x createClient() {
        x.b builder = new x.b();
        builder.d(6L, TimeUnit.SECONDS);
        builder.i(6L, TimeUnit.SECONDS);
        builder.b(new StethoInterceptor());
        builder.a(new TrailingSlashInterceptor());
        builder.a(new SignInterceptor());

        a loggingInterceptor = new a();
        // Logging is added last, with level NONE.
        loggingInterceptor.d(a.a_2.NONE);
        builder.a(loggingInterceptor);
        return builder.c();
    }
}
