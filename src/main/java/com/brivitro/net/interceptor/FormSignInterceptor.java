/*
 * Rebuilds a form request by copying its fields in their original order. Right after the "data"
 * field it inserts three fields: data_digest, which is DigestUtil.sign of the data value,
 * company_id, and httpMethod fixed to POST. Non-form requests pass through unchanged.
 */
package com.brivitro.net.interceptor;

import android.text.TextUtils;

import com.brivitro.net.util.DigestUtil;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

/**
 * Rebuilds the form body, adding a digest of the "data" field plus fixed company fields.
 */
public class FormSignInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();
        if (!(request.body() instanceof FormBody)) {
            return chain.proceed(request);
        }
        Request.Builder requestBuilder = request.newBuilder();
        FormBody.Builder tmpBuilder = new FormBody.Builder();
        FormBody formBody = (FormBody) request.body();
        int size = formBody.size();
        for (int i = 0; i < size; i++) {
            tmpBuilder.add(formBody.name(i), formBody.value(i));
            if (formBody.name(i).equals("data")) {
                String sign = null;
                String data_sign = formBody.value(i);
                // An empty or null data value ends the rebuild, and the original request is sent
                // exactly as it came, with no added fields.
                if (TextUtils.isEmpty(data_sign)) {
                    return chain.proceed(request);
                }
                try {
                    sign = DigestUtil.sign(data_sign, "enRvMTIzc2lnbndoeA==", "UTF-8");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The digest is added as sign returns it, without trimming. A second "data" field
                // would add a second set of these three fields after it.
                tmpBuilder.add("data_digest", sign);
                tmpBuilder.add("company_id", "YOUR_COMPANY_ID");
                tmpBuilder.add("httpMethod", "POST");
                requestBuilder.method(request.method(), tmpBuilder.build());
            }
        }

        // This call installs the finished body. It also replaces the body set inside the loop,
        // which was built before any fields after "data" had been copied.
        requestBuilder.method(request.method(), tmpBuilder.build());

        return chain.proceed(requestBuilder.build());
    }

}
