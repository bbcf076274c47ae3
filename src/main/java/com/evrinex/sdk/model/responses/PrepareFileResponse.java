package com.evrinex.sdk.model.responses;

/**
 * <p>
 * File export initial Response.
 * </p>
 * 
 */
public class PrepareFileResponse extends CadBaseResponse {
    /**
     * Null when absent from the JSON; check isSuccess before using it.
     */
    public String downloadId;
}
