// Renamed kotlin.reflect.KProperty (a property reference handed to property delegates), extending the real type.
package app.utils;

import kotlin.reflect.KProperty;

public interface PropertyRef<V> extends KProperty<V> {
}
