package com.brivitro.login.interceptor;

import com.brivitro.basebiz.sp.AppSettings;
import com.brivitro.net.util.DigestUtil;

import f.a0;
import f.c0;
import f.q;
import f.u;

import java.io.IOException;
import java.util.Date;

public class SignInterceptor implements u {
    private a0 addSignHeaders(a0 request, String sessionId) {
        String sign = "";
        // The same millisecond value is used for both the signature and X-Timestamp, so the two
        // must stay together.
        String timestamp = new Date().getTime() + "";
        //1.get timestamp and request params
        q body = (q) request.a();
        int size = body.d();
        StringBuffer params = new StringBuffer();
        // Entries are joined in index order with no trailing '&'. For example, a=1 and b=2 with
        // timestamp 123 sign "123a=1&b=2". Zero entries sign just the timestamp.
        for(int i=0;i<size;i++) {
            if(i==size-1) {
                params.append(body.c(i) + "=" + body.e(i));
            } else {
                params.append(body.c(i) + "=" + body.e(i) + "&");
            }
        }
        //2.sign this request using params and secret key.
        try {
            // If signing throws, sign stays empty, and the request is still sent with that header.
            sign = DigestUtil.sign(timestamp + params.toString(), "YOUR_SIGN_SECRET", "UTF-8").trim();
        } catch (Exception e) {
            e.printStackTrace();
        }
        a0.a builder = request.g();
        //3.update request header
        builder.a("X-Token", sessionId);
        builder.a("Content-Type", "application/x-www-form-urlencoded");
        //4.add sign and timespan
        builder.a("X-Sign", sign);
        builder.a("X-Timestamp", timestamp);
        return builder.b();
    }

    @Override
    public c0 intercept(u.a chain) throws IOException {
        final a0 request= chain.request();
        String sessionId = AppSettings.getInstance().getToken();
        a0 newRequest = addSignHeaders(request, sessionId);
        return  chain.c(newRequest);
    }
}
