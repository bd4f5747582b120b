/*
 * Builds and holds one OkHttp client and one Retrofit per manager, with managers kept per string
 * key plus a lazily created default. Configuration fields are read only on the first getZtoHttpTag
 * call, which builds the client, wraps it in Retrofit and hands both to the process-wide
 * RetrofitTagRegistry; createService needs that call to have succeeded first. Each request passes
 * the domain interceptor, then the header interceptor, then any extra interceptors, and finally
 * the shared logging interceptor as the last network interceptor. Created service proxies are
 * cached by interface name and tag.
 */
package com.brivitro.ztohttp

import com.brivitro.ztohttp.entity.DomainEntity
import com.brivitro.ztohttp.entity.HeaderEntity
import java.util.concurrent.TimeUnit
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitManager private constructor() {
    companion object {
        private val instances: LinkedHashMap<String, RetrofitManager> = linkedMapOf()
        private val lazyInstance: Lazy<RetrofitManager> = lazy { RetrofitManager() }

        fun getDefaultInstance(): RetrofitManager {
            return lazyInstance.value
        }

        /**
         * A blank key such as "" or "  " returns the default instance and never enters the map;
         * any other key creates its manager once and returns that same one afterwards.
         */
        fun getInstance(key: String): RetrofitManager {
            if (key.isBlank()) return getDefaultInstance()
            return synchronized(instances) { instances.getOrPut(key) { RetrofitManager() } }
        }
    }

    @Volatile
    private var initialized: Boolean = false
    /**
     * This single object is placed in every client built here and in tag clients, so a later level
     * change affects all of them.
     */
    private var loggingInterceptor: HttpLoggingInterceptor = HttpLoggingInterceptor().apply {
        level = HttpLoggingInterceptor.Level.BODY
    }
    private lateinit var mZtoHttpTag: RetrofitTagRegistry
    private var cacheEnabled: Boolean = true
    private var baseUrl: String = ""
    private var connectTimeout: Long = 10
    private var readTimeout: Long = 10
    private var writeTimeout: Long = 10
    private var clientFactory: OkHttpClientFactory? = null
    private var retrofitFactory: RetrofitFactory? = null
    private var okHttpClient: OkHttpClient? = null
    private var retrofit: Retrofit? = null
    private var allowEmptyValues: Boolean = false
    private val headers: MutableList<HeaderEntity> = mutableListOf()
    private val domainUrls: MutableList<DomainEntity> = mutableListOf()
    private val applicationInterceptors: MutableList<Interceptor> = mutableListOf()
    private val networkInterceptors: MutableList<Interceptor> = mutableListOf()
    private val removedHeaderNames: MutableList<String> = mutableListOf()
    private val serviceCache: MutableMap<String, Any?> = linkedMapOf()
    private val converterFactories: MutableList<Converter.Factory> = mutableListOf()
    private val callAdapterFactories: MutableList<CallAdapter.Factory> = mutableListOf()

    /**
     * Runs the build once under the instance lock: base client, optional client factory, Retrofit,
     * optional Retrofit factory, then registry. The registry gets the stored client and Retrofit,
     * because both getters return the cached fields once set. Since
     * RetrofitTagRegistry.getOrCreate keeps its first instance, a second keyed manager receives
     * the registry built by whichever manager initialized first.
     */
    @Synchronized
    private fun initZtoHttpTag(): RetrofitTagRegistry {
        if (!initialized) {
            initialized = true
            val client = getOrCreateOkHttpClient()
            // A client from the factory gets the logging interceptor moved to the end of its network chain
            okHttpClient = clientFactory?.applyOkHttpClient(client)?.newBuilder()?.also {
                it.networkInterceptors().remove(loggingInterceptor)
                it.addNetworkInterceptor(loggingInterceptor)
            }?.build() ?: client
            retrofit = createRetrofit().let { retrofitFactory?.applyRetrofit(it) ?: it }
            mZtoHttpTag =
                RetrofitTagRegistry.getOrCreate(
                    getOrCreateOkHttpClient(),
                    createRetrofit(),
                    loggingInterceptor
                )
        }
        return mZtoHttpTag
    }

    /**
     * Returns the stored client if present; otherwise it builds a fresh one without storing it.
     */
    private fun getOrCreateOkHttpClient(): OkHttpClient =
        okHttpClient ?: buildOkHttpClient(OkHttpClient.Builder())

    /**
     * Retrofit.Builder.baseUrl throws IllegalArgumentException for an empty or unparsable URL, as
     * with the default ""; getZtoHttpTag turns that into its base-url message. The RxJava2 and
     * Gson factories are added before the custom lists, so Retrofit consults them first.
     */
    private fun createRetrofit(): Retrofit {
        var retrofit = retrofit
        if (retrofit == null) {
            retrofit = Retrofit.Builder().baseUrl(baseUrl).client(getOrCreateOkHttpClient())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create()).run {
                    callAdapterFactories.forEach { addCallAdapterFactory(it) }
                    converterFactories.forEach { addConverterFactory(it) }
                    build()
                }.also { this.retrofit = it }
        }
        return retrofit
    }

    private fun createHeaderInterceptor(): Interceptor = HeaderInterceptor()

    private fun createDomainInterceptor(): Interceptor = DomainInterceptor()

    /**
     * Timeouts are in seconds, 10 by default. Logging is added last among network interceptors, so
     * it records the request as finally sent.
     */
    private fun buildOkHttpClient(builder: OkHttpClient.Builder): OkHttpClient {
        return builder.also {
            it.retryOnConnectionFailure(true)
            it.connectTimeout(connectTimeout, TimeUnit.SECONDS)
            it.readTimeout(readTimeout, TimeUnit.SECONDS)
            it.writeTimeout(writeTimeout, TimeUnit.SECONDS)
            it.addInterceptor(createDomainInterceptor())
            it.addInterceptor(createHeaderInterceptor())
            applicationInterceptors.forEach(it::addInterceptor)
            networkInterceptors.forEach(it::addNetworkInterceptor)
            it.addNetworkInterceptor(loggingInterceptor)
        }.build()
    }

    /**
     * Headers apply in list order. A replace entry uses header(), which drops any existing values
     * of that name; otherwise addHeader appends, so a request with "A: 1" plus entry A="2" ends
     * with either "A: 2" or "A: 1, A: 2". Null values are skipped, and blank ones too unless
     * allowEmptyValues is set.
     */
    private inner class HeaderInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val builder = chain.request().newBuilder()
            headers.forEach {
                it.value?.let { v ->
                    if (!allowEmptyValues && v.isBlank()) return@forEach
                    if (it.isReplace) builder.header(it.key, v) else builder.addHeader(it.key, v)
                }
            }
            // Removal runs after injection, so a listed name is gone even if a configured entry
            // has just set it.
            removedHeaderNames.forEach { builder.removeHeader(it) }
            return chain.proceed(builder.build())
        }
    }

    // Sends a request carrying a "Domain-Name" header to the matching configured host
    private inner class DomainInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            var request = chain.request()
            val tag = request.header("Domain-Name")

            if (tag != null) {
                var newUrl: HttpUrl? = null
                // The loop does not stop at a match, so when keys repeat the last entry wins;
                // HttpUrl.get throws on an unparsable configured value.
                domainUrls.forEach {
                    if (tag == it.key) newUrl = HttpUrl.get(it.value)
                }

                if (newUrl != null) {
                    newUrl = request.url().newBuilder().scheme(newUrl!!.scheme()).host(newUrl!!.host())
                        .port(newUrl!!.port()).build()

                    if (newUrl != null) {
                        request = request.newBuilder().removeHeader("Domain-Name").url(newUrl!!)
                            .build()
                        return chain.proceed(request)
                    }
                }
            }

            // With no matching key, the request goes out unchanged and still carries its
            // Domain-Name header.
            return chain.proceed(request)
        }
    }


    private interface OkHttpClientFactory {
        fun applyOkHttpClient(okHttpClient: OkHttpClient): OkHttpClient?
    }

    private interface RetrofitFactory {
        fun applyRetrofit(retrofit: Retrofit): Retrofit?
    }

    /**
     * Any exception from the first build, whatever its cause, surfaces as this
     * IllegalArgumentException, and the original exception is not attached.
     */
    fun getZtoHttpTag(): RetrofitTagRegistry {
        return try {
            initZtoHttpTag()
        } catch (e: Exception) {
            throw IllegalArgumentException("Please set the base url！")
        }
    }

    /**
     * The cache key is the interface name plus the tag, or "default_create" for a blank tag, so
     * com.x.Api with "pay" gives "com.x.Api.pay". A tagged service uses the registry's Retrofit
     * and throws if that tag was never added. With cacheEnabled false, each call creates a new
     * proxy.
     */
    fun <T> createService(service: Class<T>, tag: String): T {
        synchronized(this) {
            if (retrofit == null)
                throw IllegalArgumentException("The default retrofit instance object cannot be null, please call the apply method first or the apply method is not initialized")
            val cacheKey = service.name + "." + (tag.ifBlank { "default_create" })
            var serviceObject = serviceCache[cacheKey]
            if (serviceObject == null) {
                serviceObject = if (tag.isNotBlank()) {
                    mZtoHttpTag.getRetrofit(tag).create(service)
                } else {
                    retrofit?.create(service)
                }
                if (cacheEnabled) {
                    serviceCache[cacheKey] = serviceObject
                }
            }
            return (serviceObject) as? T
                ?: throw IllegalArgumentException("Failed to instantiate the service object")
        }
    }

    /**
     * This is read only when Retrofit is first built, so a change after getZtoHttpTag does not
     * reach the stored Retrofit.
     */
    fun setBaseUrl(baseUrl: String): RetrofitManager {
        this.baseUrl = baseUrl
        return this
    }

    /**
     * Takes effect at once, even after initialization, because every client shares this
     * interceptor.
     */
    fun setLogLevel(level: HttpLoggingInterceptor.Level): RetrofitManager {
        loggingInterceptor.level = level
        return this
    }
    fun setLogEnabled(enabled: Boolean): RetrofitManager {
        loggingInterceptor.level =
            if (enabled) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
        return this
    }
}
