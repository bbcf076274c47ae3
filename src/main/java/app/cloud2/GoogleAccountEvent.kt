package app.cloud2

/** Sources screen event: a Google account is already signed in, under [accountName]. */
class GoogleAccountEvent(val accountName: String)
