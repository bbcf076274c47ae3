package com.evrinex.sdk.model.entities;

import java.io.Serializable;

public class OneDriveConnectionEntity implements Serializable {

    private static final long serialVersionUID = -7903884749595661228L;
    /**
     * Every instance carries this service name; only the tokens and id vary per connection.
     */
    private static final String SERVICE = "onedrive";

    public String service;
    public String token;
    public String refreshToken;
    public String id;

    /**
     * Constructor
     * 
     * @param token
     *            access token.
     * @param refreshToken
     *            refresh token.
     * @param id
     *            id of the connection.
     */
    public OneDriveConnectionEntity(String token, String refreshToken, String id) {
        this.token = token;
        this.refreshToken = refreshToken;
        this.service = SERVICE;
        this.id = id;
    }

}
