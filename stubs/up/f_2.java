// Stand-in for kotlinx.serialization's SealedClassSerializer under a short name: d maps each subclass's serial
// name to its serializer (the entries of the sealed descriptor's value element).
package up;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlinx.serialization.KSerializer;

public final class f_2 {
    public final Map<String, KSerializer<?>> d;

    public f_2(Map<String, KSerializer<?>> subclassSerializers) {
        this.d = new LinkedHashMap<>(subclassSerializers);
    }
}
