package com.brivitro.print.api.interceptor;

import com.brivitro.basebiz.sp.AppSettings;

import f.a0;
import f.c0;
import f.u;

import java.io.IOException;

public class TokenSignInterceptor implements u {

    private a0 updateRequest(a0 request, String token) {
        a0.a builder = request.g();
        builder.a("X-Token", token);
        return builder.b();
    }

    @Override
    public c0 intercept(u.a chain) throws IOException {
        return chain.c(updateRequest(chain.request(), AppSettings.getInstance().getToken()));
    }
}
