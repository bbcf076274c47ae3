/*
 * Runs one of two billing actions for the pricing view model, chosen by switchId: recovering an
 * already-owned purchase, or re-verifying one from the string passed in.
 */
package app.pricing

import com.evrinex.autocad.crosscloudfs.adskdrive.DriveInfoLoader

class PurchaseCheckLambda(
    val viewModel: PricingViewModel,
    val switchId: Int
) {

    suspend fun run(pendingValue: Any?): Any? {
        return when (switchId) {
            0 -> {
                val plans = viewModel.plans
                val cachedPurchase = plans.queryPreviousUnacknowledgedPurchase()
                // A found purchase goes through the normal purchase handling; otherwise the
                // failure is reported as ITEM_ALREADY_OWNED.
                if (cachedPurchase != null) {
                    plans.billingListener.processPurchases(listOf(cachedPurchase))
                } else {
                    viewModel.onPurchaseFailed("ITEM_ALREADY_OWNED")
                }
                Unit
            }
            else -> {
                val billing = viewModel.subscriptionManager.billingClientProvider
                // pendingValue must be a String here, or the cast throws.
                billing.reVerifyPurchase(pendingValue as String, DriveInfoLoader(billing, null, 2))
            }
        }
    }
}
