package com.evrinex.autocad.crosscloudfs.adskdrive

import app.pricing.PurchaseManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PurchasesResult
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryPurchasesAsync
import kotlin.coroutines.Continuation

/**
 * Queries the subscription purchases that Play holds for the billing owner [target] (a
 * [PurchaseManager]); reverification compares the first one's token with the stored one. The
 * continuation and kind are those it is built with (kind 2, the purchases query).
 */
class DriveInfoLoader(
    private val target: Any?,
    private val completion: Continuation<*>?,
    private val kind: Int,
) {

    suspend operator fun invoke(): PurchasesResult {
        val billingClient = (target as PurchaseManager).billingClient
        val params = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.SUBS)
            .build()
        return billingClient.queryPurchasesAsync(params)
    }
}
