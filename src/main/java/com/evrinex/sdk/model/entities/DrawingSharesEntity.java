/*
 * Pairs a share's file permissions with the shared user's drawing preferences.
 */
package com.evrinex.sdk.model.entities;

import java.io.Serializable;

public class DrawingSharesEntity implements Serializable {
    public FilePermissionsEntity permissions;
    public UsersDrawingPreferencesEntity usersDrawingPreferences;
}
