package com.evrinex.sdk.model.responses;

import java.io.Serializable;
import java.util.Map;

/**
 * <p>
 * Upload File Response from Polling operation.
 * </p>
 */
public class UploadFileResponse extends CadBaseResponse implements Serializable {

    public String urlToUpload;
    public String requestType;
    /**
     * Header names map to values; null, not empty, when the JSON has none.
     */
    public Map<String,String> headers;
    public long date;
    public int versionId;
}
