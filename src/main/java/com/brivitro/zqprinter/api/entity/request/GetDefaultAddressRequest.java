package com.brivitro.zqprinter.api.entity.request;

/**
 * The default address is asked for with an empty request body.
 */
public class GetDefaultAddressRequest {
}
