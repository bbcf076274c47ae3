/*
 * Base facet whose key is empty and whose collected data is an empty map; Message keys facets by
 * getValue().
 */
package facets;

import java.util.Map;

@up.g_2
public class Facet {
    public static final FacetSerializerCompanion Companion = new FacetSerializerCompanion();

    public String getValue() {
        return "";
    }

    public Map collectData(Facet facet) {
        return kotlin.collections.MapsKt.emptyMap();
    }
}
