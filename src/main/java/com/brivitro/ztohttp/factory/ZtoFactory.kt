package com.brivitro.ztohttp.factory

import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * Configures the client and Retrofit of one tag; a null keeps the original.
 */
interface ZtoFactory {
    fun configOkHttpClient(original: OkHttpClient): OkHttpClient?

    fun configRetrofit(original: Retrofit): Retrofit?
}
