package app.cloud2

/** Post-login dialog offering the extended price lock. */
object ExtendedPriceLockDialog : PostLoginDialog()
