// Stand-in (a name TypedHolder's merged cases give): supplies a text on demand.
package app.logging;

public interface LogSupplier {
    String get();
}
