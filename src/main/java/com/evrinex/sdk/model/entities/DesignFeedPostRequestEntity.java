/*
 * Request body for a design feed post. The lists start empty and the strings null, so an untouched
 * instance holds empty lists rather than null. Tags, polygons and attachments are typed objects
 * here, not JSON text.
 */
package com.evrinex.sdk.model.entities;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * This is the design feed post request entity class
 */
public class DesignFeedPostRequestEntity implements Serializable {

    public ArrayList<DesignFeedShareEntity> tagsList = new ArrayList<>();

    public ArrayList<DesignFeedPolygonEntity> polygons = new ArrayList<>();

    public ArrayList<DesignFeedAttachment> attachments = new ArrayList<>();

    public String layoutName = null;

    public String inReplyTo = null;

    public String body = null;

    public String clientPostId = null;

}
