// kotlinx.serialization's ClassValueReferences (internal there) under a short name: per class, one
// soft reference to that class's cache entry.
package yp;

public final class r_2 extends ClassValue<s0_2> {
    @Override
    protected s0_2 computeValue(Class<?> type) {
        return new s0_2();
    }
}
