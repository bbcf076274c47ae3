// Short name of dagger.internal.InstanceFactory (of = create, EMPTY = the factory of null),
// handing on to the real class; the same factory as lm.c_2 (the session graph's name), which it extends.
package inject;

import dagger.internal.InstanceFactory;

public final class Injector extends lm.c_2<Object> implements dagger.internal.Factory<Object> {
    /** Gives null: stands in for an absent optional instance. */
    public static final Injector EMPTY = new Injector(null);

    public final Object instance;

    public Injector(Object instance) {
        super(instance);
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
