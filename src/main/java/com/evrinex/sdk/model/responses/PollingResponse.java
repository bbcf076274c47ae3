/*
 * Batch of polled notifications, each decoded into its subclass by type.
 */
package com.evrinex.sdk.model.responses;

public class PollingResponse extends CadBaseResponse {

	public BasePollingResponse[] notifications;
	public int userId;
	public int lastNotificationId;
}
