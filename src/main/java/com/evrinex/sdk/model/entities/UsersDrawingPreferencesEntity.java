/*
 * Links a user id and its user record to that user's list of shared preference entries.
 */
package com.evrinex.sdk.model.entities;

import java.io.Serializable;
import java.util.ArrayList;

public class UsersDrawingPreferencesEntity implements Serializable {
    public int userId;
    public UserEntity user;
    public ArrayList<SharedUserPreferenceEntity> preferences;
}
