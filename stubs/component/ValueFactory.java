// Stand-in for the data transport runtime's executor factory under a given name: each get is a new
// single-thread executor for the runtime's background work.
package component;

import java.util.concurrent.Executors;

public final class ValueFactory implements javax.inject.Provider<Object> {
    public static final ValueFactory instance = new ValueFactory();

    @Override
    public Object get() {
        return Executors.newSingleThreadExecutor();
    }
}
