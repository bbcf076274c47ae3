/*
 * Resolves every request to the OriginalSize singleton at once. Any two instances compare equal
 * and share OriginalSize's hash.
 */
package app.size;

public final class RealSizeResolver implements SizeResolver {

    @Override
    public final Object resolveSize(kotlin.coroutines.Continuation continuation) {
        return OriginalSize.INSTANCE;
    }

    @Override
    public final String toString() {
        return "RealSizeResolver(size=" + OriginalSize.INSTANCE + ")";
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            return (other instanceof RealSizeResolver) && OriginalSize.INSTANCE.equals(OriginalSize.INSTANCE);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return OriginalSize.INSTANCE.hashCode();
    }
}
