package app.welcome

/** The welcome dialog's premium type, under the name the click handlers compare it by. */
typealias PremiumType = ui.onboarding.WelcomeMessageType
