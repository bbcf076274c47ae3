/*
 * Carries a subscription receipt whose string is written to JSON as-is, without quoting.
 */
package com.lanvavex.services.model.entities;

import com.fasterxml.jackson.annotation.JsonRawValue;

import java.io.Serializable;

public class SubscriptionReceiptEntity implements Serializable {

    @JsonRawValue
    public String receipt;
}
