// Stand-in for Compose's IntSize (boxed) under a given name: width and height packed in one long.
package unit;

public final class PackedSize {
    public final long packed;

    public PackedSize(long packed) {
        this.packed = packed;
    }
}
