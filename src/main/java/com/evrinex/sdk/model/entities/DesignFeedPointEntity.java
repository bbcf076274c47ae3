package com.evrinex.sdk.model.entities;

import java.io.Serializable;

/**
 * Not a BaseEntity; a plain serializable point that defaults to the origin.
 */
public class DesignFeedPointEntity implements Serializable {
    //region Public Members
    public double x = 0;
    public double y = 0;
    public double z = 0;

    //endregion Public Members
}
