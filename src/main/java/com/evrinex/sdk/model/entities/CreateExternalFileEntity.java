package com.evrinex.sdk.model.entities;

/**
 * Holds the information for creating a new file on an external storage host.
 */
public class CreateExternalFileEntity {
    public String parentFolderPath;
    public String fileName;
    public String templateName;
}
