// Short name of dagger.internal.Factory (lm.b_2): an unscoped provider of the application graph.
package inject;

public interface Factory extends lm.b_2<Object>, lazy.LazyProvider {
}
