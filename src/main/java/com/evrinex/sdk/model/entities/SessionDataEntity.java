/*
 * Holds session and profile data as plain public fields. These cover session and analytics ids,
 * auth details, name and address, and subscription state and dates. Dates are longs; no unit is
 * fixed here.
 */
package com.evrinex.sdk.model.entities;

public class SessionDataEntity {

    public String userName;
    public String userId;
    public String sessionId;
    public String analyticsId;
    public boolean isShortTimeUnitsMode;
    public boolean syncedToEidm;
    public String ticket;
    public String nonce;
    public String authType;
    public long registrationDate;
    public long subscriptionStart;
    public long subscriptionExpiration;
    public String firstName;
    public String lastName;
    public String address;
    public int wsUserId;
    public boolean hasActiveTrial;
    public int type;
    public int subscriptionLevel;
    public String subscriptionType;
    public boolean subscribed;
    public int hashCode;
}
