/*
 * Runtime annotation whose single class value has no default, so each use must name a class.
 */
package app.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ValueSource
{
    public Class<?> value();

}
