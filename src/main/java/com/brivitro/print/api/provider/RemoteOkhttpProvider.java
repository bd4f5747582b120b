package com.brivitro.print.api.provider;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.brivitro.net.interceptor.TrailingSlashInterceptor;
import com.brivitro.print.api.interceptor.TokenSignInterceptor;

import f.x;

import java.util.concurrent.TimeUnit;

public class RemoteOkhttpProvider implements Provider<x> {

    @Override
    public x provider() {
        x.b builder = new x.b();
        builder.b(new StethoInterceptor());
        builder.a(new TrailingSlashInterceptor());
        builder.a(new TokenSignInterceptor());
        builder.d(6, TimeUnit.SECONDS);
        builder.i(6, TimeUnit.SECONDS);
        return builder.c();
    }
}
