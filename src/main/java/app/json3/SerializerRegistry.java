/*
 * Holds a class-keyed registry; checkNotRegistered throws ClassCastException when the value's
 * exact runtime class is a key, ignoring subclasses.
 */
package app.json3;

import java.util.HashMap;

public abstract class SerializerRegistry {
    public static final HashMap registry = new HashMap();

    public static void checkNotRegistered(Object value) {
        Class<?> cls = value.getClass();
        HashMap hashMap = registry;
        if (hashMap.containsKey(cls)) {
            hashMap.get(cls).getClass();
            throw new ClassCastException();
        }
    }
}
