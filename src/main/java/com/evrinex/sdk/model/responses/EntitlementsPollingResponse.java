/*
 * Purchase-complete notification, which Jackson builds when a polled notification's type is
 * PURCHASECOMPLETE.
 */
package com.evrinex.sdk.model.responses;

public class EntitlementsPollingResponse extends BasePollingResponse {

	public String notificationId;
	public String pollingId;
	public String timestamp;
	public int level;

	public EntitlementsPollingResponse() {
		this.type = SUBSCRIPTION_EVENT;
	}

}
