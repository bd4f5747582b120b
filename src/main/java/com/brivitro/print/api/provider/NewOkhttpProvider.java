package com.brivitro.print.api.provider;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.brivitro.net.interceptor.CompanyDigestInterceptor;
import com.brivitro.net.interceptor.TrailingSlashInterceptor;

import f.h0.a;
import f.x;

import java.util.concurrent.TimeUnit;

public class NewOkhttpProvider implements Provider<x> {

    @Override
    public x provider() {
        x.b builder = new x.b();
        builder.b(new StethoInterceptor());
        builder.a(new TrailingSlashInterceptor());
        builder.a(new CompanyDigestInterceptor());
        a loggingInterceptor = new a();
        loggingInterceptor.d(a.a_2.NONE);
        builder.a(loggingInterceptor);
        builder.d(6, TimeUnit.SECONDS);
        builder.i(6, TimeUnit.SECONDS);
        return builder.c();

    }
}
