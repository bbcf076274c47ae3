/*
 * Exposes the shared ComponentSerializer instance as the serializer for Component values.
 */
package facets;

import kotlinx.serialization.KSerializer;

public final class ComponentSerializerCompanion {
	public final KSerializer<Component> serializer() {
		return ComponentSerializer.INSTANCE;
	}
}
