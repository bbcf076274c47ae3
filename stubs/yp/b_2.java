// Renamed kotlinx.serialization.internal.AbstractPolymorphicSerializer (c = getBaseClass), handing on to the real class.
package yp;

import kotlin.reflect.KClass;
import kotlinx.serialization.internal.AbstractPolymorphicSerializer;

public abstract class b_2<T> extends AbstractPolymorphicSerializer<T> {
    /** getBaseClass */
    public abstract KClass c();

    @Override
    public KClass<T> getBaseClass() {
        return c();
    }
}
