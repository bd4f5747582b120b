package com.brivitro.net.interceptor;

import com.brivitro.net.util.DigestUtil;

import f.a0;
import f.c0;
import f.q;
import f.u;

import java.io.IOException;

/**
 * Signs form requests: the form fields are joined as "name=value&..." and the digest is sent as a header.
 */
public class CompanyDigestInterceptor implements u {

    @Override
    public c0 intercept(a chain) throws IOException {
        a0 request = chain.request();
        if (!(request.a() instanceof q)) {
            return chain.c(request);
        }
        a0.a requestBuilder = request.g();

        q formBody = (q) request.a();
        StringBuffer stringBuffer = new StringBuffer();
        int size = formBody.d();
        for (int i = 0; i < size; i++) {
            if (i == size - 1) {
                stringBuffer.append(formBody.c(i) + "=" + formBody.e(i));
            } else {
                stringBuffer.append(formBody.c(i) + "=" + formBody.e(i) + "&");
            }
        }

        String sign = null;
        try {
            sign = DigestUtil.sign(stringBuffer.toString(), "YOUR_DIGEST_SECRET", "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        requestBuilder.a("X-CompanyId", "YOUR_CLIENT_COMPANY_ID");
        requestBuilder.a("X-DataDigest", sign.trim());

        return chain.c(requestBuilder.b());
    }
}
