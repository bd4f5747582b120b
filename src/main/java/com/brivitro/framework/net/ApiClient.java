package com.brivitro.framework.net;

import com.facebook.stetho.okhttp3.StethoInterceptor;

import f.a0;
import f.c0;
import f.t;
import f.u;
import f.x;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds Retrofit services over one client, created lazily. Settings changed after the first
 * createService call no longer reach that client.
 */
public class ApiClient {


    private int timeoutSeconds = 10;
    private String baseUrl;
    private boolean retryOnFailure;
    /**
     * 请求的类型
     */
    private String mediaType = "application/json; charset=utf-8";
    /**
     * 初始化请求头部
     */
    private HashMap<String, String> headers = new HashMap<>();
    //添加拦截器
    private List<u> interceptors = new ArrayList<>();

    private x httpClient;
    private boolean logEnabled;

    static {
        new ApiClient();
    }

    /**
     * Adds Content-Type and every custom header to each request, keeping the original method and
     * body.
     */
    class HeaderInterceptor implements u {
        @Override
        public c0 intercept(u.a chain) throws IOException {
            a0 oldRequest = chain.request();
            t oldHeaders =oldRequest.i();

            a0.a newBuidler = oldRequest.g();
            newBuidler.a("Content-Type", mediaType);
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                newBuidler.a(entry.getKey(), entry.getValue());
            }

            newBuidler.e(oldRequest.f(), oldRequest.a());
            newBuidler.j(oldHeaders);
            a0 newRequest = newBuidler.b();

            return chain.c(newRequest);
        }
    }

    public <T> T createService(Class<T> service) {
        // The client is built only once per ApiClient. Later calls reuse it but create a new
        // Retrofit with the current baseUrl.
        if (httpClient == null) {
            x.b builder = new x.b();
            builder.d(this.timeoutSeconds, TimeUnit.SECONDS);
            builder.i(this.timeoutSeconds, TimeUnit.SECONDS);
            builder.l(this.timeoutSeconds, TimeUnit.SECONDS);
            builder.a(new HeaderInterceptor());
            builder.j(retryOnFailure);
            // With logging on, a Stetho interceptor and a logging interceptor set to BODY are
            // added.
            if (this.logEnabled) {
                builder.b(new StethoInterceptor());
                f.h0.a loggingInterceptor = new f.h0.a();
                loggingInterceptor.d(f.h0.a.a_2.BODY);
                builder.a(loggingInterceptor);
            }

            // Custom interceptors go after the header and logging ones, in list order.
            if (this.interceptors.size() > 0) {
                for (u interceptor : this.interceptors) {
                    builder.a(interceptor);
                }
            }

            // Trust manager, socket factory and hostname check are applied together. The hostname
            // check delegates to the platform's default HttpsURLConnection verifier.
            HttpsTrustManager trustManager = new HttpsTrustManager();
            SSLSocketFactory sslSocketFactory = SslUtils.createSocketFactory(trustManager);
            HostnameVerifier hostnameVerifier = new HostnameVerifier() {
                @Override
                public boolean verify(String s, SSLSession sslSession) {
                    return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
                }
            };
            {
                builder.j(true);
                builder.k(sslSocketFactory, trustManager);
                builder.f(hostnameVerifier);
            }

            httpClient = builder.c();
        }

        // baseUrl must be set before this call, since Retrofit's builder rejects a null base URL.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(this.baseUrl)
                .client(httpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit.create(service);
    }

    public ApiClient(String baseUrl) {

        this.setBaseUrl(baseUrl);
    }

    public ApiClient() {

    }

    /**
     * Returns this for chaining. It only takes effect if set before the first createService call.
     */
    public ApiClient setLogEnabled(boolean enabled) {
        this.logEnabled = enabled;
        return this;
    }

    public ApiClient setBaseUrl(String url) {
        this.baseUrl = url;
        return this;
    }

}
