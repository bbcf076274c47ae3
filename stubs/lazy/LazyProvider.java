// Short name of javax.inject.Provider as the application graph names its providers.
package lazy;

public interface LazyProvider extends javax.inject.Provider<Object> {
}
