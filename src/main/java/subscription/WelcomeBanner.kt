package subscription

import androidx.annotation.DrawableRes

/**
 * The welcome shown once a plan is active: the illustration on its right, the banner text (with
 * its learn-more link) and the welcome message.
 */
data class WelcomeBanner(
    @DrawableRes val marketingWelcomeRightDrawable: Int,
    val welcomeBanner: CharSequence,
    val welcomeMessage: String,
) : PricingWelcomeEvent<Nothing>()
