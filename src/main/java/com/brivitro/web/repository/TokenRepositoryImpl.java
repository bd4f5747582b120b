/*
 * Forwards token requests unchanged to the TokenServiceImpl singleton, so every repository shares
 * one Retrofit client.
 */
package com.brivitro.web.repository;

import com.brivitro.web.api.entity.request.GetTokenRequest;
import com.brivitro.web.contract.TokenRepository;
import com.brivitro.web.service.TokenService;
import com.brivitro.web.service.impl.TokenServiceImpl;

import io.reactivex.Observable;

public class TokenRepositoryImpl implements TokenRepository {

    /**
     * Fetched once per repository at construction; getInstance builds the service on first use.
     */
    private TokenService service = TokenServiceImpl.getInstance();

    @Override
    public Observable<String> getToken(GetTokenRequest param) {
        return service.getToken(param);
    }
}
