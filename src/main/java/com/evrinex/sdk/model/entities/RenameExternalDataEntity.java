/*
 * Pairs an external item's path with a name, both public strings.
 */
package com.evrinex.sdk.model.entities;

public class RenameExternalDataEntity {
    public String path;
    public String name;
}
