// Short name of dagger.internal.Factory (an unscoped provider of the generated Dagger graph).
package lm;

public interface b_2<T> extends dagger.internal.Factory<T>, javax.inject.Provider<T> {
}
