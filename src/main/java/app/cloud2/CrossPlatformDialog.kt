package app.cloud2

/** Post-login dialog introducing the other platforms. */
object CrossPlatformDialog : PostLoginDialog()
