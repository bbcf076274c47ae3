// Short name of dagger.internal.InstanceFactory (renamed members: a(instance) is create, field a
// the instance), handing on to the real class. The application graph's inject.Injector is the same
// factory under its other name and extends this one.
package lm;

import dagger.internal.InstanceFactory;

public class c_2<T> implements dagger.internal.Factory<T>, dagger.Lazy<T> {
    public final T a;

    protected c_2(T instance) {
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
