package com.evrinex.sdk.model.entities;

/**
 * Holds the information for creating a new file.
 */
public class CreateFileEntity {

    //region Public Members

    public String newDrawingName;
    public String templateName;
    public String parentFolderId;
    public String parentFolderIdType;

    //endregion Public Members
}
