/*
 * Hands out the shared ConsentCopiesSerializer instance for ConsentCopies.
 */
package consent.model;

import kotlinx.serialization.KSerializer;

public final class ConsentCopiesCompanion {
    public final KSerializer serializer() {
        return ConsentCopiesSerializer.instance;
    }
}
