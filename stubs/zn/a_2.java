// Short name of javax.inject.Provider, the provider type of the app's generated Dagger graph.
package zn;

public interface a_2<T> extends javax.inject.Provider<T> {
}
