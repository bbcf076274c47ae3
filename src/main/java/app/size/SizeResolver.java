package app.size;

/**
 * Supplies the target size; the argument is the caller's continuation.
 */
public interface SizeResolver {
    Object resolveSize(q6.e_2 continuation);
}
