/*
 * Holds a Google Drive authorization code. The constructor fixes the service name and redirect
 * URI, so callers pass only the code. All three fields are public.
 */
package com.evrinex.sdk.model.entities;

import java.io.Serializable;

public class GoogleDriveConnectionEntity implements Serializable {

    private static final long serialVersionUID = -7903884749595661228L;

    public String service;
    public String redirectUri;
    public String authorizationCode;

    /**
     * Constructor
     *
     * @param authCode
     *            authorization code.
     */
    public GoogleDriveConnectionEntity(String authCode) {
        authorizationCode = authCode;
        service = "googledrive_codeflow";
        redirectUri = "http://localhost";
    }

}
