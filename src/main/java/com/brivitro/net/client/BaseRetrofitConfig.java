/*
 * Leaves the Retrofit unchanged, so subclasses implement only configureClient.
 */
package com.brivitro.net.client;

import retrofit2.Retrofit;

public abstract class BaseRetrofitConfig implements RetrofitConfig {

    @Override
    public Retrofit configureRetrofit(Retrofit retrofit) {
        return retrofit;
    }
}
