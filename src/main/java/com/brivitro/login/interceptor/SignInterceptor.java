/*
 * Adds token and signature headers to each form request. intercept reads the stored token,
 * addSignHeaders signs the form fields with a millisecond timestamp, and the rebuilt request
 * continues down the chain.
 */
package com.brivitro.login.interceptor;

import com.brivitro.basebiz.sp.AppSettings;
import com.brivitro.net.util.DigestUtil;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.util.Date;

public class SignInterceptor implements Interceptor {
    private Request addSignHeaders(Request request, String sessionId) {
        String sign = "";
        String timestamp = new Date().getTime() + "";
        //1.get timestamp and request params
        FormBody body = (FormBody) request.body();
        // The request must carry a FormBody: another body type fails the cast with
        // ClassCastException, and a request with no body fails here with NullPointerException.
        int size = body.size();
        StringBuffer params = new StringBuffer();
        // Fields keep form order, joined with '&'. Fields a=1 and b=2 with timestamp 1000 give the
        // signed string "1000a=1&b=2".
        for(int i=0;i<size;i++) {
            if(i==size-1) {
                params.append(body.name(i) + "=" + body.value(i));
            } else {
                params.append(body.name(i) + "=" + body.value(i) + "&");
            }
        }
        //2.sign this request using params and secret key.
        try {
            // If signing throws, sign stays empty and the request still goes out with an empty
            // X-Sign header.
            sign = DigestUtil.sign(timestamp + params.toString(), "YOUR_SIGN_SECRET", "UTF-8").trim();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // addHeader appends, so headers already on the request are kept alongside these.
        Request.Builder builder = request.newBuilder();
        //3.update request header
        builder.addHeader("X-Token", sessionId);
        builder.addHeader("Content-Type", "application/x-www-form-urlencoded");
        //4.add sign and timespan
        builder.addHeader("X-Sign", sign);
        builder.addHeader("X-Timestamp", timestamp);
        return builder.build();
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        final Request request= chain.request();
        String sessionId = AppSettings.getInstance().getToken();
        Request newRequest = addSignHeaders(request, sessionId);
        return  chain.proceed(newRequest);
    }
}
