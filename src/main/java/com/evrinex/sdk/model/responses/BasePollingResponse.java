/*
 * Base type for the notifications in a polling reply. Jackson reads each notification's "type"
 * property and builds the subclass registered under that name. Each subclass constructor presets
 * type to its own constant, so a built object's type id and field agree.
 */
package com.evrinex.sdk.model.responses;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

/**
 * <p>
 * This is a base class for polling notification responses.
 * </p>
 */
@JsonTypeInfo(
		use = JsonTypeInfo.Id.NAME,
		include = JsonTypeInfo.As.PROPERTY,
		property = "type")
@JsonSubTypes({
		@JsonSubTypes.Type(value = UploadPollingResponse.class, name = BasePollingResponse.UPLOAD_EVENT),
		@JsonSubTypes.Type(value = ExportPollingResponse.class, name=BasePollingResponse.EXPORT_EVENT),
		@JsonSubTypes.Type(value = EntitlementsPollingResponse.class, name = BasePollingResponse.SUBSCRIPTION_EVENT),
		@JsonSubTypes.Type(value = DownloadFilePollingResponse.class, name= BasePollingResponse.DOWNLOAD_WITH_URL_EVENT)
})

public abstract class BasePollingResponse extends CadBaseResponse {

    // These strings are the type ids matched against incoming JSON, so each must equal the
    // server's value exactly.
    public final static String EXPORT_EVENT = "EXPORTCOMPLETE";
    public final static String SUBSCRIPTION_EVENT = "PURCHASECOMPLETE";
    public final static String UPLOAD_EVENT = "UPLOADCOMPLETE";
    public final static String DOWNLOAD_WITH_URL_EVENT = "DOWNLOADWITHURLCOMPLETE";

    public String type;
    public int status;
    public int lastNotificationId;
}
