/*
 * Export-complete notification carrying a download id, selected by type EXPORTCOMPLETE.
 */
package com.evrinex.sdk.model.responses;

import java.io.Serializable;

public class ExportPollingResponse extends BasePollingResponse implements Serializable {
    public String downloadId;

    public ExportPollingResponse(){
        this.type = EXPORT_EVENT;
    }
}
