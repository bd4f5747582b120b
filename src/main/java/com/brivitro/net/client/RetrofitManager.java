/*
 * Process-wide holder that lazily builds one shared OkHttpClient and Retrofit, wraps them in a
 * RetrofitRegistry and hands out service proxies by tag. Callers set the base URL and log level,
 * call getRegistry to build and register tagged configurations, and only then call createService.
 * Each request passes the domain interceptor, which can swap scheme, host and port. It then passes
 * the header interceptor, any extra interceptors and finally the shared logging interceptor.
 */
package com.brivitro.net.client;

import androidx.annotation.NonNull;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitManager {
    //获取RetrofitManager单例实例
    public static RetrofitManager getInstance() {
        // The holder class is initialized on the first call, so creation is lazy and the JVM makes
        // it thread-safe.
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        static final RetrofitManager INSTANCE = new RetrofitManager();
    }

    private RetrofitManager() {
    }

    private String baseUrl = "";  // 如果这里没有设置默认的baseUrl，Retrofit实例化的时候会出现空指针异常
    private Long connectTimeout = 10L;
    private Long readTimeout = connectTimeout;
    private Long writeTimeout = connectTimeout;
    private HashMap<String, String> headers = new HashMap<>();
    private HashMap<String, String> domainUrls = new HashMap<>();
    private ArrayList<Interceptor> interceptors = new ArrayList<>();
    private HttpLoggingInterceptor.Level logLevel = HttpLoggingInterceptor.Level.BASIC; // 默认日志级别

    private OkHttpClient okHttpClient;
    private Retrofit retrofit;
    private RetrofitRegistry registry;
    /**
     * Created in getRegistry; RetrofitRegistry strips it from tagged clients and re-adds it last.
     */
    private HttpLoggingInterceptor loggingInterceptor;

    private OkHttpClient buildClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.retryOnConnectionFailure(true);
        builder.connectTimeout(connectTimeout, TimeUnit.SECONDS);
        builder.readTimeout(readTimeout, TimeUnit.SECONDS);
        builder.writeTimeout(writeTimeout, TimeUnit.SECONDS);
        // Domain rewriting runs first and logging is added last, so the log records the final URL
        // and the added headers.
        builder.addInterceptor(createDomainInterceptor());
        builder.addInterceptor(createHeaderInterceptor());
        for (Interceptor interceptor : interceptors) {
            builder.addInterceptor(interceptor);
        }
        builder.addInterceptor(loggingInterceptor);
        return builder.build();
    }

    //header拦截器
    private Interceptor createHeaderInterceptor() {
        return new HeaderInterceptor();
    }

    private class HeaderInterceptor implements Interceptor {
        @Override
        public Response intercept(@NonNull Interceptor.Chain chain) throws IOException {
            Request.Builder builder = chain.request().newBuilder();
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                // addHeader appends, so a name already on the request gets a second value rather
                // than being replaced; the map is read on every request.
                builder.addHeader(entry.getKey(), entry.getValue());
            }
            return chain.proceed(builder.build());
        }
    }

    //domain拦截器
    private Interceptor createDomainInterceptor() {
        return new DomainInterceptor();
    }

    private class DomainInterceptor implements Interceptor {
        @Override
        public Response intercept(@NonNull Interceptor.Chain chain) throws IOException {
            Request request = chain.request();
            //从request中取出域名，header后移除header
            String domainName = request.header("Domain-Name");
            //如果没有配置则走默认的域名，不做处理
            if (domainName != null) {
                HttpUrl newHttpUrl = null;
                // Map keys are unique, so at most one entry matches; a value HttpUrl.parse cannot
                // read yields null and leaves the request on the default host with its Domain-Name
                // header still set.
                for (Map.Entry<String, String> entry : domainUrls.entrySet()) {
                    if (domainName.equals(entry.getKey())) { //找到匹配的域名
                        newHttpUrl = HttpUrl.parse(entry.getValue());
                    }
                }
                //如果没找到匹配的域名就用默认设置的域名
                if (newHttpUrl != null) {
                    Request.Builder builder = request.newBuilder();
                    // 移除当前的domain header
                    builder.removeHeader("Domain-Name");
                    // 重建新的HttpUrl，修改需要修改的url部分
                    HttpUrl.Builder httpUrlBuilder = request.url()//获得原始的url
                            .newBuilder();
                    httpUrlBuilder.scheme(newHttpUrl.scheme()); //更换协议
                    httpUrlBuilder.host(newHttpUrl.host()); //更换域名
                    httpUrlBuilder.port(newHttpUrl.port()); //更换端口

                    // Only scheme, host and port change: a request with path /v1/x and query q=1,
                    // mapped to an http entry on port 8080, keeps /v1/x?q=1 on the new host.
                    HttpUrl newFullUrl = httpUrlBuilder.build();
                    request = builder
                            .url(newFullUrl) //重建这个request，通过builder.url(newFullUrl).build()；
                            .build();
                }
            }
            return chain.proceed(request);
        }
    }

    public RetrofitRegistry getRegistry() {
        try{
            // Built once; later calls to setBaseUrl or setLogLevel no longer affect the shared
            // client or Retrofit.
            if (retrofit == null) {
                //自定义日志级别 可以在开发时查看
                loggingInterceptor = new HttpLoggingInterceptor();
                loggingInterceptor.setLevel(logLevel);
                // The logging interceptor must exist before buildClient runs, because buildClient
                // adds it to the client.
                if (okHttpClient == null) {
                    okHttpClient = buildClient();
                }
                retrofit = new Retrofit.Builder().baseUrl(baseUrl)//设置基础url
                        .client(okHttpClient)//设置自己配置的client
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())//设置adapterfactory
                        .addConverterFactory(GsonConverterFactory.create())//设置固定的converterFactory
                        .build();
                registry = new RetrofitRegistry(retrofit, okHttpClient, loggingInterceptor);
            }
            return registry;
        }catch (Exception e){
            // Any failure while building, such as Retrofit rejecting the empty default base URL,
            // is rethrown with this message.
            throw new IllegalArgumentException("Please set the base url！");
        }
    }

    /**
     * 根据tag获取ApiService
     */
    public <T> T createService(String refrofitTag, Class<T> service){
        // registry is set only by getRegistry, so that must run first, and the tag must have been
        // added through addRetrofit or getRetrofit throws.
        return registry.getRetrofit(refrofitTag).create(service);
    }

    /**
     * 设置baseUrl
     */
    public RetrofitManager setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }


    /**
     * 设置日志级别
     */
    public RetrofitManager setLogLevel(HttpLoggingInterceptor.Level logLevel) {
        this.logLevel = logLevel;
        return this;
    }

}
