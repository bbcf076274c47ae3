// Short name of javax.inject.Provider (zn.a_2) as the application graph names its providers.
package lazy;

public interface LazyProvider extends zn.a_2<Object> {
}
