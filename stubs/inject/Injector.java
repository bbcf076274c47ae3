// Short name of dagger.internal.InstanceFactory (of = create, EMPTY = the factory of null),
// handing on to the real class.
package inject;

import dagger.internal.InstanceFactory;

public final class Injector implements Factory, dagger.Lazy<Object> {
    /** Gives null: stands in for an absent optional instance. */
    public static final Injector EMPTY = new Injector(null);

    public final Object instance;

    public Injector(Object instance) {
        this.instance = instance;
    }

    /** The factory of a non-null instance; a null one throws NullPointerException. */
    public static Injector of(Object instance) {
        return new Injector(InstanceFactory.create(instance).get());
    }

    @Override
    public Object get() {
        return instance;
    }
}
