// Stand-in for kotlinx.serialization's internal JsonNamesMap helpers under a short name: n is
// namingStrategy(descriptor, json), the naming strategy the Json applies to a class's element
// names (null for other kinds or when none is set), read from the real Json's configuration.
package aq;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.StructureKind;
import kotlinx.serialization.json.JsonNamingStrategy;

public final class m_2 {
    private m_2() {
    }

    public static JsonNamingStrategy n(SerialDescriptor descriptor, zp.b_2 json) {
        if (descriptor.getKind() != StructureKind.CLASS.INSTANCE) {
            return null;
        }
        return json.getJson().getConfiguration().getNamingStrategy();
    }
}
