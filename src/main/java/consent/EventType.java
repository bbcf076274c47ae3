package consent;

import facets.Facet;

/** An event type with a scope, a type and an optional facet. */
@up.g_2
public final class EventType {
    public static final EventTypeCompanion Companion = new EventTypeCompanion();
    public String scope;
    public String type;
    public Facet facet;

    /**
     * Scope and type start empty and facet null, the same defaults the serializer applies.
     */
    public EventType() {
        scope = "";
        type = "";
    }

    /** Leaves all fields unset; used by the deserializer, which fills them in. */
    public EventType(int marker) {}
}
