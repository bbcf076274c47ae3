package com.evrinex.sdk.model.responses;

import java.io.Serializable;

/**
 * <p>
 * Upload File Polling Response
 * </p>
 */
public class UploadPollingResponse extends BasePollingResponse implements Serializable{
    public int versionId;

    /**
     * Presets type to UPLOADCOMPLETE, the name registered for this subclass.
     */
    public UploadPollingResponse(){
        this.type = UPLOAD_EVENT;
    }
}
