/*
 * Maps a design feed post between API JSON (via Jackson) and a content-provider table row. Each
 * @DbColumn names the column that field is stored in. The JSON setters store the nested tags,
 * attachments and polygons as JSON text, and reduce the actor object to its name.
 * savePreviousLocalData copies the stored row's selection and syncing flags onto a fresh instance
 * so they survive a rewrite, and updatePost writes given values to the row with this id. code and
 * description carry the API result that isSuccess and getErrorToUser read.
 */
package com.evrinex.sdk.model.entities;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.evrinex.sdk.controller.contentProvider.db.DbColumn;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonSetter;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.Serializable;

/**
 * This is the design feed post entity class
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DesignFeedPostEntity extends CommonEntity implements Serializable {

    /**
     * The two status values this class defines; status itself is a free string, so other values
     * are not rejected here.
     */
    public static final String CLOSED_STATUS = "closed";

    public static final String OPEN_STATUS = "open";

    public static final String TABLE_NAME = "DesignFeedPostEntity";

    /**
     * Built once when the class loads; every query and update in this class goes through this URI.
     */
    public static final Uri CONTENT_URI = formUri(TABLE_NAME, AUTHORITY);

    /** Code for API response . Default value 0 **/
    public int code;

    /** Description for api response. **/
    public String description;

    @DbColumn(value = COLUMNS.BODY)
    public String body;

    @DbColumn(value = COLUMNS.PUBLISHED)
    public long published;

    @DbColumn(value = COLUMNS.UPDATED)
    public long updated;

    @DbColumn(value = COLUMNS.LAYOUT_NAME)
    public String layoutName;

    @DbColumn(value = COLUMNS.STATUS)
    public String status;

    /**
     * Jackson neither reads nor writes this field; it is held in the local table only.
     */
    @DbColumn(value = COLUMNS.CLIENT_POST_ID)
    @JsonIgnore
    public String clientPostId;

    @DbColumn(value = COLUMNS.REPLIES_COUNT)
    @JsonIgnore
    public int repliesCount;

    /**
     * JSON name inReplyTo, stored in the parent_post_id column.
     */
    @DbColumn(value = COLUMNS.PARENT_POST_ID)
    public String inReplyTo;

    /**
     * A Boolean object, so it can be null when unset; savePreviousLocalData copies it from the
     * stored row.
     */
    @DbColumn(value = COLUMNS.IS_SELECTED)
    @JsonIgnore
    public Boolean isSelected;

    /**
     * Holds the raw JSON text that setAttachments produces, not parsed objects.
     */
    @DbColumn(value = COLUMNS.ATTACHMENTS)
    @JsonIgnore
    public String attachments;

    /**
     * JSON text from setPolygons; hasPointOrArea decides from this text alone.
     */
    @DbColumn(value = COLUMNS.POLYGONS)
    @JsonIgnore
    public String polygons;

    @DbColumn(value = COLUMNS.IS_SYNCING)
    @JsonIgnore
    public Boolean isSyncing;

    @DbColumn(value = COLUMNS.FILE_ID)
    @JsonIgnore
    public String fileId;

    @DbColumn(value = COLUMNS.TAG_LIST)
    @JsonIgnore
    public String tagsList;

    /**
     * Only the name text of the JSON actor object, as set by setActor.
     */
    @DbColumn(value = COLUMNS.OWNER)
    @JsonIgnore
    public String actor;

    @DbColumn(value = COLUMNS.POST_NUMBER)
    public int postNumber;

    /**
     * The two replies shown under a post: the actor's name, the date and the body of each.
     */
    @DbColumn(value = COLUMNS.FIRST_REPLY_ACTOR)
    @JsonIgnore
    public String firstReplyActor;

    @DbColumn(value = COLUMNS.FIRST_REPLY_DATE)
    @JsonIgnore
    public long firstReplyDate;

    @DbColumn(value = COLUMNS.FIRST_REPLY_BODY)
    @JsonIgnore
    public String firstReplyBody;

    @DbColumn(value = COLUMNS.SECOND_REPLY_ACTOR)
    @JsonIgnore
    public String secondReplyActor;

    @DbColumn(value = COLUMNS.SECOND_REPLY_DATE)
    @JsonIgnore
    public long secondReplyDate;

    @DbColumn(value = COLUMNS.SECOND_REPLY_BODY)
    @JsonIgnore
    public String secondReplyBody;

    /**
     * Copies the local-only columns (selection and syncing flags) from the stored row of this post
     * onto this instance, so writing it back keeps them. With no stored row, the fields are left
     * unchanged.
     */
    public void savePreviousLocalData(ContentResolver resolver) {
        Cursor c = null;
        try {
            // Only the two flag columns are fetched; a null id is sent as an empty string so the
            // query still gets a string argument.
            c = resolver.query(CONTENT_URI, new String[] { COLUMNS.IS_SELECTED, COLUMNS.IS_SYNCING },
                    "_id = ?", new String[] { this.id == null ? "" : this.id }, null);
            // moveToFirst is false on an empty result, so with no stored row both flags keep their
            // current values; with several matches only the first row is used.
            if (c != null && c.moveToFirst()) {
                DesignFeedPostEntity stored = createFromCursor(DesignFeedPostEntity.class, c);
                this.isSelected = stored.isSelected;
                this.isSyncing = stored.isSyncing;
            }
        }
        finally {
            // Closing in finally releases the cursor even when the query or createFromCursor
            // throws.
            if (c != null) {
                c.close();
            }
        }
    }

    @Override
    public String tableName() {
        return TABLE_NAME;
    }

    @Override
    public Uri contentUri() {
        return CONTENT_URI;
    }

    /**
     * updates the post
     *
     * @param resolver
     */
    public void updatePost(ContentResolver resolver, ContentValues values) {
        // Matches rows by _id only; columns not in values stay as stored, and the changed-row
        // count from update is not returned.
        String selection = "_id = ?";
        String[] selectionArgs = new String[]{this.id};
        resolver.update(CONTENT_URI, values, selection, selectionArgs);
    }

    public static class COLUMNS extends CommonEntity.COLUMNS {
        public static final String BODY = "body";

        public static final String UPDATED = "updated";

        public static final String PUBLISHED = "published";

        public static final String LAYOUT_NAME = "layout_name";

        public static final String PARENT_POST_ID = "parent_post_id";

        public static final String REPLIES_COUNT = "replies_count";

        public static final String CLIENT_POST_ID = "client_post_id";

        public static final String STATUS = "status";

        public static final String IS_SELECTED = "is_selected";

        public static final String ATTACHMENTS = "attachments";

        public static final String POLYGONS = "polygons";

        public static final String IS_SYNCING = "is_syncing";

        public static final String FILE_ID = "file_id";

        public static final String TAG_LIST = "tag_list";

        public static final String OWNER = "owner";

        public static final String POST_NUMBER = "post_number";

        public static final String FIRST_REPLY_ACTOR = "first_reply_actor";

        public static final String FIRST_REPLY_DATE = "first_reply_date";

        public static final String FIRST_REPLY_BODY = "first_reply_body";

        public static final String SECOND_REPLY_ACTOR = "second_reply_actor";

        public static final String SECOND_REPLY_DATE = "second_reply_date";

        public static final String SECOND_REPLY_BODY = "second_reply_body";
    }

    @JsonSetter("tagsList")
    public void setTagsList(JsonNode node) {
        // Clearing first means a null node leaves the field null rather than an earlier value; any
        // other node is kept as its JSON text.
        tagsList = null;
        if (node != null) {
            tagsList = node.toString();
        }
    }

    @JsonSetter("attachments")
    public void setAttachments(JsonNode node) {
        attachments = null;
        if (node != null) {
            attachments = node.toString();
        }
    }

    @JsonSetter("actor")
    public void setActor(JsonNode node) {
        actor = null;
        if (node != null) {
            // path returns a missing node when there is no name, and textValue gives null for any
            // non-text node, so {"name":"x"} yields "x" and {} yields null.
            actor = node.path("name").textValue();
        }
    }

    @JsonSetter("polygons")
    public void setPolygons(JsonNode node) {
        polygons = null;
        if (node != null) {
            polygons = node.toString();
        }
    }

    public boolean hasPointOrArea() {
        // Empty text and exactly "[]" (any letter case) count as no geometry, so "[]" gives false
        // and "[{...}]" gives true; "[ ]" with a space gives true.
        return (polygons != null && !polygons.isEmpty() && !polygons.equalsIgnoreCase("[]"));
    }

    public boolean isSuccess() {
        // 0 is also the int default, so a response with no code counts as a success.
        return code == 0;
    }

    public String getErrorToUser() {
        return description;
    }

    public String getErrorToDebug() {
        // Always null; no debug detail is kept.
        return null;
    }
}
