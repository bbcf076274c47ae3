/*
 * Holds a subscription's type and level, plus start, expiry and expiration times as longs;
 * setSubscriptionLevel only assigns level.
 */
package com.evrinex.sdk.model.entities;

import java.io.Serializable;

public class UserSubscriptionEntity implements Serializable {
    public String type;
    public int level;
    public long start_timestamp;
    public long expiry_timestamp;
    public long expiration;

    public void setSubscriptionLevel(int level) {
        this.level = level;
    }
}
