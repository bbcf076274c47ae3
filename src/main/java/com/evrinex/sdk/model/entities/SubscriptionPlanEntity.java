/*
 * Identifies a subscription product by its id and numeric level.
 */
package com.evrinex.sdk.model.entities;

import java.io.Serializable;

public class SubscriptionPlanEntity implements Serializable {
    public String productId;
    public int productLevel;
}
