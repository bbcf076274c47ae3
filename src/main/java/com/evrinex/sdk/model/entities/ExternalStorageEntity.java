/*
 * Holds one external storage location as public strings plus a parent folder id.
 */
package com.evrinex.sdk.model.entities;

import java.io.Serializable;

/**
 * This is the external storage entity class
 */
public class ExternalStorageEntity implements Serializable {

    /**
     * A fixed id, so Java serialization doesn't derive one from the class shape.
     */
    private static final long serialVersionUID = -5709453181937766874L;

    public String type;
    public int parentFolderId;
    public String id;
    public String foldername;
    public String url;
    public String password;

}
