/*
 * Keeps one process-wide registry, created on the first request, that derives per-tag Retrofit
 * instances from a base client and a base Retrofit. addTag lets a factory adjust a copy of the
 * base client and then the resulting Retrofit, and falls back to the base objects wherever the
 * factory returns null. getRetrofit then looks up the stored result by tag.
 */
package com.brivitro.ztohttp

import com.brivitro.ztohttp.factory.ZtoFactory
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit

class RetrofitTagRegistry private constructor(
    private val okHttpClient: OkHttpClient,
    private val retrofit: Retrofit,
    private val loggingInterceptor: HttpLoggingInterceptor
) {
    private val retrofitMap: MutableMap<String, Retrofit> = hashMapOf()

    /**
     * Adding an existing tag again overwrites its entry. The derived Retrofit keeps the base
     * Retrofit's URL and factories and swaps only the client. The shared logging interceptor is
     * added as an application interceptor when the new client has none there.
     */
    fun addTag(tag: String, ztoFactory: ZtoFactory): RetrofitTagRegistry {
        require(tag.isNotBlank()) { "tag is blank" }
        okHttpClient.newBuilder().run {
            this.interceptors().remove(loggingInterceptor)
            ztoFactory.configOkHttpClient(this.build())?.let { client ->
                val newClient = if (client.interceptors().firstOrNull { it is HttpLoggingInterceptor } == null) client.newBuilder().addInterceptor(loggingInterceptor).build() else client.newBuilder().build()
                retrofit.newBuilder().client(newClient).build()?.let { newRetrofit ->
                    retrofitMap[tag] = ztoFactory.configRetrofit(newRetrofit) ?: newRetrofit
                }
            } ?: run {
                // When the factory returns no client, the entry is the base Retrofit itself or
                // whatever the factory returns in its place.
                retrofitMap[tag] = ztoFactory.configRetrofit(retrofit) ?: retrofit
            }
        }
        return this
    }

    /**
     * A missing lambda returns null to addTag, so with both lambdas left out the tag maps to the
     * base Retrofit.
     */
    fun addTagWithLambdas(
        tag: String,
        transformOkHttp: ((OkHttpClient) -> OkHttpClient)? = null,
        transformRetrofit: ((Retrofit) -> Retrofit)? = null
    ): RetrofitTagRegistry {
        return this.addTag(
            tag, object : ZtoFactory {
                override fun configRetrofit(original: Retrofit): Retrofit? = transformRetrofit?.invoke(original)
                override fun configOkHttpClient(original: OkHttpClient): OkHttpClient? = transformOkHttp?.invoke(original)
            }
        )
    }

    fun getRetrofit(tag: String): Retrofit {
        return retrofitMap[tag] ?: throw IllegalArgumentException("No corresponding tag for Retrofit has been found, call the addTag method to initialize the Retrofit object")
    }

    companion object {
        @Volatile
        private var instance: RetrofitTagRegistry? = null

        fun getInstance(): RetrofitTagRegistry? {
            return instance
        }

        fun setInstance(builder: RetrofitTagRegistry?) {
            instance = builder
        }

        /**
         * The arguments are used only while no instance exists; later calls ignore them and return
         * the first instance. The double-checked locking relies on the volatile field.
         */
        fun getOrCreate(
            okHttpClient: OkHttpClient,
            retrofit: Retrofit,
            httpLoggingInterceptor: HttpLoggingInterceptor
        ): RetrofitTagRegistry {
            if (getInstance() == null) {
                synchronized(RetrofitTagRegistry::class) {
                    if (getInstance() == null) {
                        setInstance(
                            RetrofitTagRegistry(
                                okHttpClient, retrofit, httpLoggingInterceptor
                            )
                        )
                    }
                }
            }
            return getInstance()!!
        }
    }
}
