/*
 * Holds subscription timing and level; the only behaviour is a setter that assigns level.
 */
package com.lanvavex.services.model.entities;

import java.io.Serializable;

public class UserSubscriptionEntity implements Serializable {

    public String type;
    public long start_timestamp;
    public long expiry_timestamp;
    public long expiration;
    public int level;

    /**
     * Copies the value as given, with no range check.
     */
    public void setSubscriptionLevel(int subscriptionLevel) {
        this.level = subscriptionLevel;
    }
}
