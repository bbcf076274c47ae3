/*
 * Hands out the shared ConsentCopiesRemoteSerializer instance for ConsentCopiesRemote.
 */
package consent.model;

import kotlinx.serialization.KSerializer;

public final class ConsentCopiesRemoteCompanion {
    public final KSerializer serializer() {
        return ConsentCopiesRemoteSerializer.instance;
    }
}
