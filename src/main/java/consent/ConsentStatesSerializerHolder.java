/*
 * Returns the ConsentStates serializer through a Lazy, so it is built on the first call and then
 * reused.
 */
package consent;

import kotlinx.serialization.KSerializer;
import kotlin.Lazy;

public final class ConsentStatesSerializerHolder {
    public ConsentStatesSerializerHolder() {
    }

    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) ConsentStates.serializerLazy).getValue();
    }

}
