/*
 * Flattens one drawing share into the shared user's id, full name and address. All three are read
 * through entity.usersDrawingPreferences.user, so a null entity, preferences or user throws
 * NullPointerException.
 */
package com.evrinex.sdk.model.entities;

import com.evrinex.sdk.AppDatabaseConfig;

import java.io.Serializable;

public class DesignFeedShareEntity implements Serializable {
    public int id;
    public String name;
    public String address;

    public DesignFeedShareEntity(DrawingSharesEntity entity) {
        this.id = entity.usersDrawingPreferences.user.id;
        // First and last name are joined by AppDatabaseConfig.joinNames with an empty string as
        // the third argument.
        this.name = AppDatabaseConfig.joinNames(entity.usersDrawingPreferences.user.firstName, entity.usersDrawingPreferences.user.lastName, "");
        this.address = entity.usersDrawingPreferences.user.address;
    }
}
