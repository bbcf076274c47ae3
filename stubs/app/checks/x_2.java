// Kotlin's reflection entry (kotlin.jvm.internal.Reflection) under a second short name: the same
// as qo.x_2, which it hands on to (a is the factory, a(Class) is getOrCreateKotlinClass).
package app.checks;

import kotlin.jvm.internal.ReflectionFactory;
import kotlin.reflect.KClass;

public final class x_2 {
    public static final ReflectionFactory a = qo.x_2.a;

    private x_2() {
    }

    /** getOrCreateKotlinClass */
    public static <T> KClass<T> a(Class<T> javaClass) {
        return qo.x_2.a(javaClass);
    }
}
