/*
 * Contract for supplying a target size, which may suspend on the continuation.
 */
package app.size;

public interface SizeResolver {
    Object resolveSize(kotlin.coroutines.Continuation continuation);
}
