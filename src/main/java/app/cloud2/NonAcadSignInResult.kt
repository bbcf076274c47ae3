package app.cloud2

/** Sources screen event: the sign-in finished with a non-Acad account. */
class NonAcadSignInResult
