package com.brivitro.net.interceptor;

import android.text.TextUtils;

import com.brivitro.net.util.DigestUtil;

import f.a0;
import f.c0;
import f.q;
import f.u;

import java.io.IOException;

/**
 * Rebuilds the form body, adding a digest of the "data" field plus fixed company fields.
 */
public class FormSignInterceptor implements u {

    @Override
    public c0 intercept(a chain) throws IOException {

        a0 request = chain.request();
        if (!(request.a() instanceof q)) {
            return chain.c(request);
        }
        a0.a requestBuilder = request.g();
        q.a tmpBuilder = new q.a();
        q formBody = (q) request.a();
        int size = formBody.d();
        for (int i = 0; i < size; i++) {
            tmpBuilder.a(formBody.c(i), formBody.e(i));
            if (formBody.c(i).equals("data")) {
                String sign = null;
                String data_sign = formBody.e(i);
                if (TextUtils.isEmpty(data_sign)) {
                    return chain.c(request);
                }
                try {
                    sign = DigestUtil.sign(data_sign, "enRvMTIzc2lnbndoeA==", "UTF-8");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                tmpBuilder.a("data_digest", sign);
                tmpBuilder.a("company_id", "YOUR_COMPANY_ID");
                tmpBuilder.a("httpMethod", "POST");
                requestBuilder.e(request.f(), tmpBuilder.c());
            }
        }

        requestBuilder.e(request.f(), tmpBuilder.c());

        return chain.c(requestBuilder.b());
    }

}
