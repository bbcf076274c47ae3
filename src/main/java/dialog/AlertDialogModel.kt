package dialog

import androidx.annotation.DrawableRes
import subscription.PricingWelcomeEvent

/**
 * A welcome dialog for the pricing page: its illustration, message and title (the message comes
 * before the title).
 */
data class AlertDialogModel(
    @DrawableRes val illustration: Int,
    val message: String,
    val title: String,
) : PricingWelcomeEvent<Nothing>()
