package com.brivitro.web.net;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.brivitro.net.interceptor.CompanyDigestInterceptor;
import com.brivitro.net.interceptor.TrailingSlashInterceptor;

import f.x;

import java.util.concurrent.TimeUnit;

public class ClientFactory {

    public x createClient() {
        x.b builder = new x.b();
        builder.b(new StethoInterceptor());
        builder.a(new TrailingSlashInterceptor());
        builder.a(new CompanyDigestInterceptor());
        //设置超时
        builder.d(6, TimeUnit.SECONDS);
        builder.i(6, TimeUnit.SECONDS);
        return builder.c();
    }
}
