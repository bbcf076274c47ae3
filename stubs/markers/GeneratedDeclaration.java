// Renamed marker of plugin-synthesized serializer classes (kotlin.Deprecated with level HIDDEN in compiled code); used bare here, so it carries nothing.
package markers;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface GeneratedDeclaration {
}
