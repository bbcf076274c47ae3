package com.evrinex.sdk.model.entities;

import java.io.Serializable;

/**
 * Not a BaseEntity, so it has no table or cursor mapping.
 */
public class DesignFeedAttachment implements Serializable {
    //region Public Members
    public String imageUrl;

    //endregion Public Members


    //region Constructor
    public DesignFeedAttachment(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    //endregion Constructor
}
