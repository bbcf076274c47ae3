/*
 * Returns the shared ConsentCopySerializer instance that encodes and decodes ConsentCopy values.
 */
package consent.model;

import kotlinx.serialization.KSerializer;

public final class ConsentCopyCompanion {
    public final KSerializer serializer() {
        return ConsentCopySerializer.INSTANCE;
    }
}
