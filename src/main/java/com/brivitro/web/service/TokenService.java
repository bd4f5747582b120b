/*
 * Service contract that turns a token request into an Observable of the token string.
 */
package com.brivitro.web.service;

import com.brivitro.web.api.entity.request.GetTokenRequest;

import io.reactivex.Observable;

public interface TokenService {
    Observable<String> getToken(GetTokenRequest param);
}
