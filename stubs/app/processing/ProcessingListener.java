// Stand-in (a name TypedHolder's merged cases give): converts a value given the old one.
package app.processing;

public interface ProcessingListener {
    Object convert(Object oldValue, Object newValue);
}
