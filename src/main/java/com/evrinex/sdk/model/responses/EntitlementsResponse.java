package com.evrinex.sdk.model.responses;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * <p>
 * Entitlements initial response with polling details.
 * </p>
 * 
 */
public class EntitlementsResponse extends CadBaseResponse {
	
	/**
	 * Mapped from the snake_case JSON key, not the Java field name.
	 */
	@JsonProperty("polling_id")
	public String pollingId;
	
	@JsonProperty("polling_url")
	public String pollingUrl;

}
