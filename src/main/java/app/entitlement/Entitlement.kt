/*
 * Describes a serializable entitlement facet whose fields are all optional except the license ID.
 * Its reporting path encodes an instance to JSON with the generated serializer and turns that into
 * a map. A shorter constructor builds an active, valid entitlement. Both construction paths go
 * through the init check on the license ID.
 */
package app.entitlement

import facets.Facet
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import logging.Logger
import jsonutil.jsonToMap as convertJsonMap

@Serializable
data class Entitlement(
    val entitlementLicenseId: String,
    val entitlementAccountId: String? = "",
    val entitlementContractId: String? = "",
    val entitlementDeployment: String? = "",
    val entitlementEnd: String? = "",
    val entitlementFeatures: List<@Contextual EntitlementFeatures>? = emptyList(),
    val entitlementLicenseModel: String? = "",
    val entitlementModel: EntitlementModel? = null,
    val entitlementOfferingFamilyId: String? = "",
    val entitlementOfferingId: String? = "",
    val entitlementOrderId: String? = "",
    val entitlementProperties: Map<String, String>? = emptyMap(),
    val entitlementQuantity: Int? = null,
    val entitlementSource: EntitlementSource? = null,
    val entitlementStart: String? = "",
    val entitlementStatus: EntitlementStatus? = null,
    val entitlementUsage: EntitlementUsage? = null,
    val entitlementValidity: Boolean? = null,
) :
    Facet() {
    /**
     * The argument is cast to Entitlement, so any other Facet throws ClassCastException. Each
     * field becomes one map entry, and `mapValues { it.value }` leaves the values unchanged.
     */
    override fun collectData(telemetry: Facet) =
        convertJsonMap(Json.encodeToJsonElement(serializer(), telemetry as Entitlement).jsonObject.mapValues { it.value })

    /**
     * Leaves the unnamed string fields and the quantity null rather than using their defaults of
     * "". It sets the status to STATE_ACTIVATED and the validity to true.
     */
    constructor(
        licenseId: String,
        features: ArrayList<EntitlementFeatures>?,
        licenseModel: String?,
        model: EntitlementModel?,
        properties: LinkedHashMap<String, String>?,
        source: EntitlementSource?,
        usage: EntitlementUsage?,
    ) : this(
        licenseId,
        null,
        null,
        null,
        null,
        features,
        licenseModel,
        model,
        null,
        null,
        null,
        properties,
        null,
        source,
        null,
        EntitlementStatus.STATE_ACTIVATED,
        usage,
        true,
    )

    /**
     * An empty license ID is still accepted; it only logs a warning. A blank but non-empty ID
     * passes without one.
     */
    init {
        if (entitlementLicenseId.isEmpty()) {
            log.warn("The entitlementLicenseId attribute SHOULD be specified.")
        }
    }

    /**
     * Returns a fixed key that does not depend on any field.
     */
    override fun getValue(): String =
        "entitlement"

    companion object {
        private val log = Logger("Entitlement")
    }

}
