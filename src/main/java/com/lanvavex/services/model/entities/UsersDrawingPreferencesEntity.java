/*
 * Pairs a user's shared preference entries with the user object and a separate userId.
 */
package com.lanvavex.services.model.entities;

import java.io.Serializable;
import java.util.ArrayList;

public class UsersDrawingPreferencesEntity implements Serializable {
    public ArrayList<SharedUserPreferenceEntity> preferences;
    public UserEntity user;
    public int userId;
}
