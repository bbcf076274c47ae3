// Short name of dagger.internal.Factory: an unscoped provider of the application graph.
package inject;

public interface Factory extends dagger.internal.Factory<Object> {
}
