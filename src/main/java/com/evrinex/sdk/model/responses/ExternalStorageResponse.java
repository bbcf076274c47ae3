/*
 * Storage folder entry; it does not extend CadBaseResponse, so it has no code or isSuccess.
 */
package com.evrinex.sdk.model.responses;

import java.io.Serializable;

/**
 * Storage Location Response class
 */
public class ExternalStorageResponse implements Serializable {

    public String id;
    public int hostId;
    public String type;
    public String foldername;
    public String parentFolderId;
}
