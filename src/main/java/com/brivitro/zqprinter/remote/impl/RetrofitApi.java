/*
 * Gives the remote factories two helpers. Each asks RetrofitFactory for a service proxy: one
 * against the print-manager base address and one against the gateway base address, each with a
 * freshly built config.
 */
package com.brivitro.zqprinter.remote.impl;

import com.brivitro.net.RetrofitFactory;
import com.brivitro.zqprinter.remote.config.GatewayConfig;
import com.brivitro.zqprinter.remote.config.PrintManagerConfig;

public abstract class RetrofitApi {

    public <S> S createPrintManagerService(Class<S> serviceClass) {
        return RetrofitFactory.createService("https://japi.courier.example/express/api_utf8/PrintManagerWebapi/", new PrintManagerConfig().build(), serviceClass);
    }

    public <S> S createGatewayService(Class<S> serviceClass) {
        return RetrofitFactory.createService(" https://eptgateway.courier.example", new GatewayConfig().build(), serviceClass);
    }
}
