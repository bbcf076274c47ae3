/*
 * Runs one entitlements api call chosen by the variant and returns the result as Any?, so callers
 * must cast it. Only variant 0 has its result converted with toInfo, and trials come back as the
 * api returns them.
 */
package app.entitlements

import com.evrinex.autocad.services.entitlements.EntitlementsService
import com.evrinex.autocad.services.entitlements.internal.EntitlementsApi
import com.evrinex.autocad.services.entitlements.internal.data.SubscriptionResult
import com.evrinex.autocad.services.entitlements.internal.ExtensionsKt.toInfo

// Variant 0 fetches the subscription info, any other variant fetches the trials.
class SubscriptionQuery(
    private val variant: Int,
    private val service: EntitlementsService,
) {
    suspend fun run(): Any? = when (variant) {
        0 -> toInfo(service.api.subscriptionInfo())
        else -> service.api.trials()
    }
}
