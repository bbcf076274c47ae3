/*
 * Holds one tag name; toString returns that name as is, so null until set.
 */
package com.evrinex.autocadws.model.entities;

public class TagEntity {

    public String name;

    public TagEntity() { }

    @Override
    public String toString() {
        return this.name;
    }

}
