package app.cloud2

/** Sources screen event: the sign-in finished and the sources can be loaded. */
class AcadSignInResult2
