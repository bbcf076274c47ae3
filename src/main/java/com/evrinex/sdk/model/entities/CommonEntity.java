package com.evrinex.sdk.model.entities;

import android.net.Uri;

import com.evrinex.sdk.controller.contentProvider.MainContentProvider;
import com.evrinex.sdk.controller.contentProvider.db.DbColumn;
import com.evrinex.sdk.controller.contentProvider.db.PrimaryKey;

import java.io.Serializable;

/**
 * AUTHORITY and CONTENT_URI are fixed when this class loads, from MainContentProvider.authority at
 * that moment, so the provider's onCreate must run first.
 */
public abstract class CommonEntity extends BaseEntity implements Serializable {

    //region Protected Members

    // The content provider authority of the app.
    protected static final String AUTHORITY = MainContentProvider.authority;

    //endregion Protected Members

    //region Static Fields

    /**
     * The content URI that informs on all the entities type.
     */
    public static final Uri CONTENT_URI = Uri.parse(String.format("content://" + AUTHORITY));

    //endregion Static Fields


    public static class COLUMNS extends BaseEntity.COLUMNS {
        /**
         * Indicates the id of the entity
         */
        public static final String ID = "_id";
    }

    //region Public Members

    /**
     * Holds the ID of the entity in the database.
     */
    @DbColumn(name = COLUMNS.ID, nullable = false)
    @PrimaryKey
    public String id;

    //endregion Public Members

}
