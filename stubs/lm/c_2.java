// Short name of dagger.internal.InstanceFactory (renamed members: a(instance) is create, field a
// the instance), handing on to the real class.
package lm;

import dagger.internal.InstanceFactory;

public final class c_2<T> implements b_2<T>, dagger.Lazy<T> {
    public final T a;

    private c_2(T instance) {
        this.a = instance;
    }

    public static <T> c_2<T> a(T instance) {
        return new c_2<>(InstanceFactory.create(instance).get());
    }

    @Override
    public T get() {
        return a;
    }
}
