package subscription

/** What the user does on the pricing screens, handed to PricingViewModel.handleEvent. */
sealed class PricingViewEvent {
    /** The purchase could not be verified and the user asks to verify it again. */
    object ReverifyPurchase : PricingViewEvent()

    /** The user leaves the pricing page (or the failed-verification dialog) without buying. */
    object CloseButtonClicked : PricingViewEvent()

    /** The user closes the purchase-success message. */
    object SuccessCloseButtonClicked : PricingViewEvent()
}
