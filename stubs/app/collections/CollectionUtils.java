// The kotlin.collections helpers of collections.CollectionUtils under a second short name: the
// same class, which it hands on to.
package app.collections;

public final class CollectionUtils extends collections.CollectionUtils {
    private CollectionUtils() {
    }
}
