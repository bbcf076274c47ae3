package com.evrinex.sdk.model.responses;

/**
 * <p>
 * File export Response from Polling operation.
 * </p>
 * 
 */
public class ExportResponse extends CadBaseResponse {
	/**
	 * Stays null when the JSON omits it; check isSuccess first.
	 */
	public String downloadId;
}
