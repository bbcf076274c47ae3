// Short name of kotlin.reflect.KProperty (a property reference handed to property delegates), extending the real type.
package app.utils;

import kotlin.reflect.KProperty;

public interface e_2<V> extends KProperty<V> {
}
