package com.brivitro.net.client;

import androidx.annotation.NonNull;

import f.a0;
import f.c0;
import f.t;
import f.u;
import f.x;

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
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        static final RetrofitManager INSTANCE = new RetrofitManager();
    }

    private RetrofitManager() {
    }

    private String baseUrl = "";  // 如果这里没有设置默认的baseUrl，Retrofit实例化的时候会出现空指针异常
    private Long connectTimeout = 10L;
    /**
     * Takes connectTimeout's value at construction, so all three timeouts are 10 seconds.
     */
    private Long readTimeout = connectTimeout;
    private Long writeTimeout = connectTimeout;
    private HashMap<String, String> headers = new HashMap<>();
    private HashMap<String, String> domainUrls = new HashMap<>();
    private ArrayList<u> interceptors = new ArrayList<>();
    private f.h0.a.a_2 logLevel = f.h0.a.a_2.BASIC; // 默认日志级别

    private x okHttpClient;
    private Retrofit retrofit;
    private RetrofitRegistry registry;
    private f.h0.a loggingInterceptor;

    /**
     * Order matters. The domain rewrite runs before the headers and custom interceptors, and
     * logging is added last so it sees the final request. loggingInterceptor must be set before
     * this runs.
     */
    private x buildClient() {
        x.b builder = new x.b();
        builder.j(true);
        builder.d(connectTimeout, TimeUnit.SECONDS);
        builder.l(readTimeout, TimeUnit.SECONDS);
        builder.i(writeTimeout, TimeUnit.SECONDS);
        builder.a(createDomainInterceptor());
        builder.a(createHeaderInterceptor());
        for (u interceptor : interceptors) {
            builder.a(interceptor);
        }
        builder.a(loggingInterceptor);
        return builder.c();
    }

    //header拦截器
    private u createHeaderInterceptor() {
        return new HeaderInterceptor();
    }

    private class HeaderInterceptor implements u {
        @Override
        public c0 intercept(@NonNull u.a chain) throws IOException {
            a0.a builder = chain.request().g();
            // Every entry in headers is applied to each request.
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                builder.a(entry.getKey(), entry.getValue());
            }
            return chain.c(builder.b());
        }
    }

    //domain拦截器
    private u createDomainInterceptor() {
        return new DomainInterceptor();
    }

    private class DomainInterceptor implements u {
        @Override
        public c0 intercept(@NonNull u.a chain) throws IOException {
            a0 request = chain.request();
            //从request中取出域名，header后移除header
            String domainName = request.c("Domain-Name");
            //如果没有配置则走默认的域名，不做处理
            if (domainName != null) {
                // When the name has no mapping, the request is sent unchanged, with its
                // Domain-Name header still on it.
                t newHttpUrl = null;
                // HashMap keys are unique, so at most one entry matches.
                for (Map.Entry<String, String> entry : domainUrls.entrySet()) {
                    if (domainName.equals(entry.getKey())) { //找到匹配的域名
                        newHttpUrl = t.r(entry.getValue());
                    }
                }
                //如果没找到匹配的域名就用默认设置的域名
                if (newHttpUrl != null) {
                    a0.a builder = request.g();
                    // 移除当前的domain header
                    builder.g("Domain-Name");
                    // 重建新的HttpUrl，修改需要修改的url部分
                    t.a httpUrlBuilder = request.i()//获得原始的url
                            .p();
                    // Only the three parts set here come from the mapped URL; the rest is kept
                    // from the original request URL.
                    httpUrlBuilder.s(newHttpUrl.E()); //更换协议
                    httpUrlBuilder.g(newHttpUrl.m()); //更换域名
                    httpUrlBuilder.n(newHttpUrl.z()); //更换端口

                    t newFullUrl = httpUrlBuilder.c();
                    request = builder
                            .j(newFullUrl) //重建这个request，通过builder.url(newFullUrl).build()；
                            .b();
                }
            }
            return chain.c(request);
        }
    }

    /**
     * Built only once, so setBaseUrl or setLogLevel calls made after the first call have no
     * effect. Any exception during the build is reported as a missing base URL.
     */
    public RetrofitRegistry getRegistry() {
        try{
            if (retrofit == null) {
                //自定义日志级别 可以在开发时查看
                loggingInterceptor = new f.h0.a();
                loggingInterceptor.d(logLevel);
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
            throw new IllegalArgumentException("Please set the base url！");
        }
    }

    /**
     * 根据tag获取ApiService
     */
    public <T> T createService(String refrofitTag, Class<T> service){
        // getRegistry must have run and addRetrofit must have registered the tag; otherwise this
        // throws.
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
    public RetrofitManager setLogLevel(f.h0.a.a_2 logLevel) {
        this.logLevel = logLevel;
        return this;
    }

}
