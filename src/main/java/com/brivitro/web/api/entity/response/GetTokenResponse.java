/*
 * Empty response type with no fields or methods.
 */
package com.brivitro.web.api.entity.response;

public class GetTokenResponse {
}
