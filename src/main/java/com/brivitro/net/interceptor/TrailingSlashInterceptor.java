package com.brivitro.net.interceptor;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

public class TrailingSlashInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        String url = request.url().toString();

        // The check looks at the whole URL string, including any query.
        if (url.endsWith("/")) {
            url = url.substring(0, url.lastIndexOf("/"));
        }

        Request.Builder requestBuilder = request.newBuilder();
        requestBuilder.url(url);
        request = requestBuilder.build();

        return chain.proceed(request);
    }
}
