/*
 * Serializable polygon with coordinate system and layout labels, a point count and a point list
 * that starts empty.
 */
package com.evrinex.sdk.model.entities;

import java.io.Serializable;
import java.util.ArrayList;

public class DesignFeedPolygonEntity implements Serializable {
    //region Public Members
    public String coordSystem = null;
    public String layoutIndex = null;
    public int pointCount = 0;
    public ArrayList<DesignFeedPointEntity> points = new ArrayList<>();

    //endregion Public Members
}
