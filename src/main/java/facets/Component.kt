package facets

import jsonutil.jsonToMap
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import logging.Logger

/**
 * Component facet, reported under the key "component".
 */
@kotlinx.serialization.Serializable
data class Component(
    /** Component type; a warning is logged when it is empty. */
    val componentType: String,

    /** Component name; a warning is logged when it is empty. */
    val componentName: String,

    /** Optional component instance identifier. */
    val componentId: String? = null,

    /** Optional attributes map. */
    val componentAttributes: Map<String, String>? = null,

    /** Optional metrics map. */
    val componentMetrics: Map<String, String>? = null
) : Facet() {

    val facetName: String get() = "component"

    /** The key that Message files this facet under. */
    override fun getValue(): String = facetName

    override fun collectData(facet: Facet): Map<String, Any?> {
        // This reads the argument, not this instance. Passing any other Facet subtype throws
        // ClassCastException.
        val component = facet as Component
        // Default Json omits properties still at their default, so an unset optional field gives
        // no key rather than a null entry.
        val jsonObj = Json.encodeToJsonElement(serializer(), component).jsonObject
        return jsonToMap(jsonObj.mapValues { (_, v) -> v })
    }

    companion object {
        val logger = Logger("Component")
    }

    init {
        // An empty value only logs a warning, and construction still succeeds.
        if (componentType.isEmpty()) logger.warn("The componentType attribute SHOULD be specified.")
        if (componentName.isEmpty()) logger.warn("The componentName attribute SHOULD be specified.")
    }
}
