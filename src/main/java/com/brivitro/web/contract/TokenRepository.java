/*
 * Source of a token string, emitted as an Observable for a given token request.
 */
package com.brivitro.web.contract;

import com.brivitro.web.api.entity.request.GetTokenRequest;

import io.reactivex.Observable;

public interface TokenRepository {

    Observable<String> getToken(GetTokenRequest param);
}
