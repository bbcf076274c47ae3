/*
 * Runtime-visible annotation naming a serializer class; with falls back to KSerializer itself when
 * it is left unset.
 */
package up;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlinx.serialization.KSerializer;

@Retention(RetentionPolicy.RUNTIME)
public @interface SerializeWith {
    Class with() default KSerializer.class;
}
