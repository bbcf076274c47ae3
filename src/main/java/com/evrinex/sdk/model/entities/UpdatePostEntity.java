/*
 * Pairs an id with a status string, with no behavior of its own.
 */
package com.evrinex.sdk.model.entities;

public class UpdatePostEntity {
    public String id;
    public String status;
}
