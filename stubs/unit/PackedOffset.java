// Stand-in for Compose's IntOffset (boxed) under a given name: x and y packed in one long.
package unit;

public final class PackedOffset {
    public final long packed;

    public PackedOffset(long packed) {
        this.packed = packed;
    }
}
