// Stand-in (a name TypedHolder's merged cases give): maps an option's index (offset added) to the
// value stored for an owner, or null.
package app.options;

public interface ValueIndexer {
    Object lookup(Object owner, int index);
}
