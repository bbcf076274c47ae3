package app.cloud2

/** Post-login dialog telling a former trial user that the trial has ended. */
object TrialEndedDialog : PostLoginDialog()
