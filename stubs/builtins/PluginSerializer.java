// Renamed kotlinx.serialization.internal.GeneratedSerializer (the plugin-generated serializer type), handing on to the real interface.
package builtins;

import kotlinx.serialization.internal.GeneratedSerializer;

public interface PluginSerializer extends GeneratedSerializer {
}
