package com.evrinex.sdk.controller.contentProvider.db;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a public entity field that is stored in a database column. BaseEntity reads and writes the
 * column named by name(), or the field's own name when that is empty.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface DbColumn {
    String name() default "";

    String value() default "";

    boolean nullable() default true;
}
