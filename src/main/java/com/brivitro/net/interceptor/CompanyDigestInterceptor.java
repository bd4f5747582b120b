/*
 * Adds a company id header and a digest header to each request whose body is a URL-encoded form.
 * The digest covers the form fields joined in body order as name=value pairs separated by '&'.
 * Requests with any other body, or with no body, go on untouched.
 */
package com.brivitro.net.interceptor;

import com.brivitro.net.util.DigestUtil;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

/**
 * Signs form requests: the form fields are joined as "name=value&..." and the digest is sent as a header.
 */
public class CompanyDigestInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (!(request.body() instanceof FormBody)) {
            return chain.proceed(request);
        }
        Request.Builder requestBuilder = request.newBuilder();

        FormBody formBody = (FormBody) request.body();
        StringBuffer stringBuffer = new StringBuffer();
        int size = formBody.size();
        // Example: fields a=1 and b=2 give "a=1&b=2", with no '&' after the last field; an empty
        // form gives an empty string, so only the secret is hashed.
        for (int i = 0; i < size; i++) {
            if (i == size - 1) {
                stringBuffer.append(formBody.name(i) + "=" + formBody.value(i));
            } else {
                stringBuffer.append(formBody.name(i) + "=" + formBody.value(i) + "&");
            }
        }

        String sign = null;
        try {
            sign = DigestUtil.sign(stringBuffer.toString(), "YOUR_DIGEST_SECRET", "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        requestBuilder.addHeader("X-CompanyId", "YOUR_CLIENT_COMPANY_ID");
        // trim removes the line ending that DigestUtil.sign leaves after the Base64 text, so the
        // header holds only the 24 Base64 characters.
        requestBuilder.addHeader("X-DataDigest", sign.trim());

        return chain.proceed(requestBuilder.build());
    }
}
