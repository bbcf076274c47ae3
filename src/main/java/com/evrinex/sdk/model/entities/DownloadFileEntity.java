/*
 * Describes a download of one drawing version. The constructor takes the version id, primary and
 * format, and fixes the rest: type "version", not zipped, not external, not from the editor, a
 * temporary file, downloaded by URL. All fields stay public and can be changed afterwards.
 */
package com.evrinex.sdk.model.entities;

import java.io.Serializable;

public class DownloadFileEntity implements Serializable {
    public int versionId;
    public int primary;
    public String type;
    public String format;
    public boolean isZip;
    public boolean isExternal;
    public boolean requestFromEditor;
    public boolean isTempFile;
    public boolean downloadByUrl;

    public DownloadFileEntity(int versionId, int primary, String format) {
        this.versionId = versionId;
        this.type = "version";
        this.primary = primary;
        this.format = format;
        this.isZip = false;
        this.isExternal = false;
        this.requestFromEditor = false;
        this.isTempFile = true;
        this.downloadByUrl = true;
    }
}
