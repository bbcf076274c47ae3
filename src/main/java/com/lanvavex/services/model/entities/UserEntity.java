/*
 * Holds a user's profile together with nested display preferences and subscription info,
 * serializable under a fixed serialVersionUID.
 */
package com.lanvavex.services.model.entities;

import java.io.Serializable;

public class UserEntity implements Serializable {
    /**
     * Changing this value breaks reading users serialized under the earlier value.
     */
    public static final long serialVersionUID = 8581175536733722986L;

    public String eidmUserId;
    public String jobTitle;
    public String analyticsId;
    public int id;
    public String username;
    public int type;
    public String firstName;
    public String thumbnail;
    public String company;
    public String lastName;
    public String address;
    public long registrationDate;
    public String phone;
    public boolean syncedToEidm;

    public UserPreferencesEntity preferences;

    public UserSubscriptionEntity subscriptionsInfo;
}
