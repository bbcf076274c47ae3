// Stand-in for kotlinx.serialization's SealedClassSerializer under a short name: d maps each subclass's serial
// name to its serializer (the entries of the sealed descriptor's value element); a is the base class, whose
// b() is its simple name (the sealed descriptor's name).
package up;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.reflect.KClass;
import kotlinx.serialization.KSerializer;

public final class f_2 {
    public final Map<String, KSerializer<?>> d;
    public final BaseClass a;

    public f_2(Map<String, KSerializer<?>> subclassSerializers) {
        this(null, subclassSerializers);
    }

    public f_2(KClass<?> baseClass, Map<String, KSerializer<?>> subclassSerializers) {
        this.d = new LinkedHashMap<>(subclassSerializers);
        this.a = new BaseClass(baseClass);
    }

    /** The sealed base class (kotlin.reflect.KClass, its simpleName renamed b). */
    public static final class BaseClass {
        public final KClass<?> kClass;

        public BaseClass(KClass<?> kClass) {
            this.kClass = kClass;
        }

        public String b() {
            return kClass == null ? null : kClass.getSimpleName();
        }
    }
}
