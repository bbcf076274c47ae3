package com.evrinex.sdk.model.responses;

/**
 * Base Response class
 */
public class CadBaseResponse {

	public int code;
	public String description;

	/**
	 * Method which returns the value of the isSuccess field.
	 * 
	 * @return boolean isSuccess, which indicates status of operation.
	 */
	public boolean isSuccess() {
		// Only code zero means success; any other value, negative included, is failure.
		return code == 0;
	}

	public String getErrorToUser() {
		return description;
	}

	public String getErrorToDebug() {
		return description;
	}
}
