/*
 * Exposes the shared MessageSerializer instance, reached through Message.Companion, for Message
 * values.
 */
package facets;

import kotlinx.serialization.KSerializer;

public final class MessageSerializerCompanion {
	public final KSerializer<Message> serializer() {
		return MessageSerializer.INSTANCE;
	}
}
