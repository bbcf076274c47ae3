// Short name of dagger.internal.DoubleCheck (renamed member: a(provider) is provider(provider)),
// handing on to the real class.
package lm;

import dagger.internal.DoubleCheck;

public final class a_2 {
    private a_2() {
    }

    public static <T> javax.inject.Provider<T> a(javax.inject.Provider<T> delegate) {
        javax.inject.Provider<T> scoped = DoubleCheck.provider(delegate);
        return scoped::get;
    }
}
