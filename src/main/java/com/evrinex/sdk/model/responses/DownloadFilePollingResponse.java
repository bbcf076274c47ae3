package com.evrinex.sdk.model.responses;

import java.io.Serializable;

/**
 * <p>
 * Download File Polling Response with External Url
 * </p>
 */

public class DownloadFilePollingResponse extends BasePollingResponse implements Serializable {
    public String downloadId;
    public String signedUrl;

    /**
     * Presets type to DOWNLOADWITHURLCOMPLETE, matching this subclass's Jackson registration.
     */
    public DownloadFilePollingResponse(){
        this.type = DOWNLOAD_WITH_URL_EVENT;
    }
}
