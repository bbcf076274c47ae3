/*
 * Four file permission flags (edit, owner, download, share), each false by default.
 */
package com.evrinex.sdk.model.entities;

import java.io.Serializable;

public class FilePermissionsEntity implements Serializable {
    public boolean canEdit;
    public boolean isOwner;
    public boolean canDownload;
    public boolean canShare;
}
