// Short name of dagger.internal.DoubleCheck (lazy and singleton = provider): a provider that builds
// its value once, handing on to the real class.
package inject;

import dagger.internal.DoubleCheck;

public final class Providers {
    private Providers() {
    }

    public static javax.inject.Provider<Object> lazy(javax.inject.Provider<?> delegate) {
        @SuppressWarnings("unchecked")
        javax.inject.Provider<Object> scoped = DoubleCheck.provider((javax.inject.Provider<Object>) delegate);
        return scoped::get;
    }

    public static javax.inject.Provider<Object> singleton(javax.inject.Provider<?> delegate) {
        return lazy(delegate);
    }
}
