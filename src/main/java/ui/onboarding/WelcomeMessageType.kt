package ui.onboarding

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The kind of premium welcome dialog to show. It travels to the dialog as the parcelable
 * "WelcomeMessageType" argument.
 */
@Parcelize
enum class WelcomeMessageType : Parcelable {
    STUDENT,
}

/** The same type under the name the student welcome dialog reads it by. */
typealias WelcomePremiumType = WelcomeMessageType
