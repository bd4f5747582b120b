package com.brivitro.net.interceptor;

import f.a0;
import f.c0;
import f.u;

import java.io.IOException;

public class TrailingSlashInterceptor implements u {
    @Override
    public c0 intercept(a chain) throws IOException {
        a0 request = chain.request();

        String url = request.i().toString();

        if (url.endsWith("/")) {
            url = url.substring(0, url.lastIndexOf("/"));
        }

        a0.a requestBuilder = request.g();
        requestBuilder.i(url);
        request = requestBuilder.b();

        return chain.c(request);
    }
}
