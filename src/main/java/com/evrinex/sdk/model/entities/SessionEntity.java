/*
 * Session ids and auth data; unlike SessionDataEntity, nonce is a long and the class is
 * Serializable.
 */
package com.evrinex.sdk.model.entities;

import java.io.Serializable;

public class SessionEntity implements Serializable {

    public String sessionId;
    public String token;
    public String authType;
    public String ticket;
    public long nonce;
    public int hashCode;

}
