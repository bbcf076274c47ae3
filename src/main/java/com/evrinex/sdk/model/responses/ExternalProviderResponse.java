/*
 * Reply holding a provider name alongside the shared code and description.
 */
package com.evrinex.sdk.model.responses;

/**
 * External Provider Response
 */
public class ExternalProviderResponse extends CadBaseResponse {
    public String provider;
}
