package app.cloud2

/** Who has just signed in: the account's email and name, shown when sign-in completes. */
data class SignInDetails(val email: String?, val name: String?)
