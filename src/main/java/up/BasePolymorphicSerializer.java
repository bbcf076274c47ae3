/*
 * Serializer for a polymorphic base class. It reports that class from c() and prints it in the
 * kotlinx PolymorphicSerializer form. It builds its descriptor only on the first getDescriptor()
 * call, from a lazy value whose initializer is DependencyProvider with selector 29 and this
 * serializer.
 */
package up;

import filepicker.DependencyProvider;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.ClassReference;
import kotlin.reflect.KClass;

import kotlinx.serialization.descriptors.SerialDescriptor;

import yp.b_2;
import kotlin.LazyKt;

public final class BasePolymorphicSerializer extends b_2 {
    public final ClassReference baseClass;
    public final Object descriptorLazy;

    public BasePolymorphicSerializer(ClassReference baseClass) {
        this.baseClass = baseClass;
        // In PUBLICATION mode, threads that race on first access may each run the initializer
        // without a lock, but every getValue returns the first stored result.
        this.descriptorLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new DependencyProvider(29, this));
    }

    @Override
    public final KClass c() {
        return this.baseClass;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return (SerialDescriptor) ((Lazy) this.descriptorLazy).getValue();
    }

    @Override
    public final String toString() {
        return "kotlinx.serialization.PolymorphicSerializer(baseClass: " + this.baseClass + ")";
    }
}
