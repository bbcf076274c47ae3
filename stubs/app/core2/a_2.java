// jose4j's Algorithm under a short name with renamed members (d is getAlgorithmIdentifier, e is
// isAvailable): the real org.jose4j.jwa.Algorithm with the two names handing on to it.
package app.core2;

import org.jose4j.jwa.Algorithm;

public interface a_2 extends Algorithm {
    /** getAlgorithmIdentifier */
    default String d() {
        return getAlgorithmIdentifier();
    }

    /** isAvailable */
    default boolean e() {
        return isAvailable();
    }
}
