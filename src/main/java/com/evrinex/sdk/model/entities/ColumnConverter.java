package com.evrinex.sdk.model.entities;

/** A field type that converts itself to and from the value of its database column. */
public interface ColumnConverter {
    Object fromDbValue(Object dbValue);

    Object toDbValue();
}
