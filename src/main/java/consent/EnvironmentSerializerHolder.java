/*
 * Returns the Environment serializer through a Lazy, so it is built on the first call and then
 * reused.
 */
package consent;

import kotlinx.serialization.KSerializer;
import kotlin.Lazy;

public final class EnvironmentSerializerHolder {
    public EnvironmentSerializerHolder() {
    }

    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) Environment.serializerLazy).getValue();
    }

}
