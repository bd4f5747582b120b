package com.brivitro.net.client;

import f.x;

import retrofit2.Retrofit;

/**
 * A null client means the default Retrofit is used; a null Retrofit keeps the one passed in.
 */
public interface RetrofitConfig {
    x configureClient(x client);

    Retrofit configureRetrofit(Retrofit retrofit);
}
