package com.evrinex.autocadws.ui.canvas

class SubscriptionPriceSuspendLambda {

    /**
     * Delegates to invokeSuspend, so the class can be called like a suspend function.
     */
    suspend operator fun invoke(eligibleForTrial: Boolean, price: String) =
        invokeSuspend(eligibleForTrial, price)

    // the price is passed on whatever the boolean flag says
    suspend fun invokeSuspend(eligibleForTrial: Boolean, price: String): String =
        price

}
