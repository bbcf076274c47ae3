// Stand-in for a one-argument function type under a given name (java.util.function.Function's apply).
package app.mapping;

public interface Mapper {
    Object apply(Object value);
}
