// kotlin.Deprecated under a short name, as the shrinker left it on a serialization plugin's
// synthesized constructor with its arguments dropped: marks the constructor as not for direct use.
package ao;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Documented
@Target({ElementType.CONSTRUCTOR, ElementType.METHOD})
public @interface c_2 {
}
