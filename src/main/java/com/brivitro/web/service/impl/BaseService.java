/*
 * Base for services: createService builds a Retrofit service for a base URL, creating a new
 * OkHttpClient from ClientFactory on each call.
 */
package com.brivitro.web.service.impl;

import com.brivitro.net.RetrofitFactory;
import com.brivitro.web.net.ClientFactory;

public abstract class BaseService {
    public <S> S createService(Class<S> serviceClass,String baseUrl) {
        return RetrofitFactory.createService(baseUrl, (new ClientFactory()).createClient(), serviceClass);
    }
}
