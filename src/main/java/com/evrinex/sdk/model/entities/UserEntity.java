/*
 * Holds a user's profile: contact and job details, username and names, numeric id and type,
 * registration time, a sync flag with its external user id, an analytics id, plus nested
 * preferences and subscription info. All fields are public and plain, and the class is
 * serializable with a fixed serialVersionUID.
 */
package com.evrinex.sdk.model.entities;

import java.io.Serializable;

public class UserEntity implements Serializable {
    private static final long serialVersionUID = 8581175536733722986L;
    public String company;
    public String phone;
    public String address;
    public String thumbnail;
    public String jobTitle;
    public UserPreferencesEntity preferences;
    public int id;
    public int type;
    public String username;
    public String firstName;
    public String lastName;
    public long registrationDate;
    public boolean syncedToEidm;
    public String eidmUserId;
    public String analyticsId;
    public UserSubscriptionEntity subscriptionsInfo;
}
