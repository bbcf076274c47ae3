package subscription

/**
 * What PricingViewModel.welcomeEvents carries once a plan is active: the welcome banner to show,
 * or the step back to the screen the pricing page was launched from.
 */
abstract class PricingWelcomeEvent<out T> {
    /** The success message was closed: the pricing flow ends with a success result. */
    object NavigateToPricingLaunchScreen : PricingWelcomeEvent<Nothing>()
}
