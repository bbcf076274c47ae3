package facets

import consent.ProductIdProvider
import jsonutil.jsonToMap
import kotlinx.serialization.Transient
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import logging.Logger

/**
 * productComponents and productMeta are declared in the body, so equals, hashCode and toString
 * ignore them, and copy starts them empty.
 */
@kotlinx.serialization.Serializable
data class Product(

    /** Source of the product id. */
    val productIdProvider: ProductIdProvider,

    /** Product's unique identifier. */
    val productId: String,

    /** Product's name. */
    val productName: String,

    /** A product key. */
    val productKey: String = "",

    /** The product line name. */
    val productLineName: String = "",

    /** The product suite name. */
    val productSuiteName: String = "",

    /** Release identifier. */
    val productReleaseId: String = "",

    /** Master identifier. */
    val productMasterId: String = "",

    /** Build identifier. */
    val productBuildId: String = "",

    /** Build tag. */
    val productBuildTag: String = "",

    /** Product locale. */
    val productLocale: String = "",

    /** Platform name. */
    val productPlatform: String = "",

    /** Product components pair; not serialized. */
    @Transient
    val productComponentsPair: List<String> = emptyList()
) : Facet() {
    val facetName: String get() = "product"

    /** The key that Message files this facet under. */
    override fun getValue(): String = facetName

    override fun collectData(facet: Facet): Map<String, Any?> {
        val product = facet as Product
        val jsonObj = Json.encodeToJsonElement(serializer(), product).jsonObject
        // Default Json omits fields still equal to their empty-string default. toMutableMap allows
        // the extra keys below to be added.
        val m = jsonToMap(jsonObj.mapValues { (_, v) -> v }).toMutableMap()
        // Transient fields never reach the encoded JSON, so they are added by hand here.
        m["product_components"] = productComponents
        m["product_meta"] = productMeta
        // AppKey is reported in lower case, every other provider by its name:
        m["product_id_provider"] = if (productIdProvider == ProductIdProvider.AppKey) {
            productIdProvider.name.lowercase()
        }
        else {
            productIdProvider.name
        }
        return m
    }

    companion object {
        val logger = Logger("Product")
    }

    init {
        if (productId.isEmpty()) logger.warn("The productId attribute SHOULD be specified.")
        if (productName.isEmpty()) logger.warn("The productName attribute SHOULD be specified.")
        // This tests the provider's value as text, not the provider reference.
        if (productIdProvider.value.toString().isEmpty()) logger.warn("The productIdProvider attribute SHOULD be specified.")
    }

    // Product components written into the facet output; not serialized
    @Transient
    val productComponents: ArrayList<Map<String, String>> = ArrayList()

    // Product meta written into the facet output; not serialized
    @Transient
    val productMeta: LinkedHashMap<String, String> = LinkedHashMap()

}
