/*
 * Adds an X-Token header, read from AppSettings on every call, to each request before passing it
 * down the OkHttp chain.
 */
package com.brivitro.print.api.interceptor;

import com.brivitro.basebiz.sp.AppSettings;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

public class TokenSignInterceptor implements Interceptor {

    /**
     * OkHttp requests are immutable, so a modified copy is built; addHeader appends rather than
     * replaces.
     */
    private Request updateRequest(Request request, String token) {
        Request.Builder builder = request.newBuilder();
        builder.addHeader("X-Token", token);
        return builder.build();
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        return chain.proceed(updateRequest(chain.request(), AppSettings.getInstance().getToken()));
    }
}
