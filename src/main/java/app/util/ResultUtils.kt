package app.util

import app.billing.PriceAmount
import app.result.Result
import com.android.billingclient.api.ProductDetails

/** Reading a [Result] without branching on it. */
object ResultUtils {

    /** The value of a success, null for a failure. */
    @JvmStatic
    fun valueOrNull(result: Result<*>): Any? = (result as? Result.Success<*>)?.value

    /** The same reading, under the name some callers use. */
    @JvmStatic
    fun getValueOrNull(result: Result<*>): Any? = valueOrNull(result)

    /**
     * The first pricing phase, over the product's subscription offers in order, billed every
     * [billingPeriod] (ISO 8601, for example "P1M"); null when no offer has one.
     */
    @JvmStatic
    fun findPhase(product: ProductDetails, billingPeriod: String): ProductDetails.PricingPhase? =
        product.subscriptionOfferDetails.orEmpty()
            .flatMap { it.pricingPhases.pricingPhaseList }
            .firstOrNull { it.billingPeriod == billingPeriod }

    /** The product's first subscription offer whose pricing phases include one billed every [billingPeriod]. */
    @JvmStatic
    fun findOfferByPeriod(product: ProductDetails, billingPeriod: String): ProductDetails.SubscriptionOfferDetails? =
        product.subscriptionOfferDetails.orEmpty()
            .firstOrNull { offer -> offer.pricingPhases.pricingPhaseList.any { it.billingPeriod == billingPeriod } }

    /** The offer's first pricing phase, null when it has none. */
    @JvmStatic
    fun firstPricingPhase(offer: ProductDetails.SubscriptionOfferDetails): ProductDetails.PricingPhase? =
        offer.pricingPhases.pricingPhaseList.firstOrNull()

    /** The phase's price as the store formats it for display. */
    @JvmStatic
    fun toPriceAmount(phase: ProductDetails.PricingPhase): PriceAmount = PriceAmount(phase.formattedPrice)
}

/** The value of a success, null for a failure. */
fun <T> Result<T>.valueOrNull(): T? = (this as? Result.Success<T>)?.value
