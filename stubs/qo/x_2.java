// Kotlin's reflection entry (kotlin.jvm.internal.Reflection) under a short name with renamed members:
// a is its factory and a(Class) is getOrCreateKotlinClass, handing on to the real class.
package qo;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.ReflectionFactory;
import kotlin.reflect.KClass;

public final class x_2 {
    /** The reflection factory. */
    public static final ReflectionFactory a = new ReflectionFactory();

    private x_2() {
    }

    /** getOrCreateKotlinClass(javaClass). */
    public static <T> KClass<T> a(Class<T> javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }
}
