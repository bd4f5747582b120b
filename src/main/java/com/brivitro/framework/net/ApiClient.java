/*
 * Creates Retrofit service proxies that share one OkHttp client. The client is built lazily from
 * this object's settings on the first createService call and reused afterwards. Each request
 * passes through HeaderInterceptor, which adds Content-Type from mediaType and every entry of
 * headers. It then passes through optional Stetho and body logging and any interceptors in the
 * list, over a TLS factory from SslUtils. The logging flag and the timeout are read only while the
 * client is being built, so setters must run before the first createService. The base URL is read
 * each time a Retrofit instance is made.
 */
package com.brivitro.framework.net;

import com.facebook.stetho.okhttp3.StethoInterceptor;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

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

public class ApiClient {


    /**
     * Used in seconds for the connect, read and write timeouts alike.
     */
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
    private List<Interceptor> interceptors = new ArrayList<>();

    /**
     * Null until the first createService, then shared by every service created from this instance.
     */
    private OkHttpClient httpClient;
    private boolean logEnabled;

    static {
        new ApiClient();
    }

    /**
     * Inner rather than static, so it reads the enclosing client's current mediaType and headers
     * on every request. addHeader appends, so a request that already has a Content-Type ends up
     * with a second value instead of a replaced one.
     */
    class HeaderInterceptor implements Interceptor {
        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Request oldRequest = chain.request();
            HttpUrl oldHeaders =oldRequest.url();

            Request.Builder newBuidler = oldRequest.newBuilder();
            newBuidler.addHeader("Content-Type", mediaType);
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                newBuidler.addHeader(entry.getKey(), entry.getValue());
            }

            // Method, body and URL carry over unchanged; only the headers differ from the original
            // request.
            newBuidler.method(oldRequest.method(), oldRequest.body());
            newBuidler.url(oldHeaders);
            Request newRequest = newBuidler.build();

            return chain.proceed(newRequest);
        }
    }

    public <T> T createService(Class<T> service) {
        if (httpClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.connectTimeout(this.timeoutSeconds, TimeUnit.SECONDS);
            builder.readTimeout(this.timeoutSeconds, TimeUnit.SECONDS);
            builder.writeTimeout(this.timeoutSeconds, TimeUnit.SECONDS);
            // Added before the logging interceptor, and interceptors run in the order added, so
            // the logged request already shows these headers.
            builder.addInterceptor(new HeaderInterceptor());
            builder.retryOnConnectionFailure(retryOnFailure);
            if (this.logEnabled) {
                builder.addNetworkInterceptor(new StethoInterceptor());
                HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
                loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
                builder.addInterceptor(loggingInterceptor);
            }

            if (this.interceptors.size() > 0) {
                for (Interceptor interceptor : this.interceptors) {
                    builder.addInterceptor(interceptor);
                }
            }

            HttpsTrustManager trustManager = new HttpsTrustManager();
            SSLSocketFactory sslSocketFactory = SslUtils.createSocketFactory(trustManager);
            HostnameVerifier hostnameVerifier = new HostnameVerifier() {
                @Override
                public boolean verify(String s, SSLSession sslSession) {
                    return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
                }
            };
            {
                builder.retryOnConnectionFailure(true);
                builder.sslSocketFactory(sslSocketFactory, trustManager);
                builder.hostnameVerifier(hostnameVerifier);
            }

            httpClient = builder.build();
        }

        // Retrofit rejects a null base URL, so the String constructor or setBaseUrl must have run
        // before this.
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

    public ApiClient setLogEnabled(boolean enabled) {
        this.logEnabled = enabled;
        return this;
    }

    public ApiClient setBaseUrl(String url) {
        this.baseUrl = url;
        return this;
    }

}
